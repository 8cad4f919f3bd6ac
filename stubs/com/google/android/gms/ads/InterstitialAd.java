// Stand-in for the AdMob SDK (no ad network is reachable here): a load reports, later on the main
// thread, that no ad filled it. Only a test's call to setFillForTests makes loads fill; show() then
// reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static boolean fill;
    private AdListener listener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public static void setFillForTests(boolean fill) {
        InterstitialAd.fill = fill;
    }

    /**
     * The id is dropped and loads work without one, whereas AdMob's loadAd throws when no unit id
     * was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        listener.onAdClosed();
    }
}
