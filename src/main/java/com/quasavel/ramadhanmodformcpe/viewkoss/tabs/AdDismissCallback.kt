/*
 * Used as the interstitial's finish callback: unless the Boolean reports cancellation, it posts an
 * open-request event to the owning fragment's view model.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel

internal class AdDismissCallback(private val action: ItemClickAction) : (Boolean) -> Unit {
    override fun invoke(cancelled: Boolean) {
        if (!cancelled) action.ownerRef.fragment.viewModel.postEvent(ResourceViewModel.ResourceEvent.OpenRequestEvent)
    }
}
