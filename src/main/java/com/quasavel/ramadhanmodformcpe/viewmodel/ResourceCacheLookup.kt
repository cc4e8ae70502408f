/*
 * Supplies a paging-source factory: each invoke asks the resource cache for a new source of
 * entries for the given type and the stored app id.
 */
package com.quasavel.ramadhanmodformcpe.viewmodel

import androidx.paging.PagingSource
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.model.ResourceType

class ResourceCacheLookup(
    private val viewModel: ResourceViewModel,
    private val resourceType: ResourceType
) : Function0<PagingSource<Int, RawResourceDto>> {

    override fun invoke(): PagingSource<Int, RawResourceDto> {
        with(viewModel.dataRepository) {
            // A missing APK_ID key falls back to 0.
            val appId = configPreferences.prefs.getInt("APK_ID", 0)
            return resourceCache.lookup(resourceType.name, appId)
        }
    }
}
