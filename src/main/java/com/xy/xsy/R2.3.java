package com.xy.xsy;

/**
 * Holds int constants grouped into nested classes, one nested class per kind of name. Every field
 * is static final with a literal initializer, so each one is a compile-time constant. javac copies
 * the number into every class that reads it, and those reads can serve as switch case labels or
 * annotation arguments. A changed number here has no effect on callers compiled earlier until they
 * are compiled again.
 */
public final class R2 {

    /**
     * Values run from 4309 to 4599 with no gap, one per field, which makes 4599 - 4309 + 1 = 291
     * constants. They rise in the order the names sort as Java strings, compared character by
     * character by code value. A name added in the middle would shift every later value up by one
     * to keep that pattern. Because callers inline these numbers, all of them would then need
     * recompiling.
     */
    public static final class layout {
        /**
         * Lowest layout value. It sits directly above the last integer value, 4308, so the two
         * ranges meet without overlapping.
         */
        public static final int abc_action_bar_title_item = 4309;
        public static final int abc_action_bar_up_container = 4310;
        public static final int abc_action_menu_item_layout = 4311;
        public static final int abc_action_menu_layout = 4312;
        public static final int abc_action_mode_bar = 4313;
        public static final int abc_action_mode_close_item_material = 4314;
        public static final int abc_activity_chooser_view = 4315;
        public static final int abc_activity_chooser_view_list_item = 4316;
        public static final int abc_alert_dialog_button_bar_material = 4317;
        public static final int abc_alert_dialog_material = 4318;
        public static final int abc_alert_dialog_title_material = 4319;
        public static final int abc_cascading_menu_item_layout = 4320;
        public static final int abc_dialog_title_material = 4321;
        public static final int abc_expanded_menu_layout = 4322;
        public static final int abc_list_menu_item_checkbox = 4323;
        public static final int abc_list_menu_item_icon = 4324;
        public static final int abc_list_menu_item_layout = 4325;
        public static final int abc_list_menu_item_radio = 4326;
        public static final int abc_popup_menu_header_item_layout = 4327;
        public static final int abc_popup_menu_item_layout = 4328;
        public static final int abc_screen_content_include = 4329;
        public static final int abc_screen_simple = 4330;
        public static final int abc_screen_simple_overlay_action_mode = 4331;
        public static final int abc_screen_toolbar = 4332;
        public static final int abc_search_dropdown_item_icons_2line = 4333;
        public static final int abc_search_view = 4334;
        public static final int abc_select_dialog_material = 4335;
        public static final int abc_tooltip = 4336;
        public static final int activity_agent = 4337;
        public static final int activity_agreement = 4338;
        public static final int activity_auth = 4339;
        public static final int activity_bluebooth = 4340;
        public static final int activity_card_deal = 4341;
        public static final int activity_card_detail = 4342;
        public static final int activity_card_manage = 4343;
        public static final int activity_change_card = 4344;
        public static final int activity_change_pwb = 4345;
        public static final int activity_change_pwd_code = 4346;
        public static final int activity_city_list = 4347;
        public static final int activity_cold = 4348;
        public static final int activity_come = 4349;
        /**
         * A name that is a prefix of another sorts first, so activity_d0 takes 4350 and
         * activity_d0_limit takes 4351.
         */
        public static final int activity_d0 = 4350;
        public static final int activity_d0_limit = 4351;
        public static final int activity_detail = 4352;
        public static final int activity_easy_photos = 4353;
        public static final int activity_fenqi = 4354;
        public static final int activity_fenqi_list = 4355;
        public static final int activity_fix_photo = 4356;
        public static final int activity_forget = 4357;
        public static final int activity_help = 4358;
        public static final int activity_help_detail = 4359;
        public static final int activity_home_main = 4360;
        public static final int activity_info = 4361;
        public static final int activity_login = 4362;
        public static final int activity_main = 4363;
        /**
         * The same name also exists in id, as 3058. The two are separate constants, told apart
         * only by the nested class in the reference: R2.layout versus R2.id.
         */
        public static final int activity_merchants_join = 4364;
        public static final int activity_message = 4365;
        public static final int activity_open = 4366;
        public static final int activity_order = 4367;
        public static final int activity_pay_result = 4368;
        public static final int activity_picture = 4369;
        public static final int activity_picture_upload = 4370;
        public static final int activity_preview_easy_photos = 4371;
        public static final int activity_province_list = 4372;
        public static final int activity_puzzle_easy_photos = 4373;
        public static final int activity_puzzle_selector_easy_photos = 4374;
        public static final int activity_question = 4375;
        public static final int activity_result = 4376;
        public static final int activity_scan_pay = 4377;
        /**
         * Likewise, activity_setting is 4378 here and 3059 in id.
         */
        public static final int activity_setting = 4378;
        public static final int activity_sign = 4379;
        public static final int activity_signout = 4380;
        public static final int activity_singn_order = 4381;
        public static final int activity_splash = 4382;
        public static final int activity_status = 4383;
        public static final int activity_take_sign = 4384;
        public static final int activity_together = 4385;
        public static final int activity_trans_detail = 4386;
        public static final int activity_video_result = 4387;
        public static final int activity_wallet = 4388;
        public static final int activity_wallet_add = 4389;
        public static final int activity_web = 4390;
        public static final int ad_dialog_content_layout = 4391;
        public static final int agent_item = 4392;
        public static final int agent_list_item = 4393;
        public static final int agentweb_error_page = 4394;
        public static final int anim_dialog_layout = 4395;
        public static final int camera = 4396;
        public static final int card_fragment = 4397;
        public static final int card_fragment_add = 4398;
        public static final int child_item = 4399;
        public static final int childactivity_camera_view = 4400;
        public static final int common_activity_liveness_silent = 4401;
        public static final int credit_child_item = 4402;
        public static final int credit_parent_item = 4403;
        public static final int custom_dialog = 4404;
        public static final int custom_dialog_progress = 4405;
        public static final int custom_header_bar_view = 4406;
        public static final int custom_list_item_1 = 4407;
        public static final int custom_toast = 4408;
        public static final int custom_view_pager = 4409;
        public static final int design_bottom_navigation_item = 4410;
        public static final int design_bottom_sheet_dialog = 4411;
        public static final int design_layout_snackbar = 4412;
        public static final int design_layout_snackbar_include = 4413;
        public static final int design_layout_tab_icon = 4414;
        public static final int design_layout_tab_text = 4415;
        public static final int design_menu_item_action_area = 4416;
        public static final int design_navigation_item = 4417;
        public static final int design_navigation_item_header = 4418;
        public static final int design_navigation_item_separator = 4419;
        public static final int design_navigation_item_subheader = 4420;
        public static final int design_navigation_menu = 4421;
        public static final int design_navigation_menu_item = 4422;
        public static final int design_text_input_end_icon = 4423;
        public static final int design_text_input_start_icon = 4424;
        public static final int dialog_loading_easy_photos = 4425;
        public static final int empty_layout = 4426;
        public static final int error_dialog_layout = 4427;
        public static final int exband_fee_dialog_layout = 4428;
        public static final int fee_child_item = 4429;
        public static final int fee_dialog_layout = 4430;
        public static final int fee_item = 4431;
        public static final int fee_item_select = 4432;
        public static final int fee_parent_item = 4433;
        public static final int fee_question = 4434;
        public static final int fen_item = 4435;
        public static final int fenqi_fee_layout = 4436;
        public static final int focus_item = 4437;
        public static final int fragment_preview_easy_photos = 4438;
        public static final int fragment_text_sticker_easy_photos = 4439;
        public static final int htjc_activity_fail = 4440;
        public static final int htjc_activity_livedetect = 4441;
        public static final int htjc_activity_main = 4442;
        public static final int htjc_activity_success = 4443;
        public static final int htjc_countdown_dialog = 4444;
        public static final int htjc_friendlytip_dialog = 4445;
        public static final int htjc_resume_dialog = 4446;
        public static final int htjc_view_null = 4447;
        public static final int id_camera = 4448;
        public static final int include_alertheader = 4449;
        public static final int include_pickerview_topbar = 4450;
        public static final int item_ad_easy_photos = 4451;
        public static final int item_alertbutton = 4452;
        public static final int item_camera_easy_photos = 4453;
        public static final int item_dialog_album_items_easy_photos = 4454;
        public static final int item_preview_photo_easy_photos = 4455;
        public static final int item_preview_selected_photos_easy_photos = 4456;
        public static final int item_puzzle_easy_photos = 4457;
        public static final int item_puzzle_selector_easy_photos = 4458;
        public static final int item_puzzle_selector_preview_easy_photos = 4459;
        public static final int item_rv_photos_easy_photos = 4460;
        public static final int item_select = 4461;
        public static final int item_text_sticker_easy_photos = 4462;
        public static final int layout_alertview = 4463;
        public static final int layout_alertview_actionsheet = 4464;
        public static final int layout_alertview_alert = 4465;
        public static final int layout_alertview_alert_horizontal = 4466;
        public static final int layout_alertview_alert_vertical = 4467;
        public static final int layout_basepickerview = 4468;
        public static final int layout_colordialog = 4469;
        public static final int layout_promptdialog = 4470;
        public static final int lelp_item = 4471;
        public static final int list_item_select = 4472;
        public static final int login_dialog = 4473;
        public static final int login_item = 4474;
        public static final int main_fragment = 4475;
        public static final int main_top_bar_layout = 4476;
        public static final int me_fragment = 4477;
        public static final int message_item = 4478;
        public static final int message_layout = 4479;
        public static final int ms_question = 4480;
        public static final int mtrl_alert_dialog = 4481;
        public static final int mtrl_alert_dialog_actions = 4482;
        public static final int mtrl_alert_dialog_title = 4483;
        public static final int mtrl_alert_select_dialog_item = 4484;
        public static final int mtrl_alert_select_dialog_multichoice = 4485;
        public static final int mtrl_alert_select_dialog_singlechoice = 4486;
        public static final int mtrl_calendar_day = 4487;
        public static final int mtrl_calendar_day_of_week = 4488;
        public static final int mtrl_calendar_days_of_week = 4489;
        public static final int mtrl_calendar_horizontal = 4490;
        public static final int mtrl_calendar_month = 4491;
        public static final int mtrl_calendar_month_labeled = 4492;
        public static final int mtrl_calendar_month_navigation = 4493;
        public static final int mtrl_calendar_months = 4494;
        public static final int mtrl_calendar_vertical = 4495;
        public static final int mtrl_calendar_year = 4496;
        public static final int mtrl_layout_snackbar = 4497;
        public static final int mtrl_layout_snackbar_include = 4498;
        public static final int mtrl_picker_actions = 4499;
        public static final int mtrl_picker_dialog = 4500;
        public static final int mtrl_picker_fullscreen = 4501;
        public static final int mtrl_picker_header_dialog = 4502;
        public static final int mtrl_picker_header_fullscreen = 4503;
        public static final int mtrl_picker_header_selection_text = 4504;
        public static final int mtrl_picker_header_title_text = 4505;
        public static final int mtrl_picker_header_toggle = 4506;
        public static final int mtrl_picker_text_input_date = 4507;
        public static final int mtrl_picker_text_input_date_range = 4508;
        public static final int nature_fee_dialog_layout = 4509;
        public static final int notification_action = 4510;
        public static final int notification_action_tombstone = 4511;
        public static final int notification_media_action = 4512;
        public static final int notification_media_cancel_action = 4513;
        public static final int notification_template_big_media = 4514;
        public static final int notification_template_big_media_custom = 4515;
        public static final int notification_template_big_media_narrow = 4516;
        public static final int notification_template_big_media_narrow_custom = 4517;
        public static final int notification_template_custom_big = 4518;
        public static final int notification_template_icon_group = 4519;
        public static final int notification_template_lines_media = 4520;
        public static final int notification_template_media = 4521;
        public static final int notification_template_media_custom = 4522;
        public static final int notification_template_part_chronometer = 4523;
        public static final int notification_template_part_time = 4524;
        public static final int open_item = 4525;
        public static final int option_item = 4526;
        public static final int options = 4527;
        public static final int order_item = 4528;
        public static final int order_price = 4529;
        public static final int parent_item = 4530;
        public static final int pickerview_options = 4531;
        public static final int pickerview_time = 4532;
        public static final int preference_head = 4533;
        public static final int progress_empty_custom_view = 4534;
        public static final int progress_empty_view = 4535;
        public static final int progress_error_view = 4536;
        public static final int progress_error_view_small = 4537;
        public static final int progress_loading_view = 4538;
        public static final int progressbar = 4539;
        public static final int province_item = 4540;
        public static final int qmui_bottom_sheet_grid = 4541;
        public static final int qmui_bottom_sheet_grid_item = 4542;
        public static final int qmui_bottom_sheet_grid_item_subscript = 4543;
        public static final int qmui_bottom_sheet_list = 4544;
        public static final int qmui_bottom_sheet_list_item = 4545;
        public static final int qmui_bottom_sheet_list_item_mark = 4546;
        public static final int qmui_common_list_item = 4547;
        public static final int qmui_common_list_item_tip_new_layout = 4548;
        public static final int qmui_dialog_layout = 4549;
        public static final int qmui_empty_view = 4550;
        public static final int qmui_group_list_section_layout = 4551;
        public static final int qmui_popup_layout = 4552;
        public static final int qmui_tip_dialog_layout = 4553;
        public static final int quick_view_load_more = 4554;
        public static final int scan_camera = 4555;
        public static final int search_item = 4556;
        public static final int search_layout = 4557;
        public static final int select_dialog = 4558;
        public static final int select_dialog_item_material = 4559;
        public static final int select_dialog_multichoice_material = 4560;
        public static final int select_dialog_singlechoice_material = 4561;
        public static final int service_dialog_layout = 4562;
        public static final int sign_blue_layout = 4563;
        public static final int special_item = 4564;
        public static final int support_simple_spinner_dropdown_item = 4565;
        public static final int test_action_chip = 4566;
        public static final int test_design_checkbox = 4567;
        public static final int test_header = 4568;
        public static final int test_reflow_chipgroup = 4569;
        /**
         * test_toolbar (4570) comes before test_toolbar_custom_background (4571) because it is a
         * prefix of it.
         */
        public static final int test_toolbar = 4570;
        public static final int test_toolbar_custom_background = 4571;
        public static final int test_toolbar_elevation = 4572;
        public static final int test_toolbar_surface = 4573;
        public static final int text_view_with_line_height_from_appearance = 4574;
        public static final int text_view_with_line_height_from_layout = 4575;
        public static final int text_view_with_line_height_from_style = 4576;
        public static final int text_view_with_theme_line_height = 4577;
        /**
         * The underscore (code 95) sorts before the letter o (code 111). So
         * text_view_with_theme_line_height takes 4577 and text_view_without_line_height takes
         * 4578.
         */
        public static final int text_view_without_line_height = 4578;
        public static final int toast_layout = 4579;
        public static final int together_item = 4580;
        public static final int top_bar_white_layout = 4581;
        public static final int top_blue_layout = 4582;
        public static final int top_layout = 4583;
        public static final int top_trans_layout = 4584;
        public static final int trans_fragment = 4585;
        public static final int trans_item = 4586;
        public static final int video_dialog_layout = 4587;
        public static final int video_fragment = 4588;
        public static final int viewpager_item = 4589;
        public static final int wallet_item = 4590;
        public static final int wbcf_base_fragment_layout = 4591;
        public static final int wbcf_dialog_layout = 4592;
        public static final int wbcf_face_guide_layout = 4593;
        public static final int wbcf_face_protocol_layout = 4594;
        public static final int wbcf_face_verify_layout = 4595;
        public static final int wbcf_fragment_face_intention = 4596;
        public static final int wbcf_fragment_face_live = 4597;
        public static final int wbcf_title_bar_layout = 4598;
        /**
         * Highest layout value; menu continues at 4600.
         */
        public static final int wbcf_verify_result_layout = 4599;
    }

