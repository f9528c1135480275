package cn.syvizo.android.hhonors.core;

public final class R {

    public static final class drawable {

        public static int bg_light_grey_radius4 = 0x7f080169;

        public static int bg_loggedout_hilton_honors_logo = 0x7f08016a;

        public static int bg_login_account = 0x7f08016b;

        public static int bg_login_container = 0x7f08016c;

        public static int bg_main_color_radius4 = 0x7f08016d;

        public static int bg_main_color_radius60 = 0x7f08016e;

        public static int bg_main_color_radius_18 = 0x7f08016f;

        public static int bg_meter_remain_congratulation_d = 0x7f080170;

        public static int bg_meter_remain_congratulation_g = 0x7f080171;

        public static int bg_meter_remain_congratulation_p = 0x7f080172;

        public static int bg_meter_remain_congratulation_s = 0x7f080173;

        public static int bg_new_member_benefits_badge = 0x7f080174;

        public static int bg_overlay = 0x7f080175;

        public static int bg_pa_details = 0x7f080176;

        public static int bg_pa_nights = 0x7f080177;

        public static int bg_page_indicator = 0x7f080178;

        public static int bg_payment_wv_radius_4 = 0x7f080179;

        public static int bg_placeholder_active_campaign = 0x7f08017a;

        public static int bg_policy_dialog = 0x7f08017b;

        public static int bg_profile_cancel_button = 0x7f08017c;

        public static int bg_progressbar = 0x7f08017d;

        public static int bg_promotion_roomty_info = 0x7f08017e;

        public static int bg_quick_enroll_banner = 0x7f08017f;

        public static int bg_rectangle_resservation = 0x7f080180;

        public static int bg_rectangle_resservation_gray = 0x7f080181;

        public static int bg_rectangle_resservation_roomtype = 0x7f080182;

        public static int bg_rectangle_resservation_vip = 0x7f080183;

        public static int bg_rectangle_stay_card = 0x7f080184;

        public static int bg_rectangle_stay_card_golden = 0x7f080185;

        public static int bg_rectangle_text = 0x7f080186;

        public static int bg_rectangle_text_grey = 0x7f080187;

        public static int bg_reservation_campaign_check = 0x7f080188;

        public static int bg_reservation_detail_top = 0x7f080189;

        public static int bg_reservation_details_card_bottom = 0x7f08018a;

        public static int bg_reservation_details_card_top = 0x7f08018b;

        public static int bg_reservation_details_copy = 0x7f08018c;

        public static int bg_reservation_details_dialog_top = 0x7f08018d;

        public static int bg_reservation_details_top_cn = 0x7f08018e;

        public static int bg_reservation_details_top_dt = 0x7f08018f;

        public static int bg_reservation_details_top_es = 0x7f080190;

        public static int bg_reservation_details_top_ey = 0x7f080191;

        public static int bg_reservation_details_top_ghv = 0x7f080192;

        public static int bg_reservation_details_top_gi = 0x7f080193;

        public static int bg_reservation_details_top_gu = 0x7f080194;

        public static int bg_reservation_details_top_hi = 0x7f080195;

        public static int bg_reservation_details_top_hp = 0x7f080196;

        public static int bg_reservation_details_top_ht = 0x7f080197;

        public static int bg_reservation_details_top_hw = 0x7f080198;

        public static int bg_reservation_details_top_lx = 0x7f080199;

        public static int bg_reservation_details_top_nd = 0x7f08019a;

        public static int bg_reservation_details_top_ol = 0x7f08019b;

        public static int bg_reservation_details_top_ou = 0x7f08019c;

        public static int bg_reservation_details_top_pe = 0x7f08019d;

        public static int bg_reservation_details_top_po = 0x7f08019e;

        public static int bg_reservation_details_top_py = 0x7f08019f;

        public static int bg_reservation_details_top_qq = 0x7f0801a0;

        public static int bg_reservation_details_top_ru = 0x7f0801a1;

        public static int bg_reservation_details_top_sa = 0x7f0801a2;

        public static int bg_reservation_details_top_ua = 0x7f0801a3;

        public static int bg_reservation_details_top_up = 0x7f0801a4;

        public static int bg_reservation_details_top_wa = 0x7f0801a5;

        public static int bg_reservation_form_header = 0x7f0801a6;

        public static int bg_reservation_form_price = 0x7f0801a7;

        public static int bg_reservation_unsupported = 0x7f0801a8;

        public static int bg_rfp_addon_cur = 0x7f0801a9;

        public static int bg_room_qr_core_reminder_btn = 0x7f0801aa;

        public static int bg_search_button_normal_radius_4 = 0x7f0801ab;

        public static int bg_search_button_select_radius_4 = 0x7f0801ac;

        public static int bg_search_hotel_type_select = 0x7f0801ad;

        public static int bg_search_hotel_type_select_2 = 0x7f0801ae;

        public static int bg_search_hotel_type_select_3 = 0x7f0801af;

        public static int bg_search_hotel_type_select_4 = 0x7f0801b0;

        public static int bg_search_hotel_type_select_5 = 0x7f0801b1;

        public static int bg_search_hotel_type_un_select = 0x7f0801b2;

        public static int bg_selector_reservation = 0x7f0801b3;

        public static int bg_serach_results_transparent_shadow = 0x7f0801b4;

        public static int bg_setting_member_card_diamond = 0x7f0801b5;

        public static int bg_setting_member_card_diamond_reserve = 0x7f0801b6;

        public static int bg_setting_member_card_diamond_reserve_team = 0x7f0801b7;

        public static int bg_setting_member_card_diamond_team = 0x7f0801b8;

        public static int bg_setting_member_card_gold = 0x7f0801b9;

        public static int bg_setting_member_card_gold_team = 0x7f0801ba;

        public static int bg_setting_member_card_lifetime_diamond = 0x7f0801bb;

        public static int bg_setting_member_card_lifetime_diamond_reserve = 0x7f0801bc;

        public static int bg_setting_member_card_member = 0x7f0801bd;

        public static int bg_setting_member_card_silver = 0x7f0801be;

        public static int bg_setting_member_card_silver_team = 0x7f0801bf;

        public static int bg_setting_member_card_x = 0x7f0801c0;

        public static int bg_setting_tier_fixed_header_blue = 0x7f0801c1;

        public static int bg_setting_tier_fixed_header_diamond = 0x7f0801c2;

        public static int bg_setting_tier_fixed_header_diamond_reserve = 0x7f0801c3;

        public static int bg_setting_tier_fixed_header_gold = 0x7f0801c4;

        public static int bg_setting_tier_fixed_header_honors_society = 0x7f0801c5;

        public static int bg_setting_tier_fixed_header_silver = 0x7f0801c6;

        public static int bg_sharing_card = 0x7f0801c7;

        public static int bg_sort_window = 0x7f0801c8;

        public static int bg_srp_circle_radius4 = 0x7f0801c9;

        public static int bg_srp_info_rate_tag = 0x7f0801ca;

        public static int bg_stay_button = 0x7f0801cb;

        public static int bg_stay_card_default = 0x7f0801cc;

        public static int bg_stay_card_tile_cur = 0x7f0801cd;

        public static int bg_stay_room_qr_code = 0x7f0801ce;

        public static int bg_stay_room_qr_code_union = 0x7f0801cf;

        public static int bg_switch_normal = 0x7f0801d0;

        public static int bg_switch_pam_selected = 0x7f0801d1;

        public static int bg_switch_selected = 0x7f0801d2;

        public static int bg_tab_badge_red = 0x7f0801d3;

        public static int bg_text_underline = 0x7f0801d4;

        public static int bg_text_underline_campaign = 0x7f0801d5;

        public static int bg_text_underline_dark = 0x7f0801d6;

        public static int bg_text_underline_white = 0x7f0801d7;

        public static int bg_top_radius = 0x7f0801d8;

        public static int bg_upcoming_stay_overlay = 0x7f0801d9;

        public static int bg_vec_cur_account_item = 0x7f0801da;

        public static int bg_vec_pna_gold = 0x7f0801db;

        public static int bg_vec_voucher = 0x7f0801dc;

        public static int bg_vec_voucher_blue = 0x7f0801dd;

        public static int bg_vec_voucher_diamond = 0x7f0801de;

        public static int bg_vec_voucher_diamond_reserve = 0x7f0801df;

        public static int bg_vec_voucher_gold = 0x7f0801e0;

        public static int bg_vec_voucher_lifetime = 0x7f0801e1;

        public static int bg_vec_voucher_silver = 0x7f0801e2;

        public static int bg_video_player_toast = 0x7f0801e3;

        public static int bg_weather = 0x7f0801e4;

        public static int bg_weather_others = 0x7f0801e5;

        public static int bg_weather_sunny = 0x7f0801e6;

        public static int bg_white_bottom_radius_10 = 0x7f0801e7;

        public static int bg_white_radius_10 = 0x7f0801e8;

        public static int bg_white_radius_2 = 0x7f0801e9;

        public static int bg_white_radius_4 = 0x7f0801ea;

        public static int bg_white_radius_6 = 0x7f0801eb;

        public static int bg_white_radius_right_4 = 0x7f0801ec;

        public static int bg_white_top_radius_10 = 0x7f0801ed;

        public static int bg_white_top_radius_16 = 0x7f0801ee;

        public static int brand_logos = 0x7f0801f0;

        public static int cc_amex_on = 0x7f0801f9;

        public static int cc_dinersclub_on = 0x7f0801fa;

        public static int cc_discover_on = 0x7f0801fb;

        public static int cc_jcb_on = 0x7f0801fc;

        public static int cc_maestro_on = 0x7f0801fd;

        public static int cc_mastercard_on = 0x7f0801fe;

        public static int cc_unionpay_on = 0x7f0801ff;

        public static int cc_visa_on = 0x7f080200;

        public static int custom_scrollbar_thumb = 0x7f080215;

        public static int divider_double_horzontal = 0x7f08021c;

        public static int divider_inblance_horizontal = 0x7f08021d;

        public static int dot_feature_red = 0x7f08021e;

        public static int dot_filtered = 0x7f08021f;

        public static int eroll_selector_radio_bg = 0x7f080226;

        public static int filter_blue_thumb = 0x7f080227;

        public static int filter_blue_track = 0x7f080228;

        public static int filter_blue_track_new = 0x7f080229;

        public static int filter_expansion_hide = 0x7f08022a;

        public static int filter_expansion_show = 0x7f08022b;

        public static int filter_gray_thumb = 0x7f08022c;

        public static int filter_gray_track = 0x7f08022d;

        public static int filter_light_gray_track = 0x7f08022e;

        public static int filter_switch_thumb = 0x7f08022f;

        public static int filter_switch_track = 0x7f080230;

