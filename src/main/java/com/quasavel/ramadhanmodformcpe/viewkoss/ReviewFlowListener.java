/*
 * Handles the result of a Play review info request for MainActivity: on success it launches the
 * in-app review flow over the activity and attaches the shared ReviewCompleteListener, and on
 * failure it logs the task's exception.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ReviewFlowListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    @Override
    public final void onComplete(@NotNull Task<ReviewInfo> request) {
        Objects.requireNonNull(request, "request");
        // getResult is read only once isSuccessful is true, because on a failed task it throws.
        if (request.isSuccessful()) {
            Object result = request.getResult();
            Objects.requireNonNull(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            ReviewManager reviewManager = this.reviewManager;

            // Launches the review dialog over this activity through the review manager
            Activity context = this.activity;
            Objects.requireNonNull(reviewManager);
            Task<Void> launchReviewTask = reviewManager.launchReviewFlow(context, reviewInfo);

            Objects.requireNonNull(launchReviewTask, "reviewManager.launchReviewFlow(this, reviewInfo)");
            launchReviewTask.addOnCompleteListener(ReviewCompleteListener.INSTANCE);
        } else {
            // String.valueOf logs "null" when the task carries no exception.
            Log.d("Errorreview: ", String.valueOf(request.getException()));
            Log.d("review", "failed to load");
        }

    }

    public ReviewFlowListener(@NotNull MainActivity activity, @NotNull ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
