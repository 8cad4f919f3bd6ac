// Stand-in for the Facebook Audience Network SDK (no ad network is reachable here): a load reports,
// later on the main thread, that no ad filled it. Only a test's call to setFillForTests makes loads
// fill; show() then reports the ad displayed and dismissed. A destroyed ad reports nothing more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private static boolean fill;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public static void setFillForTests(boolean fill) {
        InterstitialAd.fill = fill;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Audience Network SDK, nothing is fetched: the fill flag read at this call
     * decides, on a later main-thread turn, between onAdLoaded and NO_FILL.
     */
    public void loadAd() {
        final boolean filled = fill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Opens no ad screen, unlike the SDK; both callbacks run at once on the caller's thread.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
