package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.R

/**
 * Shows loading, empty and error states in the page's `appPageStateContainer`, over the content;
 * NORMAL hides it. Pages without that container show no states. A tap on the error state retries.
 */
class PageStateView(
    private val root: () -> View?,
    private val config: () -> PageConfig,
    private val retry: () -> Unit
) {
    fun show(pageState: PageState) {
        val container = root()?.findViewById<ViewGroup>(R.id.appPageStateContainer) ?: return
        container.removeAllViews()
        val context = container.context
        val child: View = when (pageState.type) {
            PageStateType.NORMAL -> {
                container.visibility = View.GONE
                return
            }
            PageStateType.LOADING -> ProgressBar(context)
            PageStateType.EMPTY -> config().emptyLayoutId.let {
                if (it != 0) LayoutInflater.from(context).inflate(it, container, false) else TextView(context).apply { text = "暂无数据" }
            }
            PageStateType.ERROR -> TextView(context).apply {
                text = "加载失败，点击重试"
                setOnClickListener { retry() }
            }
        }
        container.addView(child)
        container.visibility = View.VISIBLE
    }
}
