package com.welvinor.brandsaferq;

/**
 * Dimension resource identifiers, all with type byte 0x06. Resolve them through
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get a size, because
 * the int itself is not a measurement.
 */
public final class R$dimen {
        /**
         * Entries count from 0x0000 in name order, one per name with no gaps, so the low 16 bits
         * equal the position in this list.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f060000;
        public static final int abc_action_bar_content_inset_with_nav = 0x7f060001;
        public static final int abc_action_bar_default_height_material = 0x7f060002;
        public static final int abc_action_bar_default_padding_end_material = 0x7f060003;
        public static final int abc_action_bar_default_padding_start_material = 0x7f060004;
        public static final int abc_action_bar_elevation_material = 0x7f060005;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060006;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f060007;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f060008;
        public static final int abc_action_bar_progress_bar_size = 0x7f060009;
        public static final int abc_action_bar_stacked_max_height = 0x7f06000a;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000b;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000c;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000d;
        public static final int abc_action_button_min_height_material = 0x7f06000e;
        public static final int abc_action_button_min_width_material = 0x7f06000f;
        public static final int abc_action_button_min_width_overflow_material = 0x7f060010;
        public static final int abc_alert_dialog_button_bar_height = 0x7f060011;
        public static final int abc_button_inset_horizontal_material = 0x7f060012;
        public static final int abc_button_inset_vertical_material = 0x7f060013;
        public static final int abc_button_padding_horizontal_material = 0x7f060014;
        public static final int abc_button_padding_vertical_material = 0x7f060015;
        public static final int abc_cascading_menus_min_smallest_width = 0x7f060016;
        public static final int abc_config_prefDialogWidth = 0x7f060017;
        public static final int abc_control_corner_material = 0x7f060018;
        public static final int abc_control_inset_material = 0x7f060019;
        public static final int abc_control_padding_material = 0x7f06001a;
        public static final int abc_dialog_fixed_height_major = 0x7f06001b;
        public static final int abc_dialog_fixed_height_minor = 0x7f06001c;
        public static final int abc_dialog_fixed_width_major = 0x7f06001d;
        public static final int abc_dialog_fixed_width_minor = 0x7f06001e;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f06001f;
        public static final int abc_dialog_list_padding_top_no_title = 0x7f060020;
        public static final int abc_dialog_min_width_major = 0x7f060021;
        public static final int abc_dialog_min_width_minor = 0x7f060022;
        public static final int abc_dialog_padding_material = 0x7f060023;
        public static final int abc_dialog_padding_top_material = 0x7f060024;
        public static final int abc_dialog_title_divider_material = 0x7f060025;
        /**
         * Entries whose names mention alpha still carry type 0x06 like every other entry here. The
         * identifier alone does not tell what kind of value the resource holds.
         */
        public static final int abc_disabled_alpha_material_dark = 0x7f060026;
        public static final int abc_disabled_alpha_material_light = 0x7f060027;
        public static final int abc_dropdownitem_icon_width = 0x7f060028;
        public static final int abc_dropdownitem_text_padding_left = 0x7f060029;
        public static final int abc_dropdownitem_text_padding_right = 0x7f06002a;
        public static final int abc_edit_text_inset_bottom_material = 0x7f06002b;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f06002c;
        public static final int abc_edit_text_inset_top_material = 0x7f06002d;
        public static final int abc_floating_window_z = 0x7f06002e;
        public static final int abc_list_item_padding_horizontal_material = 0x7f06002f;
        public static final int abc_panel_menu_list_width = 0x7f060030;
        public static final int abc_progress_bar_height_material = 0x7f060031;
        public static final int abc_search_view_preferred_height = 0x7f060032;
        public static final int abc_search_view_preferred_width = 0x7f060033;
        public static final int abc_seekbar_track_background_height_material = 0x7f060034;
        public static final int abc_seekbar_track_progress_height_material = 0x7f060035;
        public static final int abc_select_dialog_padding_start_material = 0x7f060036;
        public static final int abc_switch_padding = 0x7f060037;
        public static final int abc_text_size_body_1_material = 0x7f060038;
        public static final int abc_text_size_body_2_material = 0x7f060039;
        public static final int abc_text_size_button_material = 0x7f06003a;
        public static final int abc_text_size_caption_material = 0x7f06003b;
        public static final int abc_text_size_display_1_material = 0x7f06003c;
        public static final int abc_text_size_display_2_material = 0x7f06003d;
        public static final int abc_text_size_display_3_material = 0x7f06003e;
        public static final int abc_text_size_display_4_material = 0x7f06003f;
        public static final int abc_text_size_headline_material = 0x7f060040;
        public static final int abc_text_size_large_material = 0x7f060041;
        public static final int abc_text_size_medium_material = 0x7f060042;
        public static final int abc_text_size_menu_header_material = 0x7f060043;
        public static final int abc_text_size_menu_material = 0x7f060044;
        public static final int abc_text_size_small_material = 0x7f060045;
        public static final int abc_text_size_subhead_material = 0x7f060046;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f060047;
        public static final int abc_text_size_title_material = 0x7f060048;
        public static final int abc_text_size_title_material_toolbar = 0x7f060049;
        /**
         * Worked example: common_btn_size is 0x7f06004b, which splits into package 0x7f, type 0x06
         * and entry 0x004b, index 75, directly after common_btn_bottom_padding at 0x4a.
         */
        public static final int common_btn_bottom_padding = 0x7f06004a;
        public static final int common_btn_size = 0x7f06004b;
        /**
         * disabled_alpha_material_dark at 0x4c and abc_disabled_alpha_material_dark at 0x26 are
         * separate entries. They must not be swapped, because the prefixed name sorts far earlier
         * and points at a different resource.
         */
        public static final int disabled_alpha_material_dark = 0x7f06004c;
        public static final int disabled_alpha_material_light = 0x7f06004d;
        public static final int highlight_alpha_material_colored = 0x7f06004e;
        public static final int highlight_alpha_material_dark = 0x7f06004f;
        public static final int highlight_alpha_material_light = 0x7f060050;
        public static final int hint_alpha_material_dark = 0x7f060051;
        public static final int hint_alpha_material_light = 0x7f060052;
        public static final int hint_pressed_alpha_material_dark = 0x7f060053;
        public static final int hint_pressed_alpha_material_light = 0x7f060054;
        public static final int historydetail_btn_bottom_padding = 0x7f060055;
        public static final int notification_action_icon_size = 0x7f060056;
        public static final int notification_action_text_size = 0x7f060057;
        public static final int notification_big_circle_margin = 0x7f060058;
        public static final int notification_content_margin_start = 0x7f060059;
        public static final int notification_large_icon_height = 0x7f06005a;
        public static final int notification_large_icon_width = 0x7f06005b;
        public static final int notification_main_column_padding_top = 0x7f06005c;
        public static final int notification_media_narrow_margin = 0x7f06005d;
        public static final int notification_right_icon_size = 0x7f06005e;
        public static final int notification_right_side_padding_top = 0x7f06005f;
        public static final int notification_small_icon_background_padding = 0x7f060060;
        public static final int notification_small_icon_size_as_large = 0x7f060061;
        public static final int notification_subtext_size = 0x7f060062;
        public static final int notification_top_pad = 0x7f060063;
        /**
         * The last entry is 0x64, index 100, so this table holds 101 dimensions. Entry indexes
         * restart for each type, so 0x7f060000 here and 0x7f050000 among the colors share entry 0
         * and differ only in the type byte. Comparing or storing only the low 16 bits would
         * confuse them.
         */
        public static final int notification_top_pad_large_text = 0x7f060064;
    }
