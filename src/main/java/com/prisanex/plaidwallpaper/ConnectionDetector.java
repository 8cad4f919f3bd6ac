/*
 * Reports whether any network on the device is currently connected, and builds random dark colors.
 */
package com.prisanex.plaidwallpaper;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectionDetector {

    public static int SCREEEN;
    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 21 networks are listed as Network handles, and older releases use the
        // NetworkInfo array instead.
        if (Build.VERSION.SDK_INT >= 21) {
            for (Network network : cm.getAllNetworks()) {
                // A network that disconnects after the listing has no info left; it is skipped.
                NetworkInfo info = cm.getNetworkInfo(network);
                // The first connected network found ends the search with true; if none is found
                // the method falls through to false.
                if (info != null && info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }

        } else {
            // On this older path, a missing connectivity manager skips the loop and returns false.
            if (cm != null) {
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                if (netInfo != null)
                    for (NetworkInfo ni : netInfo) {
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
            }
        }
        return false;

    }


    public static int getRandomColor() {
        // Each channel is floor(random × 128), which gives 0 to 127, so a random 0.5 gives 64 and
        // colors stay in the darker half of the range.
        return Color.rgb((int) Math.floor(Math.random() * 128), (int) Math.floor(Math.random() * 128),
                (int) Math.floor(Math.random() * 128));
    }

}
