/*
 * Shows a grid of 32 image resources through GridViewAdapter_GIF, labelled "IMG1" to "IMG32", and
 * opens JComImageSh2 for the tapped image. onCreateView sets everything up in a fixed order: ads
 * and banner first, then the images array, then prepareList (which reads that array), then the
 * adapter and the click and key listeners. The tap handler turns a label back into an index, so
 * labels and images must stay in step. The back key swaps this fragment for MenuFragment, and the
 * banner follows the fragment's pause, resume and destroy.
 */
package krish.pugazh.tamilbirthdaysms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class GifFragment extends Fragment {
    private GridViewAdapter_GIF mAdapter;
    private GridView gridView;
    AdView bannerAd;
    String caption = "", galleryPath;
    /**
     * Resource ids in display order; index i is shown with the label "IMG"+(i+1), and both adapter
     * lists are built from this array.
     */
    int[] images;
    ArrayList<String> itemLabels;
    ArrayList<Integer> itemImages;
    private InterstitialAd interstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image, container, false);

        // Ads are initialised before adMob_BannerAds loads the banner, and on every view creation
        // rather than once per process.
        MobileAds.initialize(getActivity(), getActivity().getResources().getString(R.string.app_id));
        adMob_BannerAds(rootView);


        images = new int[]{R.mipmap.b1, R.mipmap.b2, R.mipmap.b3, R.mipmap.b4, R.mipmap.b5, R.mipmap.b6,
                R.mipmap.b7, R.mipmap.b8, R.mipmap.b9, R.mipmap.b10, R.mipmap.b11, R.mipmap.b12,
                R.mipmap.b13, R.mipmap.b14, R.mipmap.b15, R.mipmap.b16, R.mipmap.b17, R.mipmap.b18,
                R.mipmap.b19, R.mipmap.b20, R.mipmap.b21, R.mipmap.b22, R.mipmap.b23, R.mipmap.b24,
                R.mipmap.b25, R.mipmap.b26, R.mipmap.b27, R.mipmap.b28, R.mipmap.b29, R.mipmap.b30,
                R.mipmap.b31, R.mipmap.b32
        };
        prepareList();
        gridView = rootView.findViewById(R.id.gd1);
        mAdapter = new GridViewAdapter_GIF(getActivity(), itemLabels, itemImages);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is matched back to its index rather than using position directly;
                // because prepareList builds labels in images order, position 4 gives "IMG5", i
                // becomes 4, and the extras are img "5" and title "cm5".
                String itemLabel = mAdapter.getItem(position);
                for (int i = 0; i < images.length; i++) {
                    if (itemLabel.equals("IMG" + (i + 1))) {
                        // Any exception while building or starting the intent is only printed, so
                        // a failed launch leaves the grid on screen.
                        try {
                            Intent j = new Intent(getActivity(), JComImageSh2.class);
                            j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            final Bundle b = new Bundle();
                            b.putString("img", "" + (i + 1));
                            b.putString("title", "cm" + (i + 1));
                            b.putString("head", "HaPyY NewYear");
                            j.putExtras(b);
                            startActivity(j);
                        } catch (Exception e) {
                            System.out.println(e.getMessage());
                        }

                        // Labels are unique, so the loop stops at the first match; a label not of
                        // the form IMGn starts nothing.
                        break;
                    }
                }
            }
        });
        // The root view has to be focusable in touch mode and hold focus, otherwise its
        // OnKeyListener would not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only ACTION_DOWN is handled, so one back press replaces the fragment once.
                if( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    backHome();
                    return true;
                }
                return false;
            }
        } );
        return rootView;
    }
    /**
     * Replaces whatever sits in the activity's fragment_frame container with a new MenuFragment;
     * the fragment must still be attached, since getActivity() is dereferenced.
     */
    public void backHome(){
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_frame, new MenuFragment())
                .commit();
    }

    /**
     * Looks up the cd1 banner inside the given inflated root and starts loading it; all the
     * listener callbacks are empty, so load results are not acted on.
     */
    public void adMob_BannerAds(View root) {
        bannerAd = root.findViewById(R.id.cd1);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(bannerRequest);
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
     * The banner pauses before the fragment does and resumes after it, so it runs only while the
     * fragment is active; bannerAd is set only in onCreateView, hence the null checks.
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
     * Loads one request into both a new interstitial and the cd1 banner of the given root; the
     * listener shows the interstitial as soon as it has loaded.
     */
    public void adMob_Interstitial(View root) {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdView banner = root.findViewById(R.id.cd1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        banner.loadAd(adRequest);
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    /**
     * Needs adMob_Interstitial to have run first, since interstitialAd is only assigned there;
     * shows nothing until loading finishes.
     */
    public void displayInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Builds both adapter lists from images, so images must be set first; labels and ids share
     * indexes, and an empty array gives an empty grid.
     */
    public void prepareList() {
        itemLabels=new ArrayList<>();
        for(int i=0;i<images.length;i++)
            itemLabels.add("IMG" + (i+1));
        itemImages=new ArrayList<>();
        for(int j=0;j<images.length;j++)
            itemImages.add(images[j]);
    }
}
