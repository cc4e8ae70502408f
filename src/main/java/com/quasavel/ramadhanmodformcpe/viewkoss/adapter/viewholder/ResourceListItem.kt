/*
 * Sealed row types for a resource list: one resource with a search flag, or a loading or empty
 * placeholder.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.adapter.viewholder

import com.quasavel.ramadhanmodformcpe.model.RawResourceDto

sealed class ResourceListItem {

    data class ResourceItem(val dto: RawResourceDto, val isFromSearch: Boolean = false) : ResourceListItem()

    object LoadingItem : ResourceListItem()

    object EmptyItem : ResourceListItem()
}
