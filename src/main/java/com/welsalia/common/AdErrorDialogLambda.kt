/*
 * Sets up a CommonBindDialog for a TopOn ad failure: it uses the error layout at 80% of the width
 * and, on bind, writes the ad type and the error into msg; a null error prints as "null".
 */
package com.welsalia.common

import com.anythink.core.api.AdError
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import com.welsalia.topon.TopOnGlobalCallBack

/** Shows an ad's error (test channel only). */
class AdErrorDialogLambda(
    private val adType: TopOnGlobalCallBack.AdType,
    private val adError: AdError?
) : (CommonBindDialog<AhzyDialogResponseExceptionBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<AhzyDialogResponseExceptionBinding>) {
        dialog.setLayoutId(R.layout.ahzy_dialog_response_exception)
        dialog.setWidthScale(0.8f)
        dialog.bindAction = { binding, _ -> binding.msg.text = "$adType ad error: $adError" }
    }
}
