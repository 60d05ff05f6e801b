package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBar

/**
 * Fragment base: inflates the binding named by its type argument VB and follows the view model's
 * page state, loading dialog and finish requests. [setupViews] is the setup hook; with
 * [isLazyLoad] it waits for the first resume, e.g. until a pager shows the page.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    abstract val viewModel: VM
    lateinit var mViewBinding: VB
    val binding: VB
        get() = mViewBinding
    val mStateView = PageStateView({ view }, { buildPageConfig() }, { refresh() })
    private var setUp = false

    /** The top bar of the page, when this fragment was started as a page and wants one. */
    val topBar: QMUITopBar?
        get() = if (isTopBarRequired() && parentFragment == null) (activity as? ContainerActivity)?.topBar else null

    open fun isLazyLoad(): Boolean = false

    open fun isTopBarRequired(): Boolean = true

    open fun buildPageConfig(): PageConfig = PageConfig()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(this, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        if (parentFragment == null) {
            (activity as? ContainerActivity)?.topBar?.visibility = if (isTopBarRequired()) View.VISIBLE else View.GONE
        }
        observePage(viewModel, viewLifecycleOwner, requireContext(), ::handlePageState) { finishPage() }
        if (!isLazyLoad()) {
            setUp = true
            setupViews(view, savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!setUp) {
            setUp = true
            setupViews(requireView(), null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setUp = false
    }

    open fun setupViews(view: View, savedInstanceState: Bundle?) {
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

    fun finishPage() {
        activity?.finish()
    }
}
