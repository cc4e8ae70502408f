package com.quasavel.ramadhanmodformcpe.viewmodel

import android.content.Context
import com.quasavel.ramadhanmodformcpe.model.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the chosen resource: the block the detail screen's open button launches.
 */
class ResourceSelectCoroutine(
    private val viewModel: ResourceViewModel,
    private val resource: Resource,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs openResourceCoroutine with the context and resource captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.openResourceCoroutine(context, resource)
}
