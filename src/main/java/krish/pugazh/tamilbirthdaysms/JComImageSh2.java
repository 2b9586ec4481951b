/*
 * Shows one of 32 bundled animated birthday GIFs and lets the user page through them, set the one
 * on screen as wallpaper, save it to the public Pictures folder or share it. onCreate reads the
 * starting image number and a cm<n> caption from the launching intent, and showImg then records
 * the current position, wallpaper resource and message that the share, save and wallpaper handlers
 * read later. The arrow handlers track position through the pcap and ncap strings rather than
 * through currentPosition. Sharing first copies the GIF to galleryPath through saveGif and exposes
 * the copy with a FileProvider URI. A banner ad follows the activity lifecycle, and paging past
 * certain positions loads an interstitial.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.AnimateGifMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JComImageSh2 extends AppCompatActivity {
    ImageView imageView;
    Bundle extras;
    String caption;
    String messageText = "";
    String headline;
    String filePathOne;
    String filePathTwo;
    FileOutputStream fout;
    String udir;
    String galleryFolderPath;
    String galleryPath;
    /**
     * 1-based index of the GIF on screen, 0 until showImg matches; share, save and wallpaper find
     * images[currentPosition - 1] by scanning for this value.
     */
    int currentPosition = 0;
    AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Starts as the resource URI set by showImg and is replaced by a FileProvider URI of the saved
     * copy when sharing.
     */
    Uri shareUri;
    int wallpaperResId = 0;
    /**
     * Captions of the form cm<n> naming the image the back and next arrows move from; an emptied
     * value stops that arrow from matching anything until the other arrow resets both.
     */
    String pcap, ncap;
    int[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshare);
        imageView = findViewById(R.id.iw1);
        //adMob starts here
        MobileAds.initialize(this, getString(R.string.app_id));
        adMob_BannerAds();
        //gif ids are listed below ...............................
        images = new int[]{R.mipmap.b1, R.mipmap.b2,
                R.mipmap.b3, R.mipmap.b4,
                R.mipmap.b5, R.mipmap.b6,
                R.mipmap.b7, R.mipmap.b8,
                R.mipmap.b9, R.mipmap.b10,
                R.mipmap.b11, R.mipmap.b12,
                R.mipmap.b13, R.mipmap.b14,
                R.mipmap.b15, R.mipmap.b16,
                R.mipmap.b17, R.mipmap.b18,
                R.mipmap.b19, R.mipmap.b20,
                R.mipmap.b21, R.mipmap.b22,
                R.mipmap.b23, R.mipmap.b24,
                R.mipmap.b25, R.mipmap.b26,
                R.mipmap.b27, R.mipmap.b28,
                R.mipmap.b29, R.mipmap.b30,
                R.mipmap.b31, R.mipmap.b32
        };
        extras = getIntent().getExtras();
        caption = extras.getString("title");
        headline = extras.getString("head");
        // Both arrows start from the caller's caption, so it must be cm<n> with n in 1..32 for
        // paging to work; it is not checked against the img extra.
        pcap = ncap = caption;
        File f = new File(headline);
        String content = f.getName();
        //set up the actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FAFAFA'>Birthday GIFs</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);
        if (extras != null) {
            for (int i = 0; i < images.length; i++) {

                // The img extra is compared as a decimal string, e.g. "7" shows images[6]; a value
                // outside 1..32 shows nothing and leaves currentPosition at 0.
                if (extras.getString("img").equals(String.valueOf(i + 1))) {

                    showImg(i + 1);
                    break;
                }
            }
            // galleryPath is set here after the first image is shown, and every saved copy is
            // written under it.
            galleryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + "/" + getString(R.string.sdcard);
        }


    }

    /**
     * Loads the banner in R.id.ad12; all listener callbacks are empty, so load results and clicks
     * are not acted on.
     */
    public void adMob_BannerAds() {
        //AdMob
        adView = findViewById(R.id.ad12);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onPause() {
        // Pause and destroy run before super, resume after it, so the banner only runs while the
        // activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh InterstitialAd on every call and shows it as soon as it loads, so each
     * successful load pops up one ad.
     */
    public void adMobInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ins_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * showIns and newIns reuse the ad built by adMobInterstitial: show it if ready, otherwise
     * request another load unless one is already loading or loaded.
     */
    public void showIns() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            newIns();
        }
    }

    public void newIns() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adInsRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adInsRequest);
        }
    }

    /**
     * Scans for the entry whose 1-based position equals index, so 1..32 maps to images[0..31] and
     * any other value changes nothing. Ion loads the resource through an android.resource URI and
     * animates it in iw1.
     */
    public void showImg(int index) {

        for (int i = 0; i < images.length; i++) {

            if (index == (i + 1)) {


                Ion.with(imageView)
                        .animateGif(AnimateGifMode.ANIMATE)
                        .load("android.resource://" + getPackageName() + "/" + images[i]).withBitmapInfo();
                messageText = "HaPpy Birthday\n" + "Enjoy Your Day \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A";
                // These four values describe the image on screen and are what the share, save and
                // wallpaper code rely on.
                currentPosition = (i + 1);
                shareUri = Uri.parse("android.resource://krish.pugazh.tamilbirthdaysms/" + images[i]);
                wallpaperResId = images[i];

            }
        }
    }

    /**
     * Copies the current GIF to the gallery folder and sends it to one app, or shows an install
     * dialog when that app is missing.
     */
    public void shareimage(String app_package, String app_name) {
        for (int i = 0; i < images.length; i++) {
            if (currentPosition == (i + 1)) {

                // A failed save stops the share; saveGif has already shown its toast.
                if (!saveGif(images[i], "birthdaygif" + (i + 1))) {
                    return;
                }
                // The authority string has to match the provider declared for this package, and
                // the file name must match the one saveGif just wrote, e.g. position 4 gives
                // birthdaygif4.gif.
                shareUri = FileProvider.getUriForFile(this, "krish.pugazh.tamilbirthdaysms.provider", new File(galleryPath + "/birthdaygif" + (i + 1) + ".gif"));
                break;
            }
        }
        PackageManager pm = getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            // getPackageInfo throws NameNotFoundException when app_package is not installed, which
            // skips the chooser and lands in the alert below.
            pm.getPackageInfo(app_package, PackageManager.GET_META_DATA);
            waIntent.setPackage(app_package);
            waIntent.putExtra(Intent.EXTRA_TEXT, "HaPpy Birthday\n" + "Enjoy Your day \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A");
            waIntent.setType("text/plain");
            // setType replaces the earlier text/plain, so the intent goes out as image/gif with
            // the text as an extra; setPackage limits the chooser to the one app.
            waIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            waIntent.setType("image/gif");

            startActivity(Intent.createChooser(waIntent, "Share via apps"));

        } catch (PackageManager.NameNotFoundException e) {
            AlertDialog.Builder alerta = new AlertDialog.Builder(this);
            alerta.setMessage("Sorry, " + app_name + " is not installed!\nplease install " + app_name + " in your mobile");
            alerta.setTitle("No " + app_name);
            alerta.setIcon(R.mipmap.tamilbirthday);
            alerta.setPositiveButton("OK", null);
            alerta.setCancelable(false);
            alerta.show();

        } catch (
                Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public boolean saveGif(int resourceID, String filename) {

        try {
            InputStream ins = getResources().openRawResource(resourceID);
            // galleryPath is created when missing; if the GIF cannot be written, a toast says so
            // and false tells the share or save to stop.
            new File(galleryPath).mkdirs();
            fout = new FileOutputStream(new File(galleryPath + "/" + filename + ".gif"));
            // The buffer is sized from available(), and the loop writes whatever each read returns
            // until read reports -1 at end of stream.
            byte[] buffer = new byte[ins.available()];
            int i;
            for (; ; ) {
                i = ins.read(buffer);
                if (i == -1) {
                    break;
                } else {
                    fout.write(buffer, 0, i);
                }

            }
            ins.close();
            fout.close();
            return true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Toast.makeText(JComImageSh2.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Sets the device wallpaper from the resource shown last; an IOException is only printed, with
     * no toast.
     */
    public void wall(View v) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            myWallpaperManager.setResource(wallpaperResId);
            Toast.makeText(JComImageSh2.this, "Wallpaper is set successfully", Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves one image back from pcap, e.g. pcap cm5 shows image 4 and sets both captions to cm4.
     * At cm1 it toasts and empties pcap, so further back presses match nothing until nextarrow
     * sets pcap again.
     */
    public void backarrow(View v) {
        for (int i = 1; i <= images.length; i++) {
            if (pcap.equals("cm" + String.valueOf(i))) {
                if (i == 1) {
                    Toast.makeText(JComImageSh2.this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                    pcap = "";
                } else {
                    showImg(i - 1);
                    pcap = "cm" + String.valueOf(i - 1);
                    ncap = "cm" + String.valueOf(i - 1);
                }
                break;
            }
        }

    }

    /**
     * Mirror of backarrow on ncap, e.g. cm9 shows image 10, sets both captions to cm10 and,
     * because i is 9, also loads an interstitial. At cm32 it toasts and empties ncap.
     */
    public void nextarrow(View v) {
        for (int i = 1; i <= images.length; i++) {
            if (ncap.equals("cm" + String.valueOf(i))) {
                if (i == images.length) {
                    Toast.makeText(JComImageSh2.this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                    ncap = "";
                } else {
                    showImg(i + 1);
                    pcap = "cm" + String.valueOf(i + 1);
                    ncap = "cm" + String.valueOf(i + 1);
                    // With 32 images i never exceeds 32, so only the steps from 9, 18 and 27 can
                    // trigger the interstitial.
                    if (i == 9 || i == 18 || i == 27 || i == 36 || i == 45 || i == 54 || i == 63 || i == 72 || i == 81 || i == 90 || i == 99) {
                        adMobInterstitial();
                    }
                }
                break;
            }
        }


    }

    /**
     * Same save-then-share flow as shareimage but with no target package, so the chooser lists
     * every app accepting the intent, and the text is the messageText set by showImg.
     */
    public void share(View v) throws Exception {
        for (int i = 0; i < images.length; i++) {
            if (currentPosition == (i + 1)) {

                if (!saveGif(images[i], "birthdaygif" + (i + 1))) {
                    return;
                }
                shareUri = FileProvider.getUriForFile(this, "krish.pugazh.tamilbirthdaysms.provider", new File(galleryPath + "/birthdaygif" + (i + 1) + ".gif"));
                break;
            }
        }
        try {
            Intent wasIntent = new Intent(Intent.ACTION_SEND);

            wasIntent.putExtra(Intent.EXTRA_TEXT, messageText);
            wasIntent.setType("text/plain");
            wasIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            wasIntent.setType("image/gif");
            startActivity(Intent.createChooser(wasIntent, "share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jhome, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // m1 returns to JNewHome, clearing activities above it if it is already in the stack, and
        // closes this one.
        if (id == R.id.m1) {
            try {
                Intent it = new Intent(this, JNewHome.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);

                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.m2) {

            // m2 saves the current GIF and reports its absolute path; if saving fails the loop
            // stops without a dialog, and with no current position nothing happens.
            for (int i = 0; i < images.length; i++) {
                if (currentPosition == (i + 1)) {
                    if (!saveGif(images[i], "birthdaygif" + (i + 1))) {
                        break;
                    }
                    File f1 = new File(galleryPath + "/birthdaygif" + (i + 1) + ".gif");
                    String loc = f1.getAbsolutePath();
                    info(loc);
                    break;
                }
            }

        }

        // Every item, handled or not, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a success dialog with the saved path; the HTML title is converted by Html.fromHtml and
     * read back from a throwaway TextView before reaching the builder.
     */
    public void info(String loc) {

        AlertDialog.Builder info = new AlertDialog.Builder(this);
        TextView tv = new TextView(this);
        tv.setText(Html.fromHtml("<b><font color=#136ad5>SUCCESS</font></b>"));
        info.setTitle(tv.getText());
        info.setMessage("Congrats :-)" + "Image is saved at : " + loc);
        info.setIcon(R.mipmap.tamilbirthday);
        info.setPositiveButton("OK", null);
        info.show();
    }

    /**
     * Each of these button handlers passes a target package and the name used in the not-installed
     * dialog to shareimage.
     */
    public void whats(View v) throws Exception {


        shareimage("com.whatsapp", "Whatsapp");

    }

    public void hike(View v) throws Exception {
        shareimage("com.bsb.hike", "Hike");
    }

    public void tweet(View v) throws Exception {
        shareimage("com.twitter.android", "Twitter");
    }

    public void fbmesg(View v) throws Exception {
        shareimage("com.facebook.orca", "FB Messenger");
    }

    public void instashare(View v) throws Exception {
        shareimage("com.instagram.android", "Instagram");
    }

    public void fbshare(View v) throws Exception {
        shareimage("com.facebook.katana", "Facebook");
    }

    public void sharechat(View v) throws Exception {
        shareimage("in.mohalla.sharechat", "Sharechat");
    }

}
