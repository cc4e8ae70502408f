package com.quasavel.ramadhanmodformcpe.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ResourceViewModel.setCachedItemUnlocked(){
    // Does nothing when no resource has been cached for opening.
    selectedResource?.let {
        dataRepository.setUnlocked(it.id, true)
        val resource = selectedResource ?: resource.value!!
        dispatchState(ResourceViewModel.ResourceState.OpenCachedResourceState(resource))
    }
}

/**
 * setCachedItemUnlocked as a block to launch; the continuation argument of its compiled form is
 * not used.
 */
class SetCachedItemUnlockedCoroutine(private val viewModel: ResourceViewModel, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setCachedItemUnlocked()
}
