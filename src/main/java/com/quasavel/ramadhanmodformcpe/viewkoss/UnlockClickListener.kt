/*
 * Runs when the user accepts the unlock dialog by showing a rewarded ad. If the reward is earned,
 * it announces the unlock, stores it, refreshes the list and opens the item's detail screen.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.showToast
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.toResource
import com.quasavel.ramadhanmodformcpe.viewmodel.setItemUnlocked
import kotlinx.coroutines.launch

class UnlockClickListener(
    private val activity: SearchActivitykoss,
    private val resource: RawResourceDto
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SearchActivitykoss.getAdsManager(activity).showRewardedAd(
            activity, activity.supportFragmentManager
        ) { earned, noAd ->
            if (earned) {
                showToast(activity,
                    String.format(
                        activity.getString(R.string.item_is_unlocked),
                        resource.name
                    )
                )
                // This is launched in lifecycleScope, so the update is tied to the activity's
                // lifecycle. The item is marked unlocked before the refresh, so the reloaded list
                // shows it as unlocked.
                activity.lifecycleScope.launch {
                    //mark the item as unlocked
                    activity.viewModel.setItemUnlocked(resource)

                    //refresh list
                    activity.viewModel.refresh()
                }

                activity.startActivity(
                    DetailActivitykoss.createIntent(activity, toResource(resource))
                )
            } else if (noAd) {
                // An unearned reward while an ad existed shows nothing, and only the no-ad case
                // gets this toast.
                showToast(activity, activity.getString(R.string.something_happened))
            }
        }
    }
}
