/*
 * Wraps the private config SharedPreferences file and reads the values stored under APP_CONFIG,
 * AD_RULE and APK_NAME, parsing the first two from JSON with Gson into TabConfig and AdRule.
 * Parsing errors are swallowed, so callers get null rather than an exception.
 */
package com.quasavel.ramadhanmodformcpe.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quasavel.ramadhanmodformcpe.model.AdRule;
import com.quasavel.ramadhanmodformcpe.model.TabConfig;

import java.util.Objects;

public final class ConfigPreferences {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ConfigPreferences(Context context) {
        Objects.requireNonNull(context, "context");
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final TabConfig getAppConfig() {

        TabConfig tabConfig = null;
        String jsonV = prefs.getString("APP_CONFIG", "");
        Objects.requireNonNull(jsonV);
        try {
            // A missing key yields an empty string, for which Gson returns null, and malformed
            // JSON throws and is ignored, so both cases return null.
            tabConfig = new Gson().fromJson(jsonV, TabConfig.class);
        } catch (Exception ignored) {

        }

        return tabConfig;

    }

    public final AdRule getAdRule() {

        AdRule adRule = null;
        String jsonV = prefs.getString("AD_RULE", "");
        Objects.requireNonNull(jsonV);
        try {
            adRule = new Gson().fromJson(jsonV, AdRule.class);
        } catch (Exception ignored) {

        }

        return adRule;

    }

    public final String getApkName() {
        return prefs.getString("APK_NAME", "");
    }
}
