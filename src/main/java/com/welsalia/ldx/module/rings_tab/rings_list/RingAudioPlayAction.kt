/*
 * When invoked from a view whose context is an AppCompatActivity, opens an audio play dialog for
 * the file at the joined directory and name. From any other context it does nothing.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.kathline.library.content.ZFileContent
import com.kathline.library.ui.dialog.ZFileAudioPlayDialog
import java.io.File

class RingAudioPlayAction(
    private val view: View,
    private val destFileDie: String,
    private val destFileName: String,
) : Function0<Unit> {

    override fun invoke() {
        if (view.context is AppCompatActivity) {
            val context = view.context as AppCompatActivity
            val tag = "ZFileAudioPlayDialog"
            ZFileContent.checkFragmentByTag(context, tag)
            // The directory must already end with a separator, because the two parts are joined
            // without one.
            val path = File("$destFileDie$destFileName").absolutePath
            val zFileAudioPlayDialog = ZFileAudioPlayDialog.getInstance(path)
            // Queued to run 300 ms later, after the show call on the next line has added the
            // fragment. Until then the dialog may still be null, which the safe call tolerates.
            view.postDelayed({ zFileAudioPlayDialog.dialog?.show() }, 300)
            zFileAudioPlayDialog.show(context.supportFragmentManager, tag)
        }
    }
}
