package com.welvinor.brandsaferq;

/**
 * Each constant is a resource identifier, not a color value. Resolve it through the platform
 * Resources or ContextCompat.getColor before using it as an ARGB int. Passing the identifier
 * itself where a color is expected paints with the identifier's bits instead.
 */
public final class R$color {
        /**
         * Identifiers use the 0xPPTTEEEE layout: package byte 0x7f, type byte 0x05 for every color
         * in this class, and a 16-bit entry index. Entries start at 0x0000 and rise by one per
         * name with no gaps.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f050000;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f050001;
        public static final int abc_btn_colored_borderless_text_material = 0x7f050002;
        public static final int abc_btn_colored_text_material = 0x7f050003;
        public static final int abc_color_highlight_material = 0x7f050004;
        public static final int abc_hint_foreground_material_dark = 0x7f050005;
        public static final int abc_hint_foreground_material_light = 0x7f050006;
        public static final int abc_input_method_navigation_guard = 0x7f050007;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f050008;
        public static final int abc_primary_text_disable_only_material_light = 0x7f050009;
        public static final int abc_primary_text_material_dark = 0x7f05000a;
        public static final int abc_primary_text_material_light = 0x7f05000b;
        public static final int abc_search_url_text = 0x7f05000c;
        public static final int abc_search_url_text_normal = 0x7f05000d;
        public static final int abc_search_url_text_pressed = 0x7f05000e;
        public static final int abc_search_url_text_selected = 0x7f05000f;
        public static final int abc_secondary_text_material_dark = 0x7f050010;
        public static final int abc_secondary_text_material_light = 0x7f050011;
        public static final int abc_tint_btn_checkable = 0x7f050012;
        public static final int abc_tint_default = 0x7f050013;
        public static final int abc_tint_edittext = 0x7f050014;
        public static final int abc_tint_seek_thumb = 0x7f050015;
        public static final int abc_tint_spinner = 0x7f050016;
        public static final int abc_tint_switch_thumb = 0x7f050017;
        public static final int abc_tint_switch_track = 0x7f050018;
        public static final int accent_material_dark = 0x7f050019;
        public static final int accent_material_light = 0x7f05001a;
        public static final int background_floating_material_dark = 0x7f05001b;
        public static final int background_floating_material_light = 0x7f05001c;
        public static final int background_material_dark = 0x7f05001d;
        public static final int background_material_light = 0x7f05001e;
        public static final int bright_foreground_disabled_material_dark = 0x7f05001f;
        public static final int bright_foreground_disabled_material_light = 0x7f050020;
        public static final int bright_foreground_inverse_material_dark = 0x7f050021;
        public static final int bright_foreground_inverse_material_light = 0x7f050022;
        public static final int bright_foreground_material_dark = 0x7f050023;
        public static final int bright_foreground_material_light = 0x7f050024;
        public static final int btn_text_blue_selector = 0x7f050025;
        public static final int btn_text_sel = 0x7f050026;
        public static final int btn_text_sel_color = 0x7f050027;
        public static final int btn_text_selector = 0x7f050028;
        public static final int button_material_dark = 0x7f050029;
        public static final int button_material_light = 0x7f05002a;
        public static final int common_bottom_btn_bg = 0x7f05002b;
        public static final int common_edit_bg = 0x7f05002c;
        public static final int common_edit_line = 0x7f05002d;
        public static final int common_text_selector = 0x7f05002e;
        /**
         * Worked example: 0x7f05002f splits into package 0x7f, type 0x05 and entry 0x002f, which
         * is index 47 in this list.
         */
        public static final int common_theme_color = 0x7f05002f;
        public static final int common_theme_gray = 0x7f050030;
        public static final int common_theme_green = 0x7f050031;
        public static final int common_theme_navi = 0x7f050032;
        public static final int common_theme_red = 0x7f050033;
        public static final int common_theme_yellow = 0x7f050034;
        public static final int common_title_bg = 0x7f050035;
        public static final int common_transparent_black_33 = 0x7f050036;
        public static final int common_transparent_black_66 = 0x7f050037;
        public static final int common_transparent_black_77 = 0x7f050038;
        public static final int common_transparent_black_88 = 0x7f050039;
        public static final int common_transparent_black_aa = 0x7f05003a;
        public static final int common_transparent_white_33 = 0x7f05003b;
        public static final int common_transparent_white_55 = 0x7f05003c;
        public static final int common_transparent_white_99 = 0x7f05003d;
        public static final int common_transparent_white_aa = 0x7f05003e;
        public static final int default_bg = 0x7f05003f;
        public static final int dim_effect_bg = 0x7f050040;
        public static final int dim_foreground_disabled_material_dark = 0x7f050041;
        public static final int dim_foreground_disabled_material_light = 0x7f050042;
        public static final int dim_foreground_material_dark = 0x7f050043;
        public static final int dim_foreground_material_light = 0x7f050044;
        public static final int foreground_material_dark = 0x7f050045;
        public static final int foreground_material_light = 0x7f050046;
        public static final int highlighted_text_material_dark = 0x7f050047;
        public static final int highlighted_text_material_light = 0x7f050048;
        public static final int history_detail_info_bg = 0x7f050049;
        public static final int history_item_text = 0x7f05004a;
        public static final int history_select_item_bg = 0x7f05004b;
        public static final int list_item_check = 0x7f05004c;
        public static final int list_item_none = 0x7f05004d;
        public static final int material_blue_grey_800 = 0x7f05004e;
        public static final int material_blue_grey_900 = 0x7f05004f;
        public static final int material_blue_grey_950 = 0x7f050050;
        public static final int material_deep_teal_200 = 0x7f050051;
        public static final int material_deep_teal_500 = 0x7f050052;
        public static final int material_grey_100 = 0x7f050053;
        public static final int material_grey_300 = 0x7f050054;
        /**
         * Names are ordered character by character, so material_grey_50 follows material_grey_300
         * and takes entry 0x55 after 0x54. The numeric value of the suffix plays no part in the
         * order.
         */
        public static final int material_grey_50 = 0x7f050055;
        public static final int material_grey_600 = 0x7f050056;
        public static final int material_grey_800 = 0x7f050057;
        public static final int material_grey_850 = 0x7f050058;
        public static final int material_grey_900 = 0x7f050059;
        public static final int menu_banner_bottom_line = 0x7f05005a;
        public static final int menu_item_sel = 0x7f05005b;
        public static final int menu_list_item_highlight = 0x7f05005c;
        public static final int menu_list_item_line = 0x7f05005d;
        public static final int navi_switch_off_bg = 0x7f05005e;
        public static final int navi_switch_on_bg = 0x7f05005f;
        public static final int navi_switch_thumb_bg = 0x7f050060;
        public static final int notification_action_color_filter = 0x7f050061;
        public static final int notification_icon_bg_color = 0x7f050062;
        public static final int notification_material_background_media_default_color = 0x7f050063;
        public static final int primary_dark_material_dark = 0x7f050064;
        public static final int primary_dark_material_light = 0x7f050065;
        public static final int primary_material_dark = 0x7f050066;
        public static final int primary_material_light = 0x7f050067;
        public static final int primary_text_default_material_dark = 0x7f050068;
        public static final int primary_text_default_material_light = 0x7f050069;
        public static final int primary_text_disabled_material_dark = 0x7f05006a;
        public static final int primary_text_disabled_material_light = 0x7f05006b;
        public static final int report_bg = 0x7f05006c;
        /**
         * The four result title colors run consecutively from 0x6d to 0x70 only because their
         * names sort together. Never derive one from another by adding an offset, since any new
         * name sorting between them shifts every later entry.
         */
        public static final int result_counterfeit_title = 0x7f05006d;
        public static final int result_expired_title = 0x7f05006e;
        public static final int result_genuine_title = 0x7f05006f;
        public static final int result_over_count_title = 0x7f050070;
        public static final int ripple_material_dark = 0x7f050071;
        public static final int ripple_material_light = 0x7f050072;
        public static final int secondary_text_default_material_dark = 0x7f050073;
        public static final int secondary_text_default_material_light = 0x7f050074;
        public static final int secondary_text_disabled_material_dark = 0x7f050075;
        public static final int secondary_text_disabled_material_light = 0x7f050076;
        public static final int service_agreement_color_nor = 0x7f050077;
        public static final int service_agreement_color_sel = 0x7f050078;
        public static final int show_read_result_another = 0x7f050079;
        public static final int show_read_result_genuine = 0x7f05007a;
        public static final int switch_thumb_disabled_material_dark = 0x7f05007b;
        public static final int switch_thumb_disabled_material_light = 0x7f05007c;
        public static final int switch_thumb_material_dark = 0x7f05007d;
        public static final int switch_thumb_material_light = 0x7f05007e;
        public static final int switch_thumb_normal_material_dark = 0x7f05007f;
        /**
         * The last entry is 0x80, index 128, so this table holds 129 colors. The numbers must
         * match the packaged resource table. Changing one here without that table makes a lookup
         * return some other resource or throw Resources.NotFoundException.
         */
        public static final int switch_thumb_normal_material_light = 0x7f050080;
    }
