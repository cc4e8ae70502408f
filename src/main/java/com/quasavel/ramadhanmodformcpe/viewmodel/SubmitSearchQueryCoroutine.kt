/*
 * Replaces the view model's resource list with the results of a search, each result rebuilt with
 * the downloaded and unlocked flags kept for it in the repository. The query is stored on the view
 * model first, and the search then reads it back from there. The private helper lets each result
 * be built with named arguments and passes them on in the constructor's positional order.
 */
package com.quasavel.ramadhanmodformcpe.viewmodel

import com.quasavel.ramadhanmodformcpe.model.RawResourceDto

/**
 * Finds resources by given search query
 */
class SubmitSearchQueryCoroutine(
    private val viewModel: ResourceViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        // The search below reads viewModel.searchQuery, so this assignment must come first.
        viewModel.searchQuery = query
        viewModel.mutableResourceList.value =
            viewModel.dataRepository.searchResources(viewModel.searchQuery).map {
                // One stored-property lookup per search result; only its downloaded and unlocked
                // flags go into the rebuilt result.
                val detail = viewModel.dataRepository.storedProperty(it)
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

    /**
     * RawResourceDto's constructor with its parameters named, as Kotlin can't name a Java
     * constructor's; as a member it is found before the imported class.
     */
    @Suppress("FunctionName")
    private fun RawResourceDto(
        images: List<String>, rewarded: Boolean, id: Int, files: List<String>, desc: String, category: String,
        createdAt: String, name: String, userId: Int, version: String, updatedAt: String, downloaded: Boolean,
        unlocked: Boolean
    ) = com.quasavel.ramadhanmodformcpe.model.RawResourceDto(
        images, updatedAt, userId, rewarded, name, files, createdAt, id, category, version, desc, downloaded, unlocked
    )
}
