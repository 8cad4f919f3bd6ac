/*
 * Holds global, mutable ad settings: an enabled flag that defaults to true, a type, and banner and
 * fullscreen unit IDs.
 */
package com.prisanex.plaidwallpaper;

public class Constant {

    public static String ADS_TYPE = "";
    public static boolean ADS_STATUS = true;

    public static String ADS_FACEBOOK_BANNER_ID = "";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "";

    public static String ADS_ADMOB_BANNER_ID = "";
    public static String ADS_ADMOB_FULLSCREEN_ID = "";

}
