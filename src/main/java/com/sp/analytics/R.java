package com.sp.analytics;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 0x7f03008e;
        public static final int fontProviderAuthority = 0x7f030090;
        public static final int fontProviderCerts = 0x7f030091;
        public static final int fontProviderFetchStrategy = 0x7f030092;
        public static final int fontProviderFetchTimeout = 0x7f030093;
        public static final int fontProviderPackage = 0x7f030094;
        public static final int fontProviderQuery = 0x7f030095;
        public static final int fontStyle = 0x7f030096;
        public static final int fontWeight = 0x7f030097;
    }
    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 0x7f040000;
    }
    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 0x7f0500b6;
        public static final int notification_icon_bg_color = 0x7f0500b7;
        public static final int notification_material_background_media_default_color = 0x7f0500b8;
        public static final int primary_text_default_material_dark = 0x7f0500bf;
        public static final int ripple_material_light = 0x7f0500c4;
        public static final int secondary_text_default_material_dark = 0x7f0500c5;
        public static final int secondary_text_default_material_light = 0x7f0500c6;
    }
    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 0x7f06006a;
        public static final int compat_button_inset_vertical_material = 0x7f06006b;
        public static final int compat_button_padding_horizontal_material = 0x7f06006c;
        public static final int compat_button_padding_vertical_material = 0x7f06006d;
        public static final int compat_control_corner_material = 0x7f06006e;
        public static final int notification_action_icon_size = 0x7f060148;
        public static final int notification_action_text_size = 0x7f060149;
        public static final int notification_big_circle_margin = 0x7f06014a;
        public static final int notification_content_margin_start = 0x7f06014b;
        public static final int notification_large_icon_height = 0x7f06014c;
        public static final int notification_large_icon_width = 0x7f06014d;
        public static final int notification_main_column_padding_top = 0x7f06014e;
        public static final int notification_media_narrow_margin = 0x7f06014f;
        public static final int notification_right_icon_size = 0x7f060150;
        public static final int notification_right_side_padding_top = 0x7f060151;
        public static final int notification_small_icon_background_padding = 0x7f060152;
        public static final int notification_small_icon_size_as_large = 0x7f060153;
        public static final int notification_subtext_size = 0x7f060154;
        public static final int notification_top_pad = 0x7f060155;
        public static final int notification_top_pad_large_text = 0x7f060156;
    }
    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 0x7f0702a3;
        public static final int notification_bg = 0x7f0702a4;
        public static final int notification_bg_low = 0x7f0702a5;
        public static final int notification_bg_low_normal = 0x7f0702a6;
        public static final int notification_bg_low_pressed = 0x7f0702a7;
        public static final int notification_bg_normal = 0x7f0702a8;
        public static final int notification_bg_normal_pressed = 0x7f0702a9;
        public static final int notification_icon_background = 0x7f0702aa;
        public static final int notification_template_icon_bg = 0x7f0702ab;
        public static final int notification_template_icon_low_bg = 0x7f0702ac;
        public static final int notification_tile_bg = 0x7f0702ad;
        public static final int notify_panel_notification_icon_bg = 0x7f0702ae;
    }
    public static final class id {
        private id() {}

        public static final int action0 = 0x7f080007;
        public static final int action_container = 0x7f08000f;
        public static final int action_divider = 0x7f080011;
        public static final int action_image = 0x7f080012;
        public static final int action_text = 0x7f080018;
        public static final int actions = 0x7f080019;
        public static final int async = 0x7f0800c9;
        public static final int blocking = 0x7f0800d4;
        public static final int cancel_action = 0x7f0800e1;
        public static final int chronometer = 0x7f0800e7;
        public static final int end_padder = 0x7f080105;
        public static final int forever = 0x7f08011c;
        public static final int icon = 0x7f08013c;
        public static final int icon_group = 0x7f08013d;
        public static final int info = 0x7f080143;
        public static final int italic = 0x7f080146;
        public static final int line1 = 0x7f08036a;
        public static final int line3 = 0x7f08036b;
        public static final int media_actions = 0x7f080378;
        public static final int normal = 0x7f0803cb;
        public static final int notification_background = 0x7f0803cc;
        public static final int notification_main_column = 0x7f0803ce;
        public static final int notification_main_column_container = 0x7f0803cf;
        public static final int right_icon = 0x7f0803ec;
        public static final int right_side = 0x7f0803ed;
        public static final int status_bar_latest_event_content = 0x7f08041b;
        public static final int text = 0x7f080420;
        public static final int text2 = 0x7f080421;
        public static final int time = 0x7f080428;
        public static final int title = 0x7f08042a;
    }
    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 0x7f090004;
        public static final int status_bar_notification_info_maxnum = 0x7f09000a;
    }
    public static final class layout {
        private layout() {}

        public static final int notification_action = 0x7f0a0101;
        public static final int notification_action_tombstone = 0x7f0a0102;
        public static final int notification_media_action = 0x7f0a0103;
        public static final int notification_media_cancel_action = 0x7f0a0104;
        public static final int notification_template_big_media = 0x7f0a0105;
        public static final int notification_template_big_media_custom = 0x7f0a0106;
        public static final int notification_template_big_media_narrow = 0x7f0a0107;
        public static final int notification_template_big_media_narrow_custom = 0x7f0a0108;
        public static final int notification_template_custom_big = 0x7f0a0109;
        public static final int notification_template_icon_group = 0x7f0a010a;
        public static final int notification_template_lines_media = 0x7f0a010b;
        public static final int notification_template_media = 0x7f0a010c;
        public static final int notification_template_media_custom = 0x7f0a010d;
        public static final int notification_template_part_chronometer = 0x7f0a010e;
        public static final int notification_template_part_time = 0x7f0a010f;
    }
    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 0x7f0d0092;
    }
    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 0x7f0e010b;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0e010c;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0e010d;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e010e;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0e010f;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0e0110;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0e0111;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0e0112;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0e0113;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0e0114;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0e018b;
        public static final int Widget_Compat_NotificationActionText = 0x7f0e018c;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = { 0x7f030090, 0x7f030091, 0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095 };
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int[] FontFamilyFont = { 0x7f03008e, 0x7f030096, 0x7f030097 };
        public static final int FontFamilyFont_font = 0x00000000;
        public static final int FontFamilyFont_fontStyle = 0x00000001;
        public static final int FontFamilyFont_fontWeight = 0x00000002;
    }
}
