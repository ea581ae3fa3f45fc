/*
 * Checks through the activity's options menu that the rate and more-apps items start ACTION_VIEW
 * intents for the store and configured pages. It also checks that the privacy item starts no
 * activity but shows the policy web view. Back presses are then driven to confirm their order:
 * first back in the page history, then hiding the view, and only then closing the activity.
 */
package com.pelrolia.mathlogicquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalLinksTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent select(int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        // Gives null when the item started no activity, which the privacy item is expected to do.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateAndMoreAppsOpenTheStorePages() {
        Intent rate = select(R.id.ocenite_aplikaciju);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.pelrolia.mathlogicquiz", rate.getDataString());
        Intent more = select(R.id.jos_aplikacija);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(activity.getString(R.string.more_apps_url), more.getDataString());
    }

    @Test
    public void backGoesBackInThePolicyThenHidesItThenClosesTheApp() {
        WebView policy = activity.findViewById(R.id.policy);
        assertFalse(policy.isShown());
        assertNull(select(R.id.politika_privatnosti));
        assertTrue(policy.isShown());
        assertEquals(activity.getString(R.string.privacy_policy_url), policy.getUrl());
        // Two history entries are pushed by hand so that the view can go back once on the first
        // press.
        shadowOf(policy).pushEntryToHistory(policy.getUrl());
        shadowOf(policy).pushEntryToHistory("https://example.com/other");
        activity.onBackPressed();
        assertEquals(1, shadowOf(policy).getGoBackInvocations());
        assertTrue(policy.isShown());
        activity.onBackPressed();
        assertFalse(policy.isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
