package com.quasavel.ramadhanmodformcpe.model;

import com.google.gson.annotations.SerializedName;

/**
 * How often interstitials show and which network (an AdType name) backs up AdMob for each format.
 */
public final class AdRule {
    /**
     * Gson leaves a missing key at its default: 0 here, null for the backup names.
     */
    @SerializedName("interval")
    public int interval;
    @SerializedName("interstitial_backup")
    public String interstitialBackup;
    @SerializedName("reward_backup")
    public String rewardBackup;
    @SerializedName("native_backup")
    public String nativeBackup;
}
