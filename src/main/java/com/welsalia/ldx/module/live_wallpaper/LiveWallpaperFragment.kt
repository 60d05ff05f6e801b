package com.welsalia.ldx.module.live_wallpaper

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.topon.RewardAdManager
import com.welsalia.ldx.databinding.FragmentLiveWallpaperBinding
import com.welsalia.ldx.module.base.MYBaseFragment
import com.welsalia.ldx.module.base.RewardCallbackAdapter
import navigator.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Tab 0: the call-show videos in a vertical pager, one page a video with its buttons. Opened from
 * history ([HistoryNavigator]) it shows that history list at the chosen position.
 */
class LiveWallpaperFragment : MYBaseFragment<FragmentLiveWallpaperBinding, LiveWallpaperViewModel>() {

    override val viewModel: LiveWallpaperViewModel by viewModel { parametersOf(arguments) }

    val vipObserver by lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    val loginObserver by lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    /** The notification-access settings screen; on return the permission guide list opens. */
    val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LiveWallpaperResultCallback(this, 0)
    )

    object HistoryNavigator {
        /** Opens the live wallpapers of history list [mode] (history_type) at [position]. */
        @JvmStatic
        fun open(fragment: Fragment, position: Int, mode: Int) {
            val navigator = ActivityNavigator(fragment)
            navigator.putExtra("form_history", true)
            navigator.putExtra("position", position)
            navigator.putExtra("history_type", mode)
            navigator.start(LiveWallpaperFragment::class.java)
        }
    }

    override fun isTopBarRequired(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        lifecycle.addObserver(loginObserver)
        lifecycle.addObserver(vipObserver)
        // The list stays in the view model, so a new view of the tab shows it again.
        val initViewPager = InitViewPagerAction(this)
        when {
            viewModel.wallpaperList.isNotEmpty() -> initViewPager()
            viewModel.fromHistory == true -> viewModel.loadHistoryWallpapers(initViewPager)
            else -> viewModel.loadWallpapers(initViewPager)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.oVideoStatus.value == true) {
            viewModel.videoView?.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.videoView = null
        viewModel.videoViews.clear()
    }

    /** Runs [action] once the reward video has been watched. */
    fun runWithRewardAd(action: () -> Unit) {
        RewardAdManager(requireActivity(), "live_wallpaper_reward").show(RewardCallbackAdapter(action))
    }

    fun navigateBack() {
        finishPage()
    }
}
