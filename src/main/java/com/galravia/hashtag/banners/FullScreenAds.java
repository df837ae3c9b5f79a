package com.galravia.hashtag.banners;

/**
 * Full-screen ads; an ad screen hears of its ad loading through AdsListener.
 */
public class FullScreenAds {

    public interface AdsListener {
        void onAdFailedToLoad();

        void onAdLoaded();
    }
}
