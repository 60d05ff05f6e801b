/*
 * Profile tab fragment. Once its activity is created, it binds itself and its view model into the
 * layout. It also copies the saved youth flag from preferences into the view model's LiveData. The
 * VIP and history pages open through ActivityNavigator, with their options passed as intent
 * extras.
 */
package com.welsalia.ldx.module.mine

import android.os.Bundle
import android.widget.TextView
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.ldx.databinding.FragmentMineBinding
import com.welsalia.ldx.module.mine.history_tab.HistoryTabFragment
import com.welsalia.ldx.module.mine.vip.VipFragment
import navigator.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.SpHelper

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {
    override val viewModel by viewModel<MineViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        // The default is false when the key was never saved, so a first run shows the youth flag
        // off.
        viewModel.youthStatus.value = SpHelper.getBoolean(requireContext(), "sp_youth_status", false)
    }

    override fun createTextView(): TextView {
        return TextView(requireContext())
    }

    /**
     * Both discount extras are sent as false, so the VIP page opens without either discount state.
     */
    override fun openVipPage() {
        ActivityNavigator(this@MineFragment).apply {
            putExtra("oDiscountsStatus", false)
        }.apply {
            putExtra(
                "oDiscountsStatus2",
                false
            )
        }.start(VipFragment::class.java)
    }

    /**
     * The historyType value is passed through unchanged as the "history_type" extra.
     */
    fun openHistoryTab(historyType: Int) {
        ActivityNavigator(this@MineFragment).apply {
            putExtra("history_type", historyType)
        }.start(HistoryTabFragment::class.java)
    }
}
