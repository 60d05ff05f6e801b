/*
 * Shows a history list whose grid span and click handling depend on the view model's tabMode and
 * listMode. onActivityCreated wires the data binding, picks the span, resets paging and starts a
 * refresh. Taps flow through onItemClick into onItemChildClick. Depending on the mode, that method
 * opens LiveWallpaperFragment.HistoryNavigator, shows a dialog, or toggles selection or favourite
 * state. It can also request storage permissions and then pass the item to an action object.
 * Changed items are saved through viewModel.updateHistory.
 */
package com.welsalia.ldx.module.mine.history_tab.history_list

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageConfig
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.ldx.R
import com.welsalia.ldx.data.bean.History
import com.welsalia.ldx.databinding.HistoryFragmentListBinding
import com.welsalia.ldx.module.base.MYBaseListFragment
import com.welsalia.ldx.module.live_wallpaper.LiveWallpaperFragment
import com.welsalia.permission.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Typed on the binding, view model and History item, so the click overrides below receive History
 * rows.
 */
class HistoryListFragment : MYBaseListFragment<HistoryFragmentListBinding, HistoryListViewModel, History>() {

    companion object {
        /**
         * Value of viewModel.tabMode for the first tab; the other tabs are tested with the
         * literals 0x0001 and 0x0002 in onActivityCreated and onItemChildClick.
         */
        const val TAB_MODE_ALL = 0x0000
    }

    // 创建一个ViewModel实例化对象
    override val viewModel by viewModel<HistoryListViewModel> { parametersOf(arguments) }

    // 创建一个Adapter
    override fun createPageAdapter() = createPageAdapter(R.layout.item_history_wallpaper)

