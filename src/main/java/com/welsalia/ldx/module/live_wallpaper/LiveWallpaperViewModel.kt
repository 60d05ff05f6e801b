/*
 * Backs a live wallpaper and ringtone screen. It fills wallpaperList either through a remote
 * fetcher or from flagged LitePal rows, then runs the caller's callback. It downloads a file only
 * when it is not already on disk, sets it as the default ringtone, and checks or requests the
 * notification listener, write settings and overlay permissions. saveWallpaperData writes each
 * item's like, collect and status flags back to the same LitePal table that the history loader
 * reads. The vipCountDown and discountStatus values are read from preferences once, when the view
 * model is built.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.annotation.SuppressLint
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.SparseArray
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.data.bean.LiveWallpaperDataBase
import com.welsalia.ldx.data.net.ChatGptApi
import com.welsalia.ldx.service.NotificationMonitorService
import com.hg.auto_permission.module.base.MYBaseViewModel
import com.hg.auto_permission.module.external_dialog.ExternalDialogActivity
import com.rainy.dialog.DialogBuilder
import com.rainy.utils.AppContextHolder
import toast.ToastHelper
import download.FileDownloader
import logging.Logger
import prefs.SpHelper
import kotlinx.coroutines.delay
import org.litepal.LitePal
import java.io.File
import java.util.Calendar
import java.util.Date

class LiveWallpaperViewModel(
    app: Application,
    val chatGptApi: ChatGptApi,
    arguments: Bundle?
) : MYBaseViewModel(app) {
    /**
     * The value is null when no arguments bundle is passed; backStatus treats null the same as
     * false.
     */
    val fromHistory = arguments?.getBoolean("form_history")
    val position = arguments?.getInt("position", 0)
    /**
     * This indexes the three-column array in loadHistoryWallpapers, so it must be 0, 1 or 2; null
     * falls back to 0.
     */
    val historyType = arguments?.getInt("history_type", 0)

    val isLoading = MutableLiveData(false)
    /**
     * loadHistoryWallpapers appends to this list with mapTo and never clears it, so repeated calls
     * add to the existing entries.
     */
    var wallpaperList: MutableList<LiveWallpaperData> = ArrayList()
    val selectedWallpaper = MutableLiveData<LiveWallpaperData>()

    val showDiscount = MutableLiveData(true)
    val videoViews = SparseArray<VideoView>()

    // 当前页视频是否在播放
    val oVideoStatus = MutableLiveData(true)

    // 从历史记录打开时显示返回
    val backStatus = MutableLiveData(fromHistory == true)

    @SuppressLint("StaticFieldLeak")
    var videoView: VideoView? = null

    //优惠状态
    val discountStatus =
        AppContextHolder.context.getSharedPreferences("discounts_file", Context.MODE_PRIVATE).let { sharedPreferences ->
            sharedPreferences.edit().apply()
            // The flag is read only once, at construction, with a default of true, so later
            // changes to the preference do not update this LiveData.
            MutableLiveData(sharedPreferences.getBoolean("discounts_status", true))
        }

    //会员剩余时长
    val vipCountDown = MutableLiveData(0L)

    /**
     * The countdown repeats every hour from a start time stored on first launch. For a start T
     * checked at T+90 min, the elapsed 5,400,000 ms mod 3,600,000 is 1,800,000, which leaves
     * 1,800,000 ms (30 min).
     */
    init {
        val vipCountDownTime = SpHelper.prefs(app).getLong("vip_count_down_start", 0)
        if (vipCountDownTime == 0L) {
            SpHelper.put(app, "vip_count_down_start", Calendar.getInstance().timeInMillis).apply()
            // On first launch the current time is saved as the start, and the value is set to one
            // millisecond under a full hour.
            vipCountDown.value = 60L * 60L * 1000L - 1
        } else {
            vipCountDown.value =
                60L * 60L * 1000L - (Calendar.getInstance().timeInMillis - vipCountDownTime) % (60L * 60L * 1000L)
        }

    }

    fun loadWallpapers(action: () -> Unit) {
        // The fetcher runs through BaseViewModel.execute. On success, the result goes to
        // BuildWallpaperListSuspend together with the callback and this view model. On failure,
        // only the error message is shown as a toast, and action is not run.
        BaseViewModel.execute(this, LiveIconDataFetcher(this, "10"))
            .onSuccess(BuildWallpaperListSuspend(action, this))
            .onError {
                ToastHelper.show(it.message)
            }
    }

    /**
     * 历史记录中的壁纸，最新的在前：0 收藏，1 壁纸记录，2 铃声记录
     */
    fun loadHistoryWallpapers(action: () -> Unit) {
        // The boolean column names are, in order, collectStatus, setStatus and ringStatus. Only
        // rows whose column equals 1 are selected.
        val column = arrayOf("collectStatus", "setStatus", "ringStatus")[historyType ?: 0]
        // The row order comes from LiveWallpaperLatestComparator, applied before the rows are
        // converted.
        LitePal.where("$column = ?", "1").find(LiveWallpaperDataBase::class.java)
            .sortedWith(LiveWallpaperLatestComparator()).mapTo(wallpaperList) {
                // Each counter and flag is wrapped in a fresh observable. liveWallpaperId goes
                // into the slot that saveWallpaperData reads back as ringId, so edits made in
                // history find the same row.
                LiveWallpaperData(
                    it.timestamp, it.author, it.duration, it.liveWallpaperId, it.remark, it.url,
                    ObservableInt(it.like), ObservableBoolean(it.likeStatus), ObservableInt(it.collect),
                    ObservableBoolean(it.collectStatus), ObservableBoolean(it.downloadStatus),
                    ObservableBoolean(it.ringStatus), ObservableBoolean(it.setStatus), it.name
                )
            }
        // The query runs on the calling thread, so action sees the list already filled.
        action()
    }

    /**
     * 设置来电铃声
     */
    @SuppressLint("Range")
    suspend fun setRingtone(
        mContext: FragmentActivity,
        path: String
    ) { //需要插入这个地址并且插入的地址是存在的才可以
        // The file is registered in MediaStore by its absolute path. The row is then read back by
        // the same path to get its _ID, and that content URI becomes the default ringtone.
        val sdfile = File(path)
        //插入地址到系统
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, sdfile.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, sdfile.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        val uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.absolutePath)
        // The URI that insert returns is not used; the row id comes from the later query. A null
        // content URI throws here.
        mContext.contentResolver.insert(uri!!, values)
        //目前是已经存入了系统的，我们可以通过RingtoneManager得到当前该铃声的uri地址
        delay(500)
        // The code suspends for 500 ms after the insert and again before it reads the cursor. It
        // uses delay, so the thread is not blocked.
        val cursor = mContext.contentResolver.query(
            uri, null, MediaStore.MediaColumns.DATA + " = ?",
            arrayOf(sdfile.absolutePath), null
        )
        try {
            delay(500)
            // Only the first matching row is used. If no row matches, the ringtone is left as it
            // was, with no error.
            if (cursor!!.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val currentUri = Uri.parse(uri.toString() + "/" + id)
                RingtoneManager.setActualDefaultRingtoneUri(
                    mContext,
                    RingtoneManager.TYPE_RINGTONE,
                    currentUri
                )
            }
        } finally {
            cursor?.close()
        }
    }

    /*
    下载文件
     */
    fun downloadFile(
        url: String?,
        destFileDir: String,
        destFileName: String,
        needToast: Boolean?,
        action: () -> Unit
    ) {
        //如果已经下载了，直接回调
        if (File("${destFileDir}${destFileName}").exists()) {
            // The existence check joins the directory and the name with no separator, so
            // destFileDir must end with one for an earlier download to be found.
            if (needToast == true) {
                ToastHelper.show("文件已存在")
            }
            // An existing file skips the download, and the callback runs right away.
            action()
        } else {
            // One FileDownloader is created lazily and kept in its instance field, so later
            // downloads reuse it. A media scan callback bound to this view model is passed with
            // each download.
            val coroutineTask = BaseViewModel.execute(this) {
                //创建downloader实例
                val downloader = FileDownloader.instance ?: run {
                    FileDownloader().also { FileDownloader.instance = it }
                }
                //下载文件
                downloader.download(url, destFileDir, destFileName, LiveWallpaperMediaScanCallback(this@LiveWallpaperViewModel))
            }
            coroutineTask.onSuccess {
                //下载成功回调
                if (needToast == true) {
                    ToastHelper.show("文件下载成功")
                }
                action()
            }
            // On failure the callback is not run; the error is only logged, with a toast if
            // needToast is true.
            coroutineTask.onError { error ->
                if (needToast == true) {
                    ToastHelper.show("文件下载失败")
                }
                Logger.error(error)
            }
        }
    }

    fun showNotificationPermissionDialog(
        fragmentActivity: FragmentActivity,
        action: (Boolean) -> Unit
    ) {
        // The dialog cannot be dismissed by back or by an outside touch, so it is closed only
        // through PermissionDialogCallback, which receives action.
        DialogBuilder.create {
            setLayoutId(R.layout.dialog_system_permission)
            setDimAmount(0.8f)
            setWidthScale(0.8f)
            setCenterGravity()
            setDialogCancelable(false)
            setTouchOutsideCancelable(false)
            bindAction = PermissionDialogCallback(action)
        }.show(fragmentActivity)
    }

    /**
     * 设置来电铃声
     */
    fun setIncomingCallRingtone(
        fragmentActivity: FragmentActivity,
        path: String?,
        action: () -> Unit
    ) {
        try {
            RingtoneManager.setActualDefaultRingtoneUri(
                fragmentActivity,
                RingtoneManager.TYPE_RINGTONE,
                Uri.fromFile(File(path!!))
            )
            ToastHelper.show("来电铃声设置成功")
            action()
        } catch (e: Exception) {
            ToastHelper.show("来电铃声设置失败")
        }
    }


    /**
     * 授权
     */
    fun requestWriteSettings(fragmentActivity: FragmentActivity, action: () -> (Unit)) {
        // If this app cannot write settings, it opens the system page for this package and does
        // not run action. The caller has to call again after the user comes back.
        if (!Settings.System.canWrite(fragmentActivity)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + fragmentActivity.packageName)
            fragmentActivity.startActivity(intent)
        } else {
            action()
        }
    }

    /**
     * 设置铃声
     */
    fun showRingtoneDialog(
        fragmentActivity: FragmentActivity,
        filePath: String,
        action: () -> Unit
    ) {
        DialogBuilder.create {
            setLayoutId(R.layout.dialog_setting_ringtone)
            setWidthScale(0.8f)
            setCenterGravity()
            // The activity, the file path and the callback are passed to RingtoneDialogCallback.
            bindAction = RingtoneDialogCallback(fragmentActivity, filePath, action)
        }.show(fragmentActivity)

    }

    companion object {
        /**
         * 获取文件名
         */
        @JvmStatic
        fun getFileName(pathandname: String): String? {
            // For example, "/a/b/c.mp3" gives "c.mp3", "c.mp3" gives null, and "/a/b/" gives an
            // empty string.
            val slashIndex = pathandname.lastIndexOf("/")
            return if (slashIndex != -1) {
                pathandname.substring(slashIndex + 1)
            } else null
        }

        /**
         * 检查通知监听环境是否开启
         * @param context
         * @return true 可用 false 不可用
         */
        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean {
            // 获取已开启 Notification 监听的 Packages
            val packageNames: String? =
                Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            // 判断当前包是否已开启 Notification 监听
            val packageName = context.packageName
            val name = NotificationMonitorService::class.java.canonicalName
            // The secure setting lists the enabled listener components. Both this package name and
            // the service class name must appear in it as substrings.
            return if (packageNames != null && packageNames.contains(packageName) && packageNames.contains(name!!)) {
                true
            } else false
        }

        @JvmStatic
        fun checkSystemPermissions(context: Context, action: (Boolean) -> Unit) {
            val listenerEnabled = isNotificationListenerEnabled(context)
            // The result is true only when all three are granted: notification listener access,
            // writing system settings, and drawing overlays.
            if (listenerEnabled && Settings.System.canWrite(context) && Settings.canDrawOverlays(context)) {
                action(true)
            } else {
                action(false)
            }
        }

        @JvmStatic
        fun requestNotificationPermission(
            context: FragmentActivity,
            requestPermissionNotification: ActivityResultLauncher<Intent>,
            action: () -> Unit
        ) {
            val listenerEnabled = isNotificationListenerEnabled(context)
            if (listenerEnabled) {
                action()
            } else {
                try {
                    // The standard listener settings screen is tried first, with a guide dialog
                    // opened over it. If the launch throws ActivityNotFoundException, the explicit
                    // Settings component with a fragment extra is tried. If that also fails, the
                    // error is only printed, and action is not called.
                    val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    requestPermissionNotification.launch(intent)
                    ExternalDialogActivity.DialogOpener.open(
                        context,
                        "请在当前页面中,找到本应用点击后进入,找到[授予通知使用权]点击开启"
                    )
                } catch (e: ActivityNotFoundException) {
                    try {
                        val intent = Intent()
                        val cn = ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                        )
                        intent.component = cn
                        intent.putExtra(
                            ":settings:show_fragment",
                            "NotificationAccessSettings"
                        )
                        requestPermissionNotification.launch(intent)
                        ExternalDialogActivity.DialogOpener.open(
                            context,
                            "请在当前页面中,找到本应用点击后进入,找到[授予通知使用权]点击开启"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }

                }
            }
        }

        /**
         * 保存壁纸数据到本地数据库
         */
        @JvmStatic
        fun saveWallpaperData(wallpaperData: LiveWallpaperData) {
            // The row is found by liveWallpaperId. A new row gets the current time as its
            // timestamp.
            val list = LitePal.where("liveWallpaperId = ?", wallpaperData.ringId.toString())
                .find(LiveWallpaperDataBase::class.java)
            val base: LiveWallpaperDataBase
            if (list.size == 0) {
                base = LiveWallpaperDataBase(
                    Date().time,
                    wallpaperData.author,
                    wallpaperData.duration,
                    wallpaperData.ringId,
                    wallpaperData.remark,
                    wallpaperData.url,
                    wallpaperData.like.get(),
                    wallpaperData.likeStatus.get(),
                    wallpaperData.collect.get(),
                    wallpaperData.collectStatus.get(),
                    wallpaperData.downloadStatus.get(),
                    wallpaperData.ringStatus.get(),
                    wallpaperData.setStatus.get(),
                    wallpaperData.name
                )
            } else {
                // An existing row keeps its timestamp, author, duration, remark and url; only the
                // counters, flags and name are overwritten. If several rows match, only the first
                // one is changed.
                base = list[0]
                base.like = wallpaperData.like.get()
                base.likeStatus = wallpaperData.likeStatus.get()
                base.collect = wallpaperData.collect.get()
                base.collectStatus = wallpaperData.collectStatus.get()
                base.downloadStatus = wallpaperData.downloadStatus.get()
                base.ringStatus = wallpaperData.ringStatus.get()
                base.setStatus = wallpaperData.setStatus.get()
                base.name = wallpaperData.name
            }
            // save inserts a new row or updates an existing one, so repeated calls for the same id
            // keep a single row.
            base.save()
        }
    }
}
