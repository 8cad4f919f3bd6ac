/*
 * Runs SplashActivity under Robolectric against a local server that answers the ad-settings
 * request from a temporary properties file. Each test checks that the splash always finishes and
 * starts WallpaperMainActivity, whatever the network state or the answer. It also checks that the
 * ad fields in Constant end up as the answer says. Constant's fields and the interstitial fill
 * switches are static, so setup and teardown reset them to keep one test from leaking into the
 * next.
 */
package com.prisanex.plaidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import adserver.AdSettingsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File settings;
    private AdSettingsServer server;

    @Before
    public void startServer() throws Exception {
        // Known starting values, so a test that receives no settings can assert they were left
        // alone.
        Constant.ADS_TYPE = "";
        Constant.ADS_STATUS = true;
        Constant.ADS_ADMOB_BANNER_ID = Constant.ADS_ADMOB_FULLSCREEN_ID = "";
        Constant.ADS_FACEBOOK_BANNER_ID = Constant.ADS_FACEBOOK_FULLSCREEN_ID = "";
        // open rewrites this file before each launch, and the server answers from whatever it
        // holds then.
        settings = folder.newFile("ad_settings.properties");
        server = new AdSettingsServer(settings);
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        // The switches decide whether interstitial loads succeed; putting both back to false gives
        // the next test the no-fill default.
        com.google.android.gms.ads.InterstitialAd.setFillForTests(false);
        com.facebook.ads.InterstitialAd.setFillForTests(false);
    }

    /** Answers this package with the given body, opens the splash and waits for it to hand over, pressing Back meanwhile. */
    private ActivityController<SplashActivity> open(String answer) throws Exception {
        // One line keyed by this package's name, with the answer body after the equals sign.
        Files.write(settings.toPath(), ("com.prisanex.plaidwallpaper=" + answer).getBytes(StandardCharsets.UTF_8));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // At most 200 rounds of 25 ms, about five seconds; the sleep lets background work
        // progress, and idling runs what it posted to the main looper.
        for (int i = 0; i < 200 && !controller.get().isFinishing(); i++) {
            controller.get().onBackPressed();
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    private static void assertOpensMainScreen(SplashActivity splash) {
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the recorded intent off the queue, so each call sees a
        // later start.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WallpaperMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineOpensMainScreenAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network at all, the splash must hand over without asking the server.
        shadowOf(cm).clearAllNetworks();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Plaid Wallpaper", ((TextView) shadowOf(splash).getContentView()).getText().toString());
        assertOpensMainScreen(splash);
        assertEquals("", Constant.ADS_TYPE);
        assertTrue(Constant.ADS_STATUS);
    }

    @Test
    public void networkGoneWhileListedCountsAsOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        // A network that is listed but has no NetworkInfo must count as no network.
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(7), null);
        assertOpensMainScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals("", Constant.ADS_TYPE);
    }

    @Test
    public void settingsOfThisPackageAreStoredInConstant() throws Exception {
        // Status given as the string "true"; the type and all four IDs must be copied into
        // Constant.
        SplashActivity splash = open("{\"status\":\"true\",\"data\":{\"add_status\":\"both\",\"admob_add_banner\":\"ab\","
                + "\"admob_full_screen\":\"af\",\"fb_add_banner\":\"fb\",\"fb_full_screen\":\"ff\"}}").get();
        assertOpensMainScreen(splash);
        assertEquals("both", Constant.ADS_TYPE);
        assertEquals("ab", Constant.ADS_ADMOB_BANNER_ID);
        assertEquals("af", Constant.ADS_ADMOB_FULLSCREEN_ID);
        assertEquals("fb", Constant.ADS_FACEBOOK_BANNER_ID);
        assertEquals("ff", Constant.ADS_FACEBOOK_FULLSCREEN_ID);
        assertTrue(Constant.ADS_STATUS);
    }

    @Test
    public void interstitialHandsOverWhenItFailsClosesOrIsDismissed() throws Exception {
        // Here status is a JSON boolean, unlike the string above, so both forms must be accepted.
        String admob = "{\"status\":true,\"data\":{\"add_status\":\"admob\",\"admob_add_banner\":\"ab\",\"admob_full_screen\":\"af\"}}";
        String facebook = "{\"status\":true,\"data\":{\"add_status\":\"facebook\",\"fb_add_banner\":\"fb\",\"fb_full_screen\":\"ff\"}}";
        // With fill false the interstitial fails to load; with fill true it loads and shows, so
        // the hand-over must come from closing or dismissing it.
        for (boolean fill : new boolean[]{false, true}) {
            com.google.android.gms.ads.InterstitialAd.setFillForTests(fill);
            com.facebook.ads.InterstitialAd.setFillForTests(fill);
            assertOpensMainScreen(open(admob).get());
            assertEquals("af", Constant.ADS_ADMOB_FULLSCREEN_ID);

            ActivityController<SplashActivity> controller = open(facebook);
            assertOpensMainScreen(controller.get());
            assertEquals("ff", Constant.ADS_FACEBOOK_FULLSCREEN_ID);
            // Driving the lifecycle to destroy must also destroy the Facebook interstitial the
            // splash keeps.
            controller.pause().stop().destroy();
            assertTrue(controller.get().interstitialAd.isDestroyed());
        }
    }

    @Test
    public void refusedOrMalformedAnswersOpenMainScreen() throws Exception {
        // A refusal clears ADS_STATUS. The other cases are a status with no data, a body that is
        // not JSON and a server that no longer answers. Each must still hand over and leave
        // ADS_TYPE empty.
        assertOpensMainScreen(open("{\"status\":\"false\"}").get());
        assertFalse(Constant.ADS_STATUS);
        assertOpensMainScreen(open("{\"status\":\"true\"}").get());
        assertOpensMainScreen(open("not json").get());
        server.stop();
        assertOpensMainScreen(open("{\"status\":\"true\"}").get());
        assertEquals("", Constant.ADS_TYPE);
    }
}