    /**
     * Opts this list out of load-more, so its data comes from the refresh started in
     * onActivityCreated.
     */
    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    /**
     * Keeps the base page settings and only swaps in history_empty_view as the empty layout.
     */
    override fun buildPageConfig(): PageConfig {
        val config = super.buildPageConfig()
        config.emptyLayoutId = R.layout.history_empty_view
        return config
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 相关DataBinding数据绑定
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setPage(this)
        binding.viewModel = viewModel
        // 此处进行页面相关处理
        topBar?.setTitle("")

        // listMode 0x0001 on tab 0 or on tab 0x0002 gives one column; for example, tabMode 2 with
        // listMode 1 gives span 1. Every other pair gives three columns, including tabMode 1 with
        // listMode 1 and any pair with listMode 0.
        if (viewModel.tabMode == TAB_MODE_ALL && viewModel.listMode == 0x0001) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        } else if (viewModel.tabMode == 0x0002 && viewModel.listMode == 0x0001) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        }

        // 重置分页后刷新数据
        // page and offset go back to zero before the load, so the refresh starts from the first
        // item instead of continuing from an earlier position.
        viewModel.page = 0
        viewModel.offset = 0
        viewModel.load(LoadType.REFRESH)
        viewModel.afterRefresh()
    }

    // A tap on the row itself is handled as a tap on a view without its own branch.
    override fun onItemClick(itemView: View, view: View, item: History, position: Int) =
        onItemChildClick(itemView, view, item, position)

    /**
     * 列表项子控件或子视图点击事件。
     * @param itemView 列表项View
     * @param view 列表项View上包含的子控件或子视图
     * @param item 列表项所绑定的数据
     * @param position 当前列表位置
     */
    override fun onItemChildClick(itemView: View, view: View, item: History, position: Int) {
        val history = item
        // Only the listMode 0x0001 branches look at this id; the other branches react the same way
        // to any tap.
        val viewId = view.id
        // A pair not matched below, such as tabMode outside 0 to 2 or listMode outside 0 to 1,
        // falls through every when, and the click does nothing.
        when (viewModel.tabMode) {
            TAB_MODE_ALL -> {
                when (viewModel.listMode) {
                    0x0000 -> {
                        // The third argument repeats the current tab mode; tabs 0x0001 and 0x0002
                        // pass their own value with the adapter position in the same way.
                        LiveWallpaperFragment.HistoryNavigator.open(this, position, 0x0000)
                    }
                    0x0001 -> {
                        when (viewId) {
                            R.id.itemSet -> {
                                // 单选：先取消其它项的选中
                                if (!history.select.get()) {
                                    // Example: with A selected, tapping B clears A and every other
                                    // item in historyItems and then selects B; tapping B again
                                    // leaves nothing selected.
                                    viewModel.historyItems.forEach { itemData ->
                                        itemData.select.set(false)
                                    }
                                    history.select.set(true)
                                } else {
                                    history.select.set(false)
                                }
                            }
                            // Flips the stored flag, so true becomes false. When historyData or
                            // collectStatus is null nothing is set, and the !! below throws if
                            // historyData itself is null.
                            R.id.ringItemCollect -> {
                                // 收藏
                                history.historyData?.collectStatus?.set(
                                    history.historyData?.collectStatus?.let {
                                        it.get().not()
                                    } ?: false
                                )
                                // Persists the flipped collectStatus through the view model.
                                viewModel.updateHistory(history.historyData!!)
                            }
                            R.id.ringItemDownload -> {
                                // Each permission request in this method asks for the same two
                                // storage permissions with the same texts; only the action passed
                                // as onAllGranted differs, and the empty onNoCompletelyBan lambda
                                // does nothing further.
                                PermissionHelper.request(this,
                                    listOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    message = "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                                    noCompletelyBanTip = "未获得权限无法下载铃声",
                                    onAllGranted = DownloadHistoryAction(history, this),
                                    onNoCompletelyBan = {}
                                )
                            }
                            // On tab 0 this button gets ConfirmDownloadAction, while the same id
                            // on tab 0x0002 gets PrepareDownloadAction, so the two branches must
                            // be changed together when needed.
                            R.id.ringItemRing -> {
                                PermissionHelper.request(this,
                                    listOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    message = "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                                    noCompletelyBanTip = "未获得权限无法下载铃声",
                                    onAllGranted = ConfirmDownloadAction(history, this),
                                    onNoCompletelyBan = {}
                                )
                            }
                            else -> {
                                // The fallback action also receives the tapped view, not just the
                                // item and fragment.
                                PermissionHelper.request(this,
                                    listOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    message = "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                                    noCompletelyBanTip = "未获得权限无法下载铃声",
                                    onAllGranted = PrepareAudioPreviewAction(this, history, view),
                                    onNoCompletelyBan = {}
                                )
                            }
                        }
                    }
                }
            }
            // Tab 0x0001 ignores the clicked view id: list mode 0 opens a dialog, and list mode 1
            // opens the navigator with mode 0x0001.
            0x0001 -> {
                when (viewModel.listMode) {
                    0x0000 -> {
                        // The dialog is built from a WallpaperDialogConfigurer holding this item
                        // and fragment, and is shown on the hosting activity.
                        com.rainy.dialog.DialogBuilder.create(
                            WallpaperDialogConfigurer(
                                history,
                                this
                            )
                        ).show(requireActivity())
                    }
                    0x0001 -> {
                        LiveWallpaperFragment.HistoryNavigator.open(this, position, 0x0001)
                    }
                }
            }
            // Tab 0x0002 repeats tab 0's structure but uses different actions for download, ring
            // and the fallback tap.
            0x0002 -> {
                when (viewModel.listMode) {
                    0x0000 -> {
                        LiveWallpaperFragment.HistoryNavigator.open(this, position, 0x0002)
                    }
                    0x0001 -> {
                        when (viewId) {
                            R.id.itemSet -> {
                                // 单选：先取消其它项的选中
                                if (!history.select.get()) {
                                    viewModel.historyItems.forEach { itemData ->
                                        itemData.select.set(false)
                                    }
                                    history.select.set(true)
                                } else {
                                    history.select.set(false)
                                }
                            }
                            R.id.ringItemCollect -> {
                                // 收藏
                                history.historyData?.collectStatus?.set(
                                    history.historyData?.collectStatus?.let {
                                        it.get().not()
                                    } ?: false
                                )
                                viewModel.updateHistory(history.historyData!!)
                            }
                            // Uses DownloadToMusicAction here, where tab 0 uses
                            // DownloadHistoryAction.
                            R.id.ringItemDownload -> {
                                PermissionHelper.request(this,
                                    listOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    message = "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                                    noCompletelyBanTip = "未获得权限无法下载铃声",
                                    onAllGranted = DownloadToMusicAction(history, this),
                                    onNoCompletelyBan = {}
                                )
                            }
                            R.id.ringItemRing -> {
                                PermissionHelper.request(this,
                                    listOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    message = "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                                    noCompletelyBanTip = "未获得权限无法下载铃声",
                                    onAllGranted = PrepareDownloadAction(history, this),
                                    onNoCompletelyBan = {}
                                )
                            }
                            else -> {
                                // The fallback tap here uses PlayAudioAction with the tapped view,
                                // where tab 0 uses PrepareAudioPreviewAction.
                                PermissionHelper.request(this,
                                    listOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ),
                                    message = "读写权限:用于将铃声下载至手机下载目录中,无权限则无法正常将铃声下载在手机中",
                                    noCompletelyBanTip = "未获得权限无法下载铃声",
                                    onAllGranted = PlayAudioAction(this, history, view),
                                    onNoCompletelyBan = {}
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
