/*
 * Drives FullScreenFragment through the real activity under Robolectric. Each test opens the grid,
 * taps a thumbnail with real touch events, then works the pager with fake drags, the effect dialog
 * and the wallpaper button. The opening, tapping and idling helpers come from
 * WallpaperMainActivityTest, so every test starts from the grid. Transitions are checked through
 * view properties, not pixels.
 */
package com.prisanex.plaidwallpaper;

import static com.prisanex.plaidwallpaper.WallpaperMainActivityTest.idle;
import static com.prisanex.plaidwallpaper.WallpaperMainActivityTest.open;
import static com.prisanex.plaidwallpaper.WallpaperMainActivityTest.shown;
import static com.prisanex.plaidwallpaper.WallpaperMainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullScreenFragmentTest {

    /**
     * The tap goes through the grid's click handling, so the fragment returned starts on that
     * position.
     */
    private static FullScreenFragment openFullScreen(WallpaperMainActivity activity, int position) {
        tap(activity, position);
        return (FullScreenFragment) shown(activity);
    }

    /** Drags the pager half a page towards the next wallpaper and returns the page being left. */
    private static View dragHalfway(JazzyViewPager pager) {
        // A fake drag of minus half the width moves the content left half a page, putting the
        // current page at offset -0.5 and the next at 0.5.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are laid out side by side at position times width, so the child whose left
            // edge equals currentItem times width is the one being left; with item 1 and a 1080px
            // pager, that is the child at 1080.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for the current item");
    }

    private static boolean transformed(View page) {
        // Any property away from its neutral value counts; these are exactly the properties
        // transform resets.
        return page.getTranslationX() != 0 || page.getRotation() != 0 || page.getRotationX() != 0
                || page.getRotationY() != 0 || page.getScaleX() != 1 || page.getScaleY() != 1 || page.getAlpha() != 1;
    }

    @Test
    public void swipesPageThroughWallpapersFromTheTappedOne() {
        WallpaperMainActivity activity = open();
        JazzyViewPager pager = openFullScreen(activity, 1).jazzyPager;
        assertEquals(HomeFragment.imageList.size(), pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.beginFakeDrag();
        // 0.7 of a page is past halfway, so on release the pager settles on item 2 instead of
        // snapping back; idle lets the settle finish and onPageSelected store 2.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, AppPreferences.currentPosition);
    }

    @Test
    public void chosenEffectIsStoredAndAppliesAtOnceAndOnNextOpening() {
        WallpaperMainActivity activity = open();
        FullScreenFragment fullScreen = openFullScreen(activity, 0);
        activity.findViewById(R.id.btnEffect).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // One list entry per TransitionEffect value.
        assertEquals(12, dialog.getListView().getCount());
        // Entry 9 is RotateUp in enum order, an in-plane rotation, which the check below tells
        // apart from the turns about Y of Tablet and the cubes.
        shadowOf(dialog).clickOnItem(9);
        assertEquals("9", AppPreferences.getPreference(AppPreferences.ANIMATION_KEY, "", activity));
        View page = dragHalfway(fullScreen.jazzyPager);
        assertTrue(page.getRotation() != 0 && page.getRotationY() == 0);

        // Back puts a fresh grid in place; the FullScreenFragment opened next must read "9" back
        // through chosenEffect.
        activity.onBackPressed();
        idle();
        page = dragHalfway(openFullScreen(activity, 1).jazzyPager);
        assertTrue(page.getRotation() != 0 && page.getRotationY() == 0);
    }

    @Test
    public void setWallpaperMakesShownAssetTheWallpaper() {
        WallpaperMainActivity activity = open();
        openFullScreen(activity, 2);
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        // The shadow keeps the bitmap it was given, so its size shows which asset was streamed.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(90, wallpaper.getWidth());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

        // The pager still shows item 2, so the next press opens wallpaper/missing.png; that fails,
        // and the catch shows the failure toast.
        HomeFragment.imageList = Arrays.asList("a.png", "b.png", "missing.png", "d.png");
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals("Wallpaper could not be set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyEffectButStandardTransformsPagesHalfwayThroughScroll() {
        WallpaperMainActivity activity = open();
        JazzyViewPager pager = openFullScreen(activity, 1).jazzyPager;
        // Drag once and stay there, so every effect is measured at the same halfway offsets.
        dragHalfway(pager);
        for (JazzyViewPager.TransitionEffect effect : JazzyViewPager.TransitionEffect.values()) {
            pager.setTransitionEffect(effect);
            // A zero drag runs a scroll pass without moving, which makes the pager apply the new
            // transformer to every page.
            pager.fakeDragBy(0);
            boolean changed = false;
            for (int i = 0; i < pager.getChildCount(); i++) {
                changed |= transformed(pager.getChildAt(i));
            }
            // Standard must leave every page untouched even right after other effects, which
            // depends on transform resetting all properties first.
            assertEquals(effect.name(), effect != JazzyViewPager.TransitionEffect.Standard, changed);
        }
    }
}
