// Stand-in for the ad service's interstitial ad: a load always answers "loaded" on the main looper,
// and showing the ad reports it as shown to its full-screen callback.
package p1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.res.styles.f_2;
import app.res.styles.l_2;

public class a_2 {
    private l_2 callback;

    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.e();
        }
    }
}
