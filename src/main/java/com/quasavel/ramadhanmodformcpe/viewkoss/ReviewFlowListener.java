package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.material.shape.e;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.c;
import com.google.android.play.core.review.d;
import com.google.android.play.core.tasks.a;
import com.google.android.play.core.tasks.i;
import com.google.android.play.core.tasks.m;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ReviewFlowListener<ResultT> implements a<ReviewInfo> {
    public final MainActivity activity;
    public final d reviewManager;

    @Override
    public final void a(@NotNull m request) {
        e.l(request, "request");
        if (request.e()) {
            Object result = request.d();
            e.k(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            d reviewManager = this.reviewManager;

            // Launches the review dialog through the Play Core wrapper activity
            Activity context = this.activity;
            Objects.requireNonNull(reviewManager);
            m launchReviewTask;
            // When the flag is set, the flow is skipped and a task that is already complete with
            // null is used.
            if (reviewInfo.b()) {
                launchReviewTask = new m<>();
                launchReviewTask.g(null);
            } else {
                final Intent intent = new Intent(context, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", context.getWindow().getDecorView().getWindowSystemUiVisibility());

                final i resultTask = new i();
                // The result receiver completes resultTask, so the listener runs after the dialog
                // reports back.
                intent.putExtra("result_receiver", new c(reviewManager.b, resultTask));
                context.startActivity(intent);
                launchReviewTask = resultTask.a;
            }

            e.k(launchReviewTask, "reviewManager.launchReviewFlow(this, reviewInfo)");
            launchReviewTask.a(ReviewCompleteListener.INSTANCE);
        } else {
            // A failed review request is only logged, and nothing is shown to the user.
            Log.d("Errorreview: ", String.valueOf(request.c()));
            Log.d("review", "failed to load");
        }

    }

    public ReviewFlowListener(@NotNull MainActivity activity, @NotNull d reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }
}
