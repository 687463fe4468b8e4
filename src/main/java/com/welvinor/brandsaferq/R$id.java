/*
 * Declares the integer identifiers that the app's Android resources and code refer to by name, one
 * public static final int per name. Every value shares the upper half 0x7f08, and the lower half
 * counts up by one per name in ASCII order, from 0x7f080000 to 0x7f08013c. Nothing here runs or
 * holds state. Callers only read the constants, and the Java compiler copies each literal into the
 * class that reads it.
 */
package com.welvinor.brandsaferq;

/**
 * The class is final and holds only static constants, so it cannot be extended and an instance
 * carries nothing. Each field is a compile-time constant, so any class that reads one stores the
 * number itself. If a value changes here, every reader must be rebuilt, or it keeps using the old
 * number. Because they are constants, these fields can also be used as case labels in a switch.
 */
@SuppressWarnings("all")
public final class R$id {
	/**
	 * This entry is first, at lower half 0x0000, because capital I (0x49) sorts before every
	 * lowercase letter in ASCII. It is a separate id from btn_show_certMap (0x7f08002f). The two
	 * names must not be merged.
	 */
	public static final int Ib_show_certMap=0x7f080000;
	/**
	 * Each later name gets the previous value plus one. Here, 0x7f080000 + 1 gives 0x7f080001.
	 * Inserting a name in the middle therefore shifts every value after it.
	 */
	public static final int action0=0x7f080001;
	public static final int action_bar=0x7f080002;
	public static final int action_bar_activity_content=0x7f080003;
	public static final int action_bar_container=0x7f080004;
	public static final int action_bar_root=0x7f080005;
	public static final int action_bar_spinner=0x7f080006;
	public static final int action_bar_subtitle=0x7f080007;
	public static final int action_bar_title=0x7f080008;
	public static final int action_container=0x7f080009;
	public static final int action_context_bar=0x7f08000a;
	public static final int action_divider=0x7f08000b;
	public static final int action_image=0x7f08000c;
	public static final int action_menu_divider=0x7f08000d;
	public static final int action_menu_presenter=0x7f08000e;
	public static final int action_mode_bar=0x7f08000f;
	public static final int action_mode_bar_stub=0x7f080010;
	public static final int action_mode_close_button=0x7f080011;
	public static final int action_text=0x7f080012;
	public static final int actions=0x7f080013;
	public static final int activity_chooser_view_content=0x7f080014;
	public static final int add=0x7f080015;
	public static final int alertTitle=0x7f080016;
	public static final int always=0x7f080017;
	public static final int any=0x7f080018;
	public static final int back=0x7f080019;
	public static final int barrier=0x7f08001a;
	public static final int beginning=0x7f08001b;
	public static final int bottom=0x7f08001c;
	/**
	 * The camel-case btn names (btnCancel through btnTakePicture, 0x7f08001d to 0x7f08002b) come
	 * before btn_incomming because uppercase letters (0x41 to 0x5A) sort below the underscore
	 * (0x5F).
	 */
	public static final int btnCancel=0x7f08001d;
	public static final int btnClose=0x7f08001e;
	public static final int btnDeleteAll=0x7f08001f;
	public static final int btnGoCenter=0x7f080020;
	public static final int btnHidden=0x7f080021;
	public static final int btnLeft=0x7f080022;
	public static final int btnNItemDelete=0x7f080023;
	public static final int btnOK=0x7f080024;
	public static final int btnReport=0x7f080025;
	public static final int btnRetake=0x7f080026;
	public static final int btnRight=0x7f080027;
	public static final int btnSerialTooltip=0x7f080028;
	public static final int btnStart=0x7f080029;
	public static final int btnSubmit=0x7f08002a;
	public static final int btnTakePicture=0x7f08002b;
	/**
	 * The btn_ group runs from 0x7f08002c to 0x7f080030. It ends before buttonPanel because the
	 * underscore (0x5F) sorts below lowercase u (0x75).
	 */
	public static final int btn_incomming=0x7f08002c;
	public static final int btn_login=0x7f08002d;
	public static final int btn_outgoing=0x7f08002e;
	public static final int btn_show_certMap=0x7f08002f;
	public static final int btn_tracking=0x7f080030;
	public static final int buttonPanel=0x7f080031;
	public static final int cancel_action=0x7f080032;
	public static final int cb_Flash=0x7f080033;
	public static final int cb_deleteItem=0x7f080034;
	public static final int chains=0x7f080035;
	/**
	 * checkBox (0x7f080036) and checkbox (0x7f080037) differ only in the case of one letter. Java
	 * treats them as two distinct fields with distinct values. B (0x42) sorts before b (0x62),
	 * which is why checkBox gets the lower number.
	 */
	public static final int checkBox=0x7f080036;
	public static final int checkbox=0x7f080037;
	public static final int chronometer=0x7f080038;
	public static final int collapseActionView=0x7f080039;
	public static final int contentPanel=0x7f08003a;
	public static final int custom=0x7f08003b;
	public static final int customPanel=0x7f08003c;
	public static final int decor_content_parent=0x7f08003d;
	public static final int default_activity_button=0x7f08003e;
	public static final int dimensions=0x7f08003f;
	public static final int direct=0x7f080040;
	public static final int disableHome=0x7f080041;
	public static final int edit_query=0x7f080042;
	/**
	 * The edt_ names keep their order as written, including a mix of underscores and camel case,
	 * and they take values 0x7f080043 through 0x7f08004e without gaps.
	 */
	public static final int edt_company=0x7f080043;
	public static final int edt_contact=0x7f080044;
	public static final int edt_contents=0x7f080045;
	public static final int edt_email=0x7f080046;
	public static final int edt_id=0x7f080047;
	public static final int edt_name=0x7f080048;
	public static final int edt_pass=0x7f080049;
	public static final int edt_shop_category_name_online=0x7f08004a;
	public static final int edt_shop_name_etc=0x7f08004b;
	public static final int edt_shop_name_offline=0x7f08004c;
	public static final int edt_shop_name_online=0x7f08004d;
	public static final int edt_shop_name_weishang=0x7f08004e;
	public static final int end=0x7f08004f;
	public static final int end_padder=0x7f080050;
	public static final int expand_activities_button=0x7f080051;
	public static final int expanded_menu=0x7f080052;
	public static final int fl_background_image=0x7f080053;
	public static final int fl_title=0x7f080054;
	public static final int fl_title_img=0x7f080055;
	public static final int frameLayout=0x7f080056;
	public static final int front=0x7f080057;
	public static final int gone=0x7f080058;
	public static final int home=0x7f080059;
	public static final int homeAsUp=0x7f08005a;
	/**
	 * iBtnClose, iBtnLogout, iBtnMenual and iBtnTakePicture come before ibtnHistory because B
	 * (0x42) sorts before b (0x62). The two spellings form separate ids and cannot stand in for
	 * each other.
	 */
	public static final int iBtnClose=0x7f08005b;
	public static final int iBtnLogout=0x7f08005c;
	public static final int iBtnMenual=0x7f08005d;
	public static final int iBtnTakePicture=0x7f08005e;
	public static final int ibtnHistory=0x7f08005f;
	public static final int ibtnLeft=0x7f080060;
	public static final int ibtnMenu=0x7f080061;
	public static final int ibtnRight=0x7f080062;
	public static final int icon=0x7f080063;
	public static final int icon_group=0x7f080064;
	public static final int ifRoom=0x7f080065;
	public static final int image=0x7f080066;
	public static final int imageView=0x7f080067;
	public static final int in_form_etc=0x7f080068;
	public static final int in_form_offline=0x7f080069;
	public static final int in_form_online=0x7f08006a;
	public static final int in_form_weishang=0x7f08006b;
	public static final int in_titlebar=0x7f08006c;
	public static final int info=0x7f08006d;
	public static final int invisible=0x7f08006e;
	public static final int iv_Logo=0x7f08006f;
	public static final int iv_contact_us=0x7f080070;
	public static final int iv_counterfeit_anim=0x7f080071;
	public static final int iv_how_to_use=0x7f080072;
	/**
	 * The four iv_intro_frame ids are consecutive, 0x7f080073 to 0x7f080076. A caller can step
	 * through them by adding 1, but only while no new name sorts between them.
	 */
	public static final int iv_intro_frame_01=0x7f080073;
	public static final int iv_intro_frame_02=0x7f080074;
	public static final int iv_intro_frame_03=0x7f080075;
	public static final int iv_intro_frame_04=0x7f080076;
	public static final int iv_light_warning=0x7f080077;
	public static final int iv_popup_icon=0x7f080078;
	public static final int iv_report_thumbnail=0x7f080079;
	public static final int iv_result_logo=0x7f08007a;
	public static final int iv_scrach=0x7f08007b;
	public static final int iv_serial_img=0x7f08007c;
	public static final int iv_star=0x7f08007d;
	public static final int iv_star01=0x7f08007e;
	public static final int iv_star02=0x7f08007f;
	public static final int iv_star03=0x7f080080;
	public static final int iv_takeimage=0x7f080081;
	public static final int iv_terms_and_conditions=0x7f080082;
	public static final int iv_thumbnail=0x7f080083;
	public static final int iv_tooltips_icon=0x7f080084;
	public static final int iv_touch_screen=0x7f080085;
	public static final int iv_vibrator=0x7f080086;
	public static final int left=0x7f080087;
	/**
	 * No line2 appears between line1 and line3, yet their values are 0x7f080088 and 0x7f080089. A
	 * gap in the names leaves no gap in the numbers.
	 */
	public static final int line1=0x7f080088;
	public static final int line3=0x7f080089;
	public static final int linearLayout=0x7f08008a;
	public static final int linearLayout2=0x7f08008b;
	public static final int listMode=0x7f08008c;
	public static final int list_item=0x7f08008d;
	/**
	 * ll_ResultState sorts before ll_bottom_area because R (0x52) is below b (0x62). Case, not
	 * meaning, decides where it falls.
	 */
	public static final int ll_ResultState=0x7f08008e;
	public static final int ll_bottom_area=0x7f08008f;
	public static final int ll_delitem_bg=0x7f080090;
	public static final int ll_dummy_obj=0x7f080091;
	public static final int ll_email_area=0x7f080092;
	public static final int ll_expired_msg=0x7f080093;
	public static final int ll_fade_out_layer=0x7f080094;
	public static final int ll_fail_msg=0x7f080095;
	public static final int ll_history_item_bg=0x7f080096;
	public static final int ll_history_list=0x7f080097;
	public static final int ll_line=0x7f080098;
	public static final int ll_over_cert_msg=0x7f080099;
	public static final int ll_over_cert_show_history_popup=0x7f08009a;
	public static final int ll_popup_msg=0x7f08009b;
	public static final int ll_preview_container=0x7f08009c;
	public static final int ll_preview_serial=0x7f08009d;
	public static final int ll_progress=0x7f08009e;
	public static final int ll_read_result_help=0x7f08009f;
	public static final int ll_read_state_form=0x7f0800a0;
	public static final int ll_read_state_header=0x7f0800a1;
	public static final int ll_result_fail=0x7f0800a2;
	public static final int ll_result_pass=0x7f0800a3;
	public static final int ll_result_symbol=0x7f0800a4;
	public static final int ll_retake_picture=0x7f0800a5;
	public static final int ll_shop_offline_case=0x7f0800a6;
	public static final int ll_shop_offline_region=0x7f0800a7;
	public static final int lv_history_list=0x7f0800a8;
	public static final int media_actions=0x7f0800a9;
	public static final int middle=0x7f0800aa;
	public static final int multiply=0x7f0800ab;
	public static final int never=0x7f0800ac;
	public static final int none=0x7f0800ad;
	public static final int normal=0x7f0800ae;
	public static final int notification_background=0x7f0800af;
	public static final int notification_main_column=0x7f0800b0;
	public static final int notification_main_column_container=0x7f0800b1;
	public static final int packed=0x7f0800b2;
	public static final int parent=0x7f0800b3;
	public static final int parentPanel=0x7f0800b4;
	public static final int percent=0x7f0800b5;
	public static final int progress_circular=0x7f0800b6;
	public static final int progress_horizontal=0x7f0800b7;
	public static final int radio=0x7f0800b8;
	public static final int rb_contact_01=0x7f0800b9;
	public static final int rb_contact_02=0x7f0800ba;
	/**
	 * rb_guide_0 (0x7f0800bb) comes before rb_guide__1 because the digit 0 (0x30) sorts below the
	 * underscore (0x5F). The single and double underscores are part of the names exactly as
	 * written.
	 */
	public static final int rb_guide_0=0x7f0800bb;
	public static final int rb_guide__1=0x7f0800bc;
	public static final int rb_guide__2=0x7f0800bd;
	public static final int rb_guide__3=0x7f0800be;
	public static final int rb_shop_etc=0x7f0800bf;
	public static final int rb_shop_offline=0x7f0800c0;
	public static final int rb_shop_online=0x7f0800c1;
	public static final int rb_shop_weishang=0x7f0800c2;
	public static final int retailer_login=0x7f0800c3;
	/**
	 * The rg_ ids (0x7f0800c4 to 0x7f0800c6) follow the rb_ ids because g sorts after b. Each is
	 * distinct from the rb_ values listed above.
	 */
	public static final int rg_contact_case=0x7f0800c4;
	public static final int rg_guide_idex=0x7f0800c5;
	public static final int rg_shop_case=0x7f0800c6;
	public static final int right=0x7f0800c7;
	public static final int right_icon=0x7f0800c8;
	public static final int right_side=0x7f0800c9;
	/**
	 * The rl_ ids run from 0x7f0800ca to 0x7f0800d3. rl_goContactUs sorts before rl_goPolicy
	 * because C (0x43) is below P (0x50).
	 */
	public static final int rl_background=0x7f0800ca;
	public static final int rl_controller_view=0x7f0800cb;
	public static final int rl_goContactUs=0x7f0800cc;
	public static final int rl_goPolicy=0x7f0800cd;
	public static final int rl_goUse=0x7f0800ce;
	public static final int rl_image_btn_view=0x7f0800cf;
	public static final int rl_move_area=0x7f0800d0;
	public static final int rl_preview_serial=0x7f0800d1;
	public static final int rl_result_symbol=0x7f0800d2;
	public static final int rl_text_btn_view=0x7f0800d3;
	public static final int screen=0x7f0800d4;
	public static final int scrollIndicatorDown=0x7f0800d5;
	public static final int scrollIndicatorUp=0x7f0800d6;
	public static final int scrollView=0x7f0800d7;
	/**
	 * The search_ names span 0x7f0800d8 to 0x7f0800e1, ten consecutive values, one for each name
	 * listed.
	 */
	public static final int search_badge=0x7f0800d8;
	public static final int search_bar=0x7f0800d9;
	public static final int search_button=0x7f0800da;
	public static final int search_close_btn=0x7f0800db;
	public static final int search_edit_frame=0x7f0800dc;
	public static final int search_go_btn=0x7f0800dd;
	public static final int search_mag_icon=0x7f0800de;
	public static final int search_plate=0x7f0800df;
	public static final int search_src_text=0x7f0800e0;
	public static final int search_voice_btn=0x7f0800e1;
	public static final int select_dialog_listview=0x7f0800e2;
	public static final int shortcut=0x7f0800e3;
	public static final int showCustom=0x7f0800e4;
	public static final int showHome=0x7f0800e5;
	public static final int showTitle=0x7f0800e6;
	public static final int spacer=0x7f0800e7;
	public static final int split_action_bar=0x7f0800e8;
	public static final int spread=0x7f0800e9;
	public static final int spread_inside=0x7f0800ea;
	public static final int src_atop=0x7f0800eb;
	public static final int src_in=0x7f0800ec;
	public static final int src_over=0x7f0800ed;
	public static final int standard=0x7f0800ee;
	public static final int start=0x7f0800ef;
	public static final int status_bar_latest_event_content=0x7f0800f0;
	public static final int submenuarrow=0x7f0800f1;
	public static final int submit_area=0x7f0800f2;
	public static final int sv_contents=0x7f0800f3;
	public static final int swt_vib=0x7f0800f4;
	public static final int tabMode=0x7f0800f5;
	public static final int text=0x7f0800f6;
	public static final int text2=0x7f0800f7;
	public static final int textSpacerNoButtons=0x7f0800f8;
	public static final int textSpacerNoTitle=0x7f0800f9;
	public static final int time=0x7f0800fa;
	public static final int title=0x7f0800fb;
	public static final int titleDividerNoCustom=0x7f0800fc;
	public static final int title_template=0x7f0800fd;
	public static final int tooltip_nav_up=0x7f0800fe;
	public static final int tooltip_text=0x7f0800ff;
	public static final int top=0x7f080100;
	public static final int topPanel=0x7f080101;
	/**
	 * tv_timeout_msg_sub (0x7f080102) sorts before tv_timeout_msg_title because s is below t.
	 */
	public static final int tv_timeout_msg_sub=0x7f080102;
	public static final int tv_timeout_msg_title=0x7f080103;
	public static final int txtAgreement=0x7f080104;
	public static final int txtCompany=0x7f080105;
	public static final int txtDistribution=0x7f080106;
	public static final int txtHomepage=0x7f080107;
	public static final int txtMsg=0x7f080108;
	public static final int txtPopupMsg=0x7f080109;
	public static final int txtPopupTitle=0x7f08010a;
	public static final int txtProductName=0x7f08010b;
	public static final int txtReadResultDate=0x7f08010c;
	public static final int txtReadResultProductName=0x7f08010d;
	public static final int txtReadResultState=0x7f08010e;
	public static final int txtReadState=0x7f08010f;
	public static final int txtResultCounterfeitMsg=0x7f080110;
	public static final int txtResultState=0x7f080111;
	public static final int txtRunMode=0x7f080112;
	public static final int txtSubTitle=0x7f080113;
	public static final int txtTitle=0x7f080114;
	/**
	 * txt_Index lands after txtTitle because T (0x54) sorts below the underscore (0x5F). The whole
	 * txt_ group then comes before txtdtRegistered because the underscore sorts below d (0x64).
	 */
	public static final int txt_Index=0x7f080115;
	public static final int txt_app_version=0x7f080116;
	/**
	 * txt_companyName (0x7f080117) and txt_company_name (0x7f080118) are separate ids whose names
	 * differ only in spelling. Each name resolves to its own value.
	 */
	public static final int txt_companyName=0x7f080117;
	public static final int txt_company_name=0x7f080118;
	public static final int txt_date=0x7f080119;
	public static final int txt_distribution=0x7f08011a;
	public static final int txt_expired_date=0x7f08011b;
	public static final int txt_expired_msg=0x7f08011c;
	public static final int txt_failReadDatae=0x7f08011d;
	public static final int txt_fail_msg=0x7f08011e;
	/**
	 * txt_over_cert_msg (0x7f080120) and txt_overcert_msg (0x7f080121) are also separate ids.
	 * Using one in place of the other reaches a different number.
	 */
	public static final int txt_over_cert_counterfeit_msg=0x7f08011f;
	public static final int txt_over_cert_msg=0x7f080120;
	public static final int txt_overcert_msg=0x7f080121;
	public static final int txt_productName=0x7f080122;
	public static final int txt_readDatae=0x7f080123;
	public static final int txt_read_state=0x7f080124;
	public static final int txt_retailer_name=0x7f080125;
	public static final int txt_serial_text=0x7f080126;
	public static final int txt_shop_offline_case=0x7f080127;
	public static final int txt_shop_offline_region=0x7f080128;
	public static final int txt_tooltips_msg=0x7f080129;
	public static final int txt_user_id=0x7f08012a;
	public static final int txt_user_name=0x7f08012b;
	/**
	 * The txt names in all lowercase after the prefix, from txtdtRegistered to txttagName, sort
	 * last in the txt range because lowercase letters follow both uppercase letters and the
	 * underscore.
	 */
	public static final int txtdtRegistered=0x7f08012c;
	public static final int txtprocType=0x7f08012d;
	public static final int txtqty=0x7f08012e;
	public static final int txtretailerName=0x7f08012f;
	public static final int txtscanId=0x7f080130;
	public static final int txtscanType=0x7f080131;
	public static final int txttagName=0x7f080132;
	public static final int up=0x7f080133;
	public static final int useLogo=0x7f080134;
	public static final int v_dash_line=0x7f080135;
	public static final int vf_guide=0x7f080136;
	public static final int vf_picture_guide=0x7f080137;
	public static final int withText=0x7f080138;
	public static final int wrap=0x7f080139;
	public static final int wrap_content=0x7f08013a;
	public static final int wv_map=0x7f08013b;
	/**
	 * This is the last id. Its lower half is 0x13c, which is 316, so indexes 0 through 316 give
	 * 317 ids. That matches one field per name from Ib_show_certMap to here. The value is well
	 * below the int maximum.
	 */
	public static final int wv_page=0x7f08013c;
	
	
	/**
	 * The public no-argument constructor builds an object with no fields of its own. Every value
	 * is read through the class, so nothing depends on creating one.
	 */
	public R$id() {}
}
