package com.welsalia.ldx.module.live_wallpaper

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.ldx.module.mine.vip.VipFragment
import navigator.ActivityNavigator

/** The discount dialog's confirm: opens the VIP page with the discount and closes the dialog. */
class OpenVipClickListener(
    private val fragmentActivity: FragmentActivity,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navigator = ActivityNavigator(fragmentActivity)
        navigator.putExtra("oDiscountsStatus", true)
        navigator.start(VipFragment::class.java)
        dialog?.dismiss()
    }
}
