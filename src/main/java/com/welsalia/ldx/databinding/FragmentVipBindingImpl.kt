/*
 * Binds the VIP purchase fragment's layout to a page object and a view model. Setters and observed
 * fields set bits in one dirty mask. `executeBindings` takes and clears that mask, works out
 * drawables, text colours and visibility from the view model, and writes only the views whose bits
 * are set. Clicks on the row views go through numbered `ClickCallback` ids to
 * `_internalCallbackOnClick`. The pay button uses a cached `OnClickListenerImpl` that picks
 * between a renewal flow, a direct payment coroutine and a login flow.
 */
package com.welsalia.ldx.databinding

import android.app.Application
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.AlipayPayCoroutine
import com.welsalia.common.wePayOrder
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.module.mine.vip.VipLoginCallback
import com.welsalia.common.module.mine.vip.VipPayCallback
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.data.adapter.bindClickScale
import com.welsalia.ldx.module.mine.vip.VipFragment
import com.welsalia.ldx.module.mine.vip.VipViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import adapter.ViewBindingAdapter
import bindingadapter.CommonBindingAdapter
import callback.ClickCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The three superclass view fields come from slots 1, 13 and 14 of the mapped view array. The `5`
 * is the number of observable local fields this binding tracks; ids 0 to 4 match `onFieldChange`.
 */
class FragmentVipBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentVipBinding(component, view, 5,
    os[1] as RecyclerView,
    os[13] as TextView,
    os[14] as TextView), ClickCallback.Listener {
    /**
     * Fields `mboundView0` to `mboundView12` hold the views from the mapped array slot of the same
     * number. Their tags are cleared in `init` so the tag lookup does not run again.
     */
    private val mboundView0: FrameLayout
    private val mboundView10: ImageView
    private val mboundView11: TextView
    private val mboundView12: LinearLayout
    private val mboundView2: LinearLayout
    private val mboundView3: LinearLayout
    private val mboundView4: LinearLayout
    private val mboundView5: ImageView
    private val mboundView6: QMUIRoundLinearLayout
    private val mboundView7: ImageView
    private val mboundView8: TextView
    private val mboundView9: QMUIRoundLinearLayout
    /**
     * Each callback carries the source id it was built with in `init`. Id 1 goes to back, 2 to the
     * discount toggle, 3 to the WEPAY channel and 4 to the ALIPAY channel.
     */
    private val mCallback14: View.OnClickListener
    private val mCallback12: View.OnClickListener
    private val mCallback13: View.OnClickListener
    private val mCallback11: View.OnClickListener

    /**
     * Made lazily the first time a page is bound, then reused, with only its `VipFragment` swapped
     * on each rebind.
     */
    private var mPageOnClickPayAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    /**
     * Bit mask of pending work: 0x1 is the channel list, 0x2 the chosen channel, 0x4 the selected
     * good, 0x8 and 0x10 the two discount flags, 0x20 the page, 0x40 the view model and 0x80 a
     * full rebind. Setting higher bits such as 0x200 during a pass records which branch was taken.
     */
    private var mDirtyFlags: Long = -1L

    init {
        this.mboundView0 = os[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView10 = os[10] as ImageView
        this.mboundView10.setTag(null)
        this.mboundView11 = os[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = os[12] as LinearLayout
        this.mboundView12.setTag(null)
        this.mboundView2 = os[2] as LinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = os[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = os[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = os[5] as ImageView
        this.mboundView5.setTag(null)
        this.mboundView6 = os[6] as QMUIRoundLinearLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = os[7] as ImageView
        this.mboundView7.setTag(null)
        this.mboundView8 = os[8] as TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = os[9] as QMUIRoundLinearLayout
        this.mboundView9.setTag(null)
        this.priceRecyclerView.setTag(null)

        // The root view must be tagged before `invalidateAll` asks for the first binding pass.
        setRootTag(view)
        this.mCallback14 = ClickCallback(this, 4)
        this.mCallback12 = ClickCallback(this, 2)
        this.mCallback13 = ClickCallback(this, 3)
        this.mCallback11 = ClickCallback(this, 1)
        // Replaces the initial `-1` mask with the single full-rebind bit, so the first pass runs
        // every block gated on 0x80.
        invalidateAll()
    }

    /**
     * Maps 15 view slots from the inflated view. Only `protocol` and `reCheckVip` are found by id,
     * through `sViewsWithIds`; the rest are found by tag.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        mapBindings(component, view, 15, sIncludes, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 128 is 0x80. Every mask tested in `executeBindings` includes it, so one pass
            // refreshes every view.
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * The local field ids are the ones given to `updateRegistration` and
     * `updateLiveDataRegistration` in `executeBindings`. A false result tells the library nothing
     * changed, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelOPayChannelEnableList(
                `object` as ObservableArrayList<PayChannel?>, fieldId)
            1 -> onChangeViewModelOPayChannel(
                `object` as MutableLiveData<PayChannel?>, fieldId)
            2 -> onChangeViewModelOSelectGood(
                `object` as MutableLiveData<GoodInfoWrap?>, fieldId)
            3 -> onChangeViewModelODiscountsStatus2(
                `object` as MutableLiveData<Boolean?>, fieldId)
            4 -> onChangeViewModelODiscountsStatus(
                `object` as MutableLiveData<Boolean?>, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelOPayChannelEnableList(
        ViewModelOPayChannelEnableList: ObservableArrayList<PayChannel?>,
        fieldId: Int,
    ): Boolean {
        // Only field id 0, the whole-object change id, marks the field dirty. Changes to a single
        // property of the object are ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            return true
        }
    }

    private fun onChangeViewModelOPayChannel(viewModelOPayChannel: MutableLiveData<PayChannel?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            return true
        }
    }

    private fun onChangeViewModelOSelectGood(viewModelOSelectGood: MutableLiveData<GoodInfoWrap?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
            return true
        }
    }

    private fun onChangeViewModelODiscountsStatus2(viewModelODiscountsStatus2: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
            return true
        }
    }

    private fun onChangeViewModelODiscountsStatus(viewModelODiscountsStatus: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
            return true
        }
    }

    /**
     * The ids are the same ids sent through notifyPropertyChanged in setPage and
     * setViewModel. Any other id is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> {
                setPage(variable as VipFragment?)
            }
            BR.viewModel -> {
                setViewModel(variable as VipViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Bit 0x20 is read only by the pay-listener masks (0xa0), so a new page rebinds the pay button
     * and nothing else.
     */
    override fun setPage(Page: VipFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is in every view-model mask (0xc1, 0xc2, 0xcc, 0xd0), so a new view model
     * recomputes every derived value and re-registers every observer.
     */
    override fun setViewModel(ViewModel: VipViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Ids 1 and 2 act through the page and ids 3 and 4 through the view model. Each case does
     * nothing while its target is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel: VipViewModel?
        when (sourceId) {
            1 -> {
                val page = this.mPage
                page?.onClickBack()
            }
            2 -> {
                val page = this.mPage
                if (page != null) {
                    // Flips the flag. A current value of `false` becomes `true`, and `true` or
                    // `null` becomes `false`.
                    val discountsStatusLive = page.viewModel.discountsStatusLive
                    discountsStatusLive.value = page.viewModel.discountsStatusLive.value == false
                }
            }
            3 -> {
                viewModel = this.mViewModel
                viewModel?.selectPayChannel(PayChannel.WEPAY)
            }
            4 -> {
                viewModel = this.mViewModel
                viewModel?.selectPayChannel(PayChannel.ALIPAY)
            }
        }
    }

    /**
     * Copying and clearing the mask under the lock means a change that arrives during this pass
     * sets fresh bits and leads to another pass rather than being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = this.mPage
        val viewModel = this.mViewModel
        var payClickListener: OnClickListenerImpl? = null
        var alipayEnabled = false
        var wepayEnabled = false
        var alipayDrawable: Drawable? = null
        var alipayTextColor: String? = null
        var wepayDrawable: Drawable? = null
        var wepayTextColor: String? = null
        var reducedSwitch = false
        var discountsDrawable: Drawable? = null
        // 0xa0 is page or full rebind. With no page, `payClickListener` stays null and the button
        // is bound with no listener.
        if ((dirtyFlags and 0xa0L) != 0L && page != null) {
            var listener = this.mPageOnClickPayAndroidViewViewOnClickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                mPageOnClickPayAndroidViewViewOnClickListener = listener
            }
            payClickListener = listener.setValue(page)
        }
        // 0xdf is every bit except the page bit. Nothing from the view model is computed when only
        // the page changed.
        if ((dirtyFlags and 0xdfL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val payChannelEnableList = viewModel?.payChannelEnableList
                // Registering slot 0 sends later list changes back through `onFieldChange` with id
                // 0. A null view model leaves both channel flags false, which hides both channel
                // rows.
                updateRegistration(0, payChannelEnableList)
                if (payChannelEnableList != null) {
                    alipayEnabled = payChannelEnableList.contains(PayChannel.ALIPAY)
                    wepayEnabled = payChannelEnableList.contains(PayChannel.WEPAY)
                }
            }
            val payChannelFlags = dirtyFlags and 0xc2L
            if (payChannelFlags != 0L) {
                // Slot 1 watches the chosen channel. A null channel makes `isAlipay` and `isWepay`
                // both false, so both rows get the unselected icon and the shared grey text
                // colour.
                val payChannelLive = viewModel?.payChannelLive
                updateLiveDataRegistration(1, payChannelLive)
                val payChannel = payChannelLive?.value
                val isAlipay = payChannel == PayChannel.ALIPAY
                val isWepay = payChannel == PayChannel.WEPAY
                if (payChannelFlags != 0L) {
                    dirtyFlags = if (isAlipay) {
                        dirtyFlags or 0x800L or 0x8000L
                    } else {
                        dirtyFlags or 0x400L or 0x4000L
                    }
                }
                if ((dirtyFlags and 0xc2L) != 0L) {
                    dirtyFlags = if (isWepay) {
                        dirtyFlags or 0x2000L or 0x80000L
                    } else {
                        dirtyFlags or 0x1000L or 0x40000L
                    }
                }
                // The drawable and text colour for each channel are chosen from its own selected
                // flag.
                alipayDrawable = AppCompatResources.getDrawable(
                    mboundView10.context,
                    if (isAlipay) R.drawable.vip_ic_alipay_sel else R.drawable.vip_ic_alipay_unsel
                )
                alipayTextColor = if (isAlipay) "#FF108EE9" else "#FF777777"
                wepayDrawable = AppCompatResources.getDrawable(
                    mboundView7.context,
                    if (isWepay) R.drawable.vip_ic_wepay_sel else R.drawable.vip_ic_wepay_unsel
                )
                wepayTextColor = if (isWepay) "#FF28C445" else "#FF777777"
            }
            val selectGoodFlags = dirtyFlags and 0xccL
            if (selectGoodFlags != 0L) {
                val selectGoodLive = viewModel?.selectGoodLive
                // Slot 2 watches the selected good. A missing good or a null `reducedSwitch`
                // unboxes to false.
                updateLiveDataRegistration(2, selectGoodLive)
                val goodInfo = selectGoodLive?.value?.goodInfo
                reducedSwitch = ViewDataBinding.safeUnbox(goodInfo?.reducedSwitch)
                if (selectGoodFlags != 0L) {
                    // Sets bit 0x200 only when `reducedSwitch` is true. That bit gates reading the
                    // second discount flag below.
                    dirtyFlags = if (reducedSwitch) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
            }
            val discountsFlags = dirtyFlags and 0xd0L
            if (discountsFlags != 0L) {
                val discountsStatusLive = viewModel?.discountsStatusLive
                // Slot 4 watches the discount flag that the id 2 click toggles. `discountsOff` is
                // true for both `false` and `null`, so an unset flag shows the off icon.
                updateLiveDataRegistration(4, discountsStatusLive)
                val discountsOff = !ViewDataBinding.safeUnbox(discountsStatusLive?.value)
                if (discountsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (discountsOff) 0x20000L else 0x10000L
                }
                discountsDrawable = AppCompatResources.getDrawable(
                    mboundView5.context,
                    if (discountsOff) R.drawable.vip_ic_discount_off else R.drawable.vip_ic_discount_on
                )
            }
        }
        // 0x200 is only set above when the selected good has its reduced switch on
        var discountsStatus2 = false
        // Slot 3 is registered only on passes where the selected good has its reduced switch on,
        // so the second discount flag is observed only from such a pass onward.
        if ((dirtyFlags and 0x200L) != 0L) {
            val discountsStatus2Live = viewModel?.discountsStatus2Live
            updateLiveDataRegistration(3, discountsStatus2Live)
            discountsStatus2 = ViewDataBinding.safeUnbox(discountsStatus2Live?.value)
        }
        // Recomputed from the updated mask. For example, a pass started only by bit 0x2 gives 0
        // here, which forces `discountsStatus2` to false and also skips the `mboundView3` update
        // below.
        val selectGoodFlags = dirtyFlags and 0xccL
        if (selectGoodFlags == 0L || !reducedSwitch) {
            discountsStatus2 = false
        }

        // 0xc2 is channel, view model or full rebind, the same mask that computed these four
        // values.
        if ((dirtyFlags and 0xc2L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView10, alipayDrawable)
            CommonBindingAdapter.bindTextColor(
                mboundView11,
                alipayTextColor
            )
            ImageViewBindingAdapter.setImageDrawable(
                mboundView7,
                wepayDrawable
            )

            CommonBindingAdapter.bindTextColor(
                mboundView8,
                wepayTextColor
            )

        }
        // These bindings do not depend on any variable, so they run only on a full rebind: the
        // corner radius, the four click callbacks, the press scale and the list visibility.
        if ((dirtyFlags and 0x80L) != 0L) {
            ViewBindingAdapter.setRadius(
                mboundView12,
                12f
            )

            ViewBindingAdapter.bindOnClick(
                mboundView2,
                mCallback11
            )

            ViewBindingAdapter.bindOnClick(
                mboundView4,
                mCallback12
            )

            bindClickScale(
                mboundView5,
                0.8f
            )

            ViewBindingAdapter.bindOnClick(
                mboundView6,
                mCallback13
            )


            ViewBindingAdapter.bindOnClick(
                mboundView9,
                mCallback14
            )


            CommonBindingAdapter.bindVisible(
                priceRecyclerView,
                true
            )


        }
        // Rebinds the pay button to the cached listener, or to null when the page is null.
        if ((dirtyFlags and 0xa0L) != 0L) {
            ViewBindingAdapter.bindOnClick(
                mboundView12,
                payClickListener
            )

        }
        // `mboundView3` is shown only when the good has its reduced switch on and the second
        // discount flag is true.
        if (selectGoodFlags != 0L) {
            CommonBindingAdapter.bindVisible(
                mboundView3,
                discountsStatus2
            )
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(
                mboundView5,
                discountsDrawable
            )

        }
        // Each channel row is visible only while its channel is in the enabled list.
        if ((dirtyFlags and 0xc1L) != 0L) {
            CommonBindingAdapter.bindVisible(
                mboundView6,
                wepayEnabled
            )

            CommonBindingAdapter.bindVisible(
                mboundView9,
                alipayEnabled
            )

        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * The page the pay click acts on. It is set by `executeBindings` before the listener is
         * attached.
         */
        private var value: VipFragment? = null

        /**
         * Returning null for a null page makes the binding detach the click instead of attaching a
         * listener with no page.
         */
        fun setValue(value: VipFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(p0: View) {
            // Relies on `setValue` having been given a non-null page, which `executeBindings`
            // ensures before attaching this listener.
            val ahzyVipFragment = this.value!!
            val selectGood = ahzyVipFragment.viewModel.selectGoodLive.value
            // Renewal goods go to one of two renewal flows, depending on whether `renewalScene`
            // equals the string "0".
            if (selectGood?.goodInfo?.isAlipayRenewal == true) {
                val renewalScene = ahzyVipFragment.viewModel.selectGoodLive.value?.goodInfo?.renewalScene
                if (renewalScene == "0") {
                    AhzyVipFragment.alipayRenewalDefaultScene(ahzyVipFragment)
                } else {
                    AhzyVipFragment.alipayRenewalOtherScene(ahzyVipFragment)
                }
            } else {
                // A null discount flag is read as false for the price, but it is passed to the
                // payment and login calls as it stands.
                val discountsStatus = ahzyVipFragment.viewModel.discountsStatusLive.value
                val goodInfo = ahzyVipFragment.viewModel.selectGoodLive.value?.goodInfo
                if (goodInfo != null) {
                    if (goodInfo.isAlipayRenewal) {
                        if (goodInfo.renewalScene == "0") {
                            AhzyVipFragment.alipayRenewalDefaultScene(ahzyVipFragment)
                        } else {
                            AhzyVipFragment.alipayRenewalOtherScene(ahzyVipFragment)
                        }
                    } else if (goodInfo.memberType == "5") {
                        BaseViewModel.showLoading(ahzyVipFragment.viewModel)
                        val manager = AhzyCommonManager
                        val activity = ahzyVipFragment.requireActivity()
                        // Requires a chosen channel and a good name. A null in either throws here,
                        // after the loading state has already been shown.
                        val payChannel = ahzyVipFragment.viewModel.payChannelLive.value!!
                        val goodName = goodInfo.name!!
                        val price = AhzyVipViewModel.calculatePrice(goodInfo, discountsStatus ?: false)
                        val callback = VipPayCallback(ahzyVipFragment)
                        // Both known channels run `beforePay`, fetch the `Application` from Koin,
                        // and start the payment on a main-thread coroutine. Any other channel
                        // falls through with no call.
                        when (payChannel) {
                            PayChannel.ALIPAY -> {
                                manager.beforePay()
                                val application = KoinJavaComponent.inject<Application>(Application::class.java).value
                                MainScope().launch {
                                    AlipayPayCoroutine.pay(application, price, goodName, discountsStatus, callback, activity)
                                }
                            }
                            PayChannel.WEPAY -> {
                                manager.beforePay()
                                val application = KoinJavaComponent.inject<Application>(Application::class.java).value
                                MainScope().launch {
                                    application.wePayOrder(price, goodName, discountsStatus, callback)
                                }
                            }
                            else -> {
                            }
                        }
                    } else {
                        // Starts login with the fragment's lazily created result observer, so the
                        // login result comes back to this fragment.
                        val loginObserver = ahzyVipFragment.loginResultLauncherObserverLazy.value
                        val context = ahzyVipFragment.requireContext()
                        AhzyLoginActivity.startLogin(
                            loginObserver,
                            context,
                            null,
                            VipLoginCallback(ahzyVipFragment, goodInfo, discountsStatus)
                        )
                    }
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Gives the two views that have ids their slots 13 and 14, the slots the private
         * constructor casts to `TextView` for the superclass.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.protocol, 13)
            put(R.id.reCheckVip, 14)
        }
    }
}
