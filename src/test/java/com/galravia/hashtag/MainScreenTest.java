/*
 * Tests of MainActivity's main screen and drawer. They check the toolbar title, the ad banner, and
 * one drawer row per Navigation value, with remove-ads left out once settings say ads are removed.
 * They also cover back handling across the back stack, the drawer and finishing, what each drawer
 * row starts or reports, and which purchase updates mark ads as removed. After each drawer open or
 * close, slide runs the drawer's motion by hand.
 */
package com.galravia.hashtag;

import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.UserSettings;
import com.galravia.hashtag.objects.navigation.Navigation;
import com.galravia.hashtag.ui.adapters.NavigationAdapter;
import com.galravia.hashtag.ui.fragments.NoteListFragment;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 main screen and drawer, J4 drawer actions. */
public class MainScreenTest extends AppTestBase {

    private static RecyclerView drawerList(MainActivity activity) {
        return activity.findViewById(R.id.navigation_recycler_view);
    }

    private static android.view.View upButton(MainActivity activity) {
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up button is found as the first ImageButton among the toolbar's children rather than
        // by id; if there is no such child, the test fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no up button");
    }

    @Test
    public void mainScreenHasToolbarBannerAndDrawerItems() {
        MainActivity activity = startMain();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        LinearLayout banner = activity.findViewById(R.id.reklama);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        NavigationAdapter adapter = (NavigationAdapter) drawerList(activity).getAdapter();
        // Rows follow the Navigation order, so row i holds the i-th value and the later tests can
        // click a row by a value's ordinal.
        assertEquals(Navigation.values().length, adapter.getItemCount());
        for (int i = 0; i < Navigation.values().length; i++) {
            assertEquals(Navigation.values()[i], adapter.getItem(i).getNavigation());
        }

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so it is open at once; closing from the close button is
        // animated, so slide runs before the check.
        drawer.openDrawer(Gravity.START, false);
        click(activity.findViewById(R.id.navigation_close));
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void removeAdsIsLeftOutOnceAdsAreRemoved() {
        // Settings are changed before startMain so that the activity already sees ads as removed
        // when it builds its drawer list.
        UserSettings settings = TheApplication.get().getComponent().getUserSettings().getObject();
        settings.setAdsRemoved(true);
        TheApplication.get().getComponent().getUserSettings().setObject(settings);

        MainActivity activity = startMain();
        NavigationAdapter adapter = (NavigationAdapter) drawerList(activity).getAdapter();
        // Exactly one row is dropped, and the loop checks that it is the remove-ads one.
        assertEquals(Navigation.values().length - 1, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItem(i).getNavigation() != Navigation.REMOVE_ADS);
        }
    }

    @Test
    public void backPopsPushedScreenElseOpensDrawerElseLeaves() {
        storeCategory("Travel", "en", NoteCategory.CategoryType.USERS);
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        // Pushing the note list adds one back-stack entry and locks the drawer closed; popping it
        // unlocks the drawer again.
        openCategory(activity, 0);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        // The up arrow goes back while a screen is pushed.
        click(upButton(activity));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));

        // With nothing pushed, the first back opens the drawer instead of leaving; the second
        // back, with the drawer open, finishes the activity.
        activity.onBackPressed();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirActivityOrTellTheUser() {
        MainActivity activity = startMain();
        RecyclerView list = drawerList(activity);
        NavigationAdapter adapter = (NavigationAdapter) list.getAdapter();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Clears the intents queued during start-up, so getNextStartedActivity returns only those
        // started by the clicks below.
        shadowOf(activity).clearNextStartedActivities();

        drawer.openDrawer(Gravity.START, false);
        click(row(list, Navigation.OTHER_APPS.ordinal()));
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The clicked row stays selected after the drawer closes; picking another row clears it,
        // which is checked after the mail row.
        assertTrue(adapter.getItem(Navigation.OTHER_APPS.ordinal()).isSelected());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.other_apps_url), intent.getDataString());

        click(row(list, Navigation.WRITE_TO_AUTHOR.ordinal()));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The mail row sends a SENDTO intent whose data is a mailto address built from the
        // author_email string.
        assertEquals("mailto:" + activity.getString(R.string.author_email), intent.getDataString());
        assertFalse(adapter.getItem(Navigation.OTHER_APPS.ordinal()).isSelected());

        click(row(list, Navigation.WEB_SITE.ordinal()));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.web_site_url), intent.getDataString());

        // Nothing on the phone handles the intent: a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities, set just above, makes the shadow refuse intents that no activity
        // resolves, so this second web-site click falls back to the no_app_to_open toast and
        // records nothing as started.
        click(row(list, Navigation.WEB_SITE.ordinal()));
        assertEquals(activity.getString(R.string.no_app_to_open), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removeAdsAndDonateAnswerUnpaid() {
        MainActivity activity = startMain();
        RecyclerView list = drawerList(activity);

        click(row(list, Navigation.REMOVE_ADS.ordinal()));
        // In this test setup both paid rows report billing_unavailable, and neither changes the
        // ads-removed setting.
        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion see the donate row's toast, not the one
        // left over from remove-ads.
        ShadowToast.reset();
        click(row(list, Navigation.DONATE.ordinal()));
        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getUserSettingsPref().getObject().isAdsRemoved());
    }

    @Test
    public void onlyABoughtRemoveAdsProductRemovesAds() throws Exception {
        MainActivity activity = startMain();
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // Calls onPurchasesUpdated directly. A donate product, a pending remove_ads, and a
        // remove_ads under a USER_CANCELED result each leave ads in place; only the last update,
        // remove_ads in state 1 under an OK result, turns ads off.
        activity.onPurchasesUpdated(ok, Collections.singletonList(purchase("donate", 1)));
        activity.onPurchasesUpdated(ok, Collections.singletonList(purchase("remove_ads", 4)));
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(),
                Collections.singletonList(purchase("remove_ads", 1)));
        assertFalse(activity.getUserSettingsPref().getObject().isAdsRemoved());

        activity.onPurchasesUpdated(ok, Collections.singletonList(purchase("remove_ads", 1)));
        assertTrue(activity.getUserSettingsPref().getObject().isAdsRemoved());
    }

    /** A purchase as the store reports it; state 4 is pending. */
    private static Purchase purchase(String sku, int state) throws Exception {
        // The Purchase is built from the order JSON that the billing library reads, holding the
        // product id, the purchase state and a token.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"token\"}", "signature");
    }
}
