package com.sellalix.sejcustomui;

/**
 * View identifiers. Eight fields are blank finals set in the static block, so unlike the rest they
 * are read at run time and are not constant expressions.
 */
public final class R$id
{
    public static final int action0 = 2131230721;
    public static final int action_bar = 2131230722;
    public static final int action_bar_activity_content = 2131230723;
    public static final int action_bar_container = 2131230724;
    public static final int action_bar_root = 2131230725;
    public static final int action_bar_spinner = 2131230726;
    public static final int action_bar_subtitle = 2131230727;
    public static final int action_bar_title = 2131230728;
    public static final int action_container = 2131230729;
    public static final int action_context_bar = 2131230730;
    public static final int action_divider = 2131230731;
    public static final int action_image = 2131230732;
    public static final int action_menu_divider = 2131230733;
    public static final int action_menu_presenter = 2131230734;
    public static final int action_mode_bar = 2131230735;
    public static final int action_mode_bar_stub = 2131230736;
    public static final int action_mode_close_button = 2131230737;
    public static final int action_text = 2131230738;
    public static final int actions = 2131230739;
    public static final int activity_chooser_view_content = 2131230740;
    public static final int add = 2131230741;
    public static final int alertTitle = 2131230742;
    /**
     * The next declared value is 2131230747, leaving 2131230744 to 2131230746 without a field.
     */
    public static final int always = 2131230743;
    public static final int beginning = 2131230747;
    public static final int bottom = 2131230748;
    /**
     * btnCancel gets 2131230749 and btnOK gets 2131230756, both assigned below. Neither is a
     * constant expression, so neither can be a case label in a switch over view ids; compare them
     * with if/else instead.
     */
    public static final int btnCancel;
    public static final int btnOK;
    public static final int buttonPanel = 2131230769;
    public static final int cancel_action = 2131230770;
    public static final int checkbox = 2131230775;
    public static final int chronometer = 2131230776;
    public static final int collapseActionView = 2131230777;
    public static final int contentPanel = 2131230778;
    public static final int custom = 2131230779;
    public static final int customPanel = 2131230780;
    public static final int decor_content_parent = 2131230781;
    public static final int default_activity_button = 2131230782;
    public static final int disableHome = 2131230785;
    public static final int edit_query = 2131230786;
    public static final int end = 2131230799;
    public static final int end_padder = 2131230800;
    public static final int expand_activities_button = 2131230801;
    public static final int expanded_menu = 2131230802;
    public static final int home = 2131230809;
    public static final int homeAsUp = 2131230810;
    public static final int icon = 2131230819;
    public static final int icon_group = 2131230820;
    public static final int ifRoom = 2131230821;
    public static final int image = 2131230822;
    public static final int info = 2131230829;
    /**
     * This is a blank final, set to 2131230840 in the static block.
     */
    public static final int iv_popup_icon;
    public static final int line1 = 2131230856;
    public static final int line3 = 2131230857;
    /**
     * list_item has 2131230861 yet is declared before listMode with 2131230860. The values follow
     * the byte order of the names, where '_' sorts after 'M', not declaration order.
     */
    public static final int list_item = 2131230861;
    public static final int listMode = 2131230860;
    public static final int ll_line;
    public static final int ll_popup_msg;
    public static final int media_actions = 2131230889;
    public static final int middle = 2131230890;
    public static final int multiply = 2131230891;
    public static final int never = 2131230892;
    public static final int none = 2131230893;
    public static final int normal = 2131230894;
    public static final int notification_background = 2131230895;
    public static final int notification_main_column = 2131230896;
    public static final int notification_main_column_container = 2131230897;
    public static final int parentPanel = 2131230900;
    public static final int progress_circular = 2131230902;
    public static final int progress_horizontal = 2131230903;
    public static final int radio = 2131230904;
    public static final int right_icon = 2131230920;
    public static final int right_side = 2131230921;
    public static final int screen = 2131230932;
    public static final int scrollIndicatorDown = 2131230933;
    public static final int scrollIndicatorUp = 2131230934;
    public static final int scrollView = 2131230935;
    public static final int search_badge = 2131230936;
    public static final int search_bar = 2131230937;
    public static final int search_button = 2131230938;
    public static final int search_close_btn = 2131230939;
    public static final int search_edit_frame = 2131230940;
    public static final int search_go_btn = 2131230941;
    public static final int search_mag_icon = 2131230942;
    public static final int search_plate = 2131230943;
    public static final int search_src_text = 2131230944;
    public static final int search_voice_btn = 2131230945;
    public static final int select_dialog_listview = 2131230946;
    public static final int shortcut = 2131230947;
    public static final int showCustom = 2131230948;
    public static final int showHome = 2131230949;
    public static final int showTitle = 2131230950;
    public static final int spacer = 2131230951;
    public static final int split_action_bar = 2131230952;
    public static final int src_atop = 2131230955;
    public static final int src_in = 2131230956;
    public static final int src_over = 2131230957;
    public static final int status_bar_latest_event_content = 2131230960;
    public static final int submenuarrow = 2131230961;
    public static final int submit_area = 2131230962;
    public static final int tabMode = 2131230965;
    public static final int text = 2131230966;
    public static final int text2 = 2131230967;
    public static final int textSpacerNoButtons = 2131230968;
    public static final int textSpacerNoTitle = 2131230969;
    public static final int time = 2131230970;
    public static final int title = 2131230971;
    public static final int titleDividerNoCustom = 2131230972;
    public static final int title_template = 2131230973;
    public static final int tooltip_nav_up = 2131230974;
    /**
     * tooltip_text gets 2131230975, between tooltip_nav_up at 2131230974 and top at 2131230976, so
     * this run stays consecutive.
     */
    public static final int tooltip_text;
    public static final int top = 2131230976;
    public static final int topPanel = 2131230977;
    public static final int txtPopupMsg;
    public static final int txtPopupTitle;
    public static final int up = 2131231027;
    public static final int useLogo = 2131231028;
    public static final int withText = 2131231032;
    public static final int wrap_content = 2131231034;
    
    static {
        btnCancel = 2131230749;
        btnOK = 2131230756;
        iv_popup_icon = 2131230840;
        ll_line = 2131230872;
        ll_popup_msg = 2131230875;
        tooltip_text = 2131230975;
        txtPopupMsg = 2131230985;
        txtPopupTitle = 2131230986;
    }
}
