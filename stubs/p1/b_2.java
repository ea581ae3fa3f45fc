// Stand-in for the ad service's interstitial load callback.
package p1;

import app.res.styles.m_2;

public interface b_2 {
    /** The load failed. */
    void a(m_2 loadAdError);

    /** The ad was loaded. */
    void b(a_2 interstitialAd);
}
