package com.welsalia.ldx.module.call_up

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.module.update.FileHelper
import com.welsalia.ldx.databinding.FragmentCallUpBinding
import com.hg.auto_permission.server.AccessibilityServiceMonitor
import com.rainy.utils.AppContextHolder
import toast.ToastHelper
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Despite its name this is an activity: the incoming-call screen, with a looping background video
 * whose path comes from saved preferences.
 */
class CallUpFragment : AhzyMainActivity<FragmentCallUpBinding, CallUpViewModel>() {


    /**
     * Any broadcast of this app with the close action ends this screen; the intent's contents are
     * ignored.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            ToastHelper.show(this@CallUpFragment, "对方已挂断")
            finish() // 关闭 Activity
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in setupViews; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(closeReceiver)
        val videoView = mViewBinding.callUpVideoDetail
        videoView.stopPlayback()
        videoView.setOnPreparedListener { it.isLooping = false }
    }

    override fun onPause() {
        super.onPause()
        Logger.log("hghg1")
        // Any exception from the process check, task lookup or move is swallowed, so onPause
        // always completes.
        try {
            // Bring the app's task back to the front when it is no longer in the foreground
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only this app's own process at foreground importance counts; anything else counts as
            // being in the background.
            val isForeground = activityManager.runningAppProcesses.any { appProcess ->
                appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName == applicationInfo.processName
            }
            if (!isForeground) {
                var appTasks: List<ActivityManager.RunningTaskInfo> =
                    activityManager.getRunningTasks(100)
                for (appTask in appTasks) {
                    if (appTask.topActivity?.packageName == packageName) {
                        activityManager.moveTaskToFront(appTask.id, ActivityManager.MOVE_TASK_WITH_HOME)
                        // Only the first task whose top activity belongs to this package is moved
                        // to the front.
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        Logger.log("hghg2")
    }


    override fun onResume() {
        super.onResume()
        AccessibilityServiceMonitor.instance?.refresh()
    }

    /**
     * Title and message come from the launching intent's extras, which may be null.
     */
    override val viewModel by viewModel<CallUpViewModel> { parametersOf(this.intent.extras) }

    override fun setupViews(savedInstanceState: Bundle?) {
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this

        topBar?.setTitle("")

        val filter = IntentFilter("com.example.CLOSE_ACTIVITY")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(closeReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(closeReceiver, filter)

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // Pinning to all four parent edges, together with MATCH_PARENT, stretches the video to
        // fill its parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        mViewBinding.callUpVideoDetail.layoutParams = params


        val videoView = mViewBinding.callUpVideoDetail
        val sharedPreferences =
            AppContextHolder.context.getSharedPreferences("call_show_file", Context.MODE_PRIVATE)
        sharedPreferences.edit().apply()
        // A missing key gives null, and playback starts only when this path names an existing
        // file.
        val path = sharedPreferences.getString("call_show_path", null)
        if (FileHelper.isFileExists(path)) {
            videoView.stopPlayback()
            videoView.setOnPreparedListener { it.isLooping = false }
            if (!videoView.isPlaying) {
                videoView.setVideoPath(path)
                // Looping is switched on and playback started from the prepared callback, which
                // supplies the player for this path.
                videoView.setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = true
                    mediaPlayer.start()
                }
            }
        }
    }
}
