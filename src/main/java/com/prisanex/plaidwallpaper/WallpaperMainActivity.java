/*
 * Builds the screen and puts a HomeFragment into the container on a fresh start. It picks the
 * banner from Constant.ADS_TYPE, which must already be set when onCreate runs. The fragments
 * replace each other instead of stacking, so onBackPressed decides what to do by checking which
 * one is in the container.
 */
package com.prisanex.plaidwallpaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Main screen: HomeFragment or FullScreenFragment in main_holder, and the banner that Constant
 * names below it.
 */
public class WallpaperMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the shown fragment itself; adding another
        // here would put a second one over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_holder, new HomeFragment()).commit();
        }
        FrameLayout adHolder = findViewById(R.id.ad_holder);
        // "both" takes this branch and shows only the AdMob banner; any value other than the three
        // named, including an empty one, leaves the holder empty.
        if (Constant.ADS_TYPE.equals("admob") || Constant.ADS_TYPE.equals("both")) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(Constant.ADS_ADMOB_BANNER_ID);
            adHolder.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (Constant.ADS_TYPE.equals("facebook")) {
            com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this, Constant.ADS_FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adHolder.addView(fbAdView);
            fbAdView.loadAd();
        }
    }

    /**
     * The full-screen view is not on the back stack, so Back puts the grid back in its place.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.main_holder) instanceof FullScreenFragment) {
            // A new HomeFragment is built each time, so the grid is created afresh rather than
            // restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_holder, new HomeFragment()).commit();
        } else {
            super.onBackPressed();
        }
    }
}
