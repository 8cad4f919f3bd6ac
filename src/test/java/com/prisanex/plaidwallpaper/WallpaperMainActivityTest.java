/*
 * Tests the main screen under Robolectric and supplies helpers the fragment tests share: open
 * builds and settles the activity, idle advances the main looper, shown returns the fragment in
 * the container, and tap delivers a real touch. Constant is static, so the banner fields are reset
 * before each test, and the banner test sets ADS_TYPE before every open. The tests cover the
 * banner choice, Back, the grid's layout, tapping into full screen, the dropdown's store links and
 * the overflow menu's store and share entries.
 */
package com.prisanex.plaidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperMainActivityTest {

    @Before
    public void resetConstant() {
        // An empty type means no banner, so only the banner test sees an ad view; the fixed IDs
        // let it tell which one was used.
        Constant.ADS_TYPE = "";
        Constant.ADS_ADMOB_BANNER_ID = "ab";
        Constant.ADS_FACEBOOK_BANNER_ID = "fb";
    }

    static WallpaperMainActivity open() {
        // setup runs create, start, resume and makes the activity visible, so its views get laid
        // out.
        WallpaperMainActivity activity = Robolectric.buildActivity(WallpaperMainActivity.class).setup().get();
        // The fragment replace in onCreate is committed asynchronously; idling runs it and the
        // grid's layout.
        idle();
        return activity;
    }

    static void idle() {
        // Advances 500 ms of simulated time, running posted and short-delayed work without really
        // sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static Fragment shown(WallpaperMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_holder);
    }

    /** Taps the grid's thumbnail at position with a real down and up, as a finger does. */
    static void tap(WallpaperMainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.imageListRecycler);
        // getChildAt indexes laid-out children, which match adapter positions only while the grid
        // is at the top, as it is right after open.
        View child = grid.getChildAt(position);
        // getX and getY are in the grid's coordinates, which is what its dispatchTouchEvent
        // expects.
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, well short of the long-press timeout, so the detector sees a
        // tap and not a long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void bannerIsTheOneConstantNames() {
        // Set before open, because the banner is chosen only in onCreate.
        Constant.ADS_TYPE = "admob";
        WallpaperMainActivity activity = open();
        FrameLayout holder = activity.findViewById(R.id.ad_holder);
        assertEquals("ab", ((com.google.android.gms.ads.AdView) holder.getChildAt(0)).getAdUnitId());
        // The banner must not take over the screen: the fragment container stays taller than the
        // holder.
        assertTrue(activity.findViewById(R.id.main_holder).getHeight() > holder.getHeight());
        // "both" takes the AdMob branch, so the AdMob unit ID must show up, not the Facebook one.
        Constant.ADS_TYPE = "both";
        holder = open().findViewById(R.id.ad_holder);
        assertEquals("ab", ((com.google.android.gms.ads.AdView) holder.getChildAt(0)).getAdUnitId());
        Constant.ADS_TYPE = "facebook";
        holder = open().findViewById(R.id.ad_holder);
        assertEquals("fb", ((com.facebook.ads.AdView) holder.getChildAt(0)).getPlacementId());
        Constant.ADS_TYPE = "";
        activity = open();
        // An empty type adds no view and still shows the grid.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.ad_holder)).getChildCount());
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void backLeavesFullScreenForGridThenLeavesApp() {
        WallpaperMainActivity activity = open();
        tap(activity, 1);
        assertTrue(shown(activity) instanceof FullScreenFragment);
        // The first Back swaps in the grid without finishing; the second reaches the default
        // handling, which finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridShowsEveryWallpaperOnceInThreeEvenColumns() throws Exception {
        WallpaperMainActivity activity = open();
        // The grid must list exactly the files in assets/wallpaper, in the order AssetManager.list
        // gives them.
        List<String> assets = Arrays.asList(activity.getAssets().list("wallpaper"));
        RecyclerView grid = activity.findViewById(R.id.imageListRecycler);
        assertEquals(assets, HomeFragment.imageList);
        // The test expects every thumbnail to be laid out at once, so the asset count must fit on
        // one screen.
        assertEquals(assets.size(), grid.getChildCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.item_margin);
        assertTrue(margin > 0);
        // MarginDecoration puts a margin on every side of each item: the first item starts one
        // margin in, and neighbours are two margins apart both across and down. With three
        // columns, index 3 is the first item of the second row.
        assertEquals(margin, grid.getChildAt(0).getLeft());
        assertEquals(grid.getChildAt(0).getRight() + 2 * margin, grid.getChildAt(1).getLeft());
        assertEquals(grid.getChildAt(0).getBottom() + 2 * margin, grid.getChildAt(3).getTop());
    }

    @Test
    public void tapOpensThatWallpaperFullScreen() {
        WallpaperMainActivity activity = open();
        tap(activity, 2);
        assertEquals(2, AppPreferences.currentPosition);
        FullScreenFragment fullScreen = (FullScreenFragment) shown(activity);
        assertEquals(2, fullScreen.jazzyPager.getCurrentItem());
    }

    @Test
    public void dropdownOpensStorePageThenReturnsToTitle() {
        WallpaperMainActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Entry 3 must start a VIEW intent for a store page, and the spinner must go back to entry
        // 0.
        spinner.setSelection(3);
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.prisanex.checkered", store.getDataString());
        assertEquals(0, spinner.getSelectedItemPosition());

        PackageInfo samsung = new PackageInfo();
        samsung.packageName = "com.sec.android.app.samsungapps";
        // Once another store's package is installed, entry 10's link must point at that store
        // instead.
        shadowOf(activity.getPackageManager()).installPackage(samsung);
        spinner.setSelection(10);
        idle();
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=com.prisanex.penguinwallpaper",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(0, spinner.getSelectedItemPosition());
    }

    /** Picks the menu entry at index from the popup that the overflow icon opens. */
    private static void pickMenuEntry(WallpaperMainActivity activity, int index) {
        activity.findViewById(R.id.rippleOption).performClick();
        idle();
        // The popup is a separate window, found as the last view the shadow window manager holds.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // performItemClick takes the view, the position and an id; the index serves as both.
        menu.performItemClick(menu.getChildAt(index), index, index);
        idle();
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView found, or null when there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void optionsMenuOpensStorePagesAndSharesInstallLink() {
        WallpaperMainActivity activity = open();
        pickMenuEntry(activity, 0);
        // With nothing able to handle the intent, no activity is started and a toast says so.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());

        // A made-up activity that accepts https VIEW intents and text/plain SEND intents, so the
        // menu's intents now resolve.
        ComponentName store = new ComponentName("store", "store.Open");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, view);
        IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, send);

        // Entries 0 and 1 open the developer page and this app's page; entry 2 shares an install
        // link as plain text.
        pickMenuEntry(activity, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadowOf(activity).getNextStartedActivity().getDataString());
        pickMenuEntry(activity, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.prisanex.plaidwallpaper",
                shadowOf(activity).getNextStartedActivity().getDataString());
        pickMenuEntry(activity, 2);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Plaid Wallpaper app install from this link https://play.google.com/store/apps/details?id=com.prisanex.plaidwallpaper",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
