/*
 * Loads a banner view and an interstitial object for MainActivity. refreshAds is the entry point,
 * called from ConsentManager, and runs loadBanner then loadInterstitial. The interstitial path is
 * gated by a five-minute timer and a request counter, and its callbacks reset interstitialAd so a
 * later call can load again. Pause, resume and destroy act on the banner created last and do
 * nothing until loadBanner has run.
 */
package com.pelrolia.mathlogicquiz;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import app.res.styles.f_2;
import app.res.styles.g_2;
import app.res.styles.i_2;
import app.res.styles.l_2;
import app.res.styles.m_2;

public class AdManager {
    i_2 bannerAd;
    p1.a_2 interstitialAd;
    MainActivity activity;

    String bannerAdUnitId = "BANNER_AD_UNIT_ID";
    String interstitialAdUnitId = "INTERSTITIAL_AD_UNIT_ID";

    int requestCount = 0;
    boolean adShown = false;
    long lastAdRequestTime = 0;

    public AdManager(
            MainActivity activity,
            boolean bottomBarHidden
    ) {
        this.activity = activity;

        // With the flag set, the bottom scroll view is hidden once here; MainActivity passes its
        // bottomBarHidden field, which starts false.
        if (bottomBarHidden) {
            HorizontalScrollView horizontalScrollView = activity.findViewById(R.id.bottom);
            horizontalScrollView.setVisibility(View.GONE);
        }
    }

    private f_2 buildAdRequest() {
        return new f_2.a_2().c();
    }

    private void loadBanner() {
        try {
            // Each call creates a new view and adds it to the layout r, and bannerAd is replaced
            // by the newest one.
            bannerAd = new i_2(activity);
            bannerAd.setAdUnitId(bannerAdUnitId);
            bannerAd.setAdSize(g_2.i);
            RelativeLayout relativeLayout = activity.findViewById(R.id.r);
            relativeLayout.addView(bannerAd);
            bannerAd.b(buildAdRequest());
        } catch (Exception e) {

        }
    }

    public void refreshAds() {
        loadBanner();
        loadInterstitial();
    }

    public void loadInterstitial() {
        // Counted before any check, so calls rejected by the timer or by a held ad still raise
        // requestCount, which showInterstitial needs above 1.
        requestCount++;
        try {
            // A non-null interstitialAd means one is held, so no request is made and the timer is
            // not touched.
            if (interstitialAd == null) {
                if (canRequestInterstitial()) {
                    p1.a_2.b(activity, interstitialAdUnitId, buildAdRequest(),
                            new p1.b_2() {

                                @Override
                                public void a(m_2 loadAdError) {
                                    interstitialAd = null;
                                    adShown = false;
                                }

                                @Override
                                public void b(p1.a_2 loadedAd) {
                                    interstitialAd = loadedAd;
                                    // All three listener callbacks clear interstitialAd, letting
                                    // the next loadInterstitial request again once the timer
                                    // allows; only e() sets adShown to true.
                                    interstitialAd.c(new l_2() {
                                        @Override
                                        public void b() {
                                            interstitialAd = null;
                                            adShown = false;
                                        }

                                        @Override
                                        public void c(f1.a_2 adError) {
                                            interstitialAd = null;
                                            adShown = false;
                                        }

                                        @Override
                                        public void e() {
                                            interstitialAd = null;
                                            adShown = true;
                                        }
                                    });
                                }
                            }
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean showInterstitial() {
        if (interstitialAd != null) {
            // The first loadInterstitial call alone leaves requestCount at 1, so an ad loaded from
            // it is shown only after one more call.
            if (requestCount > 1) {
                interstitialAd.e(activity);
                return true;
            }
        }
        return false;
    }

    public boolean canRequestInterstitial() {
        long currentTime = System.currentTimeMillis();
        // Checking also records the time, so a true result starts a new window. With the last
        // request at t, a call at t + 200000 returns false and keeps t, while one at t + 300001
        // returns true. The first call passes because lastAdRequestTime starts at 0.
        if (currentTime - lastAdRequestTime > 300000) { // 5 minuta
            lastAdRequestTime = currentTime;
            return true;
        }
        return false;
    }

    public void pauseBanner() {
        if (bannerAd != null) {
            try {
                bannerAd.c();
            } catch (Exception ignored) {
            }
        }
    }

    public void resumeBanner() {
        if (bannerAd != null) {
            try {
                bannerAd.d();
            } catch (Exception ignored) {
            }
        }
    }

    public void destroyBanner() {
        if (bannerAd != null) {
            try {
                bannerAd.a();
            } catch (Exception ignored) {
            }
        }
    }
}
