package loadmore

/** Asks for the next page again, e.g. from a failed load-more footer. */
fun interface LoadMoreListener {
    fun onLoadMore()
}
