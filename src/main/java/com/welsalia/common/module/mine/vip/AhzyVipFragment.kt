/*
 * Base for the VIP page fragment: subclasses provide the views, the goods adapter and the item
 * layout ids, and this class wires them to AhzyVipViewModel. setupViews sets up the goods grid,
 * mirrors goodsLive into the adapter, hooks the agreement and re-check buttons, then starts
 * loading goods. The companion runs Alipay auto-renewal. It checks the selected good and the
 * signed-in user, builds a PayOrderReq, runs a scene-specific block and re-checks VIP when that
 * block reports paid.
 */
package com.welsalia.common.module.mine.vip

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.ResultLauncherLifecycleObserver
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.net.AhzyApi
import device.DeviceIdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import toast.ToastHelper

/**
 * The VIP page: the goods grid, the member agreement, the VIP re-check and the pay button (bound
 * in the app's layout). Closes with RESULT_OK once the user is VIP.
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {
    abstract val protocolView: TextView
    abstract val reCheckVip: TextView
    abstract val priceRecyclerView: RecyclerView
    abstract val goodItemVariableId: Int
    abstract val goodItemLayoutId: Int

    /**
     * Lazy, so the activity's registry is read only on first use in onCreate, once the fragment is
     * attached.
     */
    val loginResultLauncherObserverLazy = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /** Sets the adapter of [priceRecyclerView]. */
    abstract fun setupGoodList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so the sign-in launcher observer follows this fragment's lifecycle
        // from the start.
        lifecycle.addObserver(loginResultLauncherObserverLazy.value)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Keeps any layout manager the layout already set; otherwise it defaults to a three-column
        // grid.
        if (priceRecyclerView.layoutManager == null) priceRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        setupGoodList()
        // Each loaded list reaches the adapter only when setupGoodList installed a ListAdapter;
        // with another adapter type nothing is submitted.
        viewModel.goodsLive.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            (priceRecyclerView.adapter as? ListAdapter<GoodInfoWrap, *>)?.submitList(it)
        }
        protocolView.text = "《会员服务协议》"
        protocolView.setOnClickListener {
            // Fetches the agreement on every tap and shows the returned text in a dialog.
            viewModel.execute { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getMemberAgreement() }.onSuccess {
                AlertDialog.Builder(requireContext()).setTitle("会员服务协议").setMessage(it).setPositiveButton("知道了", null).show()
            }
        }
        reCheckVip.setOnClickListener { viewModel.reCheckVip() }
        viewModel.loadGoods()
    }

    fun onClickBack() {
        finishPage()
    }

    /** Starts the VIP page for a result and hands whether the user is VIP to the callback. */
    class VipResultLauncherLifecycleObserver(registry: ActivityResultRegistry) :
        ResultLauncherLifecycleObserver(registry, "ahzy_vip")

    companion object {
        /** Alipay auto-renewal, paid and signed in one step. */
        @JvmStatic
        fun alipayRenewalDefaultScene(fragment: AhzyVipFragment<*, *>) {
            // Default scene: a single payAndSign call returns the order, and the Alipay result
            // alone decides whether it counts as paid.
            renewal(fragment) { api, req ->
                val body = api.payAndSign(req).body
                alipay(fragment, body)
            }
        }

        /** Alipay auto-renewal, signed first; the server charges once signed. */
        @JvmStatic
        fun alipayRenewalOtherScene(fragment: AhzyVipFragment<*, *>) {
            renewal(fragment) { api, req ->
                val sign = api.applySign(req)
                // Other scene: paid only when Alipay succeeds and the server then reports the
                // signing as done; the && skips the status query when Alipay fails.
                alipay(fragment, sign.body) && api.querySignStatus(sign.recordId).signed
            }
        }

        private fun renewal(fragment: AhzyVipFragment<*, *>, block: suspend (AhzyApi, PayOrderReq) -> Boolean) {
            val viewModel = fragment.viewModel
            val app = viewModel.app
            // With no selected good, e.g. before goods have loaded, the tap does nothing.
            val good = viewModel.selectGoodLive.value?.goodInfo ?: return
            val user = AhzyCommonManager.getUser(app)
            if (user == null) {
                ToastHelper.show(fragment, "请先登录")
                return
            }
            // The loading shown here is dismissed in both the success and the error callbacks
            // below.
            AhzyCommonManager.beforePay()
            viewModel.showLoading()
            viewModel.execute {
                // The request carries the channel, the device id, the good id, the user's packetId
                // and the good's realPrice, not a discounted price.
                val req = PayOrderReq(
                    AhzyCommonManager.getUmengChannel(app), DeviceIdHelper.getDeviceId(app), good.id, user.packetId, good.realPrice
                )
                block(KoinJavaComponent.get(AhzyApi::class.java), req)
            }.onSuccess { paid ->
                viewModel.dismissLoading()
                // A false result from the block, e.g. Alipay not completing, shows the same toast
                // as an error does.
                if (paid) viewModel.reCheckVip() else ToastHelper.show(app, "支付未完成")
            }.onError {
                viewModel.dismissLoading()
                ToastHelper.show(app, "支付未完成")
            }
        }

        private suspend fun alipay(fragment: AhzyVipFragment<*, *>, body: String): Boolean {
            val activity = fragment.requireActivity()
            // Runs the plugin on the IO dispatcher; a missing plugin or a null answer counts as
            // not paid.
            return withContext(Dispatchers.IO) { AhzyCommonManager.alipayPlugin?.pay(activity, body)?.first == true }
        }
    }
}
