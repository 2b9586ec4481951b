/*
 * Shows ten labelled entries in a grid through UserGridViewAdapter and, when one is tapped, starts
 * JBirthday_Dailysms with that label in the "sms" extra. onCreate sets the layout, loads the ad6
 * banner, builds the parallel label and image lists in prepareList, then attaches the adapter and
 * click listener. The banner is paused, resumed and destroyed along with the activity.
 */
package krish.pugazh.tamilbirthdaysms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class JBirthday extends AppCompatActivity {
    private UserGridViewAdapter mAdapter;
    private GridView gridView;
    AdView bannerAd;
    /**
     * Labels also act as keys: the click handler compares them and passes them on unchanged.
     */
    private ArrayList<String> itemLabels;
    private ArrayList<Integer> itemImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The banner is loaded after setContentView, since adMob_BannerAds looks up the ad6
        // view.
        adMob_BannerAds();

        prepareList();
        gridView = findViewById(R.id.gbd);
        mAdapter = new UserGridViewAdapter(this, itemLabels, itemImages);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemLabel = mAdapter.getItem(position);
                // Each of the ten branches matches one label built in prepareList and calls
                // smsInfo with it, so every tap on a shown cell reaches smsInfo. A label added to
                // prepareList without a matching branch here would do nothing when tapped.
                if (itemLabel.equalsIgnoreCase("1. தங்கச்சி")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("2. அண்ணா")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("3. தம்பி")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("4. அக்கா")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("5. நண்பன்")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("6. தல")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("7. ஜி")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("8. தலைவரே")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("9. சார்")) {
                    smsInfo(itemLabel);
                } else if (itemLabel.equalsIgnoreCase("10. மற்றவர்கள்")) {
                    smsInfo(itemLabel);
                }
            }
        });
    }


    /**
     * Must run after setContentView, because it looks up ad6 in the activity's layout; the
     * listener's callbacks are empty, so load results are not acted on.
     */
    public void adMob_BannerAds() {
        bannerAd = findViewById(R.id.ad6);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * The banner pauses before the activity and resumes after it; the null checks cover a banner
     * view that was not found.
     */
    @Override
    public void onPause() {
        if (bannerAd != null)
            bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.resume();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Labels and image ids share indexes: even positions get d8 and odd positions get d5, so
     * position 0 shows d8 and position 9 shows d5.
     */
    public void prepareList() {
        itemLabels = new ArrayList<>();
        itemLabels.add("1. தங்கச்சி");
        itemLabels.add("2. அண்ணா");
        itemLabels.add("3. தம்பி");
        itemLabels.add("4. அக்கா");
        itemLabels.add("5. நண்பன்");
        itemLabels.add("6. தல");
        itemLabels.add("7. ஜி");
        itemLabels.add("8. தலைவரே");
        itemLabels.add("9. சார்");
        itemLabels.add("10. மற்றவர்கள்");

        itemImages = new ArrayList<>();
        itemImages.add(R.mipmap.d8);
        itemImages.add(R.mipmap.d5);
        itemImages.add(R.mipmap.d8);
        itemImages.add(R.mipmap.d5);
        itemImages.add(R.mipmap.d8);
        itemImages.add(R.mipmap.d5);
        itemImages.add(R.mipmap.d8);
        itemImages.add(R.mipmap.d5);
        itemImages.add(R.mipmap.d8);
        itemImages.add(R.mipmap.d5);
    }

    /**
     * Puts the label under the "sms" key and starts JBirthday_Dailysms; any exception while
     * starting it is only printed, so a failed launch leaves this screen in place.
     */
    public void smsInfo(String itemLabel) {
        try {
            Intent j = new Intent(JBirthday.this, JBirthday_Dailysms.class);
            j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            final Bundle b = new Bundle();
            b.putString("sms", itemLabel);
            j.putExtras(b);
            startActivity(j);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
