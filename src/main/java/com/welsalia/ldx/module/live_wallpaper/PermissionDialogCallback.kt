package com.welsalia.ldx.module.live_wallpaper

import android.app.Dialog
import com.welsalia.ldx.databinding.DialogSystemPermissionBinding
import com.welsalia.ldx.module.rings_tab.rings_list.DialogCancelClickListener

/** The reward-ad or VIP choice: the ad gives [action] true, VIP false, cancel closes only. */
class PermissionDialogCallback(private val action: (Boolean) -> Unit) : (DialogSystemPermissionBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogSystemPermissionBinding, dialog: Dialog) {
        binding.btnCancel.setOnClickListener(CloseClickListener(dialog, 0))
        binding.btnVip.setOnClickListener(DialogCancelClickListener(action, dialog))
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(action, dialog))
    }
}