    /**
     * A single constant, 4600, one above the last layout value. main here and activity_main in
     * layout are different constants with different values (4600 and 4363).
     */
    public static final class menu {
        public static final int main = 4600;
    }

    /**
     * A single constant, 4601, the highest value in this file.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 4601;
    }

    /**
     * 25 constants, from 4284 to 4308 (4308 - 4284 + 1 = 25), ending one below the first layout
     * value. The value ranges of the nested classes never overlap: id runs 2972–3112, integer
     * 4284–4308, layout 4309–4599, menu 4600, plurals 4601. So any number in this file belongs to
     * exactly one constant. The declaration order differs from the numeric order: integer is
     * declared after layout yet sits just below it.
     */
    public static final class integer {
        /**
         * Case counts in the ordering: D (68) sorts before S (83), so the DefaultDur name is 4284
         * and the ShortDur name is 4285.
         */
        public static final int abc_config_activityDefaultDur = 4284;
        public static final int abc_config_activityShortDur = 4285;
        public static final int animation_default_duration = 4286;
        public static final int app_bar_elevation_anim_duration = 4287;
        public static final int bottom_sheet_slide_duration = 4288;
        public static final int cancel_button_image_alpha = 4289;
        public static final int config_tooltipAnimTime = 4290;
        public static final int design_snackbar_text_max_lines = 4291;
        public static final int design_tab_indicator_anim_duration_ms = 4292;
        public static final int hide_password_duration = 4293;
        public static final int htjc_round_width = 4294;
        public static final int mtrl_badge_max_character_count = 4295;
        public static final int mtrl_btn_anim_delay_ms = 4296;
        public static final int mtrl_btn_anim_duration_ms = 4297;
        public static final int mtrl_calendar_header_orientation = 4298;
        public static final int mtrl_calendar_selection_text_lines = 4299;
        public static final int mtrl_calendar_year_selector_span = 4300;
        public static final int mtrl_card_anim_delay_ms = 4301;
        public static final int mtrl_card_anim_duration_ms = 4302;
        public static final int mtrl_chip_anim_duration = 4303;
        public static final int mtrl_tab_indicator_anim_duration_ms = 4304;
        public static final int photos_columns_easy_photos = 4305;
        public static final int qmui_anim_duration = 4306;
        public static final int show_password_duration = 4307;
        public static final int status_bar_notification_info_maxnum = 4308;
    }

