package com.welsalia.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX
import com.rainy.dialog.CommonDialog
import toast.ToastHelper

object PermissionHelper {
    /**
     * Runs [onAllGranted] once every permission is granted. Otherwise asks for them while a panel
     * at the top tells [message]; a refusal shows [noCompletelyBanTip] and runs [onNoCompletelyBan].
     */
    fun request(
        fragment: Fragment,
        permissions: List<String>,
        message: String,
        noCompletelyBanTip: String,
        onNoCompletelyBan: () -> Unit,
        onAllGranted: () -> Unit
    ) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onAllGranted()
            return
        }
        val reason = CommonDialog().also(ConfigureReasonDialogAction(fragment, message))
        reason.show(fragment.requireActivity())
        PermissionX.init(fragment).permissions(permissions).request { allGranted, _, _ ->
            reason.dismissAllowingStateLoss()
            if (allGranted) {
                onAllGranted()
            } else {
                ToastHelper.show(context, noCompletelyBanTip)
                onNoCompletelyBan()
            }
        }
    }
}
