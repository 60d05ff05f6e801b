/*
 * Footer handling rests on one rule: when shown, the footer sits at index super.getItemCount(),
 * just past the items. getItemCount, getItemViewType and setLoadMoreState all work from that
 * index. onBindViewHolder tells the footer apart by its missing binding. ListAdapter holds the
 * list, and each replaced list is passed on to the item callback given, if there is one.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import listener.ListItemListener
import listener.ListStateListener
import loadmore.LoadMoreListener

/**
 * List adapter for data-binding rows of [itemLayoutId]. Each row gets its item as [variableId],
 * the [extraVariables] values (variable id to value), and, when [listenerVariableId] is set, a
 * click listener for its views. [itemListener] hears a tap on the row itself as an item click and
 * a tap on a view inside it as a child click. With a [footerViewType] the list ends in a load-more footer row.
 */
@Suppress("UNCHECKED_CAST")
open class CommonAdapter<T>(
    val variableId: Int,
    private val layoutId: Int = 0,
    private val listenerVariableId: Int = 0,
    private val footerViewType: Int = 0,
    itemCallback: ItemCallbackWithData<*>? = null,
    private val itemListener: ListItemListener<*>? = null,
    val stateListener: ListStateListener<*>? = null,
    private val loadMoreListener: LoadMoreListener? = null,
    private val extraVariables: Map<*, *>? = null
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(
    (itemCallback ?: ListHelper.getSimpleItemCallback<T>()) as ItemCallbackWithData<T>
) {
    /**
     * Kept only when a callback was passed; the default simple callback is not told of list
     * changes.
     */
    private val diffCallback = itemCallback as ItemCallbackWithData<T>?
    private var loadMoreState = LoadMoreState.STATE_NONE

    open val itemLayoutId: Int
        get() = layoutId

    open fun itemViewType(): Int = 0

    /**
     * NONE and FINISHED hide the footer, and a footerViewType of 0 disables it in every state.
     */
    private fun hasFooter() = footerViewType != 0 && loadMoreState in
        arrayOf(LoadMoreState.STATE_LOADING, LoadMoreState.STATE_END, LoadMoreState.STATE_ERROR)

    fun setLoadMoreState(state: LoadMoreState) {
        val had = hasFooter()
        loadMoreState = state
        // The footer index is the item count, which a footer change leaves as it is. E.g. with 5
        // items: LOADING to END updates row 5, END to NONE removes row 5, and NONE to LOADING
        // inserts it.
        val position = super.getItemCount()
        when {
            had && hasFooter() -> notifyItemChanged(position)
            had -> notifyItemRemoved(position)
            hasFooter() -> notifyItemInserted(position)
        }
    }

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    /**
     * Every item row shares itemViewType(); only the index after the last item is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == super.getItemCount()) footerViewType else itemViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        // The footer is a plain TextView with no binding, and onBindViewHolder relies on that.
        if (footerViewType != 0 && viewType == footerViewType) {
            return BaseViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = android.view.Gravity.CENTER
            })
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), itemLayoutId, parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        if (binding == null) {
            (holder.itemView as TextView).apply {
                text = when (loadMoreState) {
                    LoadMoreState.STATE_LOADING -> "加载中…"
                    LoadMoreState.STATE_END -> "没有更多了"
                    else -> "加载失败，点击重试"
                }
                // Only the error footer retries; taps in the other states do nothing.
                setOnClickListener { if (loadMoreState == LoadMoreState.STATE_ERROR) loadMoreListener?.onLoadMore() }
            }
            return
        }
        val item = getItem(position)
        val listener = itemListener as ListItemListener<T>?
        binding.setVariable(variableId, item)
        extraVariables?.forEach { (id, value) -> binding.setVariable(id as Int, value) }
        if (listener != null) {
            if (listenerVariableId != 0) {
                binding.setVariable(listenerVariableId, View.OnClickListener {
                    // One listener serves the row and its children, so identity with itemView
                    // decides which event fires.
                    if (it === holder.itemView) {
                        // The position is read at tap time, so it follows moves made since the
                        // bind; the item is the one captured at bind time.
                        listener.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition)
                    } else {
                        listener.onItemChildClick(holder.itemView, it, item, holder.bindingAdapterPosition)
                    }
                })
            }
            // Set even without a listener variable, so taps on the row still reach onItemClick.
            holder.itemView.setOnClickListener {
                listener.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition)
            }
        }
        // Applies the variables now, so the row shows them before it is measured rather than a
        // frame later.
        binding.executePendingBindings()
    }

    /**
     * ListAdapter calls this after each submitted list is applied.
     */
    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
        diffCallback?.onCurrentListChanged(previousList, currentList)
    }
}
