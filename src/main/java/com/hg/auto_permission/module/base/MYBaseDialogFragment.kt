/*
 * Base dialog fragment that builds a dialog with no default background that cannot be cancelled,
 * inflates its data binding in onCreateView and then calls the subclass's initView. It is also a
 * coroutine scope backed by MainScope, whose jobs are cancelled when the fragment detaches.
 */
package com.hg.auto_permission.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welsalia.base.arch.inflateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {
    companion object {
        const val STATE_NONE = 0
    }

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing child does not
     * cancel its siblings.
     */
    private val scope: CoroutineScope = MainScope()

    lateinit var mViewBinding: VB

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.window!!.setBackgroundDrawable(null) // 去掉默认背景
        dialog.window!!.decorView.background = null // 去掉DecorView的默认背景
        // The cancel settings and the key listener, which consumes every key, mean the dialog
        // closes only from code.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Set the key listener to block back button presses
        dialog.setOnKeyListener(DialogKeyListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // initView runs after this assignment, so it may use mViewBinding.
        mViewBinding = inflateBinding(this, inflater, container)
        initView() // Initialize the views

        return mViewBinding.root
    }

    abstract fun initView()

    override fun onDetach() {
        super.onDetach()
        cancel() // 取消当前fragment的协程
    }
}
