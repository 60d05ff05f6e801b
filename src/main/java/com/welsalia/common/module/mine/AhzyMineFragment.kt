/*
 * Base for the Mine tab fragment: subclasses supply the contact dialog's TextView and the way to
 * open the VIP page, and the click handlers bound from the layout call into them. Each time the
 * tab resumes, it asks the view model to refresh the user.
 */
package com.welsalia.common.module.mine

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager
import kotlinx.coroutines.launch

/**
 * The Mine tab: the user card (from [AhzyMineViewModel.oUser]), VIP, update and contact entries.
 */
abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    /** The view the contact dialog shows. */
    abstract fun createTextView(): TextView

    abstract fun openVipPage()

    override fun onResume() {
        super.onResume()
        // Runs on every return to the tab, so a VIP state changed elsewhere shows up; the view
        // model skips the refresh when signed out.
        viewModel.refreshUser()
    }

    fun onClickVip(view: View) {
        openVipPage()
    }

    fun onClickUpdate(view: View) {
        lifecycleScope.launch { AhzyCommonManager.showUpdateDialog(requireActivity(), true) }
    }

    fun onClickContact(view: View) {
        val text = createTextView().apply {
            text = "如有问题或建议，请通过「意见反馈」告诉我们，我们会尽快回复。"
            // 20 dp converted to pixels, e.g. 40 px at density 2.0; the bottom padding stays 0.
            val pad = (20 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, 0)
        }
        AlertDialog.Builder(requireContext()).setTitle("联系我们").setView(text)
            .setPositiveButton("知道了", null).show()
    }
}
