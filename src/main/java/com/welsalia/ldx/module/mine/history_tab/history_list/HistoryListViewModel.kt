/*
 * Reads one history list from the LitePal tables in a single page, choosing the table and the flag
 * column from two ints in the arguments. Each record is wrapped as History through one of three
 * conversions. Ring state changes are saved back through findRing. Deleting a static wallpaper
 * removes its rows and reloads the list. Permission, download and ringtone work is forwarded to
 * RingFiles, and remote images are decoded on the IO dispatcher.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.ldx.data.bean.History
import com.welsalia.ldx.data.bean.HistoryData
import com.welsalia.ldx.data.bean.LiveWallpaperDataBase
import com.welsalia.ldx.data.bean.RingDataBase
import com.welsalia.ldx.data.bean.WallpaperDataBase
import com.welsalia.ldx.module.rings_tab.rings_list.RingFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.net.URL

/**
 * One history list, read from the local database. [tabMode] is the history type (0 collected,
 * 1 wallpapers set, 2 ringtones set), [listMode] the tab: 0 the wallpapers (static ones for type
 * 1), 1 the rings (live wallpapers for type 1).
 */
class HistoryListViewModel(app: Application, arguments: Bundle?) : BaseListViewModel<History>(app) {
    /**
     * A null bundle or an absent key gives 0 for both modes.
     */
    val tabMode = arguments?.getInt("history_type", 0) ?: 0
    val listMode = arguments?.getInt("history_type_tow", 0) ?: 0

    /**
     * page and offset are plain aliases of the base list's pageIndex and loadedCount.
     */
    var page: Int
        get() = pageIndex
        set(value) { pageIndex = value }
    var offset: Int
        get() = loadedCount
        set(value) { loadedCount = value }

    val historyItems: Iterable<History> get() = items

    /**
     * Every matching row comes back at once, so a later page index adds nothing.
     */
    override suspend fun loadPage(pageIndex: Int): List<History> {
        // The whole history comes in the first page.
        if (pageIndex > 0) return emptyList()
        return when {
            // For tabMode 1 with listMode 0 this returns all static wallpaper rows, with no flag
            // filter.
            tabMode == 1 && listMode == 0 -> LitePal.findAll(WallpaperDataBase::class.java)
                .sortedWith(HistoryWallpaperNewestComparator()).map { History(toHistoryData(it)) }
            // This branch covers tabMode 1 with a nonzero listMode, and listMode 0 with any other
            // tabMode. For example, tabMode 2 with listMode 0 lists live wallpapers whose
            // ringStatus is 1.
            tabMode == 1 || listMode == 0 -> {
                // The index is clamped, so tabMode 5 reads ringStatus and -1 reads collectStatus.
                // In this branch tabMode 1 reads setStatus.
                val column = arrayOf("collectStatus", "setStatus", "ringStatus")[tabMode.coerceIn(0, 2)]
                LitePal.where("$column = ?", "1").find(LiveWallpaperDataBase::class.java)
                    .sortedWith(HistoryLiveWallpaperLatestComparator()).map { History(toHistoryData(it)) }
            }
            else -> {
                // Reached only when tabMode is not 1 and listMode is not 0. Every tabMode other
                // than 2 filters rings by collectStatus.
                val column = if (tabMode == 2) "ringStatus" else "collectStatus"
                LitePal.where("$column = ?", "1").find(RingDataBase::class.java)
                    .sortedWith(if (tabMode == 2) RingTimeOrderComparator() else RingAscendingComparator())
                    .map { History(toHistoryData(it)) }
            }
        }
    }

    /** Nothing waits on a refresh of the history. */
    fun afterRefresh() {
    }

    /** Stores a ring's states; the ring leaves a list whose flag it lost at the next refresh. */
    fun updateHistory(historyData: HistoryData) {
        // An unknown id saves nothing; a null id is matched as an empty string.
        val base = findRing(historyData) ?: return
        base.collectStatus = historyData.collectStatus.get()
        base.downloadStatus = historyData.downloadStatus.get()
        // setStatus folds into ringStatus. The ring conversion fills both flags from ringStatus,
        // so saving and reloading keeps them equal.
        base.ringStatus = historyData.ringStatus.get() || historyData.setStatus.get()
        base.save()
    }

    /** Removes a static wallpaper from the wallpaper history and from the list. */
    fun deleteHistory(historyData: HistoryData) {
        // Removes every row with that id, then refreshes so the list drops the item.
        LitePal.where("wallpaperId = ?", historyData.id.orEmpty()).find(WallpaperDataBase::class.java).forEach { it.delete() }
        load(LoadType.REFRESH)
    }

    private fun findRing(historyData: HistoryData): RingDataBase? =
        LitePal.where("ringId = ?", historyData.id.orEmpty()).find(RingDataBase::class.java).firstOrNull()

    fun requestPermission(activity: FragmentActivity, action: () -> Unit) = RingFiles.requestWriteSettings(activity, action)

    /**
     * Media scanning goes through HistoryMediaScanCallback, and onDone is handed to RingFiles
     * unchanged.
     */
    fun downloadFile(url: String?, dirPath: String, fileName: String, cover: Boolean, onDone: () -> Unit) =
        RingFiles.download(this, url, dirPath, fileName, cover, HistoryMediaScanCallback(this), onDone)

    suspend fun loadBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        // decodeStream returns null for data that is not an image, which becomes an exception
        // here. The stream is closed either way.
        URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IllegalStateException("not an image: $url")
    }

    suspend fun setRingtone(activity: FragmentActivity, path: String) = RingFiles.setRingtone(activity, path)

    fun setRingtone(activity: FragmentActivity, path: String, action: () -> Unit) = RingFiles.setFileRingtone(activity, path, action)

    /**
     * Static wallpapers get 0 as the first argument, no author, duration or image, zero heat, and
     * only the last flag set true. Ring records below get 1 and carry their heat.
     */
    private fun toHistoryData(record: WallpaperDataBase) = HistoryData(
        0, record.wallpaperId, record.name, null, null, ObservableDouble(0.0), record.url, null,
        ObservableBoolean(false), ObservableBoolean(false), ObservableBoolean(false), ObservableBoolean(true),
    )

    private fun toHistoryData(record: LiveWallpaperDataBase) = HistoryData(
        0, record.liveWallpaperId, record.name, record.author, record.duration, ObservableDouble(0.0), record.url, null,
        ObservableBoolean(record.collectStatus), ObservableBoolean(record.downloadStatus), ObservableBoolean(record.ringStatus),
        ObservableBoolean(record.setStatus),
    )

    private fun toHistoryData(record: RingDataBase) = HistoryData(
        1, record.ringId, record.name, record.author, record.duration, ObservableDouble(record.heat), record.url, record.imgurl,
        ObservableBoolean(record.collectStatus), ObservableBoolean(record.downloadStatus), ObservableBoolean(record.ringStatus),
        ObservableBoolean(record.ringStatus),
    )
}
