package com.welsalia.base.arch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

/**
 * Activity base: inflates the binding named by its type argument VB, shows it, and follows the view
 * model's page state, loading dialog and finish requests. Coroutines launched on it end with it.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(),
    CoroutineScope by MainScope() {
    abstract val viewModel: VM
    lateinit var mViewBinding: VB
    /** Pages shown on their own activity have no top bar of the base's. */
    val topBar: QMUITopBar? get() = null
    val mStateView = PageStateView({ mViewBinding.root }, { PageConfig() }, { refresh() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding(this, layoutInflater, null)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(mViewBinding.root)
        observePage(viewModel, this, this, ::handlePageState) { finish() }
        setupViews(savedInstanceState)
    }

    open fun setupViews(savedInstanceState: Bundle?) {
    }

    open fun handlePageState(pageState: PageState?) {
        pageState?.let { setPageState(it) }
    }

    open fun setPageState(pageState: PageState) {
        mStateView.show(pageState)
    }

    open fun refresh() {
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}

/** Calls the static `inflate(LayoutInflater, ViewGroup, boolean)` of the first ViewBinding type argument up the class chain. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = owner.javaClass.genericSuperclass
    while (type != null) {
        val raw = if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }?.let {
                return (it as Class<*>).getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, false) as VB
            }
            type.rawType as Class<*>
        } else {
            type as Class<*>
        }
        type = raw.genericSuperclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type")
}

/** The page side of BaseViewModel: page states, a loading dialog and finish requests. */
internal fun observePage(
    vm: BaseViewModel, owner: LifecycleOwner, context: Context, handle: (PageState?) -> Unit, finish: () -> Unit
) {
    var dialog: Dialog? = null
    vm.pageStateLive.observe(owner, handle)
    vm.loadingLive.observe(owner) { show ->
        if (show) {
            dialog = dialog ?: Dialog(context).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
            }
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }
    vm.finishPageLive.observe(owner) { if (it) finish() }
}
