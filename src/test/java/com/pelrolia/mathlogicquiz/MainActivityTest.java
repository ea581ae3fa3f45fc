/*
 * Checks MainActivity's start-up and lifecycle against the ad and consent classes under stubs. The
 * menu shows at once; after the delayed consent replies, the consent item becomes visible, a
 * banner is added last in the bottom bar and an interstitial is loaded. Further tests reshow the
 * consent form from the menu, check that pause and resume stop and restart the countdown and reach
 * the banner and web view, and drive AdManager's interstitial rules directly.
 */
package com.pelrolia.mathlogicquiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs create, start and resume, so each test begins with a resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void idle(int seconds) {
        // Robolectric's main looper is paused by default, so delayed posts such as the countdown
        // and the consent replies run only when the clock is moved here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startsOnMenuThenConsentRevealsItemAndPlacesAds() {
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.play_btn).isShown());
        assertTrue(activity.findViewById(R.id.bottom).isShown());
        assertNotNull(activity.getActionBar());
        assertFalse(activity.optionsMenu.findItem(R.id.consent).isVisible());
        idle(3);
        assertEquals("Consent form", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.optionsMenu.findItem(R.id.consent).isVisible());
        ViewGroup adBar = activity.findViewById(R.id.r);
        assertSame(activity.adManager.bannerAd, adBar.getChildAt(adBar.getChildCount() - 1));
        assertEquals("Ad", activity.adManager.bannerAd.getText());
        assertNotNull(activity.adManager.interstitialAd);
    }

    @Test
    public void privacyOptionsShowTheFormAgain() {
        idle(3);
        // Clears the start-up toast so that the assertion sees only the one shown by the menu
        // item.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.consent);
        assertEquals("Consent form", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseResumeAndDestroyReachCountdownBannerAndWebView() {
        idle(3);
        activity.play_btn(null);
        TextView status = activity.findViewById(R.id.status);
        controller.pause();
        // Five seconds pass while paused with no tick, so the status still ends in 30 s; after
        // resume, the same five seconds count down to 25 s.
        idle(5);
        assertTrue(status.getText().toString().endsWith(" 30 s"));
        assertTrue(activity.adManager.bannerAd.paused);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.policy)).wasOnPauseCalled());
        controller.resume();
        idle(5);
        assertTrue(status.getText().toString().endsWith(" 25 s"));
        assertFalse(activity.adManager.bannerAd.paused);
        controller.pause().stop().destroy();
        assertTrue(activity.adManager.bannerAd.destroyed);
    }

    @Test
    public void interstitialLoadsOnlyUncachedAndThrottledAndShowsFromSecondRequest() {
        // A separate AdManager is driven by hand, apart from the activity's own.
        AdManager ads = new AdManager(activity, false);
        ads.loadInterstitial();
        // Idling for zero seconds runs the load reply already posted to the main looper, which
        // sets interstitialAd.
        idle(0);
        assertNotNull(ads.interstitialAd);
        // The first show request is refused and the ad stays cached; the second one shows it,
        // drops it and sets adShown.
        assertFalse(ads.showInterstitial());
        assertNotNull(ads.interstitialAd);
        ads.loadInterstitial();
        assertTrue(ads.showInterstitial());
        assertNull(ads.interstitialAd);
        assertTrue(ads.adShown);
        // Right after an ad is shown, a load gives nothing even after idling, because of the
        // throttle on lastAdRequestTime.
        ads.loadInterstitial();
        idle(0);
        assertNull(ads.interstitialAd);
        // Moving the last request back by 301000 ms lets the next load through.
        ads.lastAdRequestTime -= 301000;
        ads.loadInterstitial();
        idle(0);
        assertNotNull(ads.interstitialAd);
    }
}
