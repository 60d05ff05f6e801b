package com.rainy.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Dialog page showing [contentView] or the layout [setLayoutId]; width and height are fractions of
 * the screen (unset: wrap content).
 */
open class CommonDialog : DialogFragment() {
    protected var layoutRes = 0
    private var widthScale = 0f
    private var heightScale = 0f
    private var dimAmount = -1f
    private var gravity = Gravity.CENTER
    private var touchOutsideCancelable = true

    var contentView: View? = null
    var animStyle = 0
    var keyListener: DialogInterface.OnKeyListener? = null
    var dismissAction: (() -> Unit)? = null

    fun setLayoutId(layoutId: Int) {
        layoutRes = layoutId
    }

    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setHeightScale(scale: Float) {
        heightScale = scale
    }

    fun setFullWidth() {
        widthScale = 1f
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setCenterGravity() {
        gravity = Gravity.CENTER
    }

    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    fun setTouchOutsideCancelable(cancelable: Boolean) {
        touchOutsideCancelable = cancelable
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        contentView ?: inflater.inflate(layoutRes, container, false)

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        dialog.setCanceledOnTouchOutside(isCancelable && touchOutsideCancelable)
        dialog.setOnKeyListener(keyListener)
        val metrics = resources.displayMetrics
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                if (widthScale > 0) (metrics.widthPixels * widthScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (heightScale > 0) (metrics.heightPixels * heightScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(this@CommonDialog.gravity)
            if (dimAmount >= 0) setDimAmount(dimAmount)
            if (animStyle != 0) setWindowAnimations(animStyle)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }
}
