/*
 * Keeps one tab's rows in the local cache by fetching server pages when the paging library asks.
 * load picks a page number from the load type and the next-page counter stored under typeKey, then
 * fetches that page. It writes the rows and their properties in one transaction, then moves the
 * counter forward or sets it to 0. A refresh also clears the tab's old rows and invalidates every
 * registered tab source so the lists reread the cache.
 */
package com.quasavel.ramadhanmodformcpe.repository

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.quasavel.ramadhanmodformcpe.apikoss.ApiService
import com.quasavel.ramadhanmodformcpe.database.CacheDatabase
import com.quasavel.ramadhanmodformcpe.database.CachedResource
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.toResourceProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the cache of one tab page by page from the server; the next page to fetch is kept under
 * typeKey in the page preferences (0 once the last page has arrived).
 */
class TabRemoteMediator(
    private val cacheDatabase: CacheDatabase,
    private val apiService: ApiService,
    private val pagePreferences: PagePreferences,
    private val typeKey: String
) : RemoteMediator<Int, RawResourceDto>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, RawResourceDto>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // APPEND resumes from the counter written by the previous load, or from page 1 when
            // nothing is stored yet.
            LoadType.APPEND -> pagePreferences.prefs.getInt(typeKey, 1)
        }
        if (page == 0) return MediatorResult.Success(endOfPaginationReached = true)
        return try {
            val perPage = state.config.pageSize
            val resources = apiService.getResources(typeKey, page, perPage)
            // A short page marks the end: with pageSize 20, a page of 13 rows sets end, and 0 is
            // stored as the counter.
            val end = resources.size < perPage
            withContext(Dispatchers.IO) {
                cacheDatabase.runInTransaction {
                    val dao = cacheDatabase.resourceCache()
                    if (loadType == LoadType.REFRESH) dao.clear(typeKey)
                    // The index given to each row continues across pages: page 3 with 20 per page
                    // gives indexes 40 to 59.
                    dao.insertAll(resources.mapIndexed { i, r -> CachedResource.of(r, (page - 1) * perPage + i) })
                    dao.insertProperties(resources.map { toResourceProperty(it) })
                }
            }
            // commit writes synchronously, so the next APPEND already reads the new counter.
            pagePreferences.editor.putInt(typeKey, if (end) 0 else page + 1).commit()
            if (loadType == LoadType.REFRESH) cacheDatabase.tabSources.forEach { it.invalidate() }
            MediatorResult.Success(endOfPaginationReached = end)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
