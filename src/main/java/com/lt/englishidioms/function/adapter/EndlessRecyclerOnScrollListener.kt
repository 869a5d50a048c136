package com.lt.englishidioms.function.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when the last rows come into view, then waits until the row count has grown
 * before it may call again, so one page is asked for once and an empty page ends the loading.
 */
abstract class EndlessRecyclerOnScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    // Row count when the last page arrived.
    private var previousTotal = 0
    private var loading = true
    // Rows left below the visible ones when the next page is asked for.
    private val visibleThreshold = 5
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount - 1) {
            loading = true
            currentPage++
            onLoadMore(currentPage)
        }
    }

    abstract fun onLoadMore(current_page: Int)
}
