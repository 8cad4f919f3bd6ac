package com.facebook.ads;

public final class R {

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;

        public static final int[] AdsAttrs = new int[]{2130968610, 2130968611, 2130968612};

        public static final int[] FontFamily = new int[]{2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732};

        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968725, 2130968733, 2130968734};

        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968762, 2130968823, 2130968838, 2130968844};
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131623973;
        public static final int status_bar_notification_info_overflow = 2131623988;
    }

    public static final class layout {
        public static final int notification_action = 2131427377;
        public static final int notification_action_tombstone = 2131427378;
        public static final int notification_media_action = 2131427379;
        public static final int notification_media_cancel_action = 2131427380;
        public static final int notification_template_big_media = 2131427381;
        public static final int notification_template_big_media_custom = 2131427382;
        public static final int notification_template_big_media_narrow = 2131427383;
        public static final int notification_template_big_media_narrow_custom = 2131427384;
        public static final int notification_template_custom_big = 2131427385;
        public static final int notification_template_icon_group = 2131427386;
        public static final int notification_template_lines_media = 2131427387;
        public static final int notification_template_media = 2131427388;
        public static final int notification_template_media_custom = 2131427389;
        public static final int notification_template_part_chronometer = 2131427390;
        public static final int notification_template_part_time = 2131427391;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class id {
        public static final int action0 = 2131296263;
        public static final int action_container = 2131296272;
        public static final int action_divider = 2131296274;
        public static final int action_image = 2131296275;
        public static final int action_text = 2131296284;
        public static final int actions = 2131296285;
        public static final int async = 2131296291;
        public static final int auto = 2131296292;
        public static final int blocking = 2131296294;
        public static final int cancel_action = 2131296297;
        public static final int center = 2131296298;
        public static final int chronometer = 2131296302;
        public static final int end_padder = 2131296323;
        public static final int forever = 2131296339;
        public static final int icon = 2131296343;
        public static final int icon_group = 2131296344;
        public static final int info = 2131296350;
        public static final int italic = 2131296351;
        public static final int item_touch_helper_previous_elevation = 2131296352;
        public static final int line1 = 2131296356;
        public static final int line3 = 2131296357;
        public static final int media_actions = 2131296363;
        public static final int none = 2131296370;
        public static final int normal = 2131296371;
        public static final int notification_background = 2131296372;
        public static final int notification_main_column = 2131296373;
        public static final int notification_main_column_container = 2131296374;
        public static final int radio = 2131296382;
        public static final int right_icon = 2131296385;
        public static final int right_side = 2131296386;
        public static final int standard = 2131296427;
        public static final int status_bar_latest_event_content = 2131296429;
        public static final int text = 2131296435;
        public static final int text2 = 2131296436;
        public static final int time = 2131296443;
        public static final int title = 2131296444;
        public static final int wrap_content = 2131296462;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230822;
        public static final int notification_bg = 2131230823;
        public static final int notification_bg_low = 2131230824;
        public static final int notification_bg_low_normal = 2131230825;
        public static final int notification_bg_low_pressed = 2131230826;
        public static final int notification_bg_normal = 2131230827;
        public static final int notification_bg_normal_pressed = 2131230828;
        public static final int notification_icon_background = 2131230829;
        public static final int notification_template_icon_bg = 2131230830;
        public static final int notification_template_icon_low_bg = 2131230831;
        public static final int notification_tile_bg = 2131230832;
        public static final int notify_panel_notification_icon_bg = 2131230833;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165261;
        public static final int compat_button_inset_vertical_material = 2131165262;
        public static final int compat_button_padding_horizontal_material = 2131165263;
        public static final int compat_button_padding_vertical_material = 2131165264;
        public static final int compat_control_corner_material = 2131165265;
        public static final int fastscroll_default_thickness = 2131165312;
        public static final int fastscroll_margin = 2131165313;
        public static final int fastscroll_minimum_range = 2131165314;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165338;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165339;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165340;
        public static final int notification_action_icon_size = 2131165346;
        public static final int notification_action_text_size = 2131165347;
        public static final int notification_big_circle_margin = 2131165348;
        public static final int notification_content_margin_start = 2131165349;
        public static final int notification_large_icon_height = 2131165350;
        public static final int notification_large_icon_width = 2131165351;
        public static final int notification_main_column_padding_top = 2131165352;
        public static final int notification_media_narrow_margin = 2131165353;
        public static final int notification_right_icon_size = 2131165354;
        public static final int notification_right_side_padding_top = 2131165355;
        public static final int notification_small_icon_background_padding = 2131165356;
        public static final int notification_small_icon_size_as_large = 2131165357;
        public static final int notification_subtext_size = 2131165358;
        public static final int notification_top_pad = 2131165359;
        public static final int notification_top_pad_large_text = 2131165360;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099722;
        public static final int notification_icon_bg_color = 2131099723;
        public static final int notification_material_background_media_default_color = 2131099724;
        public static final int primary_text_default_material_dark = 2131099729;
        public static final int ripple_material_light = 2131099734;
        public static final int secondary_text_default_material_dark = 2131099735;
        public static final int secondary_text_default_material_light = 2131099736;
    }

    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int fastScrollEnabled = 2130968720;
        public static final int fastScrollHorizontalThumbDrawable = 2130968721;
        public static final int fastScrollHorizontalTrackDrawable = 2130968722;
        public static final int fastScrollVerticalThumbDrawable = 2130968723;
        public static final int fastScrollVerticalTrackDrawable = 2130968724;
        public static final int font = 2130968725;
        public static final int fontProviderAuthority = 2130968727;
        public static final int fontProviderCerts = 2130968728;
        public static final int fontProviderFetchStrategy = 2130968729;
        public static final int fontProviderFetchTimeout = 2130968730;
        public static final int fontProviderPackage = 2130968731;
        public static final int fontProviderQuery = 2130968732;
        public static final int fontStyle = 2130968733;
        public static final int fontWeight = 2130968734;
        public static final int layoutManager = 2130968762;
        public static final int reverseLayout = 2130968823;
        public static final int spanCount = 2130968838;
        public static final int stackFromEnd = 2130968844;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689712;
        public static final int TextAppearance_Compat_Notification_Info = 2131689713;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689714;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689715;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689716;
        public static final int TextAppearance_Compat_Notification_Media = 2131689717;
        public static final int TextAppearance_Compat_Notification_Time = 2131689718;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689719;
        public static final int TextAppearance_Compat_Notification_Title = 2131689720;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689721;
        public static final int Theme_IAPTheme = 2131689759;
        public static final int Widget_Compat_NotificationActionContainer = 2131689839;
        public static final int Widget_Compat_NotificationActionText = 2131689840;
    }
}