        public static int filter_switch_track_new = 0x7f080231;

        public static int filter_switch_white_thum = 0x7f080232;

        public static int flexible_calendar_bottom_bg = 0x7f080235;

        public static int flexible_calendar_check_bg = 0x7f080236;

        public static int flexible_calendar_selector_pam = 0x7f080237;

        public static int hotel_brand_placeholder_ci = 0x7f08023a;

        public static int hotel_brand_placeholder_di_dt = 0x7f08023b;

        public static int hotel_brand_placeholder_es = 0x7f08023c;

        public static int hotel_brand_placeholder_gi = 0x7f08023d;

        public static int hotel_brand_placeholder_hi_hh_tw_hn_hf_gv = 0x7f08023e;

        public static int hotel_brand_placeholder_ht = 0x7f08023f;

        public static int hotel_brand_placeholder_hw = 0x7f080240;

        public static int hotel_brand_placeholder_hx = 0x7f080241;

        public static int hotel_brand_placeholder_left_ey = 0x7f080242;

        public static int hotel_brand_placeholder_left_gu = 0x7f080243;

        public static int hotel_brand_placeholder_left_lx = 0x7f080244;

        public static int hotel_brand_placeholder_left_nd = 0x7f080245;

        public static int hotel_brand_placeholder_left_ou = 0x7f080246;

        public static int hotel_brand_placeholder_left_pe = 0x7f080247;

        public static int hotel_brand_placeholder_lxr = 0x7f080248;

        public static int hotel_brand_placeholder_others = 0x7f080249;

        public static int hotel_brand_placeholder_py = 0x7f08024a;

        public static int hotel_brand_placeholder_qq = 0x7f08024b;

        public static int hotel_brand_placeholder_ru = 0x7f08024c;

        public static int hotel_brand_placeholder_stan_ch = 0x7f08024d;

        public static int hotel_brand_placeholder_stan_default = 0x7f08024e;

        public static int hotel_brand_placeholder_stan_dt = 0x7f08024f;

        public static int hotel_brand_placeholder_stan_es = 0x7f080250;

        public static int hotel_brand_placeholder_stan_ey = 0x7f080251;

        public static int hotel_brand_placeholder_stan_gu = 0x7f080252;

        public static int hotel_brand_placeholder_stan_gv = 0x7f080253;

        public static int hotel_brand_placeholder_stan_hi = 0x7f080254;

        public static int hotel_brand_placeholder_stan_hi_left = 0x7f080255;

        public static int hotel_brand_placeholder_stan_hp = 0x7f080256;

        public static int hotel_brand_placeholder_stan_hr = 0x7f080257;

        public static int hotel_brand_placeholder_stan_ht = 0x7f080258;

        public static int hotel_brand_placeholder_stan_hw = 0x7f080259;

        public static int hotel_brand_placeholder_stan_inn = 0x7f08025a;

        public static int hotel_brand_placeholder_stan_lx = 0x7f08025b;

        public static int hotel_brand_placeholder_stan_lxr = 0x7f08025c;

        public static int hotel_brand_placeholder_stan_nd = 0x7f08025d;

        public static int hotel_brand_placeholder_stan_ou = 0x7f08025e;

        public static int hotel_brand_placeholder_stan_pe = 0x7f08025f;

        public static int hotel_brand_placeholder_stan_po = 0x7f080260;

        public static int hotel_brand_placeholder_stan_py = 0x7f080261;

        public static int hotel_brand_placeholder_stan_qq = 0x7f080262;

        public static int hotel_brand_placeholder_stan_ru = 0x7f080263;

        public static int hotel_brand_placeholder_stan_sa = 0x7f080264;

        public static int hotel_brand_placeholder_stan_sig = 0x7f080265;

        public static int hotel_brand_placeholder_stan_tc = 0x7f080266;

        public static int hotel_brand_placeholder_stan_tem = 0x7f080267;

        public static int hotel_brand_placeholder_stan_ua = 0x7f080268;

        public static int hotel_brand_placeholder_stan_wa = 0x7f080269;

        public static int hotel_brand_placeholder_up = 0x7f08026a;

        public static int hotel_brand_placeholder_wa = 0x7f08026b;

        public static int hotel_detail_diamond_only_d = 0x7f08026c;

        public static int hotel_detail_diamond_only_ltd = 0x7f08026d;

        public static int hotel_detail_diamond_only_ltp = 0x7f08026e;

        public static int hotel_detail_diamond_only_p = 0x7f08026f;

        public static int hotel_detail_diamond_only_x = 0x7f080270;

        public static int hotel_logo_cn = 0x7f080271;

        public static int hotel_logo_dt = 0x7f080272;

        public static int hotel_logo_es = 0x7f080273;

        public static int hotel_logo_gi = 0x7f080274;

        public static int hotel_logo_hi = 0x7f080275;

        public static int hotel_logo_hp = 0x7f080276;

        public static int hotel_logo_ht = 0x7f080277;

        public static int hotel_logo_hw = 0x7f080278;

        public static int hotel_logo_jgv = 0x7f080279;

        public static int hotel_logo_ol = 0x7f08027a;

        public static int hotel_logo_po = 0x7f08027b;

        public static int hotel_logo_py = 0x7f08027c;

        public static int hotel_logo_qq = 0x7f08027d;

        public static int hotel_logo_ru = 0x7f08027e;

        public static int hotel_logo_sa = 0x7f08027f;

        public static int hotel_logo_ua = 0x7f080280;

        public static int hotel_logo_up = 0x7f080281;

        public static int hotel_logo_wa = 0x7f080282;

        public static int ic_acccount_page_top_downward1 = 0x7f080283;

        public static int ic_acccount_page_top_downward2 = 0x7f080284;

        public static int ic_account_dk_skin = 0x7f080285;

        public static int ic_account_e_fapiao = 0x7f080286;

        public static int ic_account_header_logo = 0x7f080287;

        public static int ic_account_my_card = 0x7f080288;

        public static int ic_account_page_earn_points = 0x7f080289;

        public static int ic_account_page_spend_points = 0x7f08028a;

        public static int ic_account_top_member_card_right = 0x7f08028b;

        public static int ic_adjoing_room_new_feature_close = 0x7f08028c;

        public static int ic_airport_shuttle = 0x7f08028d;

        public static int ic_back_black = 0x7f080291;

        public static int ic_back_white = 0x7f080292;

        public static int ic_benefit = 0x7f080293;

        public static int ic_bg_home_upgrade_tips = 0x7f080294;

        public static int ic_boutique = 0x7f080295;

        public static int ic_brand_search_marker_ch = 0x7f080296;

        public static int ic_brand_search_marker_default = 0x7f080297;

        public static int ic_brand_search_marker_dt = 0x7f080298;

        public static int ic_brand_search_marker_es = 0x7f080299;

        public static int ic_brand_search_marker_ey = 0x7f08029a;

        public static int ic_brand_search_marker_gi = 0x7f08029b;

        public static int ic_brand_search_marker_gu = 0x7f08029c;

        public static int ic_brand_search_marker_hi = 0x7f08029d;

        public static int ic_brand_search_marker_hp = 0x7f08029e;

        public static int ic_brand_search_marker_ht = 0x7f08029f;

        public static int ic_brand_search_marker_hv = 0x7f0802a0;

        public static int ic_brand_search_marker_hw = 0x7f0802a1;

        public static int ic_brand_search_marker_lx = 0x7f0802a2;

        public static int ic_brand_search_marker_nd = 0x7f0802a3;

        public static int ic_brand_search_marker_ol = 0x7f0802a4;

        public static int ic_brand_search_marker_ou = 0x7f0802a5;

        public static int ic_brand_search_marker_pe = 0x7f0802a6;

        public static int ic_brand_search_marker_po = 0x7f0802a7;

        public static int ic_brand_search_marker_py = 0x7f0802a8;

        public static int ic_brand_search_marker_qq = 0x7f0802a9;

        public static int ic_brand_search_marker_ru = 0x7f0802aa;

        public static int ic_brand_search_marker_sa = 0x7f0802ab;

        public static int ic_brand_search_marker_ua = 0x7f0802ac;

        public static int ic_brand_search_marker_up = 0x7f0802ad;

        public static int ic_brand_search_marker_wa = 0x7f0802ae;

        public static int ic_cancel_warning = 0x7f0802b5;

        public static int ic_cleanstay = 0x7f0802b6;

        public static int ic_close_button_with_bg = 0x7f0802b9;

        public static int ic_close_login = 0x7f0802ba;

        public static int ic_close_upgrade_tips = 0x7f0802bb;

        public static int ic_combined_shape = 0x7f0802bc;

        public static int ic_concierge = 0x7f0802bd;

        public static int ic_contact_hotel = 0x7f0802be;

        public static int ic_copy = 0x7f0802bf;

        public static int ic_decision = 0x7f0802c0;

        public static int ic_detail_map_info_bt_copy = 0x7f0802c1;

        public static int ic_detail_map_info_bt_map = 0x7f0802c2;

        public static int ic_dining = 0x7f0802c3;

        public static int ic_dk_bluetooth = 0x7f0802c4;

        public static int ic_dk_business_small = 0x7f0802c5;

        public static int ic_dk_close = 0x7f0802c6;

        public static int ic_dk_desc = 0x7f0802c7;

        public static int ic_dk_elevator = 0x7f0802c8;

        public static int ic_dk_elevator_small = 0x7f0802c9;

        public static int ic_dk_fit = 0x7f0802ca;

        public static int ic_dk_fitness_small = 0x7f0802cb;

        public static int ic_dk_general_door_small = 0x7f0802cc;

        public static int ic_dk_global_key_error = 0x7f0802cd;

        public static int ic_dk_global_layout_line = 0x7f0802ce;

        public static int ic_dk_global_ready_to_use = 0x7f0802cf;

        public static int ic_dk_global_request = 0x7f0802d0;

        public static int ic_dk_global_requesting = 0x7f0802d1;

        public static int ic_dk_key = 0x7f0802d2;

        public static int ic_dk_manager_tips = 0x7f0802d3;

        public static int ic_dk_notification_dialog_bg = 0x7f0802d4;

        public static int ic_dk_parking = 0x7f0802d5;

        public static int ic_dk_parking_small = 0x7f0802d6;

        public static int ic_dk_pool_small = 0x7f0802d7;

        public static int ic_dk_request_key_manager_title = 0x7f0802d8;

        public static int ic_dk_request_more_title = 0x7f0802d9;

        public static int ic_dk_request_success = 0x7f0802da;

        public static int ic_dk_room = 0x7f0802db;

        public static int ic_dk_room_small = 0x7f0802dc;

        public static int ic_dk_share_add = 0x7f0802dd;

