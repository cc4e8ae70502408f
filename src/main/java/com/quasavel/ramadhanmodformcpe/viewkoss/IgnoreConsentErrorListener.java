package com.quasavel.ramadhanmodformcpe.viewkoss;

public final class IgnoreConsentErrorListener implements com.google.android.ump.c.a {
    public static final IgnoreConsentErrorListener INSTANCE = new IgnoreConsentErrorListener();

    /**
     * Consent errors are ignored on purpose, so startup continues without any consent result.
     */
    @Override
    public final void a(com.google.android.ump.e error) {
    }
}
