/*
 * Names the AdModel kinds by constant; @Keep keeps the names intact under shrinking, since name()
 * strings are stored.
 */
package com.quasavel.ramadhanmodformcpe.model;

import androidx.annotation.Keep;

@Keep
public enum AdType {
    AdMob,
    StartApp,
    Fan,
    Unity,
    MoPub,
    ApplovinMax,
    IronSource
}