        public static int ic_dk_share_hilton = 0x7f0802de;

        public static int ic_dk_share_limited = 0x7f0802df;

        public static int ic_dk_share_type_email = 0x7f0802e0;

        public static int ic_dk_share_type_sms = 0x7f0802e1;

        public static int ic_dk_share_type_wechat = 0x7f0802e2;

        public static int ic_dk_spa_small = 0x7f0802e3;

        public static int ic_dk_theme_1 = 0x7f0802e4;

        public static int ic_dk_theme_2 = 0x7f0802e5;

        public static int ic_dk_tile_duplication_binding = 0x7f0802e6;

        public static int ic_dk_tile_key_error = 0x7f0802e7;

        public static int ic_dk_tile_key_unusable = 0x7f0802e8;

        public static int ic_dk_tile_normal = 0x7f0802e9;

        public static int ic_dk_tile_not_ready_to_request = 0x7f0802ea;

        public static int ic_dk_tile_ready_to_request = 0x7f0802eb;

        public static int ic_dk_tile_ready_to_use = 0x7f0802ec;

        public static int ic_dk_tile_requesting = 0x7f0802ed;

        public static int ic_dk_unlock_error = 0x7f0802ee;

        public static int ic_dk_unlock_failed = 0x7f0802ef;

        public static int ic_dk_unlock_successfully = 0x7f0802f0;

        public static int ic_ellipse_entity = 0x7f0802f1;

        public static int ic_ellipse_hollow = 0x7f0802f2;

        public static int ic_esa_debug_bug = 0x7f0802f3;

        public static int ic_executive_lounge = 0x7f0802f4;

        public static int ic_fab_default_image = 0x7f0802f7;

        public static int ic_fab_default_image_2 = 0x7f0802f8;

        public static int ic_family = 0x7f0802f9;

        public static int ic_faq_dial = 0x7f0802fa;

        public static int ic_filter_vector_down = 0x7f0802fb;

        public static int ic_filter_vector_down_disable = 0x7f0802fc;

        public static int ic_fliter_expansion_circular = 0x7f0802ff;

        public static int ic_free_breakfast = 0x7f080300;

        public static int ic_free_wifi = 0x7f080301;

        public static int ic_hilton_placeholder = 0x7f080302;

        public static int ic_home_dk_entry_shadow = 0x7f080303;

        public static int ic_hotel_info = 0x7f080304;

        public static int ic_hotel_residences = 0x7f080305;

