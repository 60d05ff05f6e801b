package com.welsalia.ldx

import android.app.Dialog
import com.welsalia.ldx.module.home.DismissDialogClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoadAndDismissListenerClosesItsDialog() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("来电秀", app.getString(R.string.app_name))
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dialog = Dialog(activity).apply { show() }
        DismissDialogClickListener(dialog, 0).onClick(null)
        assertFalse(dialog.isShowing)
    }
}
