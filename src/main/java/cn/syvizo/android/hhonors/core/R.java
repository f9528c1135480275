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
    }
}
