package com.rainy.utils

import android.app.Application
import android.content.Context
import org.koin.java.KoinJavaComponent

/** The application context, from the Koin container the Application starts. */
object AppContextHolder {
    @JvmStatic
    val context: Context
        get() = KoinJavaComponent.get(Application::class.java)
}
