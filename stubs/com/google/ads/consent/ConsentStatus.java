package com.google.ads.consent;

/**
 * Stand-in for the ad-consent library (not on the package registries): the user's ad consent.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
