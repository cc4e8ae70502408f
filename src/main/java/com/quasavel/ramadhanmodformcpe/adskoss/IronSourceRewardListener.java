/*
 * Reports the progress of an ironSource rewarded video through a two-argument onResult. Every
 * event except an availability change dismisses progressDialog, which is used without a null check
 * and so must be non-null. Ending or rewarding sends (TRUE, FALSE), while opening or failing to
 * show sends (FALSE, TRUE), so one playback can invoke onResult more than once. Clicks, starting
 * and closing only dismiss the dialog.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment;

import kotlin.jvm.functions.Function2;

public final class IronSourceRewardListener implements RewardedVideoListener {

    public final ProgressDialogFragment progressDialog;
    public final Function2 onResult;

    public IronSourceRewardListener(ProgressDialogFragment progressDialogFragment, Function2 onResult) {
        this.progressDialog = progressDialogFragment;
        this.onResult = onResult;
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        this.progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        this.progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdEnded() {
        this.progressDialog.dismiss();
        // Ending sends the same pair as the reward event below, so a playback that raises both
        // reports (TRUE, FALSE) twice.
        this.onResult.invoke(Boolean.TRUE, Boolean.FALSE);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        this.progressDialog.dismiss();
        // Opening sends the same pair as a show failure, so the second argument alone does not
        // separate the two events.
        this.onResult.invoke(Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        this.progressDialog.dismiss();
        this.onResult.invoke(Boolean.TRUE, Boolean.FALSE);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        this.progressDialog.dismiss();
        // A show failure reports (FALSE, TRUE) and does not attempt to load or show again.
        this.onResult.invoke(Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        this.progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // The availability result is discarded, and the available argument is ignored.
        IronSource.isRewardedVideoAvailable();
    }
}
