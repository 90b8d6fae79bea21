package com.xy.xsy;

/**
 * Resource identifier constants for view ids and drawables.
 */
public final class R2 {

    /**
     * Every field in this class is a compile-time constant, so javac copies the number into each
     * class that reads it rather than reading this field at run time. A changed value takes effect
     * only in classes compiled again afterwards. A class left uncompiled keeps the old number
     * without any error. Being constant is also what lets these names serve as switch case labels
     * and annotation arguments.
     */
    public static final class id {
        /**
         * The id values run without gaps from 4227 to 4283. That is 4283 − 4227 + 1 = 57 numbers
         * for the 57 fields here, so each value is used exactly once. A repeated value would make
         * two names point at the same view. A switch listing both names as cases would then fail
         * to compile with a duplicate label.
         */
        public static final int yanzhengma = 4276;
        public static final int year = 4277;
        public static final int yesterday_count = 4278;
        /**
         * These three identifiers are not ASCII. Java accepts them, but the file has to be
         * compiled with the encoding it was saved in. Otherwise the names fail to compile or no
         * longer match the spelling callers use.
         */
        public static final int 数字 = 4282;
        public static final int 符号 = 4283;
        /**
         * Declared after 数字 (4282) and 符号 (4283) yet numbered below both. Field order within the
         * class has no effect on anything; only the value is read.
         */
        public static final int 字母 = 4281;
        /**
         * The wbcf_ names hold 4227 to 4268, 42 consecutive values. A new id needs a number no
         * other id in 4227 to 4283 already uses, even if it sorts into the middle of this block.
         */
        public static final int wbcf_live_preview_mask = 4227;
        public static final int wbcf_live_tip_tv = 4228;
        public static final int wbcf_network_retry_tip = 4229;
        public static final int wbcf_permission_reason = 4230;
        public static final int wbcf_permission_tip = 4231;
        public static final int wbcf_permission_tip_rl = 4232;
        public static final int wbcf_protocal_btn = 4233;
        public static final int wbcf_protocal_title_bar = 4234;
        public static final int wbcf_protocol_back = 4235;
        public static final int wbcf_protocol_cb_b = 4236;
        public static final int wbcf_protocol_confirm_b = 4237;
        public static final int wbcf_protocol_detail_ll_b = 4238;
        public static final int wbcf_protocol_left_button = 4239;
        public static final int wbcf_protocol_title_b = 4240;
        public static final int wbcf_protocol_title_img = 4241;
        public static final int wbcf_protocol_title_text = 4242;
        public static final int wbcf_protocol_title_text1 = 4243;
        public static final int wbcf_protocol_title_text1_ll = 4244;
        public static final int wbcf_protocol_title_text2 = 4245;
        public static final int wbcf_protocol_title_text2_ll = 4246;
        public static final int wbcf_protocol_title_text3 = 4247;
        public static final int wbcf_protocol_title_text3_ll = 4248;
        public static final int wbcf_protocol_title_text_ll = 4249;
        public static final int wbcf_protocol_webview = 4250;
        public static final int wbcf_right_button = 4251;
        public static final int wbcf_right_image = 4252;
        public static final int wbcf_right_text = 4253;
        public static final int wbcf_root_view = 4254;
        public static final int wbcf_statusbar_view = 4255;
        public static final int wbcf_title_bar = 4256;
        public static final int wbcf_toast_height = 4257;
        public static final int wbcf_translucent_view = 4258;
        public static final int wbcf_will_audio_rl = 4259;
        public static final int wbcf_will_count_down_rl = 4260;
        public static final int wbcf_will_count_down_tv = 4261;
        public static final int wbcf_will_detect_wv = 4262;
        public static final int wbcf_will_express_bg = 4263;
        public static final int wbcf_will_express_text_rl = 4264;
        public static final int wbcf_will_express_tv = 4265;
        public static final int wbcf_will_playing_ani = 4266;
        public static final int wbcf_will_playing_text = 4267;
        public static final int wbcf_will_tip = 4268;
        public static final int web = 4269;
        public static final int web_parent_layout_id = 4270;
        public static final int wechat = 4271;
        public static final int width = 4272;
        public static final int withText = 4273;
        public static final int wrap = 4274;
        public static final int wrap_content = 4275;
        /**
         * zero and zero_zero take 4279 and 4280. They sit between yesterday_count (4278) and 字母
         * (4281) in value, though not in declaration order.
         */
        public static final int zero = 4279;
        public static final int zero_zero = 4280;
    }

