/*
 * Binds the "mine" screen layout to a MineFragment page and a MineViewModel, keeping the header,
 * membership card, youth switch and eleven included mine_item rows in step with them. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes just the views whose masks they
 * hit. Click handling is split between per-page listener objects cached in fields and three fixed
 * callbacks routed through _internalCallbackOnClick.
 */
package com.welsalia.ldx.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.AdAuditUtil
import com.welsalia.ldx.BR
import com.welsalia.ldx.R
import com.welsalia.ldx.module.mine.MineFragment
import com.welsalia.ldx.module.mine.MineViewModel
import com.welsalia.ldx.module.mine.accountsetting.MyAccountSettingFragment
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import adapter.ViewBindingAdapter
import bindingadapter.CommonBindingAdapter
import callback.ClickCallback
import prefs.SpHelper
import toast.ToastHelper
import navigator.ActivityNavigator
import config.AppUrls

/**
 * The bindings array has 31 slots filled by mapBindings. Slots 29 and 30 hold the views found by
 * id through sViewsWithIds. The 2 is the number of observed local fields, matching the ids 0 and 1
 * used with updateLiveDataRegistration.
 */
class FragmentMineBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentMineBinding(
    component,
    view,
    2,
    bindings[29] as ImageView?,
    bindings[17] as ImageView?,
    bindings[30] as TextView?
), ClickCallback.Listener {

    /**
     * mapBindings walks the inflated view tree once and fills the 31-slot array that the private
     * constructor and init read by index. Those slot numbers must therefore stay in step with
     * sIncludes and sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 31, sIncludes, sViewsWithIds)
    )

    /**
     * onFieldChange calls this for local id 0, the youth flag. Only fieldId 0 marks the bit and
     * returns true; any other fieldId leaves the flags untouched and returns false.
     */
    private fun onChangeViewModelYouthStatus(data: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            else -> return false
        }
        return true
    }

    /**
     * Applies the same rule for local id 1, the user LiveData. Bit 0x2 falls under masks 0x1a and
     * 0x1b, so the user-dependent section of executeBindings runs again.
     */
    private fun onChangeViewModelOUser(data: MutableLiveData<User?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            else -> return false
        }
        return true
    }

    /**
     * There is one listener object per page action, created on first use in executeBindings and
     * reused afterwards. Only its page reference is swapped, through setValue.
     */
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickYouthAndroidViewViewOnClickListener: OnClickListenerImpl8? = null

    // Dirty bits: 0x1 youth flag, 0x2 user, 0x4 page, 0x8 view model, 0x10 static bindings
    private var mDirtyFlags: Long = -0x1
    /**
     * These views are taken from fixed slots of the bindings array. The mboundView1xx fields are
     * the bindings of the included mine_item rows, whose slots 18 to 28 are assigned in sIncludes.
     */
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView10: LinearLayout
    private val mboundView101: MineItemBinding
    private val mboundView102: MineItemBinding
    private val mboundView103: MineItemBinding
    private val mboundView11: LinearLayout
    private val mboundView12: LinearLayout
    private val mboundView121: MineItemBinding
    private val mboundView122: MineItemBinding
    private val mboundView123: MineItemBinding
    private val mboundView124: MineItemBinding
    private val mboundView13: LinearLayout
    private val mboundView131: MineItemBinding
    private val mboundView132: MineItemBinding
    private val mboundView14: LinearLayout
    private val mboundView141: MineItemBinding
    private val mboundView15: LinearLayout
    private val mboundView151: MineItemBinding
    private val mboundView16: LinearLayout
    private val mboundView2: QMUIRadiusImageView
    private val mboundView3: TextView
    private val mboundView4: FrameLayout
    private val mboundView5: TextView
    private val mboundView6: TextView
    private val mboundView7: LinearLayout
    private val mboundView8: TextView
    private val mboundView9: LinearLayout
    /**
     * Fixed callbacks for the three history rows. The ids passed to ClickCallback in init (1, 2
     * and 3) are the sourceId values that _internalCallbackOnClick switches on.
     */
    private val mCallback9: View.OnClickListener
    private val mCallback8: View.OnClickListener
    private val mCallback10: View.OnClickListener

    /**
     * init clears each tag once mapBindings has used it to locate the views. It also registers the
     * included bindings with setContainedBinding and sets the root tag. All of this precedes the
     * first bind that invalidateAll schedules.
     */
    init {
        ivSwitchYouth.tag = null
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.tag = null
        mboundView10 = bindings[10] as LinearLayout
        mboundView10.tag = null
        mboundView101 = bindings[18] as MineItemBinding
        setContainedBinding(mboundView101)
        mboundView102 = bindings[19] as MineItemBinding
        setContainedBinding(mboundView102)
        mboundView103 = bindings[20] as MineItemBinding
        setContainedBinding(mboundView103)
        mboundView11 = bindings[11] as LinearLayout
        mboundView11.tag = null
        mboundView12 = bindings[12] as LinearLayout
        mboundView12.tag = null
        mboundView121 = bindings[21] as MineItemBinding
        setContainedBinding(mboundView121)
        mboundView122 = bindings[22] as MineItemBinding
        setContainedBinding(mboundView122)
        mboundView123 = bindings[23] as MineItemBinding
        setContainedBinding(mboundView123)
        mboundView124 = bindings[24] as MineItemBinding
        setContainedBinding(mboundView124)
        mboundView13 = bindings[13] as LinearLayout
        mboundView13.tag = null
        mboundView131 = bindings[25] as MineItemBinding
        setContainedBinding(mboundView131)
        mboundView132 = bindings[26] as MineItemBinding
        setContainedBinding(mboundView132)
        mboundView14 = bindings[14] as LinearLayout
        mboundView14.tag = null
        mboundView141 = bindings[27] as MineItemBinding
        setContainedBinding(mboundView141)
        mboundView15 = bindings[15] as LinearLayout
        mboundView15.tag = null
        mboundView151 = bindings[28] as MineItemBinding
        setContainedBinding(mboundView151)
        mboundView16 = bindings[16] as LinearLayout
        mboundView16.tag = null
        mboundView2 = bindings[2] as QMUIRadiusImageView
        mboundView2.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as FrameLayout
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        mboundView6 = bindings[6] as TextView
        mboundView6.tag = null
        mboundView7 = bindings[7] as LinearLayout
        mboundView7.tag = null
        mboundView8 = bindings[8] as TextView
        mboundView8.tag = null
        mboundView9 = bindings[9] as LinearLayout
        mboundView9.tag = null
        setRootTag(view)
        mCallback9 = ClickCallback(this, 2)
        mCallback8 = ClickCallback(this, 1)
        mCallback10 = ClickCallback(this, 3)
        // invalidateAll sets bit 0x10, so the first executeBindings applies the static titles,
        // icons, radii and audit visibility along with every data-driven value.
        invalidateAll()
    }

    /**
     * Passes the same owner to each included binding, so any LiveData those rows observe follows
     * the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView101.setLifecycleOwner(lifecycleOwner)
        mboundView102.setLifecycleOwner(lifecycleOwner)
        mboundView103.setLifecycleOwner(lifecycleOwner)
        mboundView121.setLifecycleOwner(lifecycleOwner)
        mboundView122.setLifecycleOwner(lifecycleOwner)
        mboundView123.setLifecycleOwner(lifecycleOwner)
        mboundView124.setLifecycleOwner(lifecycleOwner)
        mboundView131.setLifecycleOwner(lifecycleOwner)
        mboundView132.setLifecycleOwner(lifecycleOwner)
        mboundView141.setLifecycleOwner(lifecycleOwner)
        mboundView151.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns true if this binding still has dirty bits or any of the eleven included bindings has
     * pending work. The own flags are read under the lock; the includes are asked one by one and
     * the first true answer ends the check.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView101.hasPendingBindings()) {
            return true
        }
        if (mboundView102.hasPendingBindings()) {
            return true
        }
        if (mboundView103.hasPendingBindings()) {
            return true
        }
        if (mboundView121.hasPendingBindings()) {
            return true
        }
        if (mboundView122.hasPendingBindings()) {
            return true
        }
        if (mboundView123.hasPendingBindings()) {
            return true
        }
        if (mboundView124.hasPendingBindings()) {
            return true
        }
        if (mboundView131.hasPendingBindings()) {
            return true
        }
        if (mboundView132.hasPendingBindings()) {
            return true
        }
        if (mboundView141.hasPendingBindings()) {
            return true
        }
        return if (mboundView151.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in. Each of the masks 0x14, 0x19, 0x1a and
     * 0x1b contains 0x10, and the 0x10 block alone sets static content, so this single bit reruns
     * every section. Each include is invalidated before the rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        mboundView101.invalidateAll()
        mboundView102.invalidateAll()
        mboundView103.invalidateAll()
        mboundView121.invalidateAll()
        mboundView122.invalidateAll()
        mboundView123.invalidateAll()
        mboundView124.invalidateAll()
        mboundView131.invalidateAll()
        mboundView132.invalidateAll()
        mboundView141.invalidateAll()
        mboundView151.invalidateAll()
        requestRebind()
    }

    /**
     * Dispatches a change on an observed LiveData by the local id it was registered under in
     * executeBindings: 0 for youthStatus, 1 for oUser. Any other id returns false, so no rebind
     * follows.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelYouthStatus(`object` as MutableLiveData<Boolean?>?, fieldId)
            1 -> return onChangeViewModelOUser(`object` as MutableLiveData<User?>?, fieldId)
        }
        return false
    }

    /**
     * Stores the page, marks 0x4 and requests a rebind. On the next pass the 0x14 sections rebind
     * every page-bound click listener; a null page leaves those listeners null, so the rows lose
     * their page click handlers.
     */
    override fun setPage(page: MineFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id other than the page's and the view model's is rejected with false.
        if (BR.page == variableId) {
            setPage(variable as MineFragment?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as MineViewModel?)
        }
        return true
    }

    /**
     * Marks 0x8, which falls under masks 0x19 and 0x1a. Both LiveData are then looked up again on
     * the new view model and re-registered on the next pass.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    // Clicks on the three history items open the matching tab
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        // With no page set, a click does nothing. sourceId 1, 2 and 3 map to history tab indexes
        // 0, 1 and 2; any other id is ignored.
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    page.openHistoryTab(0)
                }
            }
            2 -> {
                val page = mPage
                if (page != null) {
                    page.openHistoryTab(1)
                }
            }
            3 -> {
                val page = mPage
                if (page != null) {
                    page.openHistoryTab(2)
                }
            }
        }
    }

    /**
     * Copies and zeroes mDirtyFlags in one locked step, so changes flagged during this pass land
     * in a fresh set and trigger another pass instead of being lost. It then computes values for
     * the dirty sections and ORs branch bits above 0x10 into the local copy to record which
     * alternative each condition took. Finally it writes only the views those bits cover.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page: MineFragment? = mPage
        val viewModel: MineViewModel? = mViewModel
        var pageOnClickPolicy: OnClickListenerImpl1? = null
        var pageOnClickLogin: OnClickListenerImpl2? = null
        var pageOnClickContact: OnClickListenerImpl3? = null
        var pageOnClickAccountSetting: OnClickListenerImpl4? = null
        var pageOnClickFeedback: OnClickListenerImpl5? = null
        var pageOnClickAgreement: OnClickListenerImpl6? = null
        var pageOnClickUpdate: OnClickListenerImpl7? = null
        var pageOnClickYouth: OnClickListenerImpl8? = null
        var pageOnClickVip: OnClickListenerImpl? = null
        // Runs on a page change or full invalidation when the page is non-null, rebinding each
        // cached listener to the current page. With a null page the locals stay null, and the 0x14
        // block below clears those click listeners.
        if (dirtyFlags and 0x14L != 0L && page != null) {
            var vipListener = mPageOnClickVipAndroidViewViewOnClickListener
            if (vipListener == null) {
                vipListener = OnClickListenerImpl()
                mPageOnClickVipAndroidViewViewOnClickListener = vipListener
            }
            pageOnClickVip = vipListener.setValue(page)
            var policyListener = mPageOnClickPolicyAndroidViewViewOnClickListener
            if (policyListener == null) {
                policyListener = OnClickListenerImpl1()
                mPageOnClickPolicyAndroidViewViewOnClickListener = policyListener
            }
            pageOnClickPolicy = policyListener.setValue(page)
            var loginListener = mPageOnClickLoginAndroidViewViewOnClickListener
            if (loginListener == null) {
                loginListener = OnClickListenerImpl2()
                mPageOnClickLoginAndroidViewViewOnClickListener = loginListener
            }
            pageOnClickLogin = loginListener.setValue(page)
            var contactListener = mPageOnClickContactAndroidViewViewOnClickListener
            if (contactListener == null) {
                contactListener = OnClickListenerImpl3()
                mPageOnClickContactAndroidViewViewOnClickListener = contactListener
            }
            pageOnClickContact = contactListener.setValue(page)
            var accountSettingListener = mPageOnClickAccountSettingAndroidViewViewOnClickListener
            if (accountSettingListener == null) {
                accountSettingListener = OnClickListenerImpl4()
                mPageOnClickAccountSettingAndroidViewViewOnClickListener = accountSettingListener
            }
            pageOnClickAccountSetting = accountSettingListener.setValue(page)
            var feedbackListener = mPageOnClickFeedbackAndroidViewViewOnClickListener
            if (feedbackListener == null) {
                feedbackListener = OnClickListenerImpl5()
                mPageOnClickFeedbackAndroidViewViewOnClickListener = feedbackListener
            }
            pageOnClickFeedback = feedbackListener.setValue(page)
            var agreementListener = mPageOnClickAgreementAndroidViewViewOnClickListener
            if (agreementListener == null) {
                agreementListener = OnClickListenerImpl6()
                mPageOnClickAgreementAndroidViewViewOnClickListener = agreementListener
            }
            pageOnClickAgreement = agreementListener.setValue(page)
            var updateListener = mPageOnClickUpdateAndroidViewViewOnClickListener
            if (updateListener == null) {
                updateListener = OnClickListenerImpl7()
                mPageOnClickUpdateAndroidViewViewOnClickListener = updateListener
            }
            pageOnClickUpdate = updateListener.setValue(page)
            var youthListener = mPageOnClickYouthAndroidViewViewOnClickListener
            if (youthListener == null) {
                youthListener = OnClickListenerImpl8()
                mPageOnClickYouthAndroidViewViewOnClickListener = youthListener
            }
            pageOnClickYouth = youthListener.setValue(page)
        }
        var userNull = false
        var vipTitle: String? = null
        var vipButtonVisible = false
        var vipButtonText: String? = null
        var vipStatus = false
        var youthDrawable: Drawable? = null
        var userLiveData: MutableLiveData<User>? = null
        var avatarUrl: String? = null
        var user: User? = null
        // Mask 0x1b covers the youth flag, the user, the view model and full invalidation. The two
        // inner masks split it, so a youth change does not recompute the user text and a user
        // change does not reload the drawable.
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val youthFlag = viewModel?.youthStatus
                // Registering under id 0 makes later value changes of youthStatus reach
                // onFieldChange as local id 0. Passing null when there is no view model drops any
                // previous observation under that id.
                updateLiveDataRegistration(0, youthFlag)
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // flag shows the off drawable. Bit 0x10000 or 0x8000 records which drawable was
                // chosen.
                val youthOn = ViewDataBinding.safeUnbox(youthFlag?.value)
                dirtyFlags = dirtyFlags or (if (youthOn) 0x10000L else 0x8000L)
                youthDrawable = AppCompatResources.getDrawable(
                    ivSwitchYouth.context,
                    if (youthOn) R.drawable.ic_youth_on else R.drawable.ic_youth_off
                )
            }
            if (dirtyFlags and 0x1aL != 0L) {
                userLiveData = viewModel?.oUser
                updateLiveDataRegistration(1, userLiveData)
                user = userLiveData?.value
                // Bit 0x100 marks a missing user and 0x80 a present one. Bit 0x80 later unlocks
                // the nickname lookup, while userNull replaces the shown name with the fixed
                // label.
                userNull = user == null
                dirtyFlags = dirtyFlags or (if (userNull) 0x100L else 0x80L)
                var vipUser = false
                // With no user, vipStatus and vipUser both stay false, so the non-member title,
                // tip and button text are used. Example: a user with mStatus true sets bits 0x40,
                // 0x1000 and 0x400, picks the member title and button text, and makes
                // vipButtonVisible false.
                if (user != null) {
                    vipStatus = user.mStatus
                    avatarUrl = user.avatarUrl
                    vipUser = user.mStatus
                }
                dirtyFlags = dirtyFlags or (if (vipStatus) 0x40L or 0x1000L else 0x20L or 0x800L)
                dirtyFlags = dirtyFlags or (if (vipUser) 0x400L else 0x200L)
                vipTitle = if (vipUser) "尊贵的VIP用户" else "会员中心"
                vipButtonVisible = !vipStatus
                vipButtonText = if (vipStatus) "已开通" else "即刻开通"
            }
        }
        var vipTips: String? = null
        var nickName: String? = null
        var nickNameNull = false
        // Mask 0xc0 means a member (0x40) or any present user (0x80). This block reads oUser again
        // through the view model and re-registers it under id 1. It then builds the expiry tip for
        // members and fetches the nickname for any user.
        if (dirtyFlags and 0xc0L != 0L) {
            if (viewModel != null) {
                userLiveData = viewModel.oUser
            }
            updateLiveDataRegistration(1, userLiveData)
            if (userLiveData != null) {
                user = userLiveData.value
            }
            if (dirtyFlags and 0x40L != 0L) {
                vipTips = "会员到期时间：${user?.expireTime}"
            }
            if (dirtyFlags and 0x80L != 0L) {
                nickName = user?.nickName
                nickNameNull = nickName == null
                // Bit 0x4000 marks a null nickname, which is the only case where username is read
                // below.
                dirtyFlags = dirtyFlags or (if (nickNameNull) 0x4000L else 0x2000L)
            }
        }
        // userFlags is nonzero whenever the user section ran. Non-members then get the fixed
        // promotional tip, while members keep the expiry tip set above.
        val userFlags = dirtyFlags and 0x1aL
        if (userFlags != 0L) {
            if (!vipStatus) {
                vipTips = "开通会员畅享无限解压、压缩权益"
            }
        } else {
            vipTips = null
        }
        // The shown name falls back in order: nickname, then username when the nickname is null,
        // then the fixed label when there is no user. Example: a user with nickName null and
        // username "abc" shows "abc"; a null user shows the label.
        val username = if (dirtyFlags and 0x4000L != 0L && user != null) user.username else null
        if (dirtyFlags and 0x80L != 0L) {
            if (nickNameNull) {
                nickName = username
            }
        } else {
            nickName = null
        }
        if (userFlags != 0L) {
            if (userNull) {
                nickName = "立即登录"
            }
        } else {
            nickName = null
        }
        // Uses the same 0x19 mask as the computation above, so youthDrawable is applied only when
        // it was just computed.
        if (dirtyFlags and 0x19L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivSwitchYouth, youthDrawable)
        }
        // This static content is applied only on full invalidation: radii, row icons and titles,
        // history callbacks and audit-dependent visibility. isAuditing() is read at that moment,
        // so visibility is not refreshed until invalidateAll runs again.
        if (dirtyFlags and 0x10L != 0L) {
            ViewBindingAdapter.setRadius(mboundView0, 0f)
            // The login row is gone whenever isAuditing() is true, and the account
            // management item below is shown only then.
            CommonBindingAdapter.bindVisible(mboundView1, !AdAuditUtil.isAuditing())
            // The three history rows use the fixed ClickCallback objects instead of page
            // listeners. They are wired once and check mPage at click time.
            mboundView101.root.setOnClickListener(mCallback8)
            mboundView101.setImgRs(R.drawable.mine_ic_collect)
            mboundView101.setTitle("我的收藏")
            mboundView102.root.setOnClickListener(mCallback9)
            mboundView102.setImgRs(R.drawable.mine_ic_wallpaper)
            mboundView102.setTitle("壁纸记录")
            mboundView103.root.setOnClickListener(mCallback10)
            mboundView103.setImgRs(R.drawable.mine_ic_ring)
            mboundView103.setTitle("铃声记录")
            ViewBindingAdapter.setRadius(mboundView11, 14f)
            mboundView121.setImgRs(R.drawable.mine_ic_contact)
            mboundView121.setTitle("联系我们")
            mboundView122.setImgRs(R.drawable.mine_ic_update)
            mboundView122.setTitle("版本更新")
            mboundView123.setImgRs(R.drawable.mine_ic_feedback)
            mboundView123.setTitle("意见反馈")
            mboundView124.setImgRs(R.drawable.mine_ic_privacy)
            mboundView124.setTitle("隐私政策")
            mboundView131.setImgRs(R.drawable.mine_ic_agreement)
            mboundView131.setTitle("用户协议")
            mboundView132.setImgRs(R.drawable.mine_ic_account)
            CommonBindingAdapter.bindVisible(mboundView132.root, AdAuditUtil.isAuditing())
            mboundView132.setTitle("账号管理")
            // Rows 141 and 151 carry the same icon and title as row 131, and the block below gives
            // them the same agreement listener.
            mboundView141.setImgRs(R.drawable.mine_ic_agreement)
            mboundView141.setTitle("用户协议")
            mboundView151.setImgRs(R.drawable.mine_ic_agreement)
            mboundView151.setTitle("用户协议")
            ViewBindingAdapter.setRadius(mboundView16, 14f)
            // The block at index 16, which receives the youth click listener, is shown only while
            // auditing. The block at index 4, which receives the membership click listener, is
            // hidden then.
            CommonBindingAdapter.bindVisible(
                mboundView16,
                AdAuditUtil.isAuditing()
            )
            CommonBindingAdapter.bindVisible(mboundView4, !AdAuditUtil.isAuditing())
            ViewBindingAdapter.setRadius(mboundView7, 14f)
            ViewBindingAdapter.setRadius(mboundView9, 14f)
        }
        // Rebinds the page-dependent click listeners; one agreement listener is shared by rows
        // 131, 141 and 151. With a null page, every call here receives null.
        if (dirtyFlags and 0x14L != 0L) {
            ViewBindingAdapter.bindOnClick(mboundView1, pageOnClickLogin)
            mboundView121.root.setOnClickListener(pageOnClickContact)
            mboundView122.root.setOnClickListener(pageOnClickUpdate)
            mboundView123.root.setOnClickListener(pageOnClickFeedback)
            mboundView124.root.setOnClickListener(pageOnClickPolicy)
            mboundView131.root.setOnClickListener(pageOnClickAgreement)
            mboundView132.root.setOnClickListener(pageOnClickAccountSetting)
            mboundView141.root.setOnClickListener(pageOnClickAgreement)
            mboundView151.root.setOnClickListener(pageOnClickAgreement)
            ViewBindingAdapter.bindOnClick(mboundView16, pageOnClickYouth)
            ViewBindingAdapter.bindOnClick(mboundView4, pageOnClickVip)
        }
        // Writes all user-derived views together. bindImageUrl gets the default avatar drawable
        // alongside avatarUrl, which stays null when there is no user.
        if (userFlags != 0L) {
            CommonBindingAdapter.bindImageUrl(
                mboundView2,
                avatarUrl,
                AppCompatResources.getDrawable(mboundView2.context, R.drawable.ic_avatar_default)
            )
            TextViewBindingAdapter.setText(mboundView3, nickName)
            TextViewBindingAdapter.setText(mboundView5, vipTitle)
            TextViewBindingAdapter.setText(mboundView6, vipTips)
            TextViewBindingAdapter.setText(mboundView8, vipButtonText)
            CommonBindingAdapter.bindVisible(mboundView8, vipButtonVisible)
        }
        // Runs the pending bindings of each included row after the titles, icons and listeners
        // above were set on them, so the changes appear in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView101)
        ViewDataBinding.executeBindingsOn(mboundView102)
        ViewDataBinding.executeBindingsOn(mboundView103)
        ViewDataBinding.executeBindingsOn(mboundView121)
        ViewDataBinding.executeBindingsOn(mboundView122)
        ViewDataBinding.executeBindingsOn(mboundView123)
        ViewDataBinding.executeBindingsOn(mboundView124)
        ViewDataBinding.executeBindingsOn(mboundView131)
        ViewDataBinding.executeBindingsOn(mboundView132)
        ViewDataBinding.executeBindingsOn(mboundView141)
        ViewDataBinding.executeBindingsOn(mboundView151)
    }

    // Toggles youth mode and persists the new state
    class OnClickListenerImpl8 : View.OnClickListener {
        /**
         * Holds the page bound through setValue; onClick asserts it is non-null.
         */
        private var value: MineFragment? = null

        /**
         * The new state is the opposite of the persisted preference (default false), not of the
         * current LiveData value. Setting youthStatus reaches onFieldChange under id 0 and rebinds
         * the switch icon. The same value is then written back under the same key.
         */
        override fun onClick(view: View) {
            val value = this.value!!
            val context = value.requireContext()
            val youthStatus = SpHelper.getBoolean(context, "sp_youth_status", false)
            val viewModel = value.viewModel
            viewModel.youthStatus.value = !youthStatus
            val flag = viewModel.youthStatus.value!!
            SpHelper.put(context, "sp_youth_status", flag).commit()
        }

        /**
         * Returns null when given null, so executeBindings hands the view a null listener rather
         * than one whose !! would throw on click. Otherwise it returns this same cached instance.
         */
        fun setValue(value: MineFragment?): OnClickListenerImpl8? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * This listener and the ones below each hold the page set through setValue and act only on
     * click. A click is handled only while a page is bound.
     */
    class OnClickListenerImpl7 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickUpdate(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            // Opens the web page screen with the agreement URL from AppUrls and a fixed title.
            // Three rows share this listener.
            WebPageFragment.Launcher.start(value, AppUrls.userAgreementUrl, "用户协议")
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            // Starts FeedbackFragment through ActivityNavigator, using the page as the starting
            // point.
            ActivityNavigator(value).start(FeedbackFragment::class.java)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }

    // Opens account settings only for a logged-in user
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null

        /**
         * Login is checked through AhzyCommonManager.getUser on every click rather than through
         * the view model's user, so it reflects the stored user at click time.
         */
        override fun onClick(view: View) {
            val value: Fragment = this.value!!
            val context = value.requireContext()
            if (AhzyCommonManager.getUser(context) == null) {
                ToastHelper.show(value, "未登录")
            } else {
                ActivityNavigator(value).start(MyAccountSettingFragment::class.java)
            }
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickContact(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    // Starts the login flow through the configured handler or the built-in login screen
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null

        /**
         * Does nothing when isLoggedIn is true. A configured loginHandler receives the page and
         * the channels WECHAT then QQ. Otherwise the login activity starts with request code 1102
         * and the channel enum names under "login_channel_list".
         */
        override fun onClick(view: View) {
            val value = this.value!!
            val context = value.requireContext()
            if (!AhzyCommonManager.isLoggedIn(context)) {
                val list = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
                if (list.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                val loginHandler = AhzyCommonManager.config.loginHandler
                if (loginHandler != null) {
                    loginHandler.login(value, list)
                } else {
                    val navigator = ActivityNavigator(value)
                    navigator.requestCode = 1102
                    val channelNames = list.map { it.name }
                    navigator.putExtra("login_channel_list", channelNames)
                    navigator.start(WeChatLoginActivity::class.java)
                }
            }
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            // Opens the privacy policy URL from AppUrls in the web page screen with a fixed title.
            WebPageFragment.Launcher.start(value, AppUrls.privacyPolicyUrl, "隐私政策")
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickVip(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        // Included mine_item layouts and views that are only referenced by id
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(31)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Each setIncludes call places the mine_item layouts included inside the view at its first
         * index into the listed slots: 10 to 18–20, 12 to 21–24, 13 to 25–26, 14 to 27, 15 to 28.
         * Below, ivBg and tvTitle map to slots 29 and 30.
         */
        init {
            sIncludes.setIncludes(
                10,
                arrayOf("mine_item", "mine_item", "mine_item"),
                intArrayOf(18, 19, 20),
                intArrayOf(R.layout.mine_item, R.layout.mine_item, R.layout.mine_item)
            )
            sIncludes.setIncludes(
                12,
                arrayOf("mine_item", "mine_item", "mine_item", "mine_item"),
                intArrayOf(21, 22, 23, 24),
                intArrayOf(R.layout.mine_item, R.layout.mine_item, R.layout.mine_item, R.layout.mine_item)
            )
            sIncludes.setIncludes(
                13,
                arrayOf("mine_item", "mine_item"),
                intArrayOf(25, 26),
                intArrayOf(R.layout.mine_item, R.layout.mine_item)
            )
            sIncludes.setIncludes(14, arrayOf("mine_item"), intArrayOf(27), intArrayOf(R.layout.mine_item))
            sIncludes.setIncludes(15, arrayOf("mine_item"), intArrayOf(28), intArrayOf(R.layout.mine_item))
            sViewsWithIds.put(R.id.ivBg, 29)
            sViewsWithIds.put(R.id.tvTitle, 30)
        }
    }
}
