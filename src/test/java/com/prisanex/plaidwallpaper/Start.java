/*
 * Plays a whole app start under Robolectric. It points the ad-settings lookups at a local server
 * fed by ad_settings.properties, launches the splash, and follows each started activity by
 * building it from the intent it was started with. It then prints the wallpaper names the grid has
 * laid out and the banner, if any, in the ad holder.
 */
package com.prisanex.plaidwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import adserver.AdSettingsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command, doing the host's part and no more: it runs the ad-settings
 * replacement, launches SplashActivity under Robolectric, starts each activity that the app asks
 * for in turn, and prints what the last one shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AdSettingsServer server = new AdSettingsServer(new File("stubs/adserver/ad_settings.properties"));
        server.useAsProxy();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        Intent next = null;
        // Up to 200 rounds of 50 ms simulated time plus 25 ms real sleep; i is reset on every
        // hand-over, so each activity gets a fresh allowance.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println(activity.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
                // Built from the very intent it was started with, so extras and data reach the
                // next activity.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                i = 0;
            } else if (i > 20 && !activity.isFinishing()) {
                break;
            }
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        // findViewById gives null on a screen without a grid or holder, and the loops below then
        // print nothing.
        RecyclerView grid = activity.findViewById(R.id.imageListRecycler);
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            System.out.println("  wallpaper " + HomeFragment.imageList.get(grid.getChildAdapterPosition(grid.getChildAt(i))));
        }
        ViewGroup adHolder = activity.findViewById(R.id.ad_holder);
        for (int i = 0; adHolder != null && i < adHolder.getChildCount(); i++) {
            View banner = adHolder.getChildAt(i);
            System.out.println("  banner " + banner.getClass().getName() + " " + (banner instanceof com.google.android.gms.ads.AdView
                    ? ((com.google.android.gms.ads.AdView) banner).getAdUnitId() : ((com.facebook.ads.AdView) banner).getPlacementId()));
        }
        if (adHolder != null && adHolder.getChildCount() == 0) {
            System.out.println("  no banner");
        }
        server.stop();
    }
}
