/*
 * Reacts to the locked-item dialog's positive button by asking the fragment's ads manager for a
 * rewarded ad. When the reward is earned, it shows a toast, launches
 * SetCachedItemUnlockedCoroutine in the view model's scope and refreshes the adapter. When no ad
 * is available, it shows an error toast.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss.tabs

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.quasavel.addonsjavaedition.R
import com.quasavel.ramadhanmodformcpe.util.CommonUtilsKt.showToast
import com.quasavel.ramadhanmodformcpe.viewmodel.SetCachedItemUnlockedCoroutine
import kotlinx.coroutines.launch

internal class WatchDialogClickListener(private val fragment: BaseTabFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        BaseTabFragment.getAdsManager(fragment)
            .showRewardedAd(fragment.requireActivity(), fragment.childFragmentManager) { earned, noAd ->
                when {
                    earned -> {
                        showToast(fragment,
                            fragment.getString(R.string.unlocked)
                        )
                        // launch returns immediately, so the adapter refresh below does not wait
                        // for the unlock coroutine to finish. Running in viewModelScope ties the
                        // coroutine to the view model rather than to the dialog.
                        fragment.viewModel.viewModelScope.launch(
                            block = SetCachedItemUnlockedCoroutine(fragment.viewModel, null)
                        )
                        fragment.adapter.refresh()
                    }
                    // A toast is shown only when no ad was available. If the ad closes without
                    // the reward, nothing happens.
                    noAd -> showToast(fragment,
                        fragment.getString(R.string.something_happened)
                    )
                }
            }
    }
}
