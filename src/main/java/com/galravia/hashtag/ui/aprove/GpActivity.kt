/*
 * Gates app start on ad consent: onCreate asks ConsentInformation for the current status, and only
 * UNKNOWN shows the GDPR screen, whose text links the "Learn more." phrase to the privacy URL and
 * underlines the disagree label. Any other status, and each button tap after storing PERSONALIZED
 * or NON_PERSONALIZED, leads to LogoActivity and closes this activity.
 */
package com.galravia.hashtag.ui.aprove

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.galravia.hashtag.R
import com.galravia.hashtag.ui.activities.LogoActivity
import com.galravia.hashtag.ui.base.activities.BaseDialogsActivity

class GpActivity : BaseDialogsActivity() {
    @BindView(R.id.tv_text)
    lateinit var mTextView: TextView
    @BindView(R.id.tv_no)
    lateinit var mTvNo: TextView
    @BindView(R.id.tv_yes)
    lateinit var mTvYes: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val consentInformation = ConsentInformation.getInstance(this@GpActivity)
        val publisherIds = arrayOf(getString(R.string.admob_publisher_id))
        consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                // The layout is set only in this branch, so prepareGDPR must follow initViews.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    initViews()
                    prepareGDPR()
                } else startLogoActivity()
            }

            // Without an update, the status stored last decides the same way.
            override fun onFailedToUpdateConsentInfo(errorDescription: String) = onConsentInfoUpdated(consentInformation.consentStatus)
        })
    }

    private fun startLogoActivity() {
        startActivity(Intent(this@GpActivity, LogoActivity::class.java))
        // finish removes this screen from the back stack so Back from LogoActivity does not return
        // here.
        finish()
    }

    private fun initViews() { setContentView(R.layout.activity_gdpr) }

    private fun prepareGDPR() {
        val mainText = getString(R.string.gdpr_main_text, getString(R.string.app_name))
        val indexOfLearnMore = mainText.indexOf("Learn more.")
        val mainTextSpanned: Spannable = SpannableString(mainText)
        // 11 is the length of "Learn more.", so the link covers exactly that phrase; with the
        // phrase at index 40 the span runs 40 to 51.
        mainTextSpanned.setSpan(URLSpan(getString(R.string.privacyUrl)), indexOfLearnMore, indexOfLearnMore + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the URLSpan would be drawn but taps would not open it.
        mTextView.movementMethod = LinkMovementMethod.getInstance()
        mTextView.text = mainTextSpanned
        val no = getString(R.string.gdpr_disagree).toUpperCase()
        val noText: Spannable = SpannableString(no)
        // The underline spans the whole label, 0 to its length.
        noText.setSpan(UnderlineSpan(), 0, noText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvNo.setText(noText, TextView.BufferType.SPANNABLE)
    }

    @OnClick(R.id.tv_yes)
    fun tv_yesOnClick() {
        val consentInformation = ConsentInformation.getInstance(this@GpActivity)
        // The status is stored on the shared ConsentInformation instance, the same value onCreate
        // falls back on when an update fails.
        consentInformation.consentStatus = ConsentStatus.PERSONALIZED
        startLogoActivity()
    }

    @OnClick(R.id.tv_no)
    fun tv_noOnClick() {
        val consentInformation = ConsentInformation.getInstance(this@GpActivity)
        consentInformation.consentStatus = ConsentStatus.NON_PERSONALIZED
        startLogoActivity()
    }

    companion object {
        const val CONTENT_VIEW = R.layout.activity_gdpr
    }
}
