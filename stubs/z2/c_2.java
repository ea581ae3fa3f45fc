// Stand-in for the consent information: the status is kept in the app's SharedPreferences, starts
// as required (2) and becomes obtained (3) once the form has been shown. A form is always available.
package z2;

import android.app.Activity;
import android.content.SharedPreferences;

public class c_2 {
    static final String STATUS = "status";
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public interface OnSuccess {
        void onSuccess();
    }

    public interface OnFailure {
        void onFailure(e_2 error);
    }

    private final SharedPreferences preferences;

    c_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void b(Activity activity, d_2 parameters, OnSuccess onSuccess, OnFailure onFailure) {
        f_2.reply(onSuccess::onSuccess);
    }

    public boolean a() {
        return true;
    }

    public int c() {
        return preferences.getInt(STATUS, REQUIRED);
    }
}
