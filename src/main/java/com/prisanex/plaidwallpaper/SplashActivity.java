/*
 * Shows a splash screen, fetches ad settings for this package in the background, stores them in
 * Constant, and then either shows one interstitial ad or goes straight to WallpaperMainActivity.
 * Without a connection it skips the fetch. GetAdsDetails keeps the raw reply in its responseStr
 * field, and onPostExecute parses that field on the main thread and picks AdMob, Facebook or no ad
 * from the add_status value. While an ad loads, the splash stays up; the ad listeners open the
 * main screen and finish this activity once the ad closes or fails.
 */
package com.prisanex.plaidwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Kept as a field so onDestroy can release the Facebook interstitial.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        ConnectionDetector cd = new ConnectionDetector(SplashActivity.this);
        if (cd.isConnectingToInternet()) {

            // The package name arrives as args[0] and is sent as the package_name query parameter.
            new GetAdsDetails().execute(getPackageName());
        } else {
            Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
            startActivity(i);
            finish();
        }
    }

    public class GetAdsDetails extends AsyncTask<String, String, String> {
        String responseStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            // Sends a POST with no body and reads the whole reply as text into responseStr. The
            // method always returns null, so onPostExecute reads the field, not its argument. On
            // any exception, responseStr stays null.
            HttpURLConnection urlConnection = null;
            try {
                URL postData = new URL("http://www.wallpaper-ads.example/live-app/book_app/service/add_list.php?package_name=" + args[0]);
                urlConnection = (HttpURLConnection) postData.openConnection();

                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(false);

                BufferedInputStream in;
                // Replies with status 400 or above are read from the error stream, so their body
                // still reaches the parser instead of getInputStream throwing.
                if (urlConnection.getResponseCode() >= 400) {
                    in = new BufferedInputStream(urlConnection.getErrorStream());
                } else {
                    in = new BufferedInputStream(urlConnection.getInputStream());
                }

                BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));
                StringBuffer responseStrBuilder = new StringBuffer();

                String inputStr;
                // Lines are joined with a carriage return, which JSON parsing skips as whitespace.
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr + '\r');
                streamReader.close();
                responseStr = responseStrBuilder.toString();
                Log.d("Login data::::", responseStr);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // The connection is released whether the read succeeded or threw.
                if(urlConnection!=null){
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            JSONObject responseObject;
            try {
                // A failed fetch leaves responseStr null, so this call throws and control passes
                // to the catch blocks.
                responseObject = new JSONObject(responseStr);
                System.out.println("Response on post" + responseStr);
                // status is read twice: as a string to choose the branch below, and as a boolean
                // stored in Constant.ADS_STATUS. optBoolean also accepts the string true.
                String status = responseObject.optString("status");
                Constant.ADS_STATUS = responseObject.optBoolean("status");
                if (status.equals("true")) {
                    JSONObject data = responseObject.optJSONObject("data");
                    // add_status decides which IDs are copied: admob copies the two AdMob IDs,
                    // facebook the two Facebook IDs, and both copies all four. A missing data
                    // object throws and reaches the general catch.
                    Constant.ADS_TYPE = data.optString("add_status");
                    if (data.optString("add_status").equals("admob")) {
                        Constant.ADS_ADMOB_BANNER_ID = data.optString("admob_add_banner");
                        Constant.ADS_ADMOB_FULLSCREEN_ID = data.optString("admob_full_screen");
                    } else if (data.optString("add_status").equals("facebook")) {
                        Constant.ADS_FACEBOOK_BANNER_ID = data.optString("fb_add_banner");
                        Constant.ADS_FACEBOOK_FULLSCREEN_ID = data.optString("fb_full_screen");
                    } else if (data.optString("add_status").equals("both")) {
                        Constant.ADS_ADMOB_BANNER_ID = data.optString("admob_add_banner");
                        Constant.ADS_ADMOB_FULLSCREEN_ID = data.optString("admob_full_screen");
                        Constant.ADS_FACEBOOK_BANNER_ID = data.optString("fb_add_banner");
                        Constant.ADS_FACEBOOK_FULLSCREEN_ID = data.optString("fb_full_screen");
                    }
                    // Only admob and facebook show an ad. Any other value goes straight to the
                    // main screen; for example, add_status both fills all four IDs in Constant but
                    // shows no interstitial here.
                    if (Constant.ADS_TYPE.equals("admob")) {
                        loadFullScreenAds();
                    } else if (Constant.ADS_TYPE.equals("facebook")) {
                        loadFBFullscreenAds();
                    } else {
                        Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
                        startActivity(i);
                        finish();
                    }
                } else {
                    Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
                    startActivity(i);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing or malformed response must not leave the splash screen stuck
                startActivity(new Intent(SplashActivity.this, WallpaperMainActivity.class));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                startActivity(new Intent(SplashActivity.this, WallpaperMainActivity.class));
                finish();
            }
        }
    }

    /**
     * Declares Exception, which is why its caller calls it inside a try. The interstitial is shown
     * as soon as it loads, and either closing it or a load failure opens the main screen and
     * finishes the splash.
     */
    void loadFullScreenAds() throws Exception {
        final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constant.ADS_ADMOB_FULLSCREEN_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Follows the same flow for the Facebook interstitial: show it on load, and open the main
     * screen on error or dismissal. The listener is attached before loadAd starts the request.
     */
    void loadFBFullscreenAds() {
        interstitialAd = new InterstitialAd(this, Constant.ADS_FACEBOOK_FULLSCREEN_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent i = new Intent(SplashActivity.this, WallpaperMainActivity.class);
                startActivity(i);
                finish();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Left empty, so the back key cannot leave the splash while ads are fetched or loading.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Null when the Facebook path never ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