        public static int ic_in_app_rating = 0x7f080306;
		public static int ic_inroom_kitchen=0x7f080307;
		public static int ic_luxury=0x7f08030b;
		public static int ic_map=0x7f08030f;
		public static int ic_market=0x7f080310;
		public static int ic_meeting_rooms=0x7f080311;
		public static int ic_member_benefits_details_dialog_close_gray=0x7f080312;
		public static int ic_my_dk_skin_log_title=0x7f080318;
		public static int ic_my_stay=0x7f080319;
		public static int ic_my_stay_upgrade=0x7f08031a;
		public static int ic_ninghao=0x7f08031b;
		public static int ic_nonsmoking_rooms=0x7f08031c;
		public static int ic_personalized_offer=0x7f08031d;
		public static int ic_pin_map=0x7f08031e;
		public static int ic_policy_checked=0x7f08031f;
		public static int ic_policy_unchecked=0x7f080320;
		public static int ic_pw_visible=0x7f080321;
		public static int ic_qr_code_left=0x7f080322;
		public static int ic_qr_code_right=0x7f080323;
		public static int ic_qr_mp=0x7f080324;
		public static int ic_refresh=0x7f080325;
		public static int ic_reservation_delete=0x7f080326;
		public static int ic_reservation_details_call=0x7f080327;
		public static int ic_reservation_details_info=0x7f080328;
		public static int ic_reservation_details_map=0x7f080329;
		public static int ic_reservation_details_wv=0x7f08032a;
		public static int ic_reservation_down=0x7f08032b;
		public static int ic_reservation_payment_method=0x7f08032c;
		public static int ic_reservation_up=0x7f08032d;
		public static int ic_resort=0x7f08032e;
		public static int ic_right=0x7f08032f;
		public static int ic_right_point=0x7f080330;
		public static int ic_room_order=0x7f080331;
		public static int ic_room_qr_code=0x7f080332;
		public static int ic_room_qr_code_eye_closed=0x7f080333;
		public static int ic_room_qr_code_eye_opened=0x7f080334;
		public static int ic_room_service=0x7f080335;
		public static int ic_search_filter_brand_sort_badge=0x7f080337;
		public static int ic_search_filter_brand_sort_cn=0x7f080338;
		public static int ic_search_filter_brand_sort_cn_disable=0x7f080339;
		public static int ic_search_filter_brand_sort_dt=0x7f08033a;
		public static int ic_search_filter_brand_sort_dt_disable=0x7f08033b;
		public static int ic_search_filter_brand_sort_es=0x7f08033c;
		public static int ic_search_filter_brand_sort_es_disable=0x7f08033d;
		public static int ic_search_filter_brand_sort_ey=0x7f08033e;
		public static int ic_search_filter_brand_sort_ey_disable=0x7f08033f;
		public static int ic_search_filter_brand_sort_gi=0x7f080340;
		public static int ic_search_filter_brand_sort_gi_disable=0x7f080341;
		public static int ic_search_filter_brand_sort_gu=0x7f080342;
		public static int ic_search_filter_brand_sort_gu_disable=0x7f080343;
		public static int ic_search_filter_brand_sort_hgv=0x7f080344;
		public static int ic_search_filter_brand_sort_hgv_disable=0x7f080345;
		public static int ic_search_filter_brand_sort_hi=0x7f080346;
		public static int ic_search_filter_brand_sort_hi_disable=0x7f080347;
		public static int ic_search_filter_brand_sort_hp=0x7f080348;
		public static int ic_search_filter_brand_sort_hp_disable=0x7f080349;
		public static int ic_search_filter_brand_sort_ht=0x7f08034a;
		public static int ic_search_filter_brand_sort_ht_disable=0x7f08034b;
		public static int ic_search_filter_brand_sort_hw=0x7f08034c;
		public static int ic_search_filter_brand_sort_hw_disable=0x7f08034d;
		public static int ic_search_filter_brand_sort_lx=0x7f08034e;
		public static int ic_search_filter_brand_sort_lx_disable=0x7f08034f;
		public static int ic_search_filter_brand_sort_nd=0x7f080350;
		public static int ic_search_filter_brand_sort_nd_disable=0x7f080351;
		public static int ic_search_filter_brand_sort_ol=0x7f080352;
		public static int ic_search_filter_brand_sort_ol_disable=0x7f080353;
		public static int ic_search_filter_brand_sort_ou=0x7f080354;
		public static int ic_search_filter_brand_sort_ou_disable=0x7f080355;
		public static int ic_search_filter_brand_sort_pe=0x7f080356;
		public static int ic_search_filter_brand_sort_pe_disable=0x7f080357;
		public static int ic_search_filter_brand_sort_po=0x7f080358;
		public static int ic_search_filter_brand_sort_po_disable=0x7f080359;
		public static int ic_search_filter_brand_sort_py=0x7f08035a;
		public static int ic_search_filter_brand_sort_py_disable=0x7f08035b;
		public static int ic_search_filter_brand_sort_qq=0x7f08035c;
		public static int ic_search_filter_brand_sort_qq_disable=0x7f08035d;
		public static int ic_search_filter_brand_sort_ru=0x7f08035e;
		public static int ic_search_filter_brand_sort_ru_disable=0x7f08035f;
		public static int ic_search_filter_brand_sort_sa=0x7f080360;
		public static int ic_search_filter_brand_sort_sa_disable=0x7f080361;
		public static int ic_search_filter_brand_sort_ua=0x7f080362;
		public static int ic_search_filter_brand_sort_ua_disable=0x7f080363;
		public static int ic_search_filter_brand_sort_up=0x7f080364;
		public static int ic_search_filter_brand_sort_up_disable=0x7f080365;
		public static int ic_search_filter_brand_sort_wa=0x7f080366;
		public static int ic_search_filter_brand_sort_wa_disable=0x7f080367;
		public static int ic_search_form_search=0x7f080368;
		public static int ic_search_list_dot_1=0x7f080369;
		public static int ic_search_list_dot_2=0x7f08036a;
		public static int ic_search_list_dot_3=0x7f08036b;
		public static int ic_search_results_address=0x7f08036c;
		public static int ic_search_results_out=0x7f08036d;
		public static int ic_selected_back=0x7f08036f;
		public static int ic_selected_back312123=0x7f080370;
		public static int ic_setting_about_us=0x7f080371;
		public static int ic_setting_general_setting=0x7f080372;
		public static int ic_setting_in_app_rating=0x7f080373;
		public static int ic_setting_milestone=0x7f080374;
		public static int ic_setting_pll=0x7f080375;
		public static int ic_setting_pll_3rd=0x7f080376;
		public static int ic_setting_profile=0x7f080377;
		public static int ic_share=0x7f080378;
		public static int ic_share_black=0x7f080379;
		public static int ic_stay_cancel_order_number_btn=0x7f08037a;
		public static int ic_stay_net_error=0x7f08037b;
		public static int ic_stay_no_record=0x7f08037c;
		public static int ic_stay_no_record_with_booking=0x7f08037d;
		public static int ic_stay_room_qr_code_breakfast=0x7f08037e;
		public static int ic_stay_room_qr_code_refresh=0x7f08037f;
		public static int ic_steaming_tv=0x7f080380;
		public static int ic_subtract=0x7f080382;
		public static int ic_subtract_grey=0x7f080383;
		public static int ic_tennis_court=0x7f080384;
		public static int ic_toast_check_mark=0x7f080385;
		public static int ic_up=0x7f080386;
		public static int ic_upgrade=0x7f080387;
		public static int ic_upgrade_tip=0x7f080388;
		public static int ic_vc_rebook=0x7f080389;
		public static int ic_vec_2fa=0x7f08038a;
		public static int ic_vec_2fa2=0x7f08038b;
		public static int ic_vec_2fa_black=0x7f08038c;
		public static int ic_vec_2fa_green=0x7f08038d;
		public static int ic_vec_2fa_grey=0x7f08038e;
		public static int ic_vec_2ppl=0x7f08038f;
		public static int ic_vec_about_us=0x7f080390;
		public static int ic_vec_account_grey=0x7f080391;
		public static int ic_vec_account_outline=0x7f080392;
		public static int ic_vec_account_phone=0x7f080393;
		public static int ic_vec_account_upgrade=0x7f080394;
		public static int ic_vec_account_white=0x7f080395;
		public static int ic_vec_add=0x7f080396;
		public static int ic_vec_add_disable=0x7f080397;
		public static int ic_vec_add_outline=0x7f080398;
		public static int ic_vec_adjoing_room_new_feature=0x7f080399;
		public static int ic_vec_adjoining_room=0x7f08039a;
		public static int ic_vec_adjoining_room_circle=0x7f08039b;
		public static int ic_vec_adjoining_room_circle_black=0x7f08039c;
		public static int ic_vec_adjoining_room_link=0x7f08039d;
		public static int ic_vec_airport=0x7f08039e;
		public static int ic_vec_alert_kind=0x7f08039f;
		public static int ic_vec_alert_kind_black=0x7f0803a0;
		public static int ic_vec_alert_white=0x7f0803a1;
		public static int ic_vec_allinclusive=0x7f0803a2;
		public static int ic_vec_amenity_adjoining_room=0x7f0803a3;
		public static int ic_vec_amenity_beach=0x7f0803a4;
		public static int ic_vec_amenity_business_center=0x7f0803a5;
		public static int ic_vec_amenity_butlerservice=0x7f0803a6;
		public static int ic_vec_amenity_checkout=0x7f0803a7;
		public static int ic_vec_amenity_childcare=0x7f0803a8;
		public static int ic_vec_amenity_childrensparadise=0x7f0803a9;
		public static int ic_vec_amenity_chinese=0x7f0803aa;
		public static int ic_vec_amenity_chinese_food=0x7f0803ab;
		public static int ic_vec_amenity_chinesetv=0x7f0803ac;
		public static int ic_vec_amenity_chocolatecookie=0x7f0803ad;
		public static int ic_vec_amenity_citytour=0x7f0803ae;
		public static int ic_vec_amenity_conradbear=0x7f0803af;
		public static int ic_vec_amenity_default=0x7f0803b0;
		public static int ic_vec_amenity_dk=0x7f0803b1;
		public static int ic_vec_amenity_e_fapiao=0x7f0803b2;
		public static int ic_vec_amenity_e_fapiao_2=0x7f0803b3;
		public static int ic_vec_amenity_e_fapiao_3=0x7f0803b4;
		public static int ic_vec_amenity_flipflop=0x7f0803b5;
		public static int ic_vec_amenity_freeinternetformembers=0x7f0803b6;
		public static int ic_vec_amenity_gym=0x7f0803b7;
		public static int ic_vec_amenity_indoor_swimming_pool=0x7f0803b8;
		public static int ic_vec_amenity_kettle=0x7f0803b9;
		public static int ic_vec_amenity_no_pets=0x7f0803ba;
		public static int ic_vec_amenity_no_smoking=0x7f0803bb;
		public static int ic_vec_amenity_online_check_in=0x7f0803bc;
		public static int ic_vec_amenity_order_in_advance=0x7f0803bd;
		public static int ic_vec_amenity_outdoor_swimming_pool=0x7f0803be;
		public static int ic_vec_amenity_parking=0x7f0803bf;
		public static int ic_vec_amenity_pets=0x7f0803c0;
		public static int ic_vec_amenity_pets_care=0x7f0803c1;
		public static int ic_vec_amenity_point=0x7f0803c2;
		public static int ic_vec_amenity_rentacar=0x7f0803c3;
		public static int ic_vec_amenity_smoking=0x7f0803c4;
		public static int ic_vec_amenity_spa=0x7f0803c5;
		public static int ic_vec_amenity_wifi=0x7f0803c6;
		public static int ic_vec_arrow_down=0x7f0803c7;
		public static int ic_vec_arrow_right=0x7f0803c8;
		public static int ic_vec_arrow_right_with_shadow=0x7f0803c9;
		public static int ic_vec_at_grey=0x7f0803ca;
		public static int ic_vec_attention_error=0x7f0803cb;
		public static int ic_vec_back=0x7f0803cc;
		public static int ic_vec_back_circle=0x7f0803cd;
		public static int ic_vec_bedroom=0x7f0803ce;
		public static int ic_vec_benefits=0x7f0803cf;
		public static int ic_vec_bidirection_arrow=0x7f0803d0;
		public static int ic_vec_breakfast=0x7f0803d1;
		public static int ic_vec_call_phone=0x7f0803d2;
		public static int ic_vec_carousel_dot_active=0x7f0803d3;
		public static int ic_vec_carousel_dot_inactive=0x7f0803d4;
		public static int ic_vec_casino=0x7f0803d5;
		public static int ic_vec_chat_blue=0x7f0803d6;
		public static int ic_vec_chat_grey=0x7f0803d7;
		public static int ic_vec_check_default=0x7f0803d8;
		public static int ic_vec_check_mark=0x7f0803d9;
		public static int ic_vec_checked_green=0x7f0803da;
		public static int ic_vec_chevron_right=0x7f0803db;
		public static int ic_vec_clean=0x7f0803dc;
		public static int ic_vec_clean_additional_guest_name=0x7f0803dd;
		public static int ic_vec_clean_map=0x7f0803de;
		public static int ic_vec_close=0x7f0803df;
		public static int ic_vec_close_appbar=0x7f0803e0;
		public static int ic_vec_close_appbar_round=0x7f0803e1;
		public static int ic_vec_close_grey=0x7f0803e2;
		public static int ic_vec_close_icon=0x7f0803e3;
		public static int ic_vec_connected_room=0x7f0803e4;
		public static int ic_vec_copy=0x7f0803e5;
		public static int ic_vec_copy2=0x7f0803e6;
		public static int ic_vec_country_search=0x7f0803e7;
		public static int ic_vec_crescent_moon=0x7f0803e8;
		public static int ic_vec_cur_account_tips=0x7f0803e9;
		public static int ic_vec_deduct=0x7f0803ea;
		public static int ic_vec_dial=0x7f0803eb;
		public static int ic_vec_dialog_close=0x7f0803ec;
		public static int ic_vec_direct_download=0x7f0803ed;
		public static int ic_vec_disconnected=0x7f0803ee;
		public static int ic_vec_down=0x7f0803ef;
		public static int ic_vec_down_grey=0x7f0803f0;
		public static int ic_vec_drinks=0x7f0803f1;
		public static int ic_vec_edit_active=0x7f0803f2;
		public static int ic_vec_edit_inactive=0x7f0803f3;
		public static int ic_vec_ellipse_blue=0x7f0803f4;
		public static int ic_vec_end_active=0x7f0803f5;
		public static int ic_vec_end_inactive=0x7f0803f6;
		public static int ic_vec_ev_chargining=0x7f0803f7;
		public static int ic_vec_evening_reception=0x7f0803f8;
		public static int ic_vec_evening_social=0x7f0803f9;
		public static int ic_vec_expand=0x7f0803fa;
		public static int ic_vec_expanded=0x7f0803fb;
		public static int ic_vec_family_friendly=0x7f0803fc;
		public static int ic_vec_feature_dot=0x7f0803fd;
		public static int ic_vec_filter=0x7f0803fe;
		public static int ic_vec_filter_active=0x7f0803ff;
		public static int ic_vec_finger_print_tips=0x7f080400;
		public static int ic_vec_fingerprint=0x7f080401;
		public static int ic_vec_fire_wood=0x7f080402;
		public static int ic_vec_floating_icon_campaign_new=0x7f080403;
		public static int ic_vec_free_parking=0x7f080404;
		public static int ic_vec_go_to_markdet=0x7f080405;
		public static int ic_vec_golf=0x7f080406;
		public static int ic_vec_history=0x7f080407;
		public static int ic_vec_honor=0x7f080408;
		public static int ic_vec_honor_account_logout=0x7f080409;
		public static int ic_vec_hotel_detail_info=0x7f08040a;
		public static int ic_vec_info=0x7f08040b;
		public static int ic_vec_info_address=0x7f08040c;
		public static int ic_vec_info_credit_card=0x7f08040d;
		public static int ic_vec_info_credit_card_black=0x7f08040e;
		public static int ic_vec_info_email=0x7f08040f;
		public static int ic_vec_info_language=0x7f080410;
		public static int ic_vec_info_password=0x7f080411;
		public static int ic_vec_info_phone=0x7f080412;
		public static int ic_vec_invisible=0x7f080413;
		public static int ic_vec_locate=0x7f080414;
		public static int ic_vec_location_airport=0x7f080415;
		public static int ic_vec_location_city=0x7f080416;
		public static int ic_vec_location_hotel=0x7f080417;
		public static int ic_vec_location_input_keyword=0x7f080418;
		public static int ic_vec_location_poi=0x7f080419;
		public static int ic_vec_map=0x7f08041a;
		public static int ic_vec_map_active=0x7f08041b;
		public static int ic_vec_map_marker=0x7f08041c;
		public static int ic_vec_map_pin=0x7f08041d;
		public static int ic_vec_marshmallow=0x7f08041e;
		public static int ic_vec_metro=0x7f08041f;
		public static int ic_vec_mobile=0x7f080420;
		public static int ic_vec_myway=0x7f080421;
		public static int ic_vec_nav_account_active=0x7f080422;
		public static int ic_vec_nav_account_inactive=0x7f080423;
		public static int ic_vec_nav_home_active=0x7f080424;
		public static int ic_vec_nav_home_inactive=0x7f080425;
		public static int ic_vec_nav_ph_active=0x7f080426;
		public static int ic_vec_nav_ph_inactive=0x7f080427;
		public static int ic_vec_nav_right=0x7f080428;
		public static int ic_vec_nav_stays_active=0x7f080429;
		public static int ic_vec_nav_stays_inactive=0x7f08042a;
		public static int ic_vec_nav_support_active=0x7f08042b;
		public static int ic_vec_nav_support_inactive=0x7f08042c;
		public static int ic_vec_nav_up=0x7f08042d;
		public static int ic_vec_new_hotel=0x7f08042e;
		public static int ic_vec_new_member_benefit_detail_2nd_guest=0x7f08042f;
		public static int ic_vec_new_member_benefit_detail_48h_guarantee=0x7f080430;
		public static int ic_vec_new_member_benefit_detail_breakfast=0x7f080431;
		public static int ic_vec_new_member_benefit_detail_dci=0x7f080432;
		public static int ic_vec_new_member_benefit_detail_dk=0x7f080433;
		public static int ic_vec_new_member_benefit_detail_executive_lounge=0x7f080434;
		public static int ic_vec_new_member_benefit_detail_membership_gift=0x7f080435;
		public static int ic_vec_new_member_benefit_detail_milestone_bonus=0x7f080436;
		public static int ic_vec_new_member_benefit_detail_points_award=0x7f080437;
		public static int ic_vec_new_member_benefit_detail_postpone_checkout=0x7f080438;
		public static int ic_vec_new_member_benefit_detail_room_night_roll_over=0x7f080439;
		public static int ic_vec_new_member_benefit_detail_stay_award=0x7f08043a;
		public static int ic_vec_new_member_benefit_detail_upgrade_room=0x7f08043b;
		public static int ic_vec_new_member_benefit_detail_water=0x7f08043c;
		public static int ic_vec_new_member_benefit_detail_wifi_free=0x7f08043d;
		public static int ic_vec_new_member_benefit_detail_wifi_hs=0x7f08043e;
		public static int ic_vec_new_member_benefits_2nd_guest=0x7f08043f;
		public static int ic_vec_new_member_benefits_48h_guarantee_active=0x7f080440;
		public static int ic_vec_new_member_benefits_48h_guarantee_inactive=0x7f080441;
		public static int ic_vec_new_member_benefits_48hr_guarantee_active=0x7f080442;
		public static int ic_vec_new_member_benefits_48hr_guarantee_inactive=0x7f080443;
		public static int ic_vec_new_member_benefits_5th_night_free_active=0x7f080444;
		public static int ic_vec_new_member_benefits_5th_night_free_inactive=0x7f080445;
		public static int ic_vec_new_member_benefits_bottle_water_active=0x7f080446;
		public static int ic_vec_new_member_benefits_bottle_water_inactive=0x7f080447;
		public static int ic_vec_new_member_benefits_breakfast_active=0x7f080448;
		public static int ic_vec_new_member_benefits_breakfast_inactive=0x7f080449;
		public static int ic_vec_new_member_benefits_check_out_later_active=0x7f08044a;
		public static int ic_vec_new_member_benefits_check_out_later_inactive=0x7f08044b;
		public static int ic_vec_new_member_benefits_dci=0x7f08044c;
		public static int ic_vec_new_member_benefits_dci_active=0x7f08044d;
		public static int ic_vec_new_member_benefits_dci_inactive=0x7f08044e;
		public static int ic_vec_new_member_benefits_delay_check_out_until_4pm_active=0x7f08044f;
		public static int ic_vec_new_member_benefits_delay_check_out_until_4pm_inactive=0x7f080450;
		public static int ic_vec_new_member_benefits_detail_delay_check_out_until_4pm=0x7f080451;
		public static int ic_vec_new_member_benefits_detail_p_level_customer_service_team=0x7f080452;
		public static int ic_vec_new_member_benefits_detail_room_upgrade_confirm_reward=0x7f080453;
		public static int ic_vec_new_member_benefits_digital_key_active=0x7f080454;
		public static int ic_vec_new_member_benefits_digital_key_inactive=0x7f080455;
		public static int ic_vec_new_member_benefits_dk=0x7f080456;
		public static int ic_vec_new_member_benefits_executive_lounge_active=0x7f080457;
		public static int ic_vec_new_member_benefits_executive_lounge_inactive=0x7f080458;
		public static int ic_vec_new_member_benefits_free_wifi_active=0x7f080459;
		public static int ic_vec_new_member_benefits_free_wifi_inactive=0x7f08045a;
		public static int ic_vec_new_member_benefits_membership_bonus_points_active=0x7f08045b;
		public static int ic_vec_new_member_benefits_membership_bonus_points_inactive=0x7f08045c;
		public static int ic_vec_new_member_benefits_membership_gift_active=0x7f08045d;
		public static int ic_vec_new_member_benefits_membership_gift_inactive=0x7f08045e;
		public static int ic_vec_new_member_benefits_milestone_bonus_active=0x7f08045f;
		public static int ic_vec_new_member_benefits_milestone_bonus_inactive=0x7f080460;
    public static int ic_vec_new_member_benefits_milestone_points_active=0x7f080461;
    public static int ic_vec_new_member_benefits_milestone_points_inactive=0x7f080462;
    public static int ic_vec_new_member_benefits_milestone_reward_points_active=0x7f080463;
    public static int ic_vec_new_member_benefits_milestone_reward_points_inactive=0x7f080464;
    public static int ic_vec_new_member_benefits_p_level_customer_service_team_active=0x7f080465;
    public static int ic_vec_new_member_benefits_p_level_customer_service_team_inactive=0x7f080466;
    public static int ic_vec_new_member_benefits_points_award_blue=0x7f080467;
    public static int ic_vec_new_member_benefits_points_award_diamond=0x7f080468;
    public static int ic_vec_new_member_benefits_points_award_gold=0x7f080469;
    public static int ic_vec_new_member_benefits_points_award_silver=0x7f08046a;
    public static int ic_vec_new_member_benefits_postpone_checkout=0x7f08046b;
    public static int ic_vec_new_member_benefits_premium_club_access=0x7f08046c;
    public static int ic_vec_new_member_benefits_premium_club_access_active=0x7f08046d;
    public static int ic_vec_new_member_benefits_premium_club_access_inactive=0x7f08046e;
    public static int ic_vec_new_member_benefits_premium_wifi_active=0x7f08046f;
    public static int ic_vec_new_member_benefits_premium_wifi_inactive=0x7f080470;
    public static int ic_vec_new_member_benefits_room_night_roll_over_active=0x7f080471;
    public static int ic_vec_new_member_benefits_room_night_roll_over_inactive=0x7f080472;
    public static int ic_vec_new_member_benefits_room_upgrade_active=0x7f080473;
    public static int ic_vec_new_member_benefits_room_upgrade_confirm_reward_active=0x7f080474;
    public static int ic_vec_new_member_benefits_room_upgrade_confirm_reward_inactive=0x7f080475;
    public static int ic_vec_new_member_benefits_room_upgrade_inactive=0x7f080476;
    public static int ic_vec_new_member_benefits_roomnight_roll_over_active=0x7f080477;
    public static int ic_vec_new_member_benefits_roomnight_roll_over_inactive=0x7f080478;
    public static int ic_vec_new_member_benefits_second_guest_free_active=0x7f080479;
    public static int ic_vec_new_member_benefits_second_guest_free_inactive=0x7f08047a;
    public static int ic_vec_new_member_benefits_stay_award_active=0x7f08047b;
    public static int ic_vec_new_member_benefits_stay_award_inactive=0x7f08047c;
    public static int ic_vec_new_member_benefits_upgrade_room_active=0x7f08047d;
    public static int ic_vec_new_member_benefits_upgrade_room_inactive=0x7f08047e;
    public static int ic_vec_new_member_benefits_water_active=0x7f08047f;
    public static int ic_vec_new_member_benefits_water_inactive=0x7f080480;
    public static int ic_vec_new_member_benefits_wifi_free=0x7f080481;
    public static int ic_vec_new_member_benefits_wifi_hs=0x7f080482;
    public static int ic_vec_night=0x7f080483;
    public static int ic_vec_notification=0x7f080484;
    public static int ic_vec_online_check_in=0x7f080485;
    public static int ic_vec_online_payment=0x7f080486;
    public static int ic_vec_pa_icon_coins_oval=0x7f080487;
    public static int ic_vec_pam=0x7f080488;
    public static int ic_vec_pam_circle=0x7f080489;
    public static int ic_vec_pam_disable=0x7f08048a;
    public static int ic_vec_pam_enable=0x7f08048b;
    public static int ic_vec_pam_info_right=0x7f08048c;
    public static int ic_vec_pass_check=0x7f08048d;
    public static int ic_vec_pass_check_disable=0x7f08048e;
    public static int ic_vec_pass_default=0x7f08048f;
    public static int ic_vec_pass_uncheck=0x7f080490;
    public static int ic_vec_payment_alipay=0x7f080491;
    public static int ic_vec_payment_alipay_pre_auth=0x7f080492;
    public static int ic_vec_payment_credit_card=0x7f080493;
    public static int ic_vec_payment_wechat=0x7f080494;
    public static int ic_vec_people=0x7f080495;
    public static int ic_vec_permisson=0x7f080496;
    public static int ic_vec_photo_gallery=0x7f080497;
    public static int ic_vec_photo_vr=0x7f080498;
    public static int ic_vec_pin_map=0x7f080499;
    public static int ic_vec_point=0x7f08049a;
    public static int ic_vec_points=0x7f08049b;
    public static int ic_vec_points2=0x7f08049c;
    public static int ic_vec_polygon=0x7f08049d;
    public static int ic_vec_pos_indicator_dark_elongated=0x7f08049e;
    public static int ic_vec_pos_indicator_dark_squeezed=0x7f08049f;
    public static int ic_vec_pos_indicator_elongated=0x7f0804a0;
    public static int ic_vec_pos_indicator_squeezed=0x7f0804a1;
    public static int ic_vec_price_account_logout=0x7f0804a2;
    public static int ic_vec_pw=0x7f0804a3;
    public static int ic_vec_question_mark=0x7f0804a4;
    public static int ic_vec_radio_checked=0x7f0804a5;
    public static int ic_vec_radio_checked_dark=0x7f0804a6;
    public static int ic_vec_radio_checked_disabled=0x7f0804a7;
    public static int ic_vec_radio_checked_disabled_dark=0x7f0804a8;
    public static int ic_vec_radio_unchecked=0x7f0804a9;
    public static int ic_vec_radio_unchecked_dark=0x7f0804aa;
    public static int ic_vec_radio_unchecked_disabled=0x7f0804ab;
    public static int ic_vec_radio_unchecked_error=0x7f0804ac;
    public static int ic_vec_report=0x7f0804ad;
    public static int ic_vec_reservation_form_special_request_100_no_smoking=0x7f0804ae;
    public static int ic_vec_room=0x7f0804af;
    public static int ic_vec_search=0x7f0804b0;
    public static int ic_vec_search_grey=0x7f0804b1;
    public static int ic_vec_search_icon=0x7f0804b2;
    public static int ic_vec_selected=0x7f0804b3;
    public static int ic_vec_setting_fingerprint=0x7f0804b4;
    public static int ic_vec_setting_member_close=0x7f0804b5;
    public static int ic_vec_setting_permission=0x7f0804b6;
    public static int ic_vec_setting_push=0x7f0804b7;
    public static int ic_vec_setting_subscription=0x7f0804b8;
    public static int ic_vec_settings=0x7f0804b9;
    public static int ic_vec_share=0x7f0804ba;
    public static int ic_vec_ski=0x7f0804bb;
    public static int ic_vec_snack=0x7f0804bc;
    public static int ic_vec_solid_down=0x7f0804bd;
    public static int ic_vec_sort=0x7f0804be;
    public static int ic_vec_sort_active=0x7f0804bf;
    public static int ic_vec_start_active=0x7f0804c0;
    public static int ic_vec_start_inactive=0x7f0804c1;
    public static int ic_vec_stay_map=0x7f0804c2;
    public static int ic_vec_stay_search=0x7f0804c3;
    public static int ic_vec_sub=0x7f0804c4;
    public static int ic_vec_sub_disable=0x7f0804c5;
    public static int ic_vec_subtract=0x7f0804c6;
    public static int ic_vec_sun=0x7f0804c7;
    public static int ic_vec_switch_off=0x7f0804c8;
    public static int ic_vec_switch_on=0x7f0804c9;
    public static int ic_vec_tag=0x7f0804ca;
    public static int ic_vec_tag_dining=0x7f0804cb;
    public static int ic_vec_tag_discount=0x7f0804cc;
    public static int ic_vec_train=0x7f0804cd;
    public static int ic_vec_trash=0x7f0804ce;
    public static int ic_vec_triangle_down=0x7f0804cf;
    public static int ic_vec_triangle_up=0x7f0804d0;
    public static int ic_vec_up=0x7f0804d1;
    public static int ic_vec_up_down=0x7f0804d2;
    public static int ic_vec_up_grey=0x7f0804d3;
    public static int ic_vec_upgrade=0x7f0804d4;
    public static int ic_vec_user_info=0x7f0804d5;
    public static int ic_vec_userinfo=0x7f0804d6;
    public static int ic_vec_visible=0x7f0804d7;
    public static int ic_vec_vr_back=0x7f0804d8;
    public static int ic_vec_wechat=0x7f0804d9;
    public static int ic_vec_wechat_moment=0x7f0804da;
    public static int ic_vec_wifi=0x7f0804db;
    public static int ic_vec_wifi_account_logout=0x7f0804dc;
    public static int ic_video_player_btn_pause=0x7f0804df;
    public static int ic_video_player_btn_play=0x7f0804e0;
    public static int ic_video_player_btn_play_static=0x7f0804e1;
    public static int ic_video_player_mute=0x7f0804e2;
    public static int ic_video_player_muted=0x7f0804e3;
    public static int ic_video_player_switch_screen=0x7f0804e4;
    public static int ic_visa=0x7f0804e6;
    public static int ic_weather=0x7f0804e7;
    public static int ic_weather_back=0x7f0804e8;
    public static int icon_account_head_logo=0x7f0804e9;
    public static int icon_account_page_header_view_bottom_blue=0x7f0804ea;
    public static int icon_account_page_header_view_bottom_diamond=0x7f0804eb;
    public static int icon_account_page_header_view_bottom_diamond_reserve=0x7f0804ec;
    public static int icon_account_page_header_view_bottom_gold=0x7f0804ed;
    public static int icon_account_page_header_view_bottom_lifetime_diamond_reserve=0x7f0804ee;
    public static int icon_account_page_header_view_bottom_silver=0x7f0804ef;
    public static int icon_adjoining_room_primary_color=0x7f0804f0;
    public static int icon_arrow_down=0x7f0804f1;
    public static int icon_arrow_down_new=0x7f0804f2;
    public static int icon_arrow_right=0x7f0804f3;
    public static int icon_arrow_right_small=0x7f0804f4;
    public static int icon_arrow_right_tv=0x7f0804f5;
    public static int icon_arrow_up=0x7f0804f6;
    public static int icon_button_add=0x7f0804f7;
    public static int icon_card_place_holder=0x7f0804f8;
    public static int icon_check_mark=0x7f0804f9;
    public static int icon_checked_tag=0x7f0804fa;
    public static int icon_circle_close=0x7f0804fb;
    public static int icon_close_back_gray=0x7f0804fc;
    public static int icon_close_circle_red=0x7f0804fd;
    public static int icon_congrate_milestone_360=0x7f0804fe;
    public static int icon_cur_available_rfp=0x7f0804ff;
    public static int icon_cur_available_room_type=0x7f080500;
    public static int icon_cur_checked_tag=0x7f080501;
    public static int icon_cur_home=0x7f080502;
    public static int icon_cur_tag=0x7f080503;
    public static int icon_currency_excgange=0x7f080504;
    public static int icon_currency_exchange_round=0x7f080505;
    public static int icon_delete_active=0x7f080506;
    public static int icon_delete_disable=0x7f080507;
    public static int icon_detail_alert=0x7f080508;
    public static int icon_detail_arrrow_right=0x7f080509;
    public static int icon_dialog_close=0x7f08050a;
    public static int icon_discount_rate=0x7f08050b;
    public static int icon_discount_rate_gray=0x7f08050c;
    public static int icon_discount_rate_selected=0x7f08050d;
    public static int icon_edit_active=0x7f08050e;
    public static int icon_edit_clear=0x7f08050f;
    public static int icon_edit_disable=0x7f080510;
    public static int icon_empty_my_dk_skin_log=0x7f080511;
    public static int icon_empty_page=0x7f080512;
    public static int icon_feature=0x7f080513;
    public static int icon_filter_charging_pile=0x7f080514;
    public static int icon_filter_electronic_lock=0x7f080515;
    public static int icon_filter_parking=0x7f080516;
    public static int icon_filter_points_flash=0x7f080517;
    public static int icon_flexible_add_room=0x7f080518;
    public static int icon_flexible_calendar=0x7f080519;
    public static int icon_flexible_calendar_left_check=0x7f08051a;
    public static int icon_flexible_calendar_left_check_disable=0x7f08051b;
    public static int icon_flexible_calendar_picker_check=0x7f08051c;
    public static int icon_flexible_calendar_picker_uncheck=0x7f08051d;
    public static int icon_flexible_calendar_right_check=0x7f08051e;
    public static int icon_flexible_calendar_right_check_disable=0x7f08051f;
    public static int icon_flexible_delete=0x7f080520;
    public static int icon_flexible_dialog_close=0x7f080521;
    public static int icon_go_to_top=0x7f080522;
    public static int icon_home_upgrade_with_tv=0x7f080523;
    public static int icon_hotel_adjoining=0x7f080524;
    public static int icon_hotel_detail_flexible_calendar_new=0x7f080525;
    public static int icon_hotel_detail_map_dummy=0x7f080526;
    public static int icon_hotel_policy_pet_allowed=0x7f080527;
    public static int icon_hotel_pre_sell=0x7f080528;
    public static int icon_hotel_resort=0x7f080529;
    public static int icon_join_us=0x7f08052a;
    public static int icon_line_room_qr_code_reminder_left=0x7f08052b;
    public static int icon_line_room_qr_code_reminder_right=0x7f08052c;
    public static int icon_login_phone_tag=0x7f08052d;
    public static int icon_mapview_flexible_calendar=0x7f08052e;
    public static int icon_milestone_dialog_100=0x7f08052f;
    public static int icon_milestone_dialog_120=0x7f080530;
    public static int icon_milestone_dialog_60=0x7f080531;
    public static int icon_milestone_dialog_80=0x7f080532;
    public static int icon_milestone_stay_100=0x7f080533;
    public static int icon_milestone_stay_120=0x7f080534;
    public static int icon_milestone_stay_60=0x7f080535;
    public static int icon_milestone_stay_80=0x7f080536;
    public static int icon_new_tips_left=0x7f080537;
    public static int icon_new_tips_right=0x7f080538;
    public static int icon_num_add_disable=0x7f080539;
    public static int icon_num_add_enable=0x7f08053a;
    public static int icon_num_reduce_disable=0x7f08053b;
    public static int icon_num_reduce_enable=0x7f08053c;
    public static int icon_page_close=0x7f08053d;
    public static int icon_password_input_right_check=0x7f08053e;
    public static int icon_point_item_rebook=0x7f08053f;
    public static int icon_point_itm_detail=0x7f080540;
    public static int icon_policy_hotel_detail=0x7f080541;
    public static int icon_preauthorize=0x7f080542;
    public static int icon_promotion_tag=0x7f080543;
    public static int icon_rate_pay_check_in=0x7f080544;
    public static int icon_rate_pay_point=0x7f080545;
    public static int icon_rate_pay_point_unuse=0x7f080546;
    public static int icon_rate_pay_pre=0x7f080547;
    public static int icon_rate_pay_preauthorize=0x7f080548;
    public static int icon_remind=0x7f080549;
    public static int icon_reservation_form_pam=0x7f08054a;
    public static int icon_room_qr_code_reminder=0x7f08054b;
    public static int icon_search_results_toggle_chart_list=0x7f08054c;
    public static int icon_search_results_toggle_map=0x7f08054d;
    public static int icon_search_results_vector=0x7f08054e;
    public static int icon_senior_rate_dialog=0x7f08054f;
    public static int icon_sort_by_brand_dialog=0x7f080550;
    public static int icon_srp_button_star=0x7f080551;
    public static int icon_srp_button_tag=0x7f080552;
    public static int icon_srp_info_rate_tag=0x7f080553;
    public static int icon_tel_detail=0x7f080554;
    public static int icon_vec_2fa_green=0x7f080555;
    public static int icon_vec_clear_country_search=0x7f080556;
    public static int icon_vec_coins_oval=0x7f080557;
    public static int icon_vec_copy=0x7f080558;
    public static int icon_vec_new_hotel_label=0x7f080559;
    public static int icon_vec_pam=0x7f08055a;
    public static int icon_vec_policy=0x7f08055b;
    public static int icon_vec_radio_unchecked=0x7f08055c;
    public static int icon_welcome_home=0x7f08055d;
    public static int illus_big_title=0x7f08055e;
    public static int illus_hdzccg=0x7f08055f;
    public static int illus_hotel=0x7f080560;
    public static int illus_membership_tier_title_blue=0x7f080561;
    public static int illus_membership_tier_title_diamond=0x7f080562;
    public static int illus_membership_tier_title_gold=0x7f080563;
    public static int illus_membership_tier_title_lifetime=0x7f080564;
    public static int illus_membership_tier_title_silver=0x7f080565;
    public static int illus_reservation_welcome=0x7f080566;
    public static int illus_vec_pa_dzjlq=0x7f080567;
    public static int illus_welcome=0x7f080568;
    public static int image_placeholder=0x7f080569;
    public static int layout_shadow=0x7f08056d;
    public static int loading=0x7f08056e;
    public static int ph=0x7f080604;
    public static int ph_galley=0x7f080605;
    public static int point_no_result=0x7f080606;
    public static int points_seek_bar_drawable=0x7f080607;
    public static int points_seek_bar_thum_drawable=0x7f080608;
    public static int progress_bar=0x7f080609;
    public static int progress_bar_new=0x7f08060a;
    public static int rectangle=0x7f08060b;
    public static int search_hotel_brand_placeholder_others=0x7f08060d;
    public static int search_line=0x7f08060e;
    public static int search_meter_circle=0x7f08060f;
    public static int search_no_result=0x7f080610;
    public static int seek_bar_progress_default=0x7f080611;
    public static int seekbar_thumb=0x7f080612;
    public static int selector_add=0x7f080613;
    public static int selector_big_blue_button=0x7f080614;
    public static int selector_big_blue_button_text=0x7f080615;
    public static int selector_big_white_button=0x7f080616;
    public static int selector_big_white_button_text=0x7f080617;
    public static int selector_checkbox_delete_new=0x7f080618;
    public static int selector_checkbox_edit=0x7f080619;
    public static int selector_checkbox_edit_new=0x7f08061a;
    public static int selector_curr_exchange_icon=0x7f08061b;
    public static int selector_edit_delete_button_bg=0x7f08061c;
    public static int selector_enabler=0x7f08061d;
    public static int selector_enabler_dark=0x7f08061e;
    public static int selector_filter_expansion=0x7f08061f;
    public static int selector_flexible_calendar_check=0x7f080620;
    public static int selector_flexible_count_add=0x7f080621;
    public static int selector_flexible_count_reduce=0x7f080622;
    public static int selector_home_page_banner_cover_dot=0x7f080623;
    public static int selector_home_page_destination=0x7f080624;
    public static int selector_hotel_detail_cover_dot=0x7f080625;
    public static int selector_hotel_filter_hotel_type_icon_bg=0x7f080626;
    public static int selector_hotel_filter_hotel_type_icon_bg_2=0x7f080627;
    public static int selector_hotel_filter_hotel_type_icon_bg_3=0x7f080628;
    public static int selector_hotel_filter_hotel_type_icon_bg_4=0x7f080629;
    public static int selector_hotel_filter_reset_button_bg=0x7f08062a;
    public static int selector_mute_state=0x7f08062b;
    public static int selector_nav_account=0x7f08062c;
    public static int selector_nav_home=0x7f08062d;
    public static int selector_nav_ph=0x7f08062e;
    public static int selector_nav_stays=0x7f08062f;
    public static int selector_nav_support=0x7f080630;
    public static int selector_play_state=0x7f080631;
    public static int selector_policy_radio_bg=0x7f080632;
    public static int selector_profile_item_option=0x7f080633;
    public static int selector_pw_visibility=0x7f080634;
    public static int selector_radio_bg=0x7f080635;
    public static int selector_radio_bg_dark=0x7f080636;
    public static int selector_radio_bg_new=0x7f080637;
    public static int selector_radio_login_bg=0x7f080638;
    public static int selector_reservation_form_logged_out_header_bg=0x7f080639;
    public static int selector_reservation_form_quick_enroll_toggle_bg=0x7f08063a;
    public static int selector_room_type=0x7f08063b;
    public static int selector_room_type_other=0x7f08063c;
    public static int selector_search_pam=0x7f08063d;
    public static int selector_seek_bar_thumb=0x7f08063e;
    public static int selector_sort=0x7f08063f;
    public static int selector_sub=0x7f080640;
    public static int selector_switch_bg=0x7f080641;
    public static int shape_account_header_hh_bg_blue=0x7f080642;
    public static int shape_account_header_hh_bg_diamond=0x7f080643;
    public static int shape_account_header_hh_bg_gold=0x7f080644;
    public static int shape_account_header_hh_bg_lifetime=0x7f080645;
    public static int shape_account_header_hh_bg_silver=0x7f080646;
    public static int shape_bg_account_tier=0x7f080647;
    public static int shape_bg_blue_radius_16=0x7f080648;
    public static int shape_bg_grey_radius8=0x7f080649;
    public static int shape_bg_primary_color_radius8=0x7f08064a;
    public static int shape_big_blue_button_active=0x7f08064b;
    public static int shape_big_blue_button_inactive=0x7f08064c;
    public static int shape_big_white_button_active=0x7f08064d;
    public static int shape_big_white_button_inactive=0x7f08064e;
    public static int shape_big_white_search=0x7f08064f;
    public static int shape_bottom_dialog_bg=0x7f080650;
    public static int shape_btn_radius_bg_full=0x7f080651;
    public static int shape_btn_radius_bg_full_10_white=0x7f080652;
    public static int shape_btn_radius_bg_full_8_white=0x7f080653;
    public static int shape_btn_radius_bg_line=0x7f080654;
    public static int shape_calendar_day_bg_circle=0x7f080655;
    public static int shape_calendar_day_bg_lcrr=0x7f080656;
    public static int shape_calendar_day_bg_lrrc=0x7f080657;
    public static int shape_calendar_day_bg_rectangle=0x7f080658;
    public static int shape_calendar_day_bg_rectangle_selected=0x7f080659;
    public static int shape_campaign_landing_page_search_bg=0x7f08065a;
    public static int shape_circle_close=0x7f08065b;
    public static int shape_default_4dp_bg=0x7f08065f;
    }

