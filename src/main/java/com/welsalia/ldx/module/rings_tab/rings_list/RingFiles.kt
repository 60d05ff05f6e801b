package com.welsalia.ldx.module.rings_tab.rings_list

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseViewModel
import download.DownloadListener
import download.FileDownloader
import logging.Logger
import toast.ToastHelper
import java.io.File

/** The ring file jobs of the ring lists (rings tab and history records): fetch, ringtone, the write-settings grant. */
internal object RingFiles {
    /** Setting the ringtone needs the write-settings grant: without it the system page for it opens instead of [action]. */
    fun requestWriteSettings(activity: FragmentActivity, action: () -> Unit) {
        if (Settings.System.canWrite(activity)) {
            action()
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }
    }

    /**
     * Fetches [url] to [dirPath] (ending with a separator) + [fileName] in [viewModel]'s scope, then
     * runs [onDone]. A file already there is used as it is, unless [cover] asks for a new copy.
     */
    fun download(
        viewModel: BaseViewModel, url: String?, dirPath: String, fileName: String, cover: Boolean,
        listener: DownloadListener, onDone: () -> Unit,
    ) {
        if (!cover && File(dirPath + fileName).exists()) {
            onDone()
            return
        }
        viewModel.execute {
            val downloader = FileDownloader.instance ?: FileDownloader().also { FileDownloader.instance = it }
            downloader.download(url, dirPath, fileName, listener)
        }.onSuccess {
            onDone()
        }.onError {
            ToastHelper.show("文件下载失败")
            Logger.error(it)
        }
    }

    /** Makes the file at [path] the phone's ringtone through the media store. */
    fun setRingtone(activity: FragmentActivity, path: String) {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            put(MediaStore.Audio.Media.IS_ALARM, false)
            put(MediaStore.Audio.Media.IS_MUSIC, false)
        }
        val uri = activity.contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!, values)
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri!!)
    }

    /** When the media store fails: makes the file itself the ringtone, toasts the outcome and, on success, runs [action]. */
    fun setFileRingtone(activity: FragmentActivity, path: String, action: () -> Unit) {
        try {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(File(path)))
            ToastHelper.show(activity, "来电铃声设置成功")
            action()
        } catch (e: Exception) {
            ToastHelper.show(activity, "来电铃声设置失败")
        }
    }
}
