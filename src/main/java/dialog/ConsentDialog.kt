package dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import auth.AuthTokenStore
import com.welsalia.common.module.wechatlogin.AgreementDialogHelper

/**
 * Asks for consent to the user agreement and privacy policy on first start. Agreeing is stored;
 * declining leaves the app.
 */
class ConsentDialog(private val context: Context, private val callback: (Boolean) -> Unit) {
    fun show() {
        AgreementDialogHelper().show(context as FragmentActivity, {
            callback(false)
            (context as Activity).finish()
        }, {
            AuthTokenStore.setAuthorized(context, true)
            callback(true)
        })
    }
}
