// Stands in for ZFile's audio player dialog (com.kathline.library.ui.dialog.ZFileAudioPlayDialog, not served): plays one file with MediaPlayer.
package com.kathline.library.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.File

class ZFileAudioPlayDialog : DialogFragment() {
    private var player: MediaPlayer? = null

    /**
     * Only a status line under the file name is shown, with no play, pause or seek controls like
     * those of ZFile's own dialog; playback starts once the file is prepared.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val path = requireArguments().getString(FILE_PATH).orEmpty()
        val state = TextView(requireContext()).apply {
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            text = "加载中"
        }
        player = MediaPlayer().apply {
            setOnPreparedListener {
                it.start()
                state.text = "播放中"
            }
            setOnCompletionListener { state.text = "播放完成" }
            setOnErrorListener { _, _, _ ->
                state.text = "无法播放"
                true
            }
            try {
                setDataSource(path)
                prepareAsync()
            } catch (e: Exception) {
                state.text = "无法播放"
            }
        }
        return AlertDialog.Builder(requireContext()).setTitle(File(path).name).setView(state).create()
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val FILE_PATH = "filePath"

        @JvmStatic
        fun getInstance(filePath: String): ZFileAudioPlayDialog =
            ZFileAudioPlayDialog().apply { arguments = Bundle().apply { putString(FILE_PATH, filePath) } }
    }
}
