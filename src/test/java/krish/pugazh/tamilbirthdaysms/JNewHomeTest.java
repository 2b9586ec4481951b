/*
 * Starts the home activity and checks its menu fragment: all five tiles are laid out, tiles 2 and
 * 5 open store pages through ACTION_VIEW, Back asks before leaving and offers a neutral button
 * that opens this app's store page, and the features item opens a dialog with the version text.
 */
package krish.pugazh.tamilbirthdaysms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JNewHomeTest {
    /**
     * Prefix of the store page URL; the app id is appended to it in the pro and rate checks.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void startShowsTheFiveMenuTiles() {
        JNewHome home = Screens.startHome();
        assertTrue(Screens.shown(home) instanceof MenuFragment);
        GridView grid = home.findViewById(R.id.gd);
        assertEquals(5, grid.getAdapter().getCount());
        // Five child views means all five tiles were laid out, not only handed to the adapter.
        assertEquals(5, grid.getChildCount());
    }

    @Test
    public void proAndRateTilesOpenTheirStorePages() {
        JNewHome home = Screens.startHome();
        Screens.tapTile(home, 2);
        Intent pro = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals(STORE + "com.example.englishsms", pro.getDataString());

        Screens.tapTile(home, 5);
        assertEquals(STORE + "com.example.tamilbirthdaysms", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOnTheMenuAsksBeforeLeaving() {
        JNewHome home = Screens.startHome();
        Screens.pressBack(home);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Back only opens the dialog, and the menu is still the fragment shown.
        assertTrue(Screens.shown(home) instanceof MenuFragment);

        // AlertDialog delivers a button click through a message, so the main looper is idled
        // before the started activity is checked.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE + "com.example.tamilbirthdaysms", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void featuresItemShowsTheVersion() {
        JNewHome home = Screens.startHome();
        // Lets the main looper's posted work run so that the toolbar holds the inflated options
        // menu before the features item is invoked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Toolbar toolbar = home.findViewById(R.id.action_bar);
        toolbar.getMenu().performIdentifierAction(R.id.features, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(R.id.hd)).getText().toString();
        // The text is passed as the failure message, so a failed check prints the whole dialog
        // text.
        assertTrue(text, text.contains("VERSION 1.0"));
        assertTrue(text, text.contains("Features:"));
    }
}
