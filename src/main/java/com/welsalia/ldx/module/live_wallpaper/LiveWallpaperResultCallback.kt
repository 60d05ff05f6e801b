/*
 * Handles an activity result for a LiveWallpaperFragment. If the notification listener is enabled,
 * it opens DetectionPermissionListFragment through ActivityNavigator with an auto_status extra
 * chosen by vendor code; otherwise it shows a toast. The type given at construction decides
 * whether anything runs.
 */
package com.welsalia.ldx.module.live_wallpaper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.hg.auto_permission.module.detection_permission_list.DetectionPermissionListFragment
import autopermission.DeviceUtils
import toast.ToastHelper
import navigator.ActivityNavigator

/**
 * ActivityResultLauncher的结果回调，type为0时处理LiveWallpaperFragment，其余不处理
 */
class LiveWallpaperResultCallback(
    private val fragment: Fragment,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            // Type 0 requires the fragment to be a LiveWallpaperFragment, since the cast below
            // throws otherwise; other types do nothing.
            0 -> {
                val fragment = fragment as LiveWallpaperFragment
                val viewModel = fragment.viewModel
                // The ActivityResult itself is not read; only the current notification listener
                // state decides the outcome.
                if (LiveWallpaperViewModel.isNotificationListenerEnabled(fragment.requireContext())) {
                    // Vendor codes 2 and 3 pass auto_status true, 4 passes false, and any other
                    // code opens nothing.
                    when (DeviceUtils.getVendorCode()) {
                        2, 3 -> {
                            val navigator = ActivityNavigator(fragment)
                            navigator.putExtra("auto_status", true)
                            navigator.start(DetectionPermissionListFragment::class.java)
                        }

                        4 -> {
                            val navigator = ActivityNavigator(fragment)
                            navigator.putExtra("auto_status", false)
                            navigator.start(DetectionPermissionListFragment::class.java)
                        }
                    }
                } else {
                    ToastHelper.show(fragment, "重要权限未授予,无法进行设置")
                }
            }

        }
    }
}
