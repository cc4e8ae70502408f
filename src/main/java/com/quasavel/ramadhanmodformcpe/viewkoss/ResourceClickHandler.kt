/*
 * Handles a tap on a search result by logging the click and caching the item through the view
 * model. It then either asks the user to unlock a rewarded item that is still locked, or shows an
 * interstitial ad. The handler is a plain function of one DTO, so it fits wherever a click lambda
 * is expected, and it passes itself to the interstitial callback.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import androidx.appcompat.app.AlertDialog
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.toResource
import com.quasavel.ramadhanmodformcpe.viewmodel.ResourceViewModel

class ResourceClickHandler(val holder: SearchActivityHolder) : Function1<RawResourceDto, Unit> {
    override fun invoke(dto: RawResourceDto) {
        val activity = holder.activity

        activity.viewModel.logItemClick()

        val resource = toResource(dto)
        // Caching happens before the branch, so it runs whether the item ends up locked or not.
        activity.viewModel.postEvent(ResourceViewModel.ResourceEvent.CacheResourceEvent(resource))


        dto.rewarded.let { rewarded ->
            if (rewarded && !dto.unlocked) {
                AlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setTitle(
                        String.format(
                            activity.getString(R.string.item_is_locked),
                            dto.name
                        )
                    )
                    .setMessage(
                        activity.getString(R.string.please_watch)
                    )
                    .setPositiveButton(
                        activity.getString(R.string.watch),
                        UnlockClickListener(
                            activity,
                            dto,
                        )
                    )
                    .create()
                    .show()
            } else {
                SearchActivitykoss.getAdsManager(activity).showInterstitial(
                    activity,
                    activity.supportFragmentManager,
                    ignoreInterval = false,
                    showDialog = true,
                    loadLatest = false,
                    callback = InterstitialCallback(this)
                )
            }
        }
    }
}
