package com.quasavel.ramadhanmodformcpe.viewkoss

import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel

/**
 * Given to showInterstitial from search; once the ad is closed the cached result opens.
 */
class InterstitialCallback(private val handler: ResourceClickHandler) : (Boolean) -> Unit {
    /**
     * When cancelled is true, no open request is posted.
     */
    override fun invoke(cancelled: Boolean) {
        if (!cancelled) handler.holder.activity.viewModel.postEvent(ResourceViewModel.ResourceEvent.OpenRequestEvent)
    }
}
