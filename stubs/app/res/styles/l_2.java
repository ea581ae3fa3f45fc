// Stand-in for the ad service's full-screen content callback.
package app.res.styles;

public interface l_2 {
    /** The ad was dismissed. */
    void b();

    /** The ad failed to show. */
    void c(f1.a_2 adError);

    /** The ad was shown. */
    void e();
}
