/*
 * Wires the dialog's buttons: cancel goes to its listener, and confirm reads a frame from the
 * video file, applies it as the system wallpaper, then closes the dialog and runs the follow-up
 * action.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.app.Dialog
import android.app.WallpaperManager
import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentActivity
import com.welsalia.ldx.databinding.DialogSettingRingtoneBinding

/** Confirming sets the video's first frame ([filePath]) as the wallpaper, then runs [action]. */
class RingtoneDialogCallback(
    private val fragmentActivity: FragmentActivity,
    private val filePath: String,
    private val action: () -> Unit
) : (DialogSettingRingtoneBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogSettingRingtoneBinding, dialog: Dialog) {
        binding.btnCancel.setOnClickListener(CancelDialogClickListener(dialog, 0))
        binding.btnConfirm.setOnClickListener {
            val retriever = MediaMetadataRetriever()
            try {
                // If the path cannot be read this throws out of the click handler. The retriever
                // is still released, but the dialog stays open and action does not run.
                retriever.setDataSource(filePath)
                // When no frame can be extracted the wallpaper is left unchanged, yet the dialog
                // still closes and action still runs.
                retriever.frameAtTime?.let { WallpaperManager.getInstance(fragmentActivity).setBitmap(it) }
            } finally {
                retriever.release()
            }
            dialog.dismiss()
            action()
        }
    }
}
