/*
 * One shared, stateless listener that discards consent information update errors, so a failed
 * update leads to no form being loaded.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

public final class IgnoreConsentErrorListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final IgnoreConsentErrorListener INSTANCE = new IgnoreConsentErrorListener();

    @Override
    public final void onConsentInfoUpdateFailure(com.google.android.ump.FormError error) {
    }
}