    public static final class string {
        public static int shis_s6_0 = 2131953422;
        public static int shis_s7_1 = 2131953423;
        public static int shis_s7_2 = 2131953424;
        public static int shis_t1_1 = 2131953425;
        public static int shis_t1_2 = 2131953426;
        public static int shis_t1_3 = 2131953427;
        public static int sls_s0_0 = 2131953430;
        public static int sls_s2_0 = 2131953431;
        public static int sls_s3_0 = 2131953432;
        public static int sls_s4_0 = 2131953433;
        public static int sls_s5_0 = 2131953434;
        public static int sls_s6_0 = 2131953435;
        public static int srcs_s0_0 = 2131953437;
        public static int srcs_s1_1 = 2131953438;
        public static int srcs_s1_2 = 2131953439;
        public static int srcs_s1_3 = 2131953440;
        public static int srcs_s2_1 = 2131953441;
        public static int srcs_s2_2 = 2131953442;
        public static int srcs_s3_1 = 2131953443;
        public static int srcs_s3_2 = 2131953444;
        public static int srcs_s4_0 = 2131953445;
        public static int srcs_s5_0 = 2131953446;
        public static int srli_s1_0 = 2131953447;
        public static int srli_s2_0 = 2131953448;
        public static int srli_s4_1 = 2131953449;
        public static int srli_s4_2 = 2131953450;
        public static int srp_suggestion_tips = 2131953451;
        public static int stay_more_benefits = 2131953460;
        public static int stay_reservation_auto_upgrade = 2131953461;
        public static int stays_cancel_cancellable_error_message = 2131953462;
        public static int stays_cancel_cancellable_error_title = 2131953463;
        public static int stays_cancel_error_message = 2131953464;
        public static int stays_cancel_error_title = 2131953465;
        public static int stays_cancel_message_alipay_wechatpay = 2131953466;
        public static int stays_cancel_message_credit_card = 2131953467;
        public static int stays_cancel_message_non_ap = 2131953468;
        public static int stays_cancel_message_non_ap_negative = 2131953469;
        public static int stays_cancel_message_non_ap_positive = 2131953470;
        public static int stays_cancel_success_message_alipay_preauth = 2131953471;
        public static int stays_cancel_success_message_alipay_wechatpay = 2131953472;
        public static int stays_cancel_success_message_alipay_wechatpay_with_pam = 2131953473;
        public static int stays_cancel_success_message_credit_card = 2131953474;
        public static int stays_cancel_success_message_credit_card_with_pam = 2131953475;
        public static int stays_cancel_success_title = 2131953476;
        public static int stays_cancel_title = 2131953477;
        public static int stays_cancelled = 2131953478;
        public static int stays_conf_text = 2131953479;
        public static int stays_header_date = 2131953480;
        public static int stays_hotel_call = 2131953481;
        public static int stays_hotel_copy_address = 2131953482;
        public static int stays_hotel_navigate = 2131953483;
        public static int stays_login = 2131953484;
        public static int stays_no_cancelled = 2131953485;
        public static int stays_no_past = 2131953486;
        public static int stays_no_upcoming = 2131953487;
        public static int stays_order = 2131953488;
        public static int stays_order_info_cancelled = 2131953489;
        public static int stays_order_info_cancelled_org = 2131953490;
        public static int stays_order_info_cancelled_text_copy_tips = 2131953491;
        public static int stays_order_info_past = 2131953492;
        public static int stays_order_info_past_text_copy_tips = 2131953493;
        public static int stays_order_info_time = 2131953494;
        public static int stays_order_info_upcoming_text_copy_tips = 2131953495;
        public static int stays_past = 2131953496;
        public static int stays_remove_success_message = 2131953497;
        public static int stays_remove_success_message_pam = 2131953498;
        public static int stays_remove_success_title = 2131953499;
        public static int stays_room_remove_cancel = 2131953500;
        public static int stays_room_remove_message = 2131953501;
        public static int stays_room_remove_ok = 2131953502;
        public static int terms_terms_title = 2131953507;
        public static int text_tier_blue = 2131953508;
        public static int text_tier_blue_benefit = 2131953509;
        public static int text_tier_diamond = 2131953510;
        public static int text_tier_diamond_benefit = 2131953511;
        public static int text_tier_diamond_reserve_benefit = 2131953512;
        public static int text_tier_gold = 2131953513;
        public static int text_tier_gold_benefit = 2131953514;
        public static int text_tier_lifetime_benefit = 2131953515;
        public static int text_tier_lifetime_diamond_reserve_benefit = 2131953516;
        public static int text_tier_meter_diamond_benefit = 2131953517;
        public static int text_tier_meter_diamond_reserve_benefit = 2131953518;
        public static int text_tier_meter_gold_benefit = 2131953519;
        public static int text_tier_meter_lifetime_diamond_benefit = 2131953520;
        public static int text_tier_meter_lifetime_diamond_reserve_benefit = 2131953521;
        public static int text_tier_meter_silver_benefit = 2131953522;
        public static int text_tier_silver = 2131953523;
        public static int text_tier_silver_benefit = 2131953524;
        public static int tier_blue = 2131953525;
        public static int tier_diamond = 2131953526;
        public static int tier_gold = 2131953527;
        public static int tier_lifetime = 2131953528;
        public static int tier_silver = 2131953529;
        public static int tier_unknown = 2131953530;
        public static int tile_benefit = 2131953531;
        public static int tile_clean_stay = 2131953532;
        public static int tile_cur = 2131953533;
        public static int tile_e_fapiao = 2131953534;
        public static int tile_hotel_messaging = 2131953535;
        public static int tile_reservation = 2131953536;
        public static int tile_room_order = 2131953537;
        public static int tile_weather = 2131953538;
        public static int touch_id_dialog_description = 2131953541;
        public static int touch_id_dialog_negative_button_text = 2131953542;
        public static int touch_id_dialog_title = 2131953543;
        public static int touch_id_prompt_1 = 2131953544;
        public static int touch_id_prompt_2 = 2131953545;
        public static int touch_id_prompt_4 = 2131953546;
        public static int touch_id_prompt_5 = 2131953547;
        public static int touch_id_prompt_6 = 2131953548;
        public static int touch_id_prompt_7 = 2131953549;
        public static int touch_id_prompt_8 = 2131953550;
        public static int touch_id_prompt_9 = 2131953551;
        public static int turn_notifications_on = 2131953552;
        public static int twofas_s1_0 = 2131953553;
        public static int twofas_s2_0 = 2131953554;
        public static int twofas_s3_0 = 2131953555;
        public static int twofas_s4_0 = 2131953556;
        public static int twofas_s5_0 = 2131953557;
        public static int twofas_s6_0 = 2131953558;
        public static int twofas_s7_0 = 2131953559;
        public static int twofas_s8_0 = 2131953560;
        public static int twofas_s9_0 = 2131953561;
        public static int twofav_s1_0 = 2131953562;
        public static int twofav_s2_1 = 2131953563;
        public static int twofav_s2_2 = 2131953564;
        public static int twofav_s2_3 = 2131953565;
        public static int twofav_s3_0 = 2131953566;
        public static int twofav_s4_0 = 2131953567;
        public static int twofav_s4_1 = 2131953568;
        public static int twofav_s4_2 = 2131953569;
        public static int twofav_s5_1 = 2131953570;
        public static int twofav_s5_2 = 2131953571;
        public static int twofav_s6_1 = 2131953572;
        public static int twofav_s6_2 = 2131953573;
        public static int twofav_t2_1_1 = 2131953574;
        public static int twofav_t2_1_2 = 2131953575;
        public static int twofav_t2_2_1 = 2131953576;
        public static int twofav_t2_2_2 = 2131953577;
        public static int usage_tips_browse = 2131953578;
        public static int usage_tips_confirm = 2131953579;
        public static int usage_tips_content = 2131953580;
        public static int usage_tips_title = 2131953581;
        public static int weather_data_none = 2131953582;
        public static int weather_error_msg = 2131953583;
        public static int weather_humidity = 2131953584;
        public static int weather_rainfall = 2131953585;
        public static int weather_title = 2131953586;
        public static int weather_wind_speed = 2131953587;
    }

