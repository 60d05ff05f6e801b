package com.welsalia.ldx.module.live_wallpaper

import androidx.viewpager2.widget.ViewPager2

/** The shown page becomes the selected wallpaper; its video plays in a loop and the last one stops. */
class PageChangeListener(private val fragment: LiveWallpaperFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel
        val item = viewModel.wallpaperList.getOrNull(position) ?: return
        viewModel.selectedWallpaper.value = item
        val videoView = viewModel.videoViews[position] ?: return
        if (videoView === viewModel.videoView) return
        viewModel.videoView?.stopPlayback()
        viewModel.videoView = videoView
        videoView.setOnPreparedListener(LiveWallpaperLoopStartListener())
        videoView.setVideoPath(item.url)
        viewModel.oVideoStatus.value = true
    }
}
