package com.quasavel.ramadhanmodformcpe.viewmodel

import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.toResourceProperty

/**
 * Finds resources by given search query
 */
class SubmitSearchQueryCoroutine(
    private val viewModel: ResourceViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        // The query is stored before the search runs, so it stays set even if the search throws.
        viewModel.searchQuery = query
        viewModel.mutableResourceList.value =
            viewModel.dataRepository.searchResources(viewModel.searchQuery).map {
                val detail = it.toResourceProperty()
                // Every field is copied unchanged except downloaded and unlocked, which come from
                // the derived property.
                RawResourceDto(
                    images = it.images,
                    rewarded = it.rewarded,
                    id = it.id,
                    files = it.files,
                    desc = it.desc,
                    category = it.category,
                    createdAt = it.createdAt,
                    name = it.name,
                    userId = it.userId,
                    version = it.version,
                    updatedAt = it.updatedAt,
                    downloaded = detail.downloaded,
                    unlocked = detail.unlocked
                )
            }
    }
}
