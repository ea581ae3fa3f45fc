// Stand-in for the consent service's entry point, not the service itself: it hands out the consent
// information and loads the form. Its answers come on the main looper after a short delay, as a
// network reply would.
package z2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    static final long REPLY_DELAY_MILLIS = 500;

    public interface OnLoaded {
        void onLoaded(b_2 form);
    }

    public static c_2 a(Context context) {
        return new c_2(preferences(context));
    }

    public static void b(Context context, OnLoaded onLoaded, c_2.OnFailure onFailed) {
        b_2 form = new b_2(preferences(context));
        reply(() -> onLoaded.onLoaded(form));
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    static void reply(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, REPLY_DELAY_MILLIS);
    }
}
