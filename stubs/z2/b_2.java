// Stand-in for the consent form: showing it puts up a short "Consent form" message, records consent
// as obtained and reports the dismissal on the main looper after a short delay.
package z2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

public class b_2 {

    public interface OnDismissed {
        void onDismissed(e_2 error);
    }

    private final SharedPreferences preferences;

    b_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void a(Activity activity, OnDismissed onDismissed) {
        Toast.makeText(activity, "Consent form", Toast.LENGTH_SHORT).show();
        preferences.edit().putInt(c_2.STATUS, c_2.OBTAINED).apply();
        f_2.reply(() -> onDismissed.onDismissed(null));
    }
}
