/*
 * Fills the response-exception dialog's message view with the event's message, acting as the
 * binding callback that receives the inflated binding and its dialog.
 */
package com.welsalia.common

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import event.ResponseExceptionEvent

class ResponseExceptionBinder(private val responseExceptionEvent: ResponseExceptionEvent) :
    (AhzyDialogResponseExceptionBinding, Dialog) -> Unit {
    override fun invoke(binding: AhzyDialogResponseExceptionBinding, dialog: Dialog) {
        binding.msg.text = responseExceptionEvent.message
    }
}
