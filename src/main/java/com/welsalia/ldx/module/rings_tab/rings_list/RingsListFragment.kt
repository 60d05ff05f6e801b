/*
 * Shows a paged list of rings and routes each tap on a row, or on its child views, to one of
 * several flows: selecting, opening ring-back music, toggling collect, gated download and ring
 * flows, or a permission-guarded preview. Data comes from a RingsListViewModel built with the
 * fragment's arguments, and the first fetch starts once the activity is created. Download and ring
 * taps go through autoLoginAndAutoVip with login and VIP result observers, which are added to the
 * lifecycle in onActivityCreated.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import android.Manifest
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.topon.RewardAdManager
import com.welsalia.ldx.R
import com.welsalia.ldx.data.adapter.autoLoginAndAutoVip
import com.welsalia.ldx.data.bean.Ring
import com.welsalia.ldx.databinding.RingsFragmentListBinding
import com.welsalia.ldx.module.base.MYBaseListFragment
import com.welsalia.ldx.module.base.RewardCallbackAdapter
import com.welsalia.ldx.module.rings_tab.rings_list.ring_back_music.RingBackMusicFragment
import com.welsalia.permission.PermissionHelper
import navigator.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RingsListFragment : MYBaseListFragment<RingsFragmentListBinding, RingsListViewModel, Ring>() {

    /**
     * Koin builds the view model with this fragment's arguments bundle as its parameter, and that
     * bundle may be null.
     */
    override val viewModel: RingsListViewModel by viewModel { parametersOf(arguments) }
    override fun createPageAdapter() = createPageAdapter(R.layout.item_ring)
    /**
     * Lazy, so requireActivity runs on first access. Reading it before the fragment is attached
     * would throw.
     */
    val vipObserver by lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    val loginObserver by lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shows the ring_reward ad on the fragment's activity, with action wrapped in
         * RewardCallbackAdapter. When action runs is up to that adapter.
         */
        @JvmStatic
        fun showRewardAd(fragment: RingsListFragment, action: () -> Unit) {
            RewardAdManager(
                fragment.requireActivity(),
                "ring_reward"
            ).show(RewardCallbackAdapter(action))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Using the view lifecycle means the layout stops observing data once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this
        binding.viewModel = viewModel


        viewModel.load(LoadType.FETCH)

        // topBar may be null, and then no title is cleared.
        topBar?.setTitle("")

        // This is the first access to both lazy observers, so they are created here.
        lifecycle.addObserver(loginObserver)
        lifecycle.addObserver(vipObserver)
    }

    // A tap on the row itself previews the ring.
    override fun onItemClick(itemView: View, view: View, item: Ring, position: Int) =
        onItemChildClick(itemView, view, item, position)

    override fun onItemChildClick(itemView: View, view: View, item: Ring, position: Int) {
        when (view.id) {
            R.id.itemSet -> {
                // Single selection: choosing an unselected ring clears every other ring first, and
                // tapping the selected one just deselects it. Example: with A selected, tapping B
                // leaves only B selected; tapping B again leaves none.
                if (!item.select.get()) {
                    viewModel.items.forEach { it.select.set(false) }
                    item.select.set(true)
                } else {
                    item.select.set(false)
                }
            }
            R.id.ringItemRingBackMusic -> {
                // A ring without ringData or id throws here, before anything is launched.
                val ringId = item.ringData?.id!!
                val starter = ActivityNavigator(this)
                starter.putExtra("ring_id", ringId)
                starter.putExtra("ring_back_music", true)
                starter.start(RingBackMusicFragment::class.java)
            }
            R.id.ringItemCollect -> {
                // Flips collectStatus, since get() == false is true only when it was false. A null
                // collectStatus sets nothing, yet the !! below still throws on null ringData.
                item.ringData?.collectStatus?.set(
                    item.ringData?.collectStatus?.get() == false
                )
                viewModel.updateRingData(item.ringData!!)
            }
            R.id.ringItemDownload -> {
                // Download and ring taps share this gate and differ only in the dialog callback
                // passed for the item.
                autoLoginAndAutoVip(
                    requireActivity(),
                    loginObserver,
                    vipObserver,
                    dialogCallback = RingPermissionDialogCallback(item, this),
                )
            }
            R.id.ringItemRing -> {
                autoLoginAndAutoVip(
                    requireActivity(),
                    loginObserver,
                    vipObserver,
                    dialogCallback = RingDownloadDialogCallback(item, this),
                )
            }
            else -> {
                // Any id not matched above lands here. Storage permission is requested, with a
                // RingPreviewAction built from this fragment, the item and the tapped view as the
                // follow-up.
                PermissionHelper.request(
                    this,
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                    "未获得权限无法下载铃声",
                    NoOpAction,
                    RingPreviewAction(this, item, view),
                )
            }
        }
    }
}
