package com.quasavel.ramadhanmodformcpe.viewkoss

import android.content.DialogInterface
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.showToast
import com.quasavel.ramadhanmodformcpe.util.toResource

/**
 * Positive button of the locked-item dialog: plays a rewarded ad and unlocks the item only if the
 * reward is earned.
 */
class UnlockClickListener(
    private val activity: SearchActivitykoss,
    private val resource: RawResourceDto
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        SearchActivitykoss.getAdsManager(activity).showRewardedAd(
            activity, activity.supportFragmentManager
        ) { earned, failed ->
            if (earned) {
                activity.showToast(
                    String.format(
                        activity.getString(R.string.item_is_unlocked),
                        resource.name
                    )
                )
                //mark the item as unlocked
                activity.viewModel.setItemUnlocked(resource)

                //refresh list
                SearchActivitykoss.getPagingAdapter(activity).refresh()

                // The item is marked unlocked and the list refreshed before the detail screen
                // opens, so the list is already current on return.
                activity.startActivity(
                    DetailActivitykoss.newIntent(activity, resource.toResource())
                )
            } else if (failed) {
                activity.showToast(activity.getString(R.string.something_happened))
            }
        }
    }
}
