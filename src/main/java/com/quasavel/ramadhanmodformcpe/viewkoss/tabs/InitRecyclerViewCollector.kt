/*
 * Builds a paging pipeline for the owner's resource type and keeps the owner's adapter fed from
 * it. A TabRemoteMediator loads remote pages using the repository's database, API service and page
 * preferences, keyed by the lowercased type name. ResourceCacheLookup supplies the paging source.
 * Each PagingData emission is mapped to list items, gets placeholder separators and is submitted.
 * run suspends while the flow is collected, so the caller's coroutine scope decides how long it
 * lasts.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.repository.TabRemoteMediator
import com.quasavel.ramadhanmodformcpe.viewkoss.adapter.viewholder.ResourceListItem
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceCacheLookup
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

class InitRecyclerViewCollector(private val owner: BaseTabFragment) {

    suspend fun run() {
        val resourceType = owner.resourceType
        val apiService = owner.viewModel.dataRepository.apiService
        val cacheDatabase = owner.viewModel.dataRepository.cacheDatabase
        val pagePreferences = owner.viewModel.dataRepository.pagePreferences
        val remoteMediator =
            TabRemoteMediator(
                cacheDatabase,
                apiService,
                pagePreferences,
                resourceType.name.lowercase(Locale.getDefault())
            )
        // Pager calls the ResourceCacheLookup factory whenever it needs a new paging source, such
        // as after invalidation.
        Pager(
            owner.viewModel.pagingConfig,
            remoteMediator = remoteMediator,
            pagingSourceFactory = ResourceCacheLookup(owner.viewModel, resourceType)
        ).flow
            .collectLatest { pagingData: PagingData<RawResourceDto> ->
                var counter = 0
                // counter is declared inside collectLatest, so each new PagingData starts from
                // zero, and collectLatest cancels the previous, still-suspended submitData. The
                // separator lambda increments counter once for each gap it is asked about. With
                // FULLY_COMPLETE, the slots before the first item and after the last also count,
                // so the fourth, eighth, and so on gaps visited get an EmptyItem.
                owner.adapter.submitData(
                    pagingData.map<RawResourceDto, ResourceListItem.ResourceItem> {
                        ResourceListItem.ResourceItem(
                            it
                        )
                    }
                        .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before: ResourceListItem.ResourceItem?, after: ResourceListItem.ResourceItem? ->
                            // every fourth slot gets a placeholder item
                            if (++counter % 4 == 0) ResourceListItem.EmptyItem else null
                        })

            }
    }
}