    /**
     * 141 constants, from 2972 to 3112 (3112 - 2972 + 1 = 141), using the same string ordering.
     * Every uppercase letter sorts before every lowercase one, so all names starting with a
     * capital come before the lowercase names.
     */
    public static final class id {
        public static final int ALT = 2972;
        public static final int BOTTOM_END = 2973;
        public static final int BOTTOM_START = 2974;
        /**
         * BOTTOM_START (2974) precedes this name (2975) because O (79) sorts before a (97), even
         * though both names start with B.
         */
        public static final int BaseQuickAdapter_databinding_support = 2975;
        public static final int BaseQuickAdapter_dragging_support = 2976;
        public static final int BaseQuickAdapter_swiping_support = 2977;
        public static final int BaseQuickAdapter_viewholder_support = 2978;
        public static final int CTRL = 2979;
        /**
         * CTRL (2979) precedes Circle (2980) because T (84) sorts before i (105).
         */
        public static final int Circle = 2980;
        public static final int DescPoVSId = 2981;
        public static final int DescSelVSBody = 2982;
        public static final int DescSelVSId = 2983;
        public static final int FUNCTION = 2984;
        public static final int GreenSurface = 2985;
        public static final int META = 2986;
        public static final int NO_DEBUG = 2987;
        public static final int PictureHintTxtLeft = 2988;
        public static final int PreviewHintTxt = 2989;
        public static final int RoundRect = 2990;
        public static final int SHIFT = 2991;
        public static final int SHOW_ALL = 2992;
        public static final int SHOW_PATH = 2993;
        public static final int SHOW_PROGRESS = 2994;
        public static final int SYM = 2995;
        public static final int SurfaceView1 = 2996;
        public static final int TOP_END = 2997;
        public static final int TOP_START = 2998;
        /**
         * TOP_START (2998) is the last name starting with a capital, so the lowercase names begin
         * here at 2999.
         */
        public static final int accelerate = 2999;
        public static final int accessibility_action_clickable_span = 3000;
        public static final int accessibility_custom_action_0 = 3001;
        public static final int accessibility_custom_action_1 = 3002;
        /**
         * Number suffixes sort as text, not as numbers. accessibility_custom_action_1 is 3002,
         * then _10 through _19 take 3003–3012, and _2 comes only at 3013. Adding an offset to the
         * _0 value (3001) gives the right constant for 0 and 1 only; 3001 + 2 lands on _10.
         */
        public static final int accessibility_custom_action_10 = 3003;
        public static final int accessibility_custom_action_11 = 3004;
        public static final int accessibility_custom_action_12 = 3005;
        public static final int accessibility_custom_action_13 = 3006;
        public static final int accessibility_custom_action_14 = 3007;
        public static final int accessibility_custom_action_15 = 3008;
        public static final int accessibility_custom_action_16 = 3009;
        public static final int accessibility_custom_action_17 = 3010;
        public static final int accessibility_custom_action_18 = 3011;
        public static final int accessibility_custom_action_19 = 3012;
        /**
         * _2 (3013) is followed by _20 to _29 (3014–3023), then _3 at 3024, _30 and _31, and
         * finally _4 to _9 at 3027–3032.
         */
        public static final int accessibility_custom_action_2 = 3013;
        public static final int accessibility_custom_action_20 = 3014;
        public static final int accessibility_custom_action_21 = 3015;
        public static final int accessibility_custom_action_22 = 3016;
        public static final int accessibility_custom_action_23 = 3017;
        public static final int accessibility_custom_action_24 = 3018;
        public static final int accessibility_custom_action_25 = 3019;
        public static final int accessibility_custom_action_26 = 3020;
        public static final int accessibility_custom_action_27 = 3021;
        public static final int accessibility_custom_action_28 = 3022;
        public static final int accessibility_custom_action_29 = 3023;
        public static final int accessibility_custom_action_3 = 3024;
        public static final int accessibility_custom_action_30 = 3025;
        public static final int accessibility_custom_action_31 = 3026;
        public static final int accessibility_custom_action_4 = 3027;
        public static final int accessibility_custom_action_5 = 3028;
        public static final int accessibility_custom_action_6 = 3029;
        public static final int accessibility_custom_action_7 = 3030;
        public static final int accessibility_custom_action_8 = 3031;
        public static final int accessibility_custom_action_9 = 3032;
        public static final int acq_num = 3033;
        /**
         * action0 (3034) precedes action_bar (3035) because the digit 0 (48) sorts before the
         * underscore (95).
         */
        public static final int action0 = 3034;
        public static final int action_bar = 3035;
        public static final int action_bar_activity_content = 3036;
        public static final int action_bar_container = 3037;
        public static final int action_bar_root = 3038;
        public static final int action_bar_spinner = 3039;
        public static final int action_bar_subtitle = 3040;
        public static final int action_bar_title = 3041;
        public static final int action_container = 3042;
        public static final int action_context_bar = 3043;
        public static final int action_divider = 3044;
        public static final int action_image = 3045;
        public static final int action_menu_divider = 3046;
        public static final int action_menu_presenter = 3047;
        public static final int action_mode_bar = 3048;
        public static final int action_mode_bar_stub = 3049;
        public static final int action_mode_close_button = 3050;
        public static final int action_range = 3051;
        public static final int action_settings = 3052;
        public static final int action_text = 3053;
        public static final int action_tip = 3054;
        public static final int actionbar = 3055;
        public static final int actions = 3056;
        public static final int activity_chooser_view_content = 3057;
        /**
         * Same name as layout.activity_merchants_join (4364), but a separate constant with its own
         * value.
         */
        public static final int activity_merchants_join = 3058;
        /**
         * Same name as layout.activity_setting (4378), but a separate constant with its own value.
         */
        public static final int activity_setting = 3059;
        public static final int ad_container = 3060;
        public static final int ad_dot_now = 3061;
        public static final int ad_frame_easy_photos = 3062;
        public static final int ad_root_content = 3063;
        public static final int ad_viewpager = 3064;
        public static final int add = 3065;
        public static final int agent_firm = 3066;
        public static final int agent_list = 3067;
        public static final int agent_model = 3068;
        public static final int agent_num = 3069;
        public static final int agent_number = 3070;
        public static final int agent_sn = 3071;
        public static final int agent_type = 3072;
        public static final int agentweb_webview_id = 3073;
        public static final int alertButtonListView = 3074;
        public static final int alertTitle = 3075;
        public static final int aligned = 3076;
        public static final int alipay = 3077;
        public static final int all = 3078;
        public static final int always = 3079;
        public static final int amount = 3080;
        public static final int anchor_bottom = 3081;
        public static final int anchor_top = 3082;
        public static final int anim_back_view = 3083;
        public static final int anim_container = 3084;
        public static final int animateToEnd = 3085;
        public static final int animateToStart = 3086;
        public static final int arrow_down = 3087;
        public static final int arrow_up = 3088;
        public static final int asConfigured = 3089;
        public static final int async = 3090;
        public static final int auto = 3091;
        public static final int autoComplete = 3092;
        public static final int autoCompleteToEnd = 3093;
        public static final int autoCompleteToStart = 3094;
        public static final int auto_focus = 3095;
        public static final int back = 3096;
        public static final int back_tag = 3097;
        public static final int background = 3098;
        public static final int bank_bianji = 3099;
        public static final int bank_branch = 3100;
        public static final int bank_card = 3101;
        public static final int bank_city = 3102;
        public static final int bank_icon = 3103;
        public static final int bank_name = 3104;
        public static final int bank_number = 3105;
        public static final int bank_number_tag = 3106;
        public static final int bank_person_name = 3107;
        public static final int bank_phone = 3108;
        public static final int bank_pro = 3109;
        public static final int bank_select = 3110;
        public static final int bank_status = 3111;
        /**
         * Highest id value, 3112.
         */
        public static final int bannerContainer = 3112;
    }
}
