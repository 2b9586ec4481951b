/*
 * Shows the app's start menu: a grid of five titled icons, a banner ad and an exit prompt on the
 * back key. onCreateView loads the ad and fills the parallel menuTitles and menuImages lists. It
 * hands both lists to the grid adapter and dispatches each tap by the tapped title's text. A tap
 * either swaps another fragment into the activity's fragment_frame container or opens a store page
 * through an ACTION_VIEW intent. The AdView found in onCreateView is paused, resumed and destroyed
 * in step with the fragment's lifecycle.
 */
package krish.pugazh.tamilbirthdaysms;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MenuFragment extends Fragment
{
    private GridView gridView;
    /**
     * Built from menuTitles and menuImages; the text its getItem returns drives the click dispatch
     * below.
     */
    private GridViewAdapter_H mAdapter;
    private ArrayList<String> menuTitles;
    private ArrayList<Integer> menuImages;
    /**
     * Set by adMob_BannerAds and used by the lifecycle callbacks, which null-check it because it
     * stays null until onCreateView has run.
     */
    AdView adView;

    public MenuFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_menu, container, false);

        // Runs on every view creation, before the banner request is made in adMob_BannerAds.
        MobileAds.initialize(getActivity(), getString(R.string.app_id));
        adMob_BannerAds(v);

        // Must run before the adapter is built, since the adapter is handed menuTitles and
        // menuImages directly.
        prepareList();

        gridView = v.findViewById(R.id.gd);

        mAdapter = new GridViewAdapter_H(getActivity(), menuTitles, menuImages);
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // Branches match the title text from prepareList, ignoring case, so renaming a
                // title there without changing its branch here leaves that cell doing nothing; a
                // title matching no branch is ignored.
                String message = mAdapter.getItem(position);
                if(message.equalsIgnoreCase("1. Tamil Birthday Messages"))
                {
                    // getActivity() is null once the fragment is detached; the catch logs that or
                    // any transaction error instead of crashing, and the tap then does nothing.
                    try
                    {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        // replace swaps this menu out of fragment_frame, and the transaction is
                        // not added to the back stack, so a back press does not pop back to the
                        // menu.
                        fragmentManager.beginTransaction()
                                .replace(R.id.fragment_frame, new ImageFragment()).commit();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else if(message.equalsIgnoreCase("2. Pro"))
                {
                    // Opens the listing of a different package than rateApp does; if no app can
                    // handle the link, the error is only logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String appname="com.example.englishsms";
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appname));
                    try
                    {
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        anfe.printStackTrace();
                    }
                }
                else if(message.equalsIgnoreCase("3. Birthday GIF Images"))
                {
                    try
                    {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.fragment_frame, new GifFragment()).commit();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else if(message.equalsIgnoreCase("4. Birthday Cake Images"))
                {
                    try
                    {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.fragment_frame, new CakeFragment()).commit();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else if(message.equalsIgnoreCase("5. Rate this app"))
                {
                    rateApp();
                }
            }
        });

        // The root view only receives key events while it holds focus, so it is made focusable in
        // touch mode and focused here; if a child takes focus, this listener stops seeing the back
        // key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press opens one dialog; returning true
                // consumes the press so the activity does not also handle back, while every other
                // key returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    // Lollipop and newer get the dialog without the restyled neutral button.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        mdbackCode();
                    }
                    else
                    {
                        backCode();
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });
        return v;
    }

    public void backCode()
    {
        // The title markup is parsed through a TextView, and only its styled text is used as the
        // dialog title.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        TextView titleView = new TextView(getActivity());
        titleView.setText(Html.fromHtml("<b><font color=#136ad5>பிறந்தநாள் வாழ்த்து</font></b>"));
        alertDialogBuilder.setTitle(titleView.getText());

        alertDialogBuilder.setIcon(R.mipmap.tamilbirthday);

        alertDialogBuilder
                .setMessage(Html.fromHtml("<small><font color=#006837>இந்த தமிழ் செயலி உங்களுக்கு பிடித்திருந்தால், உங்களது மதிப்பீட்டை (Rate App) பதிவு செய்க. நன்றி 😊</font></small>"))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Yes ends the whole process; Rate App opens the store page, and No just
                        // closes the dialog, leaving the menu shown.
                        System.exit(0);
                        getActivity().finish();
                    }
                }).setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                rateApp();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
        // getButton only returns the button once the dialog has been shown, so the neutral button
        // is restyled after show().
        Button b = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        b.setBackgroundResource(R.drawable.round);
        b.setTextColor(Color.WHITE);
    }

    public void mdbackCode()
    {
        // Same dialog as backCode, but the neutral button keeps its default look.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        TextView titleView = new TextView(getActivity());
        titleView.setText(Html.fromHtml("<b><font color=#136ad5>பிறந்தநாள் வாழ்த்து</font></b>"));
        alertDialogBuilder.setTitle(titleView.getText());

        alertDialogBuilder.setIcon(R.mipmap.tamilbirthday);

        alertDialogBuilder
                .setMessage(Html.fromHtml("<small><font color=#006837>இந்த தமிழ் செயலி உங்களுக்கு பிடித்திருந்தால், உங்களது மதிப்பீட்டை (Rate App) பதிவு செய்க. நன்றி 😊</font></small>"))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        System.exit(0);
                        getActivity().finish();
                    }
                }).setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                rateApp();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Points an ACTION_VIEW intent at this app's store listing over https, so whatever handles the
     * link opens it; if nothing can, the ActivityNotFoundException is logged and the user sees
     * nothing.
     */
    public void rateApp()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String appname="com.example.tamilbirthdaysms";
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appname));
        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException anfe)
        {
            anfe.printStackTrace();
        }
    }

    public void adMob_BannerAds(View view)
    {
        // The passed layout must contain an AdView with id ad; the request is built with no extra
        // options.
        adView = view.findViewById(R.id.ad);

        // Adding AD to the Page
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Every callback is empty, so load failures, opens and clicks leave the menu unchanged.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }

            @Override
            public void onAdLeftApplication()
            {
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdLoaded()
            {
            }
        });
    }

    @Override
    public void onPause()
    {
        // The ad is paused before the superclass call and resumed after it, so it only runs while
        // the fragment is active.
        if(adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onDestroy()
    {
        // Releases the ad when the fragment itself is destroyed, not when only its view is torn
        // down.
        if(adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * The two lists are read by position: entry i of menuImages is the icon for menuTitles entry i,
     * so both must keep the same length and order.
     */
    public void prepareList()
    {
        // Set GridView Item content
        menuTitles = new ArrayList<>();
        // Each title must match, case aside, one of the strings tested in the grid click listener.
        menuTitles.add("1. Tamil Birthday Messages");
        menuTitles.add("2. Pro");
        menuTitles.add("3. Birthday GIF Images");
        menuTitles.add("4. Birthday Cake Images");
        menuTitles.add("5. Rate this app");

        menuImages = new ArrayList<>();
        menuImages.add(R.mipmap.d1);
        menuImages.add(R.mipmap.pro3);
        menuImages.add(R.mipmap.b7);
        menuImages.add(R.mipmap.c1);
        menuImages.add(R.mipmap.ratethisapp);
    }
}
