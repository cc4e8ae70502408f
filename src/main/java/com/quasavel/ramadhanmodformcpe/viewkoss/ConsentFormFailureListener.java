/*
 * One shared, stateless listener that ignores consent form load failures, so a failed load simply
 * leaves no form shown.
 */
package com.quasavel.ramadhanmodformcpe.viewkoss;

public final class ConsentFormFailureListener implements com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public static final ConsentFormFailureListener INSTANCE = new ConsentFormFailureListener();

    @Override
    public final void onConsentFormLoadFailure(com.google.android.ump.FormError e) {
    }
}
