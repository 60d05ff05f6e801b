package com.welsalia.ldx.module.rings_tab.rings_list

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.ldx.data.bean.ItemData
import com.welsalia.ldx.data.bean.Ring
import com.welsalia.ldx.data.bean.RingData
import com.welsalia.ldx.data.bean.RingDataBase
import com.welsalia.ldx.data.net.ChatGptApi
import download.DownloadListener
import download.FileDownloader
import logging.Logger
import org.litepal.LitePal
import toast.ToastHelper
import java.io.File
import java.util.Date

/**
 * The rings of one tab of the rings page: tab 0 lists the hottest rings of every category, tab n
 * the rings of the n-th category. Pages of [PAGE_SIZE]; a ring's stored states come back with it.
 */
class RingsListViewModel(
    app: Application,
    val chatGptApi: ChatGptApi,
    arguments: Bundle?,
) : BaseListViewModel<Ring>(app) {
    private val position = arguments?.getInt("ring_tab_position", 0) ?: 0
    private var typeId: String? = null

    override suspend fun loadPage(pageIndex: Int): List<Ring> {
        // The server counts pages from 1.
        val page = (pageIndex + 1).toString()
        val result = if (position == 0) {
            chatGptApi.getHotRingData("AUDIO", PAGE_SIZE, page)
        } else {
            val typeId = typeId
                ?: chatGptApi.getTabData("AUDIO")?.data?.callShowTypes?.getOrNull(position)?.id?.also { typeId = it }
                ?: return emptyList()
            chatGptApi.getTypeData("AUDIO", typeId, PAGE_SIZE, page)
        }
        return result?.data?.records.orEmpty().map { Ring(toRingData(it)) }
    }

    private fun toRingData(item: ItemData): RingData {
        val stored = LitePal.where("ringId = ?", item.id.orEmpty()).find(RingDataBase::class.java).firstOrNull()
        return RingData(
            item.id, item.name, item.author, item.duration, ObservableDouble(item.heat ?: 0.0), item.remark,
            item.url, item.imgurl, ObservableBoolean(stored?.collectStatus == true),
            ObservableBoolean(stored?.downloadStatus == true), ObservableBoolean(stored?.ringStatus == true),
        )
    }

    /** ".wav" for ".../a1.wav"; empty when the file name has no extension. */
    fun getFileSuffix(url: String): String {
        val name = url.substringBefore('?').substringAfterLast('/')
        return if ('.' in name) name.substring(name.lastIndexOf('.')) else ""
    }

    /** Stores the ring's states; a ring stored before keeps its first time. */
    fun updateRingData(ringData: RingData) {
        val base = LitePal.where("ringId = ?", ringData.id.orEmpty()).find(RingDataBase::class.java).firstOrNull()
            ?: RingDataBase(
                Date().time, ringData.id, ringData.name, ringData.author, ringData.duration, ringData.heat.get(),
                ringData.remark, ringData.url, ringData.imgurl, false, false, false,
            )
        base.collectStatus = ringData.collectStatus.get()
        base.downloadStatus = ringData.downloadStatus.get()
        base.ringStatus = ringData.ringStatus.get()
        base.save()
    }

    /** Setting the ringtone needs the write-settings grant: without it the system page for it opens instead of [action]. */
    fun checkPermission(activity: FragmentActivity, action: () -> Unit) {
        if (Settings.System.canWrite(activity)) {
            action()
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }
    }

    /**
     * Fetches [url] to [dirPath] (ending with a separator) + [fileName], then runs [onDone]. A file
     * already there is used as it is, unless [cover] asks for a new copy.
     */
    fun startDownload(url: String?, dirPath: String, fileName: String, cover: Boolean, onDone: () -> Unit) {
        if (!cover && File(dirPath + fileName).exists()) {
            onDone()
            return
        }
        execute {
            val downloader = FileDownloader.instance ?: FileDownloader().also { FileDownloader.instance = it }
            downloader.download(url, dirPath, fileName, object : DownloadListener {
                override fun onStart() {}
                override fun onError(exception: Exception?) {}
                override fun onDownloaded(file: File?) {}
            })
        }.onSuccess {
            onDone()
        }.onError {
            ToastHelper.show("文件下载失败")
            Logger.error(it)
        }
    }

    /** Makes the file at [path] the phone's ringtone through the media store. */
    suspend fun setRingtone(activity: FragmentActivity, path: String) {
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
    fun retrySetRingtone(activity: FragmentActivity, path: String, action: () -> Unit) {
        try {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(File(path)))
            ToastHelper.show("来电铃声设置成功")
            action()
        } catch (e: Exception) {
            ToastHelper.show("来电铃声设置失败")
        }
    }

    companion object {
        const val PAGE_SIZE = "5"
    }
}
