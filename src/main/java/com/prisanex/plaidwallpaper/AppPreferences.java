/*
 * Stores string settings in one private SharedPreferences file and maps a stored animation index
 * to a JazzyViewPager transition effect. Both preference methods reopen that file through the
 * supplied Activity and cache the handle in the shared static field, so reads and writes always
 * target the same named file. setPreference reads the current value first, so an unchanged value
 * is never rewritten.
 */
package com.prisanex.plaidwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Overwritten by every get or set call, it holds the handle obtained from the most recent
     * Activity passed in.
     */
    static SharedPreferences sh_Pref;
    public static String ANIMATION_KEY = "animation_key";
    public static String Preference_Name = "app_tigerwallpaper_pref";
    public static int currentPosition = 0;

    public static String getPreference(String key, String defValue,
                                       Activity activity) {
        sh_Pref = activity.getSharedPreferences(Preference_Name,
                Context.MODE_PRIVATE);
        return sh_Pref.getString(key, defValue);
    }

    public static boolean setPreference(String key, String newValue,
                                        Activity activity) {
        // A null value is rejected with false and nothing is written.
        if (newValue != null) {
            // An absent key is compared using the default passed here, so a new value equal to
            // that default is treated as unchanged and is not stored.
            String value = getPreference(key, "", activity);
            if (value.equals(newValue))
                return false;
            sh_Pref = activity.getSharedPreferences(Preference_Name,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sh_Pref.edit();
            editor.putString(key, newValue);
            // commit writes synchronously on the calling thread before true is returned.
            editor.commit();
            return true;
        }
        return false;
    }
    /**
     * Effect positions 0 to 11 map in order; any other value, negatives included, falls back to
     * CubeOut.
     */
    public static JazzyViewPager.TransitionEffect getAnimation(int effectPosition) {
        switch (effectPosition) {
            case 0:
                return JazzyViewPager.TransitionEffect.Standard;
            case 1:
                return JazzyViewPager.TransitionEffect.Tablet;
            case 2:
                return JazzyViewPager.TransitionEffect.CubeIn;
            case 3:
                return JazzyViewPager.TransitionEffect.CubeOut;
            case 4:
                return JazzyViewPager.TransitionEffect.FlipVertical;
            case 5:
                return JazzyViewPager.TransitionEffect.FlipHorizontal;
            case 6:
                return JazzyViewPager.TransitionEffect.Stack;
            case 7:
                return JazzyViewPager.TransitionEffect.ZoomIn;
            case 8:
                return JazzyViewPager.TransitionEffect.ZoomOut;
            case 9:
                return JazzyViewPager.TransitionEffect.RotateUp;
            case 10:
                return JazzyViewPager.TransitionEffect.RotateDown;
            case 11:
                return JazzyViewPager.TransitionEffect.Accordion;
            // For example, 12 or -1 land here and give the same effect as position 3.
            default:
                return JazzyViewPager.TransitionEffect.CubeOut;
        }
    }


}
