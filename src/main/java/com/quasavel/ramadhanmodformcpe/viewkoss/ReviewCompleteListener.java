package com.quasavel.ramadhanmodformcpe.viewkoss;

import android.util.Log;

import com.google.android.material.shape.e;
import com.google.android.play.core.tasks.a;
import com.google.android.play.core.tasks.m;

import org.jetbrains.annotations.NotNull;

public final class ReviewCompleteListener<ResultT> implements a<Void> {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener<>();

    @Override
    public final void a(@NotNull m it) {
        e.l(it, "it");
        Log.d("review", "sukses");
    }
}
