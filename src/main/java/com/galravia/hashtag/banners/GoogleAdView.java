package com.galravia.hashtag.banners;

import android.app.Activity;
import android.view.View;

import com.galravia.hashtag.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner through the Google Mobile Ads SDK, created and loaded on first use.
 */
public class GoogleAdView {

    private AdView mAdView;

    public View getView(Activity activity) {
        if (mAdView == null) {
            mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(activity.getString(R.string.admob_banner_id));
            mAdView.loadAd(new AdRequest.Builder().build());
        }
        return mAdView;
    }

    public void resume() {
        if (mAdView != null) mAdView.resume();
    }

    public void pause() {
        if (mAdView != null) mAdView.pause();
    }

    public void destroy() {
        if (mAdView != null) mAdView.destroy();
    }
}
