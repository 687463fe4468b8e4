package com.sellalix.sejcustomui;

/**
 * Drawable resource identifiers. Most fields are compile-time constants and get inlined into
 * readers. The four assigned in the static block below are blank finals instead.
 */
public final class R$drawable
{
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165188;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165189;
    public static final int abc_btn_colored_material = 2131165190;
    public static final int abc_btn_default_mtrl_shape = 2131165191;
    public static final int abc_btn_radio_material = 2131165192;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165193;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165194;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165195;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165196;
    public static final int abc_cab_background_internal_bg = 2131165197;
    public static final int abc_cab_background_top_material = 2131165198;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165199;
    public static final int abc_control_background_material = 2131165200;
    public static final int abc_dialog_material_background = 2131165201;
    public static final int abc_edit_text_material = 2131165202;
    public static final int abc_ic_ab_back_material = 2131165203;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165204;
    public static final int abc_ic_clear_material = 2131165205;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165206;
    public static final int abc_ic_go_search_api_material = 2131165207;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165208;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165209;
    public static final int abc_ic_menu_overflow_material = 2131165210;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165211;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165212;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165213;
    public static final int abc_ic_search_api_material = 2131165214;
    public static final int abc_ic_star_black_16dp = 2131165215;
    public static final int abc_ic_star_black_36dp = 2131165216;
    public static final int abc_ic_star_black_48dp = 2131165217;
    public static final int abc_ic_star_half_black_16dp = 2131165218;
    public static final int abc_ic_star_half_black_36dp = 2131165219;
    public static final int abc_ic_star_half_black_48dp = 2131165220;
    public static final int abc_ic_voice_search_api_material = 2131165221;
    public static final int abc_item_background_holo_dark = 2131165222;
    public static final int abc_item_background_holo_light = 2131165223;
    public static final int abc_list_divider_mtrl_alpha = 2131165224;
    public static final int abc_list_focused_holo = 2131165225;
    public static final int abc_list_longpressed_holo = 2131165226;
    public static final int abc_list_pressed_holo_dark = 2131165227;
    public static final int abc_list_pressed_holo_light = 2131165228;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165229;
    public static final int abc_list_selector_background_transition_holo_light = 2131165230;
    public static final int abc_list_selector_disabled_holo_dark = 2131165231;
    public static final int abc_list_selector_disabled_holo_light = 2131165232;
    public static final int abc_list_selector_holo_dark = 2131165233;
    public static final int abc_list_selector_holo_light = 2131165234;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165235;
    public static final int abc_popup_background_mtrl_mult = 2131165236;
    public static final int abc_ratingbar_indicator_material = 2131165237;
    public static final int abc_ratingbar_material = 2131165238;
    public static final int abc_ratingbar_small_material = 2131165239;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165240;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165241;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165242;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165244;
    public static final int abc_seekbar_thumb_material = 2131165245;
    public static final int abc_seekbar_tick_mark_material = 2131165246;
    public static final int abc_seekbar_track_material = 2131165247;
    public static final int abc_spinner_mtrl_am_alpha = 2131165248;
    public static final int abc_spinner_textfield_background_material = 2131165249;
    public static final int abc_switch_thumb_material = 2131165250;
    public static final int abc_switch_track_mtrl_alpha = 2131165251;
    public static final int abc_tab_indicator_material = 2131165252;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165253;
    public static final int abc_text_cursor_material = 2131165254;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165255;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165256;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165257;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165258;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165259;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165260;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165261;
    public static final int abc_textfield_default_mtrl_alpha = 2131165262;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_material = 2131165265;
    public static final int abc_vector_test = 2131165266;
    public static final int alert_bg = 2131165267;
    /**
     * This jumps from 2131165267 to 2131165350, so the 82 values from 2131165268 to 2131165349
     * have no field in this class.
     */
    public static final int live_qrguide = 2131165350;
    /**
     * This has no initializer and is set in the static block, so it is not a constant variable.
     * Readers load it at run time after class initialisation, and it cannot serve as a switch case
     * label. Its value 2131165351 still directly follows live_qrguide.
     */
    public static final int live_qrguide_70;
    public static final int noarrow_tooltip_box = 2131165370;
    public static final int notification_action_background = 2131165371;
    public static final int notification_bg = 2131165372;
    public static final int notification_bg_low = 2131165373;
    public static final int notification_bg_low_normal = 2131165374;
    public static final int notification_bg_low_pressed = 2131165375;
    public static final int notification_bg_normal = 2131165376;
    public static final int notification_bg_normal_pressed = 2131165377;
    public static final int notification_icon_background = 2131165378;
    public static final int notification_template_icon_bg = 2131165379;
    public static final int notification_template_icon_low_bg = 2131165380;
    public static final int notification_tile_bg = 2131165381;
    public static final int notify_panel_notification_icon_bg = 2131165382;
    /**
     * The values skip from 2131165382 to 2131165388 here, leaving five unnamed.
     */
    public static final int popup_bg = 2131165388;
    /**
     * This is a blank final like live_qrguide_70. Its value 2131165390 leaves 2131165389 with no
     * field.
     */
    public static final int popup_btn_selector;
    public static final int popup_btn_text_selector = 2131165391;
    /**
     * This is a blank final set to 2131165392. The next declared field starts at 2131165395, so
     * 2131165393 and 2131165394 have no name here.
     */
    public static final int popup_center_msg_bg;
    public static final int popup_l_btn_bg = 2131165395;
    public static final int popup_l_btn_cancel_nor = 2131165396;
    public static final int popup_l_btn_cancel_sel = 2131165397;
    public static final int popup_l_btn_cancel_selector = 2131165398;
    public static final int popup_r_btn_bg = 2131165399;
    public static final int popup_r_btn_ok_nor = 2131165400;
    public static final int popup_r_btn_ok_sel = 2131165401;
    public static final int popup_r_btn_ok_selector = 2131165402;
    public static final int popup_top_msg_bg = 2131165403;
    public static final int readresult_tooltipbox = 2131165430;
    public static final int report_skip_ico = 2131165437;
    public static final int tooltip_bg = 2131165448;
    public static final int tooltip_popup_arrow_down = 2131165449;
    public static final int tooltip_popup_bg = 2131165450;
    /**
     * This is a blank final assigned 2131165451, one below tracker2, which keeps tracker1 to
     * tracker3 consecutive.
     */
    public static final int tracker1;
    public static final int tracker2 = 2131165452;
    public static final int tracker3 = 2131165453;
    
    static {
        live_qrguide_70 = 2131165351;
        popup_btn_selector = 2131165390;
        popup_center_msg_bg = 2131165392;
        tracker1 = 2131165451;
    }
}