    /**
     * Drawable values run without gaps from 2337 to 2698. That is 2698 − 2337 + 1 = 362 numbers
     * for 362 fields. The whole range lies below the lowest id (4227), so no drawable shares a
     * number with an id in this file.
     */
    public static final class drawable {
        /**
         * In this class, declaration order follows the numbers and the names are in plain string
         * order. Inserting a drawable at its sorted place while keeping that pattern would shift
         * the value of every field after it.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2337;
        public static final int abc_action_bar_item_background_material = 2338;
        public static final int abc_btn_borderless_material = 2339;
        public static final int abc_btn_check_material = 2340;
        public static final int abc_btn_check_material_anim = 2341;
        /**
         * The zero-padded suffixes keep string order equal to frame order: _000 is 2342 and _015
         * is 2343.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2342;
        public static final int abc_btn_check_to_on_mtrl_015 = 2343;
        public static final int abc_btn_colored_material = 2344;
        public static final int abc_btn_default_mtrl_shape = 2345;
        public static final int abc_btn_radio_material = 2346;
        public static final int abc_btn_radio_material_anim = 2347;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2348;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2349;
        /**
         * Five-digit padding again keeps _00001 (2350) before _00012 (2351).
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2350;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2351;
        public static final int abc_cab_background_internal_bg = 2352;
        public static final int abc_cab_background_top_material = 2353;
        public static final int abc_cab_background_top_mtrl_alpha = 2354;
        public static final int abc_control_background_material = 2355;
        public static final int abc_dialog_material_background = 2356;
        public static final int abc_edit_text_material = 2357;
        public static final int abc_ic_ab_back_material = 2358;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2359;
        public static final int abc_ic_clear_material = 2360;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2361;
        public static final int abc_ic_go_search_api_material = 2362;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2363;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2364;
        public static final int abc_ic_menu_overflow_material = 2365;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2366;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2367;
        public static final int abc_ic_menu_share_mtrl_alpha = 2368;
        public static final int abc_ic_search_api_material = 2369;
        public static final int abc_ic_star_black_16dp = 2370;
        public static final int abc_ic_star_black_36dp = 2371;
        public static final int abc_ic_star_black_48dp = 2372;
        public static final int abc_ic_star_half_black_16dp = 2373;
        public static final int abc_ic_star_half_black_36dp = 2374;
        public static final int abc_ic_star_half_black_48dp = 2375;
        public static final int abc_ic_voice_search_api_material = 2376;
        public static final int abc_item_background_holo_dark = 2377;
        public static final int abc_item_background_holo_light = 2378;
        public static final int abc_list_divider_material = 2379;
        public static final int abc_list_divider_mtrl_alpha = 2380;
        public static final int abc_list_focused_holo = 2381;
        public static final int abc_list_longpressed_holo = 2382;
        public static final int abc_list_pressed_holo_dark = 2383;
        public static final int abc_list_pressed_holo_light = 2384;
        public static final int abc_list_selector_background_transition_holo_dark = 2385;
        public static final int abc_list_selector_background_transition_holo_light = 2386;
        public static final int abc_list_selector_disabled_holo_dark = 2387;
        public static final int abc_list_selector_disabled_holo_light = 2388;
        public static final int abc_list_selector_holo_dark = 2389;
        public static final int abc_list_selector_holo_light = 2390;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2391;
        public static final int abc_popup_background_mtrl_mult = 2392;
        public static final int abc_ratingbar_indicator_material = 2393;
        public static final int abc_ratingbar_material = 2394;
        public static final int abc_ratingbar_small_material = 2395;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2396;
        /**
         * _000 at 2397 and _005 at 2398 follow the same padded ordering.
         */
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2397;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2398;
        public static final int abc_scrubber_primary_mtrl_alpha = 2399;
        public static final int abc_scrubber_track_mtrl_alpha = 2400;
        public static final int abc_seekbar_thumb_material = 2401;
        public static final int abc_seekbar_tick_mark_material = 2402;
        public static final int abc_seekbar_track_material = 2403;
        public static final int abc_spinner_mtrl_am_alpha = 2404;
        public static final int abc_spinner_textfield_background_material = 2405;
        public static final int abc_switch_thumb_material = 2406;
        public static final int abc_switch_track_mtrl_alpha = 2407;
        public static final int abc_tab_indicator_material = 2408;
        public static final int abc_tab_indicator_mtrl_alpha = 2409;
        public static final int abc_text_cursor_material = 2410;
        public static final int abc_text_select_handle_left_mtrl_dark = 2411;
        public static final int abc_text_select_handle_left_mtrl_light = 2412;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2413;
        public static final int abc_text_select_handle_middle_mtrl_light = 2414;
        public static final int abc_text_select_handle_right_mtrl_dark = 2415;
        public static final int abc_text_select_handle_right_mtrl_light = 2416;
        public static final int abc_textfield_activated_mtrl_alpha = 2417;
        public static final int abc_textfield_default_mtrl_alpha = 2418;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2419;
        public static final int abc_textfield_search_default_mtrl_alpha = 2420;
        public static final int abc_textfield_search_material = 2421;
        public static final int abc_vector_test = 2422;
        public static final int ad_test = 2423;
        public static final int agent_bg = 2424;
        public static final int arrow_down = 2425;
        public static final int arrow_down_blue = 2426;
        public static final int arrow_right = 2427;
        public static final int arrow_right_y = 2428;
        public static final int arrow_up_grey = 2429;
        public static final int arrrow = 2430;
        public static final int avd_hide_password = 2431;
        public static final int avd_show_password = 2432;
        public static final int back_green = 2433;
        public static final int background_gray = 2434;
        public static final int bar_color = 2435;
        public static final int bbxx = 2436;
        public static final int bg_actionsheet_cancel = 2437;
        public static final int bg_actionsheet_header = 2438;
        public static final int bg_alertbutton_bottom = 2439;
        public static final int bg_alertbutton_left = 2440;
        public static final int bg_alertbutton_none = 2441;
        public static final int bg_alertbutton_right = 2442;
        public static final int bg_alertview_alert = 2443;
        public static final int bg_dialog_album_items_background_easy_photos = 2444;
        public static final int bg_dialog_loading_easy_photos = 2445;
        public static final int bg_dialog_white = 2446;
        public static final int bg_main = 2447;
        public static final int bg_menu_done_easy_photos = 2448;
        public static final int bg_second_level_menu_easy_photos = 2449;
        public static final int bg_seek_bar_alpha_easy_photos = 2450;
        public static final int bg_select_false_easy_photos = 2451;
        public static final int bg_select_false_unable_easy_photos = 2452;
        public static final int bg_select_true_easy_photos = 2453;
        public static final int bg_selected_frame_easy_photos = 2454;
        public static final int bg_selected_frame_puzzle_easy_photos = 2455;
        public static final int bg_text_sticker_editor_easy_photos = 2456;
        public static final int bg_white = 2457;
        public static final int bg_white_big = 2458;
        public static final int bkyh = 2459;
        public static final int blind = 2460;
        public static final int bt_err_bg = 2461;
        public static final int bt_fail_bg = 2462;
        public static final int btn_back = 2463;
        public static final int btn_check_bg = 2464;
        public static final int btn_check_off = 2465;
        public static final int btn_check_off_press = 2466;
        public static final int btn_check_on = 2467;
        public static final int btn_check_on_press = 2468;
        public static final int btn_check_p = 2469;
        public static final int btn_checkbox_checked_mtrl = 2470;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2471;
        public static final int btn_checkbox_unchecked_mtrl = 2472;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2473;
        /**
         * The bg, n and p triples for btn_login, btn_next, btn_photo, btn_reaction and btn_setting
         * each hold three consecutive values in that order. For example, btn_login_bg 2474,
         * btn_login_n 2475, btn_login_p 2476.
         */
        public static final int btn_login_bg = 2474;
        public static final int btn_login_n = 2475;
        public static final int btn_login_p = 2476;
        public static final int btn_next_bg = 2477;
        public static final int btn_next_n = 2478;
        public static final int btn_next_p = 2479;
        public static final int btn_photo_bg = 2480;
        public static final int btn_photo_n = 2481;
        public static final int btn_photo_p = 2482;
        public static final int btn_radio_off_mtrl = 2483;
        public static final int btn_radio_off_to_on_mtrl_animation = 2484;
        public static final int btn_radio_on_mtrl = 2485;
        public static final int btn_radio_on_to_off_mtrl_animation = 2486;
        public static final int btn_reaction_bg = 2487;
        public static final int btn_reaction_n = 2488;
        public static final int btn_reaction_p = 2489;
        public static final int btn_setting_bg = 2490;
        public static final int btn_setting_n = 2491;
        public static final int btn_setting_p = 2492;
        public static final int business = 2493;
        public static final int business_fee_bg = 2494;
        public static final int buy = 2495;
        public static final int cancle_bg = 2496;
        public static final int cancle_no = 2497;
        public static final int cancle_yes = 2498;
        public static final int card = 2499;
        public static final int card_back = 2500;
        public static final int card_bg = 2501;
        public static final int checkbox_checked = 2502;
        public static final int checkbox_style = 2503;
        public static final int cj = 2504;
        public static final int cjwt_bg = 2505;
        public static final int cold_corners_bottom = 2506;
        public static final int common_background = 2507;
        public static final int common_ic_closeto_silent = 2508;
        public static final int common_ic_detection_silent = 2509;
        public static final int common_ic_faraway_silent = 2510;
        public static final int common_ic_notice_silent = 2511;
        public static final int compare_erro_bg = 2512;
        public static final int compare_right_bg = 2513;
        public static final int credit_bg = 2514;
        public static final int credit_et_bg = 2515;
        public static final int creditcard = 2516;
        public static final int custom_progress_primary = 2517;
        public static final int custom_toast_bg = 2518;
        public static final int d0_e = 2519;
        public static final int d0_t = 2520;
        public static final int de_et = 2521;
        public static final int design_bottom_navigation_item_background = 2522;
        public static final int design_fab_background = 2523;
        public static final int design_ic_visibility = 2524;
        public static final int design_ic_visibility_off = 2525;
        public static final int design_password_eye = 2526;
        public static final int design_snackbar_background = 2527;
        public static final int dialog_border = 2528;
        public static final int divider = 2529;
        public static final int dot_def = 2530;
        public static final int dot_now = 2531;
        public static final int dot_white_bg = 2532;
        public static final int drawer_shadow = 2533;
        public static final int duiyu = 2534;
        public static final int emblem = 2535;
        public static final int empty = 2536;
        public static final int erro_bg = 2537;
        public static final int error_border = 2538;
        public static final int et_bg = 2539;
        public static final int eye = 2540;
        public static final int face_frame = 2541;
        public static final int fail = 2542;
        public static final int fee_bg = 2543;
        public static final int fee_bg_false = 2544;
        public static final int fee_border = 2545;
        public static final int fee_iv_icon = 2546;
        public static final int fenqi = 2547;
        public static final int fq_bg = 2548;
        public static final int fq_result = 2549;
        public static final int fxyy = 2550;
        public static final int get_ver_code_btn_bg = 2551;
        public static final int headuser = 2552;
        public static final int horn = 2553;
        public static final int house = 2554;
        public static final int htjc_anim_livedetect_flickering = 2555;
        public static final int htjc_anim_livedetect_succeed = 2556;
        public static final int htjc_bagpic = 2557;
        public static final int htjc_blink_close = 2558;
        public static final int htjc_btn_again = 2559;
        public static final int htjc_btn_again_hover = 2560;
        public static final int htjc_btn_again_selector = 2561;
        public static final int htjc_btn_return = 2562;
        public static final int htjc_btn_return_hover = 2563;
        public static final int htjc_btn_return_selector = 2564;
        public static final int htjc_btn_start = 2565;
        public static final int htjc_btn_start_selecter = 2566;
        public static final int htjc_dark = 2567;
        public static final int htjc_down = 2568;
        public static final int htjc_fail = 2569;
        public static final int htjc_fail_face = 2570;
        public static final int htjc_hazy_blue = 2571;
        public static final int htjc_hazy_face = 2572;
        public static final int htjc_ic_launcher = 2573;
        public static final int htjc_img = 2574;
        /**
         * The three count frames are consecutive: htjc_img_count_1 + n − 1 gives htjc_img_count_n
         * for n from 1 to 3. For example, 2575 + 2 = 2577.
         */
        public static final int htjc_img_count_1 = 2575;
        public static final int htjc_img_count_2 = 2576;
        public static final int htjc_img_count_3 = 2577;
        public static final int htjc_img_dialog_bg = 2578;
        public static final int htjc_img_dialog_bg_1 = 2579;
        public static final int htjc_img_error_bg = 2580;
        public static final int htjc_img_error_bg_1 = 2581;
        public static final int htjc_img_info_bg = 2582;
        public static final int htjc_img_info_bg_1 = 2583;
        public static final int htjc_img_look_bg = 2584;
        public static final int htjc_img_look_bg_1 = 2585;
        /**
         * Frames 0 to 5 take 2586 to 2591 in step with their suffix, so htjc_img_succeed_0 + n
         * equals htjc_img_succeed_n for n from 0 to 5. htjc_img_succeed_bg follows directly at
         * 2592, so n = 6 lands on it rather than on another frame.
         */
        public static final int htjc_img_succeed_0 = 2586;
        public static final int htjc_img_succeed_1 = 2587;
        public static final int htjc_img_succeed_2 = 2588;
        public static final int htjc_img_succeed_3 = 2589;
        public static final int htjc_img_succeed_4 = 2590;
        public static final int htjc_img_succeed_5 = 2591;
        public static final int htjc_img_succeed_bg = 2592;
        public static final int htjc_img_succeed_bg_1 = 2593;
        public static final int htjc_img_success = 2594;
        public static final int htjc_img_titleinfo_bg = 2595;
        public static final int htjc_img_wait = 2596;
        public static final int htjc_img_waitingbg = 2597;
        public static final int htjc_img_waitingbg1 = 2598;
        /**
         * htjc_left (2599) and htjc_right (2629) are not adjacent. Their values are set only by
         * sorted name, not by any pairing.
         */
        public static final int htjc_left = 2599;
        public static final int htjc_line2 = 2600;
        public static final int htjc_live_rocket = 2601;
        public static final int htjc_main_dcim = 2602;
        public static final int htjc_main_dcim_hover = 2603;
        public static final int htjc_main_dcim_selector = 2604;
        public static final int htjc_main_face = 2605;
        public static final int htjc_main_face_frame = 2606;
        public static final int htjc_main_glasses = 2607;
        public static final int htjc_main_start = 2608;
        public static final int htjc_main_start_bak = 2609;
        public static final int htjc_main_start_hover = 2610;
        public static final int htjc_main_start_hover_bak = 2611;
        public static final int htjc_main_start_selector = 2612;
        public static final int htjc_main_sun = 2613;
        public static final int htjc_miaodaianim = 2614;
        public static final int htjc_miaodaianimblink = 2615;
        public static final int htjc_miaodaianimleft = 2616;
        public static final int htjc_miaodaianimnod = 2617;
        public static final int htjc_miaodaianimopenmouth = 2618;
        public static final int htjc_miaodaianimright = 2619;
        public static final int htjc_music_list_edit_checkbox_normal = 2620;
        public static final int htjc_music_list_edit_checkbox_pressed = 2621;
        public static final int htjc_normal = 2622;
        public static final int htjc_openmouth_open = 2623;
        public static final int htjc_progress1 = 2624;
        public static final int htjc_progress2 = 2625;
        public static final int htjc_progress_horizontal = 2626;
        public static final int htjc_remind_bg = 2627;
        public static final int htjc_remind_bg_bak = 2628;
        public static final int htjc_right = 2629;
        public static final int htjc_slog = 2630;
        public static final int htjc_success = 2631;
        public static final int htjc_success_frame = 2632;
        public static final int htjc_title_return = 2633;
        public static final int htjc_up = 2634;
        public static final int ic_album_item_choose_easy_photos = 2635;
        public static final int ic_album_items_name_easy_photos = 2636;
        public static final int ic_arrow_back_easy_photos = 2637;
        public static final int ic_arrow_down_easy_photos = 2638;
        public static final int ic_arrow_up_easy_photos = 2639;
        public static final int ic_black_easy_photos = 2640;
        public static final int ic_blue_easy_photos = 2641;
        public static final int ic_calendar_black_24dp = 2642;
        public static final int ic_camera_easy_photos = 2643;
        public static final int ic_check_white_48dp = 2644;
        public static final int ic_clear_black_24dp = 2645;
        public static final int ic_clear_easy_photos = 2646;
        public static final int ic_clear_white_48dp = 2647;
        /**
         * Sorting by string places ic_customer_loading10, 11 and 12 (2649 to 2651) between
         * loading1 (2648) and loading2 (2652). Adding a frame index to ic_customer_loading1
         * therefore does not yield frame n once n passes 1. For example, 2648 + 1 is loading10,
         * not loading2. Pick frames by field name.
         */
        public static final int ic_customer_loading1 = 2648;
        public static final int ic_customer_loading10 = 2649;
        public static final int ic_customer_loading11 = 2650;
        public static final int ic_customer_loading12 = 2651;
        public static final int ic_customer_loading2 = 2652;
        public static final int ic_customer_loading3 = 2653;
        public static final int ic_customer_loading4 = 2654;
        public static final int ic_customer_loading5 = 2655;
        public static final int ic_customer_loading6 = 2656;
        public static final int ic_customer_loading7 = 2657;
        public static final int ic_customer_loading8 = 2658;
        public static final int ic_customer_loading9 = 2659;
        public static final int ic_cyan_easy_photos = 2660;
        public static final int ic_delete_easyy_photos = 2661;
        public static final int ic_edit_black_24dp = 2662;
        public static final int ic_edit_easy_photos = 2663;
        public static final int ic_error_outline_white_48dp = 2664;
        public static final int ic_gray_easy_photos = 2665;
        public static final int ic_green_easy_photos = 2666;
        /**
         * Each pair of _nor and _sel states is consecutive: ic_home_nor 2667 and ic_home_sel 2668,
         * ic_me_nor 2677 and ic_me_sel 2678.
         */
        public static final int ic_home_nor = 2667;
        public static final int ic_home_sel = 2668;
        public static final int ic_info_outline_white_48dp = 2669;
        public static final int ic_keyboard_arrow_left_black_24dp = 2670;
        public static final int ic_keyboard_arrow_right_black_24dp = 2671;
        public static final int ic_launcher = 2672;
        public static final int ic_launcher_background = 2673;
        public static final int ic_launcher_bak = 2674;
        public static final int ic_launcher_foreground = 2675;
        public static final int ic_launcher_round = 2676;
        public static final int ic_me_nor = 2677;
        public static final int ic_me_sel = 2678;
        public static final int ic_menu_arrow_down_black_24dp = 2679;
        public static final int ic_menu_arrow_up_black_24dp = 2680;
        public static final int ic_mtrl_checked_circle = 2681;
        public static final int ic_mtrl_chip_checked_black = 2682;
        public static final int ic_mtrl_chip_checked_circle = 2683;
        public static final int ic_mtrl_chip_close_circle = 2684;
        public static final int ic_notifications_easy_photos = 2685;
        public static final int ic_orange_easy_photos = 2686;
        public static final int ic_play_easy_photos = 2687;
        public static final int ic_purple_easy_photos = 2688;
        public static final int ic_puzzle_corner_easy_photos = 2689;
        public static final int ic_puzzle_flip_easy_photos = 2690;
        public static final int ic_puzzle_mirror_easy_photos = 2691;
        public static final int ic_puzzle_padding_easy_photos = 2692;
        public static final int ic_puzzle_replace_easy_photos = 2693;
        public static final int ic_puzzle_rotate_easy_photos = 2694;
        public static final int ic_red_easy_photos = 2695;
        public static final int ic_selector_easy_photos = 2696;
        public static final int ic_selector_true_easy_photos = 2697;
        public static final int ic_settings_easy_photos = 2698;
    }
}