    public static final class style {
        public static int AccountTabLayout = 2132017152;
        public static int AccountTabTextAppearance = 2132017153;
        public static int AppBarCloseImageView = 2132017166;
        public static int AppBarCloseRoundImageView = 2132017167;
        public static int BackImageView = 2132017171;
        public static int Base_Widget_AppCompat_EditText_ReservationInput = 2132017387;
        public static int ButtonMaterial = 2132017646;
        public static int Button_Blue_normal = 2132017645;
        public static int CoreBottomSheetDialog = 2132017650;
        public static int CustomBottomSheetStyle = 2132017651;
        public static int EnrollVerticalSeparator = 2132017656;
        public static int EnrollmentClearImage = 2132017657;
        public static int EnrollmentErrorTextTips = 2132017658;
        public static int EnrollmentInputUnderline = 2132017659;
        public static int MyDatePickerDialogTheme = 2132017704;
        public static int NewFeatureDialogTheme = 2132017705;
        public static int NewFeatureDialogThemeTransportBar = 2132017706;
        public static int PageTitle = 2132017707;
        public static int PasswordClearImage = 2132017708;
        public static int ReservationClearImage = 2132017723;
        public static int SearchDialogFragmentTheme = 2132017741;
        public static int SearchPickerView = 2132017742;
        public static int SearchRateCodeDialogTheme = 2132017743;
        public static int TextAppearance_AppCompat_EnrollmentErrorText = 2132017890;
        public static int TextAppearance_AppCompat_EnrollmentText = 2132017891;
        public static int TextAppearance_AppCompat_PasswordText = 2132017903;
        public static int TextAppearance_HHonors_Body1 = 2132017953;
        public static int TextAppearance_HHonors_Body1_Grey = 2132017954;
        public static int TextAppearance_HHonors_Body2 = 2132017955;
        public static int TextAppearance_HHonors_Body2_Clickable = 2132017956;
        public static int TextAppearance_HHonors_Body3 = 2132017957;
        public static int TextAppearance_HHonors_Body3_Clickable = 2132017958;
        public static int TextAppearance_HHonors_Body3_Grey = 2132017959;
        public static int TextAppearance_HHonors_Body4 = 2132017960;
        public static int TextAppearance_HHonors_Body4_Grey = 2132017961;
        public static int TextAppearance_HHonors_Body5 = 2132017962;
        public static int TextAppearance_HHonors_Body5_Grey = 2132017963;
        public static int TextAppearance_HHonors_Button1 = 2132017964;
        public static int TextAppearance_HHonors_Button2 = 2132017965;
        public static int TextAppearance_HHonors_Caption = 2132017966;
        public static int TextAppearance_HHonors_Caption_Clickable = 2132017967;
        public static int TextAppearance_HHonors_Caption_Error = 2132017968;
        public static int TextAppearance_HHonors_Caption_Grey = 2132017969;
        public static int TextAppearance_HHonors_Headline1 = 2132017970;
        public static int TextAppearance_HHonors_Headline2 = 2132017971;
        public static int TextAppearance_HHonors_Link1 = 2132017972;
        public static int TextAppearance_HHonors_Link2 = 2132017973;
        public static int TextAppearance_HHonors_Link2_Disabled = 2132017974;
        public static int TextAppearance_HHonors_Link2_Enabled = 2132017975;
        public static int TextAppearance_HHonors_Small = 2132017976;
        public static int TextAppearance_HHonors_Small_Bold = 2132017977;
        public static int TextAppearance_HHonors_Small_Grey = 2132017978;
        public static int TextAppearance_HHonors_StayHistory_Selected = 2132017979;
        public static int TextAppearance_HHonors_StayHistory_Unselected = 2132017980;
        public static int TextAppearance_HHonors_Subtitle = 2132017981;
        public static int TextAppearance_HHonors_Subtitle_Grey = 2132017982;
        public static int TextAppearance_Profile_Edit = 2132018066;
        public static int TextAppearance_TabLayout = 2132018067;
        public static int Theme_HHonors = 2132018099;
        public static int Theme_HHonors_NoActionBar = 2132018100;
        public static int ToastDialog = 2132018425;
        public static int TranslucentStyle = 2132018426;
        public static int TwoFaDialogTheme = 2132018429;
        public static int Widget_AppCompat_TextView_AccountFaqQuestion = 2132018500;
        public static int Widget_AppCompat_TextView_EnrollmentErrorText = 2132018501;
        public static int Widget_AppCompat_TextView_EnrollmentSubText = 2132018502;
        public static int Widget_AppCompat_TextView_EnrollmentText = 2132018503;
        public static int Widget_AppCompat_TextView_HotelIntroSection = 2132018504;
        public static int Widget_AppCompat_TextView_HotelIntroText = 2132018505;
        public static int Widget_AppCompat_TextView_HotelRateInfoTitle = 2132018506;
        public static int Widget_AppCompat_TextView_HotelRateText = 2132018507;
        public static int Widget_AppCompat_TextView_PasswordText = 2132018508;
        public static int Widget_Design_TextInputLayout_AccountEditText = 2132018525;
        public static int Widget_Design_TextInputLayout_EnrollmentEditText = 2132018526;
        public static int Widget_HHonors_AppBar = 2132018527;
        public static int Widget_HHonors_BigBlueLoginMaterialButton = 2132018528;
        public static int Widget_HHonors_BigButton = 2132018529;
        public static int Widget_HHonors_BigDarkBlueMaterialButton = 2132018530;
        public static int Widget_HHonors_BigSearchMaterialButton = 2132018531;
        public static int Widget_HHonors_Button_ProfileItemCancel = 2132018532;
        public static int Widget_HHonors_Button_ProfileItemSave = 2132018533;
        public static int Widget_HHonors_CampaignRedMaterialButton = 2132018534;
        public static int Widget_HHonors_Divider = 2132018535;
        public static int Widget_HHonors_Divider_Horizontal = 2132018536;
        public static int Widget_HHonors_Divider_Vertical = 2132018537;
        public static int Widget_HHonors_SmallBlueMaterialButton = 2132018538;
        public static int Widget_HHonors_SmallButton = 2132018539;
        public static int Widget_MaterialComponents_Button_GotoDetailButton = 2132018852;
        public static int wx_theme = 2132018975;
    }

