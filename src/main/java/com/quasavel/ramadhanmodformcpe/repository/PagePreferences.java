/*
 * Opens the app-private SharedPreferences file named page_pref with one editor created up front,
 * so callers read through prefs and write through that shared editor.
 */
package com.quasavel.ramadhanmodformcpe.repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class PagePreferences {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PagePreferences(Context context) {
        Objects.requireNonNull(context, "context");
        prefs = context.getSharedPreferences("page_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
