package com.rainy.base

import androidx.appcompat.app.AppCompatActivity

/** The web page activity; the live-wallpaper close listener finishes it. No page starts it. */
class WebAct : AppCompatActivity()
