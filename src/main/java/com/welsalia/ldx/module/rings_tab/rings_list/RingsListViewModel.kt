package com.welsalia.ldx.module.rings_tab.rings_list

import android.app.Application
import android.os.Bundle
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
import org.litepal.LitePal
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

    /**
     * Swaps path separators so the name cannot point into subfolders, e.g. "a/b.mp3" becomes
     * "a_b.mp3".
     */
    fun toFileName(name: String): String =
        name.replace('/', '_').replace('\\', '_')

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

    fun checkPermission(activity: FragmentActivity, action: () -> Unit) = RingFiles.requestWriteSettings(activity, action)

    fun startDownload(url: String?, dirPath: String, fileName: String, cover: Boolean, onDone: () -> Unit) =
        RingFiles.download(this, url, dirPath, fileName, cover, object : DownloadListener {
            override fun onStart() {}
            override fun onError(exception: Exception?) {}
            override fun onDownloaded(file: File?) {}
        }, onDone)

    suspend fun setRingtone(activity: FragmentActivity, path: String) = RingFiles.setRingtone(activity, path)

    fun retrySetRingtone(activity: FragmentActivity, path: String, action: () -> Unit) = RingFiles.setFileRingtone(activity, path, action)

    companion object {
        const val PAGE_SIZE = "5"
    }
}
