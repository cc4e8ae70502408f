/*
 * Pushes a fixed list of resources into the search screen's paging adapter as one static page of
 * data.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import androidx.paging.PagingData
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto

class PagedDataLoader(private val holder: SearchActivityHolder, private val pagedItems: List<RawResourceDto>) {
    suspend fun load() {
        SearchActivitykoss.getPagingAdapter(holder.activity).submitData(
            PagingData.from(pagedItems)
        )
    }
}
