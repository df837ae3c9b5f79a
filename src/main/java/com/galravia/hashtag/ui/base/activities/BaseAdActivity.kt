/*
 * Base activity that, each time a layout is set, binds views, initializes Mobile Ads and puts the
 * banner view into the reklama container, then passes resume, pause and destroy on to that banner.
 */
package com.galravia.hashtag.ui.base.activities

import android.os.Bundle
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.ads.MobileAds
import com.galravia.hashtag.R
import com.galravia.hashtag.banners.FullScreenAds
import com.galravia.hashtag.banners.GoogleAdView

abstract class BaseAdActivity : BaseBillingActivity(), FullScreenAds.AdsListener {
    @BindView(R.id.reklama)
    lateinit var reklamaView: LinearLayout

    private val googleAdView: GoogleAdView = GoogleAdView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Binding must follow the inflate above and precede loadGoogleAd, which uses reklamaView.
        ButterKnife.bind(this)
        MobileAds.initialize(this, getString(R.string.admob_application_id))
        loadGoogleAd()
    }

    private fun loadGoogleAd() {
        // Clearing first keeps repeated setContentView calls from stacking banners in the
        // container.
        reklamaView.removeAllViews()
        reklamaView.addView(googleAdView.getView(this))
    }

    override fun onResume() {
        googleAdView.resume()
        super.onResume()
    }

    override fun onPause() {
        googleAdView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        googleAdView.destroy()
        super.onDestroy()
    }

    /**
     * Ad load callbacks are accepted and ignored.
     */
    override fun onAdFailedToLoad() {}

    override fun onAdLoaded() {}

    fun showFullScreenAds() = Unit
}
