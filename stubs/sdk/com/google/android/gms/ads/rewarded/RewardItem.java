// Stand-in for the Google Mobile Ads SDK (AdMob).
package com.google.android.gms.ads.rewarded;

/**
 * Has no amount or type here, unlike the SDK's getAmount and getType.
 */
public interface RewardItem {
}
