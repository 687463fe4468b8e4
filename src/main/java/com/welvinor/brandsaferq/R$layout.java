/*
 * Declares one int constant for each screen or element layout the app can inflate, 88 in all. The
 * values run from 0x7f0a0000 to 0x7f0a0057 in ASCII order of the names. The upper half 0x7f0a sets
 * these apart from the id and integer constants, so a layout constant never shares a number with a
 * view id. Like the other constant classes, it holds no state, and each value is copied into
 * whatever class reads it.
 */
package com.welvinor.brandsaferq;

/**
 * The class is final and holds only static compile-time constants. Code that reads them stores the
 * numbers directly, so changing an entry means rebuilding every reader of that entry.
 */
@SuppressWarnings("all")
public final class R$layout {
	/**
	 * This is the first entry, at lower half 0x0000. The abc_ names fill 0x7f0a0000 through
	 * 0x7f0a001a, 27 consecutive values.
	 */
	public static final int abc_action_bar_title_item=0x7f0a0000;
	public static final int abc_action_bar_up_container=0x7f0a0001;
	public static final int abc_action_bar_view_list_nav_layout=0x7f0a0002;
	public static final int abc_action_menu_item_layout=0x7f0a0003;
	public static final int abc_action_menu_layout=0x7f0a0004;
	public static final int abc_action_mode_bar=0x7f0a0005;
	public static final int abc_action_mode_close_item_material=0x7f0a0006;
	public static final int abc_activity_chooser_view=0x7f0a0007;
	public static final int abc_activity_chooser_view_list_item=0x7f0a0008;
	public static final int abc_alert_dialog_button_bar_material=0x7f0a0009;
	public static final int abc_alert_dialog_material=0x7f0a000a;
	public static final int abc_alert_dialog_title_material=0x7f0a000b;
	public static final int abc_dialog_title_material=0x7f0a000c;
	public static final int abc_expanded_menu_layout=0x7f0a000d;
	public static final int abc_list_menu_item_checkbox=0x7f0a000e;
	public static final int abc_list_menu_item_icon=0x7f0a000f;
	public static final int abc_list_menu_item_layout=0x7f0a0010;
	public static final int abc_list_menu_item_radio=0x7f0a0011;
	public static final int abc_popup_menu_header_item_layout=0x7f0a0012;
	public static final int abc_popup_menu_item_layout=0x7f0a0013;
	public static final int abc_screen_content_include=0x7f0a0014;
	public static final int abc_screen_simple=0x7f0a0015;
	public static final int abc_screen_simple_overlay_action_mode=0x7f0a0016;
	public static final int abc_screen_toolbar=0x7f0a0017;
	public static final int abc_search_dropdown_item_icons_2line=0x7f0a0018;
	public static final int abc_search_view=0x7f0a0019;
	public static final int abc_select_dialog_material=0x7f0a001a;
	/**
	 * The activity_ names begin here at 0x7f0a001b, immediately after the last abc_ value. One
	 * layout constant exists per name, up to activity_web_view at 0x7f0a0030.
	 */
	public static final int activity_contact_us=0x7f0a001b;
	public static final int activity_hidden_admin_reg=0x7f0a001c;
	public static final int activity_history_detail_view=0x7f0a001d;
	public static final int activity_history_list=0x7f0a001e;
	public static final int activity_intro=0x7f0a001f;
	public static final int activity_location_view=0x7f0a0020;
	public static final int activity_menu_page=0x7f0a0021;
	public static final int activity_report=0x7f0a0022;
	public static final int activity_report_preview_picture=0x7f0a0023;
	public static final int activity_report_take_picture=0x7f0a0024;
	public static final int activity_retailer_login=0x7f0a0025;
	public static final int activity_retailer_menu=0x7f0a0026;
	public static final int activity_service_agreement=0x7f0a0027;
	public static final int activity_show_read_result=0x7f0a0028;
	/**
	 * activity_show_read_result, its _genuine and _readover variants, and
	 * activity_show_retailer_read_result are four distinct layouts at consecutive values
	 * 0x7f0a0028 to 0x7f0a002b.
	 */
	public static final int activity_show_read_result_genuine=0x7f0a0029;
	public static final int activity_show_read_result_readover=0x7f0a002a;
	public static final int activity_show_retailer_read_result=0x7f0a002b;
	public static final int activity_sqr_readermain=0x7f0a002c;
	public static final int activity_time_out=0x7f0a002d;
	public static final int activity_tracking_list=0x7f0a002e;
	public static final int activity_tutorial=0x7f0a002f;
	public static final int activity_web_view=0x7f0a0030;
	/**
	 * The element_ names take 0x7f0a0031 through 0x7f0a0044. element_arrow_tooltips_popup and
	 * element_noarrow_tooltips_popup are separate layouts even though their names are nearly
	 * alike.
	 */
	public static final int element_arrow_tooltips_popup=0x7f0a0031;
	public static final int element_general_title_bar=0x7f0a0032;
	public static final int element_historylist_item=0x7f0a0033;
	public static final int element_left_text_title_bar=0x7f0a0034;
	public static final int element_logo_title_bar=0x7f0a0035;
	public static final int element_noarrow_tooltips_popup=0x7f0a0036;
	public static final int element_over_count_history_item=0x7f0a0037;
	public static final int element_over_count_history_popup=0x7f0a0038;
	/**
	 * The four element_report variants (etc, offline, online, weishang) sit at consecutive values
	 * 0x7f0a0039 to 0x7f0a003c, ordered by the letter after the underscore.
	 */
	public static final int element_report_etc=0x7f0a0039;
	public static final int element_report_offline=0x7f0a003a;
	public static final int element_report_online=0x7f0a003b;
	public static final int element_report_weishang=0x7f0a003c;
	public static final int element_right_text_title_bar=0x7f0a003d;
	public static final int element_showiconmsg_popup=0x7f0a003e;
	public static final int element_showmsg_popup=0x7f0a003f;
	public static final int element_title_bar=0x7f0a0040;
	public static final int element_toast=0x7f0a0041;
	public static final int element_tooltips_popup=0x7f0a0042;
	public static final int element_tooltips_window=0x7f0a0043;
	public static final int element_trackinglist_item=0x7f0a0044;
	/**
	 * The notification_ names run from 0x7f0a0045 to 0x7f0a0053, fifteen values with no gaps.
	 */
	public static final int notification_action=0x7f0a0045;
	public static final int notification_action_tombstone=0x7f0a0046;
	public static final int notification_media_action=0x7f0a0047;
	public static final int notification_media_cancel_action=0x7f0a0048;
	public static final int notification_template_big_media=0x7f0a0049;
	public static final int notification_template_big_media_custom=0x7f0a004a;
	public static final int notification_template_big_media_narrow=0x7f0a004b;
	public static final int notification_template_big_media_narrow_custom=0x7f0a004c;
	public static final int notification_template_custom_big=0x7f0a004d;
	public static final int notification_template_icon_group=0x7f0a004e;
	public static final int notification_template_lines_media=0x7f0a004f;
	public static final int notification_template_media=0x7f0a0050;
	public static final int notification_template_media_custom=0x7f0a0051;
	public static final int notification_template_part_chronometer=0x7f0a0052;
	public static final int notification_template_part_time=0x7f0a0053;
	public static final int select_dialog_item_material=0x7f0a0054;
	public static final int select_dialog_multichoice_material=0x7f0a0055;
	public static final int select_dialog_singlechoice_material=0x7f0a0056;
	/**
	 * This is the last layout. Lower half 0x57 is 87, so indexes 0 through 87 give the 88
	 * constants in this class.
	 */
	public static final int support_simple_spinner_dropdown_item=0x7f0a0057;
	
	
	/**
	 * The no-argument constructor creates an object with no state. All values are static, so no
	 * instance is needed to read them.
	 */
	public R$layout() {}
}
