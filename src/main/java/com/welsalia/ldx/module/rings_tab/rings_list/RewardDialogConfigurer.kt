/*
 * Sets up the reward dialog: its layout, an 0.8 dim and width scale, centred placement, and no
 * dismissal by back press or an outside tap. Once the view is bound, the close button gets a
 * cancel listener for the live dialog. The look and VIP buttons each get a listener that holds
 * both the caller's Boolean action and that dialog.
 */
package com.welsalia.ldx.module.rings_tab.rings_list

import com.welsalia.ldx.R
import com.welsalia.ldx.databinding.DialogRewardLayoutBinding
import com.welsalia.ldx.module.live_wallpaper.CancelDialogClickListener
import com.welsalia.ldx.module.live_wallpaper.ConfirmClickListener
import com.rainy.dialog.CommonBindDialog

class RewardDialogConfigurer(
    private val action: (Boolean) -> Unit,
) : Function1<CommonBindDialog<DialogRewardLayoutBinding>, Unit> {
    override fun invoke(dialog: CommonBindDialog<DialogRewardLayoutBinding>) {
        dialog.apply {
            setLayoutId(R.layout.dialog_reward_layout)
            setDimAmount(0.8f)
            setWidthScale(0.8f)
            setCenterGravity()
            // With both cancel paths off, only the bound button listeners are left to act on the
            // dialog.
            setDialogCancelable(false)
            setTouchOutsideCancelable(false)
            // bindAction receives the inflated binding and the dialog instance, so each listener
            // is tied to that exact dialog.
            bindAction = { binding: DialogRewardLayoutBinding, activeDialog ->
                binding.dialogClose.setOnClickListener(CancelDialogClickListener(activeDialog, 1))
                binding.dialogLook.setOnClickListener(ConfirmClickListener(action, activeDialog))
                binding.dialogVip.setOnClickListener(DialogCancelClickListener(action, activeDialog))
            }
        }
    }
}
