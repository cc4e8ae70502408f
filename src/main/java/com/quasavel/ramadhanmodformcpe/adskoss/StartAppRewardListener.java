/*
 * Runs a Start.io rewarded video from load to close. Once the ad arrives, a video listener set on
 * startAppAd raises the earned flag when playback completes, and a display listener reports
 * through onResult when the ad is hidden or not shown. The flag lives on this listener, so it is
 * shared by every show started through the same instance.
 */
package com.quasavel.ramadhanmodformcpe.adskoss;

import android.util.Log;

import com.quasavel.ramadhanmodformcpe.viewkoss.ProgressDialogFragment;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import kotlin.jvm.functions.Function2;

/**
 * After a load, shows the ad. Hiding it reports (earned, FALSE) once, earned being whether the video
 * completed, while adNotDisplayed and load failure report (FALSE, TRUE). progressDialog must be
 * non-null.
 */
public final class StartAppRewardListener implements AdEventListener {

    public final ProgressDialogFragment progressDialog;
    public final Function2 onResult;
    public final StartAppAd startAppAd;
    /**
     * Starts false. Only onVideoCompleted sets it, and only adHidden reads it.
     */
    private boolean earned;

    public StartAppRewardListener(ProgressDialogFragment progressDialogFragment, Function2 onResult, StartAppAd startAppAd) {
        this.progressDialog = progressDialogFragment;
        this.onResult = onResult;
        this.startAppAd = startAppAd;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Load failure closes the dialog and reports without trying to show anything.
        this.progressDialog.dismiss();
        this.onResult.invoke(Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Log.e("startapp1", "load video reward");
        // The dialog is closed before the ad is shown. The display callbacks below do not touch it
        // again.
        this.progressDialog.dismiss();
        AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
                Log.e("startapp1", "tayang video reward");
            }

            @Override
            public void adHidden(Ad ad) {
                Log.e("startapp1", "hide video reward");
                // For example, a video watched to the end gives (true, FALSE), while one closed
                // early gives (false, FALSE), since earned stays false.
                StartAppRewardListener.this.onResult.invoke(StartAppRewardListener.this.earned, Boolean.FALSE);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                StartAppRewardListener.this.onResult.invoke(Boolean.FALSE, Boolean.TRUE);
            }
        };
        // Registered before showAd, so the completion callback is in place for the whole playback
        // and earned can be set before adHidden reads it.
        this.startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Log.e("startapp1", "complete video reward");
                StartAppRewardListener.this.earned = true;
            }
        });
        // Shows with the display listener built above, which carries the final result back to
        // onResult.
        this.startAppAd.showAd(displayListener);
    }
}
