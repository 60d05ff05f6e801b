/*
 * Handles every button on a wallpaper page by its view id. Like and collect flip a flag, adjust
 * the counter and save the item. Other ids either start a permission or login-and-VIP flow through
 * helper actions, or open the ring-back music screen, or toggle playback of the view model's
 * current video view.
 */
package com.welsalia.ldx.module.live_wallpaper

import android.view.View
import com.welsalia.ldx.R
import com.welsalia.ldx.data.adapter.autoLoginAndAutoVip
import com.welsalia.ldx.data.bean.LiveWallpaperData
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicFragment
import listener.ListItemListener
import navigator.ActivityNavigator

/** The buttons of a page: like, collect, download, ringtone, ring-back music, call show, wallpaper, and play/pause. */
class WallpaperItemClickListener(private val fragment: LiveWallpaperFragment) : ListItemListener<LiveWallpaperData> {
    override fun onItemChildClick(itemView: View, view: View, item: LiveWallpaperData, position: Int) {
        val viewModel = fragment.viewModel
        // This is set before the id is checked, so even play/pause or an unmatched id changes the
        // selection.
        viewModel.selectedWallpaper.value = item
        when (view.id) {
            R.id.liveWallpaperSetLike -> {
                // The flag is flipped first and the counter follows its new value. For example,
                // like 10 with likeStatus false becomes likeStatus true and like 11.
                item.likeStatus.set(!item.likeStatus.get())
                item.like.set(item.like.get() + if (item.likeStatus.get()) 1 else -1)
                LiveWallpaperViewModel.saveWallpaperData(item)
            }
            R.id.liveWallpaperSetCollect -> {
                item.collectStatus.set(!item.collectStatus.get())
                item.collect.set(item.collect.get() + if (item.collectStatus.get()) 1 else -1)
                LiveWallpaperViewModel.saveWallpaperData(item)
            }
            R.id.liveWallpaperDownload -> RequestDownloadPermissionAction(item, fragment).invoke()
            R.id.setCallShow -> WallpaperPermissionAction(item, fragment).invoke()
            R.id.liveWallpaperSetRing -> autoLoginAndAutoVip(
                fragment.requireActivity(),
                fragment.loginObserver,
                fragment.vipObserver,
                dialogCallback = StoragePermissionCheckAction(item, fragment)
            )
            R.id.liveWallpaperSetRingBackMusic -> {
                val starter = ActivityNavigator(fragment)
                starter.putExtra("ring_id", item.ringId)
                starter.putExtra("ring_back_music", true)
                starter.start(RingBackMusicFragment::class.java)
            }
            R.id.setWallpaper -> {
                // A null url, or a null name derived from it, ends the click here; only the
                // selection has changed.
                val fileName = item.url?.let { LiveWallpaperViewModel.getFileName(it) } ?: return
                autoLoginAndAutoVip(
                    fragment.requireActivity(),
                    fragment.loginObserver,
                    fragment.vipObserver,
                    dialogCallback = LiveWallpaperApplyCallback(
                        item, fragment, fragment.requireContext().filesDir.absolutePath + "/", fileName
                    )
                )
            }
            R.id.videoPause -> {
                // A null status counts as paused, so the first tap starts the video and stores
                // true.
                val playing = viewModel.oVideoStatus.value == true
                if (playing) viewModel.videoView?.pause() else viewModel.videoView?.start()
                viewModel.oVideoStatus.value = !playing
            }
        }
    }
}
