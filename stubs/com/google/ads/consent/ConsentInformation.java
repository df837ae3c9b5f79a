package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad-consent service (not on the package registries). It asks no server: an
 * update answers with the status the app stored, UNKNOWN until one is stored.
 */
public class ConsentInformation {

    private static final String PREFS_NAME = "consent";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences mPrefs;

    private ConsentInformation(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(mPrefs.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        mPrefs.edit().putString(KEY_STATUS, consentStatus.name()).apply();
    }
}
