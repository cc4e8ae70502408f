/*
 * Handles a tap on a resource. It logs the click, posts the converted item to the view model for
 * caching, and then gates opening it. A locked rewarded item gets a dialog whose Watch button
 * hands off to WatchDialogClickListener. Any other item goes through an interstitial, and
 * AdDismissCallback posts the open request when that finishes without cancellation.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

import androidx.appcompat.app.AlertDialog
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.toResource
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel

internal class ItemClickAction(val ownerRef: FragmentOwnerRef) : (RawResourceDto) -> Unit {
    override fun invoke(dto: RawResourceDto) {

        val fragment = ownerRef.fragment
        fragment.viewModel.logItemClick()

        fragment.viewModel.postEvent(
            ResourceViewModel.ResourceEvent.CacheResourceEvent(
                toResource(dto)
            )
        )
        // `and` is the non-short-circuit operator, so both flags are read. Only an item that is
        // both not unlocked and rewarded gets the dialog. For example, unlocked=false with
        // rewarded=false takes the interstitial path.
        if (!dto.unlocked and dto.rewarded) {
            AlertDialog.Builder(fragment.requireContext()).apply {
                setCancelable(true)
                setTitle(
                    fragment.getString(R.string.item_is_locked)
                        .format(dto.name)
                )
                setMessage(fragment.getString(R.string.please_watch))
                setPositiveButton(
                    fragment.getString(R.string.watch),
                    WatchDialogClickListener(fragment)
                )
            }.create().show()
        } else {
            BaseTabFragment.getAdsManager(fragment).showInterstitial(
                fragment.requireActivity(),
                fragment.childFragmentManager,
                ignoreInterval = false,
                showDialog = true,
                loadLatest = false,
                AdDismissCallback(this)
            )
        }
    }
}
