package com.welsalia.permission

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Keeps the permission-reason panel up while the system asks: it swallows every key, back
 * included; the request dismisses the panel when answered.
 */
object SwallowKeysListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = true
}
