/*
 * One shared listener for the end of the review flow that only logs a debug message; it does not
 * check whether the task succeeded.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener<>();

    @Override
    public final void onComplete(@NotNull Task<Void> it) {
        Objects.requireNonNull(it, "it");
        Log.d("review", "sukses");
    }
}
