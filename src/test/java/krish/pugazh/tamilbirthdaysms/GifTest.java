/*
 * Drives the GIF screen, JComImageSh2, through Robolectric along the path a user takes: home menu
 * tile 3, then a cell in its grid. The tests check the grid's size and the extras a tap passes,
 * stepping with Back and Next and its bounds, sharing through the chooser and to named apps,
 * saving to the pictures folder, setting the wallpaper, and the toolbar's save, Up and home items.
 * The @Before step puts the public pictures folder inside external storage and empties
 * FileProvider's cached roots, so each test resolves its paths afresh.
 */
package krish.pugazh.tamilbirthdaysms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NavUtils;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
    @Before
    public void picturesOnExternalStorage() throws Exception {
        // On a device the pictures folder lies inside external storage, which the provider's
        // paths cover; FileProvider keeps the previous test's roots unless its cache is cleared.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps GIF n in tile 3's grid and starts the screen it asks for. */
    private JComImageSh2 openGif(int n) {
        JNewHome home = Screens.startHome();
        Screens.tapTile(home, 3);
        Screens.tap((GridView) home.findViewById(R.id.gd1), n - 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        JComImageSh2 gif = Robolectric.buildActivity(JComImageSh2.class, started).setup().get();
        // Advances the main looper by 100 ms so that work the new screen posted during setup has
        // run before any button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return gif;
    }

    /**
     * Finds the button by its visible text anywhere under the window; if no button has that text,
     * Screens.button returns null and performClick throws, which fails the test.
     */
    private void click(JComImageSh2 gif, String word) {
        Screens.button(gif.getWindow().getDecorView(), word).performClick();
    }

    /**
     * GIF n is saved as BirthdayGIF/birthdaygif<n>.gif in the public pictures folder; for example,
     * n = 5 gives birthdaygif5.gif, the name that the share URI below ends with.
     */
    private File saved(int n) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "BirthdayGIF/birthdaygif" + n + ".gif");
    }

    @Test
    public void gifTileListsThirtyTwoAndATapOpensTheGif() {
        JNewHome home = Screens.startHome();
        assertTrue(Screens.tapTile(home, 3) instanceof GifFragment);
        GridView grid = home.findViewById(R.id.gd1);
        assertEquals(32, grid.getAdapter().getCount());

        // Position 4 is the fifth cell, so the screen is asked for GIF "5" with the title "cm5".
        Screens.tap(grid, 4);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(JComImageSh2.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("img"));
        assertEquals("cm5", started.getStringExtra("title"));

        Screens.pressBack(home);
        assertTrue(Screens.shown(home) instanceof MenuFragment);
    }

    @Test
    public void arrowsStepThroughTheGifsAndStopAtTheEnds() {
        JComImageSh2 gif = openGif(1);
        click(gif, "Back");
        assertEquals("Image Unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gif.currentPosition);

        click(gif, "Next");
        click(gif, "Next");
        assertEquals(3, gif.currentPosition);
        click(gif, "Back");
        assertEquals(2, gif.currentPosition);

        gif = openGif(32);
        // Clears the "Image Unavailable" toast left by the first screen, so the null check below
        // shows that Back from 32 and Next back to 32 raise no toast.
        ShadowToast.reset();
        click(gif, "Back");
        click(gif, "Next");
        assertEquals(32, gif.currentPosition);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        click(gif, "Next");
        // At 32, Next has nowhere to go, so it shows a toast and leaves the position at 32, as
        // Back did at 1.
        assertEquals("Image Unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals(32, gif.currentPosition);
    }

    @Test
    public void shareSendsTheCopiedGifToTheChosenApp() throws Exception {
        JComImageSh2 gif = openGif(5);
        click(gif, "Share");
        // The activity started is the chooser, and the actual send intent travels in its
        // EXTRA_INTENT.
        Intent send = shadowOf(gif).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("HaPpy Birthday"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://krish.pugazh.tamilbirthdaysms.provider/external/Pictures/BirthdayGIF/birthdaygif5.gif",
                uri.toString());
        // The saved file must match the b5 resource byte for byte, so GIF 5 is stored unchanged.
        try (InputStream gif5 = gif.getResources().openRawResource(R.mipmap.b5)) {
            byte[] expected = new byte[gif5.available()];
            gif5.read(expected);
            assertArrayEquals(expected, Files.readAllBytes(saved(5).toPath()));
        }

        click(gif, "WhatsApp");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Sorry, Whatsapp is not installed!"));
        assertEquals(null, shadowOf(gif).getNextStartedActivity());

        // Registering a package named com.bsb.hike with the shadow package manager lets the Hike
        // button find the app, unlike WhatsApp above.
        PackageInfo hike = new PackageInfo();
        hike.packageName = "com.bsb.hike";
        shadowOf(gif.getPackageManager()).installPackage(hike);
        click(gif, "Hike");
        send = shadowOf(gif).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.bsb.hike", send.getPackage());
        // Hike receives the same content URI as the chooser share.
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aGifThatCannotBeCopiedIsNeitherSharedNorReportedSaved() throws Exception {
        // A file stands where the BirthdayGIF folder belongs, so no GIF can be written there.
        saved(3).getParentFile().getParentFile().mkdirs();
        saved(3).getParentFile().createNewFile();
        JComImageSh2 gif = openGif(3);
        click(gif, "Share");
        assertEquals(null, shadowOf(gif).getNextStartedActivity());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());

        ((Toolbar) gif.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.m2, 0);
        // Saving from the menu fails in the same way and shows no dialog.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wallpaperIsSetFromTheShownGif() {
        JComImageSh2 gif = openGif(7);
        click(gif, "Wallpaper");
        // GIF 7 is shown from resource b7, and the wallpaper must be set from that same resource.
        assertTrue(WallpaperManager.getInstance(gif).hasResourceWallpaper(R.mipmap.b7));
        assertEquals("Wallpaper is set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSavesTheGifAndUpAndHomeLeave() {
        JComImageSh2 gif = openGif(9);
        Toolbar toolbar = gif.findViewById(R.id.action_bar);
        toolbar.getMenu().performIdentifierAction(R.id.m2, 0);
        // The m2 item writes birthdaygif9.gif into the pictures folder.
        assertTrue(saved(9).isFile());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith(saved(9).getAbsolutePath()));

        // Up goes to the parent that the manifest declares; the host leaves the navigation itself
        // to a system it does not have.
        assertTrue(shadowOf(gif).clickMenuItem(android.R.id.home));
        assertEquals(JNewHome.class.getName(), NavUtils.getParentActivityName(gif));

        // The m1 item starts JNewHome and finishes this screen.
        toolbar.getMenu().performIdentifierAction(R.id.m1, 0);
        Intent home = shadowOf(gif).getNextStartedActivity();
        assertEquals(JNewHome.class.getName(), home.getComponent().getClassName());
        assertTrue(gif.isFinishing());
    }
}
