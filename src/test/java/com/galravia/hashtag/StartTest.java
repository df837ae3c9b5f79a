/*
 * Covers app start, beginning with the consent screen. It stores the ad consent answer and opens
 * the splash screen, and with a status already stored it skips its layout and goes straight on.
 * The splash screen then finishes into the main screen.
 */
package com.galravia.hashtag;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.galravia.hashtag.ui.activities.LogoActivity;
import com.galravia.hashtag.ui.aprove.GpActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and consent, J2 splash. */
public class StartTest extends AppTestBase {

    @Test
    public void consentScreenShowsTextAndYesOpensSplash() {
        // The application component must exist before any screen starts.
        assertNotNull(TheApplication.get().getComponent());
        GpActivity activity = start(GpActivity.class, null);

        TextView text = activity.findViewById(R.id.tv_text);
        String appName = activity.getString(R.string.app_name);
        assertTrue(text.getText().toString().contains(appName));
        Spanned spanned = (Spanned) text.getText();
        // There is exactly one link span; it points at the privacy URL and covers only "Learn
        // more.".
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(activity.getString(R.string.privacyUrl), links[0].getURL());
        assertEquals("Learn more.", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());

        TextView no = activity.findViewById(R.id.tv_no);
        assertEquals("NO", no.getText().toString());
        Spanned noText = (Spanned) no.getText();
        // The NO label is underlined through a span, not plain text.
        assertEquals(1, noText.getSpans(0, noText.length(), UnderlineSpan.class).length);

        click(activity.findViewById(R.id.tv_yes));
        // YES stores personalized consent, starts the splash screen and finishes.
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());
        assertEquals(LogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noStoresNonPersonalizedAndAStoredStatusSkipsTheScreen() {
        GpActivity first = start(GpActivity.class, null);
        click(first.findViewById(R.id.tv_no));
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(first).getConsentStatus());
        assertEquals(LogoActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The second start reads the stored NON_PERSONALIZED status, so no layout is shown
        // (tv_text is absent) and it goes straight to the splash screen.
        GpActivity second = start(GpActivity.class, null);
        assertNull(second.findViewById(R.id.tv_text));
        assertEquals(LogoActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void splashTicksThenOpensMainActivity() {
        LogoActivity activity = start(LogoActivity.class, null);
        // The splash screen finishes after a delay, so the test waits for it.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is opened with CLEAR_TOP, so any activities above an existing main
        // instance in the task are removed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
