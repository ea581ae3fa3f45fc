/*
 * Starts the activity under Robolectric on a 360x640 dp xhdpi screen, lets three seconds pass on
 * the main looper, and then replays the comma-separated taps system property. Each tap is back,
 * text=NAME for the name field, wait=SECONDS, or an id name, which is clicked as a view or
 * otherwise selected from the options menu. Afterwards it prints the texts of the shown views and
 * writes the screen to target/screen.png, or reports that the app has closed.
 */
package com.pelrolia.mathlogicquiz;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The start command; README.md tells its steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Three seconds let the delayed consent replies arrive, so the menu and ads are in place
        // before the first tap, as MainActivityTest also waits.
        looper.idleFor(Duration.ofSeconds(3));
        // With no property set, the split gives one empty tap, which every branch skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (tap.startsWith("text=")) {
                activity.quizGame.nameInput.setText(tap.substring(5));
            } else if (tap.startsWith("wait=")) {
                looper.idleFor(Duration.ofSeconds(Long.parseLong(tap.substring(5))));
            } else if (!tap.isEmpty()) {
                int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
                View view = activity.findViewById(id);
                if (view != null) {
                    view.performClick();
                } else {
                    activity.onOptionsItemSelected(activity.optionsMenu.findItem(id));
                }
            }
            // Runs only what is due now, without moving the clock, so the countdown advances
            // between taps only when a wait asks it to.
            looper.idle();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw produce real pixels.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.isFinishing() ? "(the app has closed)" : "screen: target/screen.png");
    }

    /**
     * Walks the view tree depth first and prints every shown, non-empty text, button labels
     * included; a hidden group is skipped with all its children.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof WebView && view.isShown()) {
            // Robolectric's web view draws nothing, so its page is named instead.
            System.out.println("[web page " + ((WebView) view).getUrl() + "]");
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
