/*
 * Drives the search screen's swipe-refresh spinner from the paging adapter's load states.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

class RefreshStateCollector(private val activity: SearchActivitykoss) {

    suspend fun collectRefreshState() {
        val adapter = SearchActivitykoss.getPagingAdapter(activity)

        // The spinner shows only while refresh is Loading, and any other refresh state hides it.
        adapter.loadStateFlow.collectLatest { loadStates ->
            activity.binding.swrItem.isRefreshing = loadStates.refresh is LoadState.Loading
        }
    }
}
