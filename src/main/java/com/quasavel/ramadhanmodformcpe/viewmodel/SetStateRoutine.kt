package com.quasavel.ramadhanmodformcpe.viewmodel

import com.quasavel.ramadhanmodformcpe.util.SingleEvent

/**
 * Publishes the state wrapped in a single event
 */
class SetStateRoutine(
    private val viewModel: ResourceViewModel,
    private val state: ResourceViewModel.ResourceState
) {
    /**
     * Each call replaces the current state, so observers see only the latest.
     */
    operator fun invoke() {
        // Every call wraps the state in a new SingleEvent, even when the state repeats.
        viewModel._uiState.value = SingleEvent(state)
    }
}
