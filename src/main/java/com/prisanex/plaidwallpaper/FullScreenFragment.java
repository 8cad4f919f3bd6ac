/*
 * Shows the wallpaper assets one per page in a JazzyViewPager, starting at the index kept in
 * AppPreferences.currentPosition and writing the index back on every page change, so the grid and
 * this view agree on which wallpaper is current. The transition is read from the stored preference
 * when the view is created, and replaced whenever the effect dialog picks a new one.
 * HomeFragment.imageList is shared by the adapter and the wallpaper button, and the pager's
 * current item indexes it. Each name is resolved under the wallpaper asset folder, once through
 * the asset manager and once as a file URI for Glide.
 */
package com.prisanex.plaidwallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.InputStream;

/**
 * Full-screen pages over HomeFragment.imageList, from AppPreferences.currentPosition, with the
 * transition effect kept in the preferences and a button that sets the shown page as wallpaper.
 */
public class FullScreenFragment extends Fragment {
    /**
     * Assigned in onCreateView; selectEffect and setWallpaper both read it, so they rely on the
     * view having been created first.
     */
    JazzyViewPager jazzyPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.full_screen_fragment, container, false);
        jazzyPager = view.findViewById(R.id.jazzyPager);
        jazzyPager.setTransitionEffect(AppPreferences.getAnimation(chosenEffect()));
        jazzyPager.setAdapter(new WallpaperPagerAdapter());
        // Must follow setAdapter: a pager with no adapter has no pages and ignores the request.
        jazzyPager.setCurrentItem(AppPreferences.currentPosition);
        // Registered after the jump to the stored page, so only later page changes write the index
        // back; with a stored 1, one swipe forward stores 2.
        jazzyPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppPreferences.currentPosition = position;
            }
        });

        view.findViewById(R.id.btnEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEffect();
            }
        });
        view.findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper();
            }
        });
        return view;
    }

    /**
     * The stored effect's position; until one is chosen, "-1" takes getAnimation's fallback.
     */
    int chosenEffect() {
        // Integer.parseInt throws on text that is not a number; selectEffect only ever stores
        // String.valueOf of a list index, so the values it writes parse.
        return Integer.parseInt(AppPreferences.getPreference(AppPreferences.ANIMATION_KEY, "-1", getActivity()));
    }

    /**
     * Lists the effects in getAnimation's order; the picked position is stored and shown at once.
     */
    void selectEffect() {
        // values() keeps declaration order, so list entry i is stored as the number i; picking the
        // tenth entry, for example, stores "9".
        JazzyViewPager.TransitionEffect[] effects = JazzyViewPager.TransitionEffect.values();
        String[] names = new String[effects.length];
        for (int i = 0; i < effects.length; i++) {
            names[i] = effects[i].name();
        }
        // chosenEffect marks the current choice as checked; with the "-1" default no entry is
        // checked.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.effect)
                .setSingleChoiceItems(names, chosenEffect(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored first, so a later FullScreenFragment finds the same effect
                        // through chosenEffect; the running pager is then switched directly.
                        AppPreferences.setPreference(AppPreferences.ANIMATION_KEY, String.valueOf(which), getActivity());
                        jazzyPager.setTransitionEffect(AppPreferences.getAnimation(which));
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Streams the asset behind the page now shown into WallpaperManager; any failure, such as a
     * name with no asset behind it, is caught and reported by a toast.
     */
    void setWallpaper() {
        // try-with-resources closes the asset stream whether setStream succeeds or throws.
        try (InputStream in = getActivity().getAssets().open("wallpaper/" + HomeFragment.imageList.get(jazzyPager.getCurrentItem()))) {
            WallpaperManager.getInstance(getActivity()).setStream(in);
            Toast.makeText(getActivity(), R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.wallpaper_not_set, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One ImageView a wallpaper, loaded with Glide from the same asset path as the grid.
     */
    class WallpaperPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Read on each call, so the count follows the list as it stands when the pager asks.
            return HomeFragment.imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing identity
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view for every page; destroyItem removes it again when the pager drops the
            // page, so no view is reused.
            ImageView image = new ImageView(container.getContext());
            // CENTER_CROP fills the whole page and cuts off whatever overflows, rather than
            // leaving bars.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity()).
                    load(Uri.parse("file:///android_asset/wallpaper/" + HomeFragment.imageList.get(position))).
                    into(image);
            // The pager only shows views that were added to the container here.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