    public static final class styleable {
        public static int[] CoreTabLayout = {2130968987, 2130969136, 2130969275, 2130970103, 2130970104, 2130970109, 2130970110};
        public static int CoreTabLayout_customTitleMinWidth = 0;
        public static int CoreTabLayout_fixedTitleWidth = 1;
        public static int CoreTabLayout_indicatorDrawableResId = 2;
        public static int CoreTabLayout_titleSelectedColorResId = 3;
        public static int CoreTabLayout_titleSelectedStyleResId = 4;
        public static int CoreTabLayout_titleUnselectedColorResId = 5;
        public static int CoreTabLayout_titleUnselectedStyleResId = 6;
        public static int[] CountDownArcView = {2130969978, 2130970055};
        public static int CountDownArcView_text = 0;
        public static int CountDownArcView_textSize = 1;
        public static int[] FaqView = {2130968639, 2130969772};
        public static int FaqView_answer = 0;
        public static int FaqView_question = 1;
        public static int[] HotelDetailsMapView = {2130969266, 2130969339, 2130969460};
        public static int HotelDetailsMapView_inChina = 0;
        public static int HotelDetailsMapView_lat = 1;
        public static int HotelDetailsMapView_lng = 2;
        public static int[] ProfileInfoItemView = {2130969279, 2130969280, 2130969281, 2130969282};
        public static int ProfileInfoItemView_info_icon = 0;
        public static int ProfileInfoItemView_info_name = 1;
        public static int ProfileInfoItemView_info_no_value = 2;
        public static int ProfileInfoItemView_info_value = 3;
        public static int[] ScrollLayout = {2130968627, 2130969082, 2130969292, 2130969541, 2130969583, 2130969593};
        public static int ScrollLayout_allowHorizontalScroll = 0;
        public static int ScrollLayout_exitOffset = 1;
        public static int ScrollLayout_isSupportExit = 2;
        public static int ScrollLayout_maxOffset = 3;
        public static int ScrollLayout_minOffset = 4;
        public static int ScrollLayout_mode = 5;
        public static int[] SingleDigitTextView = {2130969287};
        public static int SingleDigitTextView_isInvalid = 0;
        public static int[] TopRoundConstraintLayout = {16843037, 2130970123};
        public static int TopRoundConstraintLayout_android_scaleType = 0;
        public static int TopRoundConstraintLayout_top_corner_radius = 1;
    }

    public static final class xml {
        public static int provider_paths = 2132148230;
    }
}
