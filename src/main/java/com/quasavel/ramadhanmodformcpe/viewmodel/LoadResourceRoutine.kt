package com.quasavel.ramadhanmodformcpe.viewmodel

import com.quasavel.ramadhanmodformcpe.model.Resource

/**
 * Stores the resource and loads its properties from the repository
 */
class LoadResourceRoutine(
    private val viewModel: ResourceViewModel,
    private val resource: Resource
) {
    operator fun invoke() {
        viewModel.mutableResource.value = resource
        // The resource is published before its properties are fetched, and the lookup uses only
        // its id.
        viewModel.resourceDetail = viewModel.dataRepository.getResourceProperties(resource.id)
    }
}
