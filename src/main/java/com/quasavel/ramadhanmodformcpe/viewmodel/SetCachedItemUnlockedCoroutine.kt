package com.quasavel.ramadhanmodformcpe.viewmodel

suspend fun ResourceViewModel.setCachedItemUnlocked(){
    // Does nothing when no resource has been cached for opening.
    selectedResource?.let {
        dataRepository.setUnlocked(it.id, true)
        val resource = selectedResource ?: resource.value!!
        dispatchState(ResourceViewModel.ResourceState.OpenCachedResource(resource))
    }
}
