package com.google.ads.consent;

/**
 * Stand-in for the ad-consent library (not on the package registries): the answer to a consent
 * update request.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
