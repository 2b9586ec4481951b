/*
 * Helpers shared by the Robolectric tests. Each step that can post work idles the main looper
 * afterwards, so fragment transactions, dialogs and started activities can be seen when the call
 * returns.
 */
package krish.pugazh.tamilbirthdaysms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Starts the app as its launcher does and taps through it the way a user would. */
final class Screens {
    static JNewHome startHome() {
        JNewHome home = Robolectric.buildActivity(JNewHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    /**
     * getChildAt indexes laid-out children, so the position must be a visible cell; idling then
     * runs the fragment transaction or activity start that the click queued.
     */
    static void tap(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps menu tile n (1 to 5) and returns the fragment then shown. */
    static Fragment tapTile(JNewHome home, int n) {
        // Tiles are numbered from 1 and positions from 0, so tile 3 is position 2.
        tap((AdapterView<?>) home.findViewById(R.id.gd), n - 1);
        return shown(home);
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order and returns the first button whose text equals word
     * exactly, or null when none matches.
     */
    static Button button(View view, String word) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(word)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
