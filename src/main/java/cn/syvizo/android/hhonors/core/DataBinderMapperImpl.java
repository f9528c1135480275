/*
 * Maps each layout this module knows to the binding class built for it, so a caller holding a
 * layout key and an inflated root view gets the matching ViewDataBinding. getDataBinder first
 * turns the caller's layoutId into a small local code through layoutCodes. It then reads the root
 * view's tag and hands both to one of three createBinding methods, chosen by the code's block of
 * fifty. Each of those methods checks that the tag equals the layout's expected string before
 * constructing the binding. InnerLayoutIdLookup runs the other way, from tag string back to layout
 * key, and InnerBrLookup turns numeric variable ids into names.
 */
package cn.syvizo.android.hhonors.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityGuestListBindingImpl;
import unnamed.ActivityHotelDetailsMapScreenBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityPersonalizedOfferBinding;
import unnamed.ActivitySearchHotelMainGalleryScreenBinding;
import unnamed.ActivitySearchHotelTabGalleryScreenBinding;
import unnamed.ActivitySearchReservationScreenBinding;
import unnamed.ActivitySearchResultsScreenNewBinding;
import unnamed.ActivityStaysListScreenBinding;
import unnamed.ActivityTouchIdPromptScreenBinding;
import unnamed.ActivityVrBinding;
import unnamed.ActivityWebViewBinding;
import unnamed.ActivityWebViewJsBridgeBinding;
import unnamed.AddressFormBinding;
import unnamed.BenefitItemBinding;
import unnamed.ChangeDwpScreenBindingImpl;
import unnamed.DataBoundFrameLayout;
import unnamed.EnrollmentScreenBindingImpl;
import unnamed.EnrollmentScreenBindingImpl2;
import unnamed.FirstTimePhoneValidationBindingImpl;
import unnamed.FragmentAccountManagementFaqScreenBinding;
import unnamed.FragmentAccountTouchIdScreenBinding;
import unnamed.FragmentCurListScreenBinding;
import unnamed.FragmentEmailScreenBindingImpl;
import unnamed.EnrollmentOnBoardDialogBinding;
import unnamed.FragmentFilterBottomSheetDialogBinding;
import unnamed.FragmentHotelRoomInfoBottomSheetDialogBinding;
import unnamed.FragmentHotelRoomInfoCurBottomSheetDialogBinding;
import unnamed.FragmentMobileScreenBinding;
import unnamed.FragmentMyWayBrandBenefitScreenBinding;
import unnamed.FragmentMyWayScreenBinding;
import unnamed.FragmentPointsActivityScreenBinding;
import unnamed.FragmentSearchDialogBottomBindingImpl;
import unnamed.FragmentSearchHotelPointsInfoScreenBinding;
import unnamed.FragmentSearchLocationScreenBindingImpl;
import unnamed.FragmentShareBottomSheetDialogBinding;
import unnamed.FragmentShareImageScreenBinding;
import unnamed.FragmentTwofaStatusScreenBinding;
import unnamed.FragmentTwofaVerificationScreenBindingImpl;
import unnamed.FragmentWebViewBindingImpl;
import unnamed.ViewPagerTitleBinding;
import unnamed.GroupEnrollmentScreenBinding;
import unnamed.GuestInfoBinding;
import unnamed.GuestPointStayItemBinding;
import unnamed.HomeScreenFragmentBinding;
import unnamed.HotelBenefitOptionBinding;
import unnamed.ItemAdditionalGuestClickBinding;
import unnamed.ItemAdditionalGuestInputBinding;
import unnamed.ItemAdditionalGuestLayoutBinding;
import unnamed.ItemAdditionalGuestTitleBinding;
import unnamed.ItemCampaignLandingPageRecommendBinding;
import unnamed.ItemCampaignLandingPageRecommendDestinationItemBinding;
import unnamed.ItemCampaignLandingPageRecommendHotelItem2Binding;
import unnamed.ItemCampaignLandingPageRecommendHotelItemBinding;
import unnamed.ItemDkDeviceItemDialogBinding;
import unnamed.ItemDkFaqBinding;
import unnamed.ItemDkKeyManagerOtherBindingImpl;
import unnamed.ItemDkKeyManagerRoomBinding;
import unnamed.ItemDkSearchDevicesBinding;
import unnamed.ItemEmailBinding;
import unnamed.ItemEmptyBinding;
import unnamed.ItemHomeListCoverImageBinding;
import unnamed.ItemHomeListCurBinding;
import unnamed.ItemHomeListGuestInfoBinding;
import unnamed.ItemHomeListHotDestinationBinding;
import unnamed.ItemHomeListHoteDestinationTitleInnerCardBinding;
import unnamed.ItemHomeListLatestHotelInnerCardBinding;
import unnamed.ItemHomeListRecentViewedHotelBinding;
import unnamed.ItemHomeListRecentViewedHotelInnerCardBinding;
import unnamed.ItemHomeListSearchBinding;
import unnamed.ItemHomeListUpcomingStayBinding;
import unnamed.ItemHomeListUpcomingStayInnerCardBinding;
import unnamed.ItemHotelDetailMiniRoomTypeBinding;
import unnamed.ItemHotelDetailRoomTypeHeaderBinding;
import unnamed.ItemHotelDetailRoomTypeItemBinding;
import unnamed.ItemHotelDetailRoomTypeMoreBinding;
import unnamed.ItemHotelDetailRoomTypeQuickBinding;
import unnamed.ItemHotelDetailRoomTypeRecommendedSrpQuickBinding;
import unnamed.ItemMapAppBinding;
import unnamed.ItemMobileBinding;
import unnamed.ItemMyWayBrandTypeABinding;
import unnamed.ItemMyWayBrandTypeCBinding;
import unnamed.ItemMyWayBrandTypeDBinding;
import unnamed.ItemMyWayBrandTypeEBinding;
import unnamed.ItemMyWayBrandTypeFBinding;
import unnamed.ItemMyWayBrandTypeGBinding;
import unnamed.ItemMyWayUniversalBinding;
import unnamed.ItemMywayDisclaimerBinding;
import unnamed.ItemPaCarouselBinding;
import unnamed.ItemPaHotelBinding;
import unnamed.ItemPaymentBinding;
import unnamed.ItemSearchAssociatedHotelSectionBinding;
import unnamed.ItemSearchBottomTipsBinding;
import unnamed.ItemSearchHotelBinding;
import unnamed.ItemSearchHotelDetailScreenMultiRoomBinding;
import unnamed.ItemSearchHotelRateDetailListBinding;
import unnamed.ItemSearchReservationLoggedInAdditionalBinding;
import unnamed.ItemSearchReservationLoggedInBasicInfoBinding;
import unnamed.ItemSearchReservationLoggedInSpecialRequirementBinding;
import unnamed.ItemSearchReservationLoggedOutHeaderBindingImpl;
import unnamed.ItemSearchReservationLoggedOutLoginBinding;
import unnamed.ItemSearchReservationLoggedOutSpecialRequirementBinding;
import unnamed.ItemSearchReservationNonLoginGuaranteeBindingImpl;
import unnamed.ItemSearchReservationNonLoginReserveAdditionalGuestBinding;
import unnamed.ItemSearchReservationNonLoginReserveEmailBinding;
import unnamed.ItemSearchReservationNonLoginReserveLastNameBinding;
import unnamed.ItemSearchReservationNonLoginReservePayBinding;
import unnamed.ItemSearchReservationNonLoginReservePhoneBinding;
import unnamed.ItemSearchReservationNonLoginReservePolicyBinding;
import unnamed.ItemStayCardBindingImpl;
import unnamed.ItemStayCardDkItemBinding;
import unnamed.ItemStayCardRvItemBinding;
import unnamed.ItemStayPageBinding;
import unnamed.MapAppsFragmentBinding;
import unnamed.MyWayBrandBenefitBinding;
import unnamed.PaymentMethodItemBinding;
import unnamed.PaymentScreenBinding;
import unnamed.PointsActivityBinding;
import unnamed.PointsActivityItemBinding;
import unnamed.PointsActivityItemBinding2;
import unnamed.PolicySectionsBinding;
import unnamed.ProfileAddressBindingImpl;
import unnamed.ProfileAddressScreenBinding;
import unnamed.QuickEnrollBinding;
import unnamed.RoomGuestPickerBinding;
import unnamed.RoomInfoBinding;
import unnamed.RoomTypeItemBinding;
import unnamed.SearchDatePickerBinding;
import unnamed.SearchDatePickerDayBinding;
import unnamed.SearchHotelDetailBindingImpl;
import unnamed.SearchReservationNonLoginFormBindingImpl;
import unnamed.SortItemBinding;
import unnamed.SpaceDataBinding;
import unnamed.SpecialRequestsBinding;
import unnamed.SplashScreenBinding;
import unnamed.ThemeItemBinding;
import unnamed.TitledListBinding;
import unnamed.TwoFaEditBinding;
import unnamed.UnlockFormBinding;
import unnamed.VideoPlayerBindingImpl;
import unnamed.ViewHotelDetailsMapInfoWindowBinding;
import unnamed.ViewHotelSearchMapInfoWindowBinding;
import unnamed.ViewReservationTermsBinding;
import unnamed.ViewShareImageScreenContentBinding;
import unnamed.SearchDialogBinding;
import unnamed.WeatherCardBinding;

/**
 * Four tables must stay in step for a layout to work: a LAYOUT_ constant, the layoutCodes entry
 * giving that same number, a case in the createBinding method whose block holds that number, and
 * the tag string in InnerLayoutIdLookup. If the layoutCodes entry is missing, getDataBinder
 * returns null for that layout. If the case is missing, or sits in the wrong method, the group
 * method returns null. If the case's tag literal differs from the tag on the view, the case throws
 * IllegalArgumentException instead of building.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Codes run from 1 to 146 with no gaps, and 0 must never be used as a code: layoutCodes.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout this mapper does
   * not own. A code's value also picks its factory method through (code - 1) / 50. For example,
   * code 1 gives 0 / 50 = 0 and lands in createBindingGroup1, so renumbering a constant can move
   * its case into a different method's range.
   */
  public static final int LAYOUT_ACTIVITY_ENROLLMENT_SCREEN = 1;

  public static final int LAYOUT_ACTIVITY_FIRST_TIME_PHONE_VALIDATION_SCREEN = 2;

  public static final int LAYOUT_ACTIVITY_HOTEL_DETAILS_MAP_SCREEN = 3;

  public static final int LAYOUT_ACTIVITY_MAIN = 4;

  public static final int LAYOUT_ACTIVITY_PERSONALIZED_OFFER = 5;

  public static final int LAYOUT_ACTIVITY_SEARCH_HOTEL_MAIN_GALLERY_SCREEN = 6;

  public static final int LAYOUT_ACTIVITY_SEARCH_HOTEL_TAB_GALLERY_SCREEN = 7;

  public static final int LAYOUT_ACTIVITY_SEARCH_HOTEL_VIDEO_SCREEN = 8;

  public static final int LAYOUT_ACTIVITY_SEARCH_RESERVATION_SCREEN = 9;

  public static final int LAYOUT_ACTIVITY_SEARCH_RESULTS_SCREEN_NEW = 10;

  public static final int LAYOUT_ACTIVITY_STAYS_LIST_SCREEN = 11;

  public static final int LAYOUT_ACTIVITY_TOUCH_ID_PROMPT_SCREEN = 12;

  public static final int LAYOUT_ACTIVITY_VR = 13;

  public static final int LAYOUT_ACTIVITY_WEATHER_NOW = 14;

  public static final int LAYOUT_ACTIVITY_WEB_VIEW = 15;

  public static final int LAYOUT_ACTIVITY_WEB_VIEW_JS_BRIDGE = 16;

  public static final int LAYOUT_FRAGMENT_ACCOUNT_CHANGE_PASSWORD = 17;

  public static final int LAYOUT_FRAGMENT_ACCOUNT_MANAGEMENT_FAQ_SCREEN = 18;

  public static final int LAYOUT_FRAGMENT_ACCOUNT_TOUCH_ID_SCREEN = 19;

  public static final int LAYOUT_FRAGMENT_ADDITIONAL_GUESTS_SCREEN = 20;

  public static final int LAYOUT_FRAGMENT_CUR_LIST_SCREEN = 21;

  public static final int LAYOUT_FRAGMENT_DK_TEST_QA_TEAM_BOTTOM_SHEET_DIALOG = 22;

  public static final int LAYOUT_FRAGMENT_DK_THEME_INFO_BOTTOM_SHEET_DIALOG = 23;

  public static final int LAYOUT_FRAGMENT_EMAIL_SCREEN = 24;

  public static final int LAYOUT_FRAGMENT_ENROLLMENT_ONBOARD_DIALOG = 25;

  public static final int LAYOUT_FRAGMENT_FILTER_BOTTOM_SHEET_DIALOG = 26;

  public static final int LAYOUT_FRAGMENT_FULL_SCREEN_GALLERY_DIALOG = 27;

  public static final int LAYOUT_FRAGMENT_HOME_SCREEN = 28;

  public static final int LAYOUT_FRAGMENT_HOTEL_ROOM_INFO_BOTTOM_SHEET_DIALOG = 29;

  public static final int LAYOUT_FRAGMENT_HOTEL_ROOM_INFO_CUR_BOTTOM_SHEET_DIALOG = 30;

  public static final int LAYOUT_FRAGMENT_MAP_APPS_DIALOG = 31;

  public static final int LAYOUT_FRAGMENT_MOBILE_SCREEN = 32;

  public static final int LAYOUT_FRAGMENT_MY_WAY_BRAND_BENEFIT_SCREEN = 33;

  public static final int LAYOUT_FRAGMENT_MY_WAY_SCREEN = 34;

  public static final int LAYOUT_FRAGMENT_PAYMENT_SCREEN = 35;

  public static final int LAYOUT_FRAGMENT_POINTS_ACTIVITY_SCREEN = 36;

  public static final int LAYOUT_FRAGMENT_PROFILE_ADDRESS = 37;

  public static final int LAYOUT_FRAGMENT_RESERVATION_FORM_LOGGED_IN_BASIC_INFO_BOTTOM_SHEET_DIALOG = 38;

  public static final int LAYOUT_FRAGMENT_RESERVATION_HOTEL_ROOM_INFO_BOTTOM_SHEET_DIALOG = 39;

  public static final int LAYOUT_FRAGMENT_RESERVATION_SPECIAL_REQUIREMENT_DIALOG = 40;

  public static final int LAYOUT_FRAGMENT_SEARCH_DATE_PICKER_SCREEN = 41;

  public static final int LAYOUT_FRAGMENT_SEARCH_DIALOG_BOTTOM = 42;

  public static final int LAYOUT_FRAGMENT_SEARCH_HOTEL_DETAIL_SCREEN = 43;

  public static final int LAYOUT_FRAGMENT_SEARCH_HOTEL_POINTS_INFO_SCREEN = 44;

  public static final int LAYOUT_FRAGMENT_SEARCH_LOCATION_SCREEN = 45;

  public static final int LAYOUT_FRAGMENT_SHARE_BOTTOM_SHEET_DIALOG = 46;

  public static final int LAYOUT_FRAGMENT_SHARE_IMAGE_SCREEN = 47;

  public static final int LAYOUT_FRAGMENT_SPLASH_SCREEN = 48;

  public static final int LAYOUT_FRAGMENT_TWOFA_STATUS_SCREEN = 49;

  /**
   * Code 50 closes the first block: (50 - 1) / 50 = 0, so its case must be in createBindingGroup1.
   * The next code, 51, gives 50 / 50 = 1 and belongs to createBindingGroup2. A layout inserted
   * here by renumbering would push the old code 50 across that boundary, and its case would have
   * to move with it.
   */
  public static final int LAYOUT_FRAGMENT_TWOFA_VERIFICATION_SCREEN = 50;

  public static final int LAYOUT_FRAGMENT_WEB_VIEW = 51;

  public static final int LAYOUT_GROUP_ENROLLMENT_INFO = 52;

  public static final int LAYOUT_GROUP_ENROLLMENT_PASSWORD = 53;

  public static final int LAYOUT_ITEM_ADDITIONAL_GUEST_CLICK = 54;

  public static final int LAYOUT_ITEM_ADDITIONAL_GUEST_INPUT = 55;

  public static final int LAYOUT_ITEM_ADDITIONAL_GUEST_LAYOUT = 56;

  public static final int LAYOUT_ITEM_ADDITIONAL_GUEST_SPACE = 57;

  public static final int LAYOUT_ITEM_ADDITIONAL_GUEST_TITLE = 58;

  public static final int LAYOUT_ITEM_CALENDAR_DAY = 59;

  public static final int LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND = 60;

  public static final int LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND_DESTINATION_ITEM = 61;

  public static final int LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND_HOTEL_ITEM = 62;

  public static final int LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND_HOTEL_ITEM_2 = 63;

  public static final int LAYOUT_ITEM_DK_DEVICE_ITEM_DIALOG = 64;

  public static final int LAYOUT_ITEM_DK_FAQ = 65;

  public static final int LAYOUT_ITEM_DK_KEY_MANAGER_OTHER = 66;

  public static final int LAYOUT_ITEM_DK_KEY_MANAGER_ROOM = 67;

  public static final int LAYOUT_ITEM_DK_SEARCH_DEVICES = 68;

  public static final int LAYOUT_ITEM_EMAIL = 69;

  public static final int LAYOUT_ITEM_EMPTY = 70;

  public static final int LAYOUT_ITEM_HOME_LIST_COVER_IMAGE = 71;

  public static final int LAYOUT_ITEM_HOME_LIST_CUR = 72;

  public static final int LAYOUT_ITEM_HOME_LIST_GUEST_INFO = 73;

  public static final int LAYOUT_ITEM_HOME_LIST_HOT_DESTINATION = 74;

  /**
   * The tag literal for this code repeats the same hote spelling as the constant and the
   * layoutCodes key. The case compares the tag with equals, character by character, so a view
   * tagged with any other spelling throws IllegalArgumentException rather than being bound.
   */
  public static final int LAYOUT_ITEM_HOME_LIST_HOTE_DESTINATION_TITLE_INNER_CARD = 75;

  public static final int LAYOUT_ITEM_HOME_LIST_LATEST_HOTEL = 76;

  public static final int LAYOUT_ITEM_HOME_LIST_LATEST_HOTEL_INNER_CARD = 77;

  public static final int LAYOUT_ITEM_HOME_LIST_RECENT_VIEWED_HOTEL = 78;

  public static final int LAYOUT_ITEM_HOME_LIST_RECENT_VIEWED_HOTEL_INNER_CARD = 79;

  public static final int LAYOUT_ITEM_HOME_LIST_SEARCH = 80;

  public static final int LAYOUT_ITEM_HOME_LIST_UPCOMING_STAY = 81;

  public static final int LAYOUT_ITEM_HOME_LIST_UPCOMING_STAY_INNER_CARD = 82;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_MINI_ROOM_TYPE = 83;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_HEADER = 84;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_ITEM = 85;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_MORE = 86;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_QUICK = 87;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_RECOMMENDED_SRP_QUICK = 88;

  public static final int LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_RV = 89;

  public static final int LAYOUT_ITEM_MAP_APP = 90;

  public static final int LAYOUT_ITEM_MOBILE = 91;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_A = 92;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_B = 93;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_C = 94;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_D = 95;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_E = 96;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_F = 97;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_G = 98;

  public static final int LAYOUT_ITEM_MY_WAY_BRAND_TYPE_H = 99;

  /**
   * (100 - 1) / 50 = 1 keeps code 100 in createBindingGroup2, while 101 gives 100 / 50 = 2 and
   * starts createBindingGroup3. A layout given a code on either side of this line must have its
   * case in the method matching that result, or getDataBinder will reach a switch with no case for
   * it and return null.
   */
  public static final int LAYOUT_ITEM_MY_WAY_ENTRY = 100;

  public static final int LAYOUT_ITEM_MY_WAY_UNIVERSAL = 101;

  public static final int LAYOUT_ITEM_MYWAY_DISCLAIMER = 102;

  public static final int LAYOUT_ITEM_PA_CAROUSEL = 103;

  public static final int LAYOUT_ITEM_PA_DETAIL_ITEM = 104;

  public static final int LAYOUT_ITEM_PA_EMPTY = 105;

  public static final int LAYOUT_ITEM_PA_HOTEL = 106;

  public static final int LAYOUT_ITEM_PA_HOTEL_MULTIROOM = 107;

  public static final int LAYOUT_ITEM_PA_VOUCHER = 108;

  public static final int LAYOUT_ITEM_PAYMENT = 109;

  public static final int LAYOUT_ITEM_PAYMENT_METHOD = 110;

  public static final int LAYOUT_ITEM_PROFILE_ADDRESS = 111;

  public static final int LAYOUT_ITEM_PROFILE_PHONE = 112;

  public static final int LAYOUT_ITEM_SEARCH_ASSOCIATED_HOTEL_SECTION = 113;

  public static final int LAYOUT_ITEM_SEARCH_BOTTOM_TIPS = 114;

  public static final int LAYOUT_ITEM_SEARCH_GUEST_ROOM_NUMBER_PICKER = 115;

  public static final int LAYOUT_ITEM_SEARCH_HOTEL = 116;

  public static final int LAYOUT_ITEM_SEARCH_HOTEL_DETAIL_SCREEN_MULTI_ROOM = 117;

  public static final int LAYOUT_ITEM_SEARCH_HOTEL_RATE_DETAIL_LIST = 118;

  public static final int LAYOUT_ITEM_SEARCH_HOTEL_RULES_DETAIL = 119;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_ADDITIONAL = 120;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_BASIC_INFO = 121;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_PAYMENT = 122;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_SPECIAL_REQUIREMENT = 123;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_OUT_HEADER = 124;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_OUT_LOGIN = 125;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_OUT_SPECIAL_REQUIREMENT = 126;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_GUARANTEE = 127;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_ADDITIONAL_GUEST = 128;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_ADDRESS = 129;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_EMAIL = 130;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_LAST_NAME = 131;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_PAY = 132;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_PHONE = 133;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_POLICY = 134;

  public static final int LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_QUICKENROLLMENT = 135;

  public static final int LAYOUT_ITEM_STAY_CARD = 136;

  public static final int LAYOUT_ITEM_STAY_CARD_DK_ITEM = 137;

  public static final int LAYOUT_ITEM_STAY_CARD_RV_ITEM = 138;

  public static final int LAYOUT_ITEM_STAY_PAGE = 139;

  public static final int LAYOUT_POPUP_SORT = 140;

  public static final int LAYOUT_SEARCH_RESERVATION_NON_LOGIN_FORM = 141;

  public static final int LAYOUT_VIEW_HOTEL_DETAILS_MAP_INFO_WINDOW = 142;

  public static final int LAYOUT_VIEW_HOTEL_SEARCH_MAP_INFO_WINDOW = 143;

  public static final int LAYOUT_VIEW_RESERVATION_TERMS = 144;

  /**
   * Nothing in this class reads the order of these declarations; only the numeric values matter,
   * through layoutCodes and the block formula. A further layout could take 147 to 150 and still
   * fall in createBindingGroup3. Code 151 would give (151 - 1) / 50 = 3, a value getDataBinder's
   * switch has no case for.
   */
  public static final int LAYOUT_VIEW_SHARE_IMAGE_SCREEN_CONTENT = 145;

  /** The home search form, added after the alphabetical run. */
  public static final int LAYOUT_SEARCH_DIALOG = 146;

  /**
   * Keys are the R.layout values a caller passes to getDataBinder, and values are the local codes
   * above. SparseIntArray keeps its keys sorted and finds one by binary search, so a lookup among
   * the 146 entries takes at most about eight comparisons. The 145 passed here is only a starting
   * capacity: the array grows as needed, so it holds the 146th entry put below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(145);

  static {
    // Each put gives the number as a literal rather than the LAYOUT_ constant, so the two agree
    // only as long as both are edited together. If a constant were renumbered and its literal here
    // were not, getDataBinder would route that layout to a case that builds a different binding,
    // or to none. A repeated key would keep only the value from its last put.
    layoutCodes.put(R.layout.activity_enrollment_screen, 1);
    layoutCodes.put(R.layout.activity_first_time_phone_validation_screen, 2);
    layoutCodes.put(R.layout.activity_hotel_details_map_screen, 3);
    // Worked lookup: getDataBinder called with R.layout.activity_main reads 4 here, and (4 - 1) /
    // 50 = 0 selects createBindingGroup1. There the LAYOUT_ACTIVITY_MAIN case builds
    // ActivityMainBinding when the root view's tag is "layout/activity_main_0", and throws for any
    // other tag.
    layoutCodes.put(R.layout.activity_main, 4);
    layoutCodes.put(R.layout.activity_personalized_offer, 5);
    layoutCodes.put(R.layout.activity_search_hotel_main_gallery_screen, 6);
    layoutCodes.put(R.layout.activity_search_hotel_tab_gallery_screen, 7);
    layoutCodes.put(R.layout.activity_search_hotel_video_screen, 8);
    layoutCodes.put(R.layout.activity_search_reservation_screen, 9);
    layoutCodes.put(R.layout.activity_search_results_screen_new, 10);
    layoutCodes.put(R.layout.activity_stays_list_screen, 11);
    layoutCodes.put(R.layout.activity_touch_id_prompt_screen, 12);
    layoutCodes.put(R.layout.activity_vr, 13);
    layoutCodes.put(R.layout.activity_weather_now, 14);
    layoutCodes.put(R.layout.activity_web_view, 15);
    layoutCodes.put(R.layout.activity_web_view_js_bridge, 16);
    layoutCodes.put(R.layout.fragment_account_change_password, 17);
    layoutCodes.put(R.layout.fragment_account_management_faq_screen, 18);
    layoutCodes.put(R.layout.fragment_account_touch_id_screen, 19);
    layoutCodes.put(R.layout.fragment_additional_guests_screen, 20);
    layoutCodes.put(R.layout.fragment_cur_list_screen, 21);
    layoutCodes.put(R.layout.fragment_dk_test_qa_team_bottom_sheet_dialog, 22);
    layoutCodes.put(R.layout.fragment_dk_theme_info_bottom_sheet_dialog, 23);
    layoutCodes.put(R.layout.fragment_email_screen, 24);
    layoutCodes.put(R.layout.fragment_enrollment_onboard_dialog, 25);
    layoutCodes.put(R.layout.fragment_filter_bottom_sheet_dialog, 26);
    layoutCodes.put(R.layout.fragment_full_screen_gallery_dialog, 27);
    layoutCodes.put(R.layout.fragment_home_screen, 28);
    layoutCodes.put(R.layout.fragment_hotel_room_info_bottom_sheet_dialog, 29);
    layoutCodes.put(R.layout.fragment_hotel_room_info_cur_bottom_sheet_dialog, 30);
    layoutCodes.put(R.layout.fragment_map_apps_dialog, 31);
    layoutCodes.put(R.layout.fragment_mobile_screen, 32);
    layoutCodes.put(R.layout.fragment_my_way_brand_benefit_screen, 33);
    layoutCodes.put(R.layout.fragment_my_way_screen, 34);
    layoutCodes.put(R.layout.fragment_payment_screen, 35);
    layoutCodes.put(R.layout.fragment_points_activity_screen, 36);
    layoutCodes.put(R.layout.fragment_profile_address, 37);
    layoutCodes.put(R.layout.fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog, 38);
    layoutCodes.put(R.layout.fragment_reservation_hotel_room_info_bottom_sheet_dialog, 39);
    layoutCodes.put(R.layout.fragment_reservation_special_requirement_dialog, 40);
    layoutCodes.put(R.layout.fragment_search_date_picker_screen, 41);
    layoutCodes.put(R.layout.fragment_search_dialog_bottom, 42);
    layoutCodes.put(R.layout.fragment_search_hotel_detail_screen, 43);
    layoutCodes.put(R.layout.fragment_search_hotel_points_info_screen, 44);
    layoutCodes.put(R.layout.fragment_search_location_screen, 45);
    layoutCodes.put(R.layout.fragment_share_bottom_sheet_dialog, 46);
    layoutCodes.put(R.layout.fragment_share_image_screen, 47);
    layoutCodes.put(R.layout.fragment_splash_screen, 48);
    layoutCodes.put(R.layout.fragment_twofa_status_screen, 49);
    layoutCodes.put(R.layout.fragment_twofa_verification_screen, 50);
    layoutCodes.put(R.layout.fragment_web_view, 51);
    layoutCodes.put(R.layout.group_enrollment_info, 52);
    layoutCodes.put(R.layout.group_enrollment_password, 53);
    layoutCodes.put(R.layout.item_additional_guest_click, 54);
    layoutCodes.put(R.layout.item_additional_guest_input, 55);
    layoutCodes.put(R.layout.item_additional_guest_layout, 56);
    layoutCodes.put(R.layout.item_additional_guest_space, 57);
    layoutCodes.put(R.layout.item_additional_guest_title, 58);
    layoutCodes.put(R.layout.item_calendar_day, 59);
    layoutCodes.put(R.layout.item_campaign_landing_page_recommend, 60);
    layoutCodes.put(R.layout.item_campaign_landing_page_recommend_destination_item, 61);
    layoutCodes.put(R.layout.item_campaign_landing_page_recommend_hotel_item, 62);
    layoutCodes.put(R.layout.item_campaign_landing_page_recommend_hotel_item_2, 63);
    layoutCodes.put(R.layout.item_dk_device_item_dialog, 64);
    layoutCodes.put(R.layout.item_dk_faq, 65);
    layoutCodes.put(R.layout.item_dk_key_manager_other, 66);
    layoutCodes.put(R.layout.item_dk_key_manager_room, 67);
    layoutCodes.put(R.layout.item_dk_search_devices, 68);
    layoutCodes.put(R.layout.item_email, 69);
    layoutCodes.put(R.layout.item_empty, 70);
    layoutCodes.put(R.layout.item_home_list_cover_image, 71);
    layoutCodes.put(R.layout.item_home_list_cur, 72);
    layoutCodes.put(R.layout.item_home_list_guest_info, 73);
    layoutCodes.put(R.layout.item_home_list_hot_destination, 74);
    layoutCodes.put(R.layout.item_home_list_hote_destination_title_inner_card, 75);
    layoutCodes.put(R.layout.item_home_list_latest_hotel, 76);
    layoutCodes.put(R.layout.item_home_list_latest_hotel_inner_card, 77);
    layoutCodes.put(R.layout.item_home_list_recent_viewed_hotel, 78);
    layoutCodes.put(R.layout.item_home_list_recent_viewed_hotel_inner_card, 79);
    layoutCodes.put(R.layout.item_home_list_search, 80);
    layoutCodes.put(R.layout.item_home_list_upcoming_stay, 81);
    layoutCodes.put(R.layout.item_home_list_upcoming_stay_inner_card, 82);
    layoutCodes.put(R.layout.item_hotel_detail_mini_room_type, 83);
    layoutCodes.put(R.layout.item_hotel_detail_room_type_header, 84);
    layoutCodes.put(R.layout.item_hotel_detail_room_type_item, 85);
    layoutCodes.put(R.layout.item_hotel_detail_room_type_more, 86);
    layoutCodes.put(R.layout.item_hotel_detail_room_type_quick, 87);
    layoutCodes.put(R.layout.item_hotel_detail_room_type_recommended_srp_quick, 88);
    layoutCodes.put(R.layout.item_hotel_detail_room_type_rv, 89);
    layoutCodes.put(R.layout.item_map_app, 90);
    layoutCodes.put(R.layout.item_mobile, 91);
    layoutCodes.put(R.layout.item_my_way_brand_type_a, 92);
    layoutCodes.put(R.layout.item_my_way_brand_type_b, 93);
    layoutCodes.put(R.layout.item_my_way_brand_type_c, 94);
    layoutCodes.put(R.layout.item_my_way_brand_type_d, 95);
    layoutCodes.put(R.layout.item_my_way_brand_type_e, 96);
    layoutCodes.put(R.layout.item_my_way_brand_type_f, 97);
    layoutCodes.put(R.layout.item_my_way_brand_type_g, 98);
    layoutCodes.put(R.layout.item_my_way_brand_type_h, 99);
    layoutCodes.put(R.layout.item_my_way_entry, 100);
    layoutCodes.put(R.layout.item_my_way_universal, 101);
    layoutCodes.put(R.layout.item_myway_disclaimer, 102);
    layoutCodes.put(R.layout.item_pa_carousel, 103);
    layoutCodes.put(R.layout.item_pa_detail_item, 104);
    layoutCodes.put(R.layout.item_pa_empty, 105);
    layoutCodes.put(R.layout.item_pa_hotel, 106);
    layoutCodes.put(R.layout.item_pa_hotel_multiroom, 107);
    layoutCodes.put(R.layout.item_pa_voucher, 108);
    layoutCodes.put(R.layout.item_payment, 109);
    layoutCodes.put(R.layout.item_payment_method, 110);
    layoutCodes.put(R.layout.item_profile_address, 111);
    layoutCodes.put(R.layout.item_profile_phone, 112);
    layoutCodes.put(R.layout.item_search_associated_hotel_section, 113);
    layoutCodes.put(R.layout.item_search_bottom_tips, 114);
    layoutCodes.put(R.layout.item_search_guest_room_number_picker, 115);
    layoutCodes.put(R.layout.item_search_hotel, 116);
    layoutCodes.put(R.layout.item_search_hotel_detail_screen_multi_room, 117);
    layoutCodes.put(R.layout.item_search_hotel_rate_detail_list, 118);
    layoutCodes.put(R.layout.item_search_hotel_rules_detail, 119);
    layoutCodes.put(R.layout.item_search_reservation_logged_in_additional, 120);
    layoutCodes.put(R.layout.item_search_reservation_logged_in_basic_info, 121);
    layoutCodes.put(R.layout.item_search_reservation_logged_in_payment, 122);
    layoutCodes.put(R.layout.item_search_reservation_logged_in_special_requirement, 123);
    layoutCodes.put(R.layout.item_search_reservation_logged_out_header, 124);
    layoutCodes.put(R.layout.item_search_reservation_logged_out_login, 125);
    layoutCodes.put(R.layout.item_search_reservation_logged_out_special_requirement, 126);
    layoutCodes.put(R.layout.item_search_reservation_non_login_guarantee, 127);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_additional_guest, 128);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_address, 129);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_email, 130);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_last_name, 131);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_pay, 132);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_phone, 133);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_policy, 134);
    layoutCodes.put(R.layout.item_search_reservation_non_login_reserve_quickenrollment, 135);
    layoutCodes.put(R.layout.item_stay_card, 136);
    layoutCodes.put(R.layout.item_stay_card_dk_item, 137);
    layoutCodes.put(R.layout.item_stay_card_rv_item, 138);
    layoutCodes.put(R.layout.item_stay_page, 139);
    layoutCodes.put(R.layout.popup_sort, 140);
    layoutCodes.put(R.layout.search_reservation_non_login_form, 141);
    layoutCodes.put(R.layout.view_hotel_details_map_info_window, 142);
    layoutCodes.put(R.layout.view_hotel_search_map_info_window, 143);
    layoutCodes.put(R.layout.view_reservation_terms, 144);
    layoutCodes.put(R.layout.view_share_image_screen_content, 145);
    // search_dialog is put last with code 146, matching LAYOUT_SEARCH_DIALOG. Since (146 - 1) / 50
    // = 2, its case must live in createBindingGroup3, where it follows code 145. Its tag
    // "layout/search_dialog_0" is also the key InnerLayoutIdLookup maps back to
    // R.layout.search_dialog.
    layoutCodes.put(R.layout.search_dialog, 146);
  }

  /**
   * Builds the binding for codes 1 to 50, the block getDataBinder routes here when (code - 1) / 50
   * = 0. Each case compares the tag with the single string its layout expects and then calls the
   * binding's (bindingComponent, view) constructor. A wrong tag throws IllegalArgumentException
   * naming the layout. The method is public, so a direct caller with a code from another block,
   * such as 51, matches no case and gets null rather than an error.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The switch is on the local code, not the R.layout value, which is why the case labels are
    // the LAYOUT_ constants. Passing the caller's raw layoutId here instead of the translated code
    // would match a case only if that id happened to equal one of the small numbers 1 to 50.
    switch(layoutId) {
      // Code 1 builds GroupEnrollmentScreenBinding, a class whose name does not follow the layout
      // name activity_enrollment_screen. Several cases in these three methods pair a layout with a
      // differently named class, so trace a layout to its binding through its case label and tag
      // string rather than by the class name.
      case LAYOUT_ACTIVITY_ENROLLMENT_SCREEN: {
        // The string literal is the receiver of equals, so a tag that is not a String, an Integer
        // for example, simply compares unequal and reaches the throw below rather than a
        // ClassCastException. The _0 suffix is part of the required value: a view tagged
        // "layout/activity_enrollment_screen" without it is rejected.
        if ("layout/activity_enrollment_screen_0".equals(tag)) {
          return new GroupEnrollmentScreenBinding(bindingComponent, view);
        }
        // String concatenation renders the received tag through String.valueOf, so the message
        // shows whatever object the view carried, and a null passed in by a direct caller prints
        // as null. When the call comes through getDataBinder this never sees null, because an
        // untagged view is rejected there first.
        throw new IllegalArgumentException("The tag for activity_enrollment_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_FIRST_TIME_PHONE_VALIDATION_SCREEN: {
        if ("layout/activity_first_time_phone_validation_screen_0".equals(tag)) {
          return new FirstTimePhoneValidationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_time_phone_validation_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_HOTEL_DETAILS_MAP_SCREEN: {
        if ("layout/activity_hotel_details_map_screen_0".equals(tag)) {
          return new ActivityHotelDetailsMapScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotel_details_map_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_MAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_PERSONALIZED_OFFER: {
        if ("layout/activity_personalized_offer_0".equals(tag)) {
          return new ActivityPersonalizedOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalized_offer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SEARCH_HOTEL_MAIN_GALLERY_SCREEN: {
        if ("layout/activity_search_hotel_main_gallery_screen_0".equals(tag)) {
          return new ActivitySearchHotelMainGalleryScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hotel_main_gallery_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SEARCH_HOTEL_TAB_GALLERY_SCREEN: {
        if ("layout/activity_search_hotel_tab_gallery_screen_0".equals(tag)) {
          return new ActivitySearchHotelTabGalleryScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hotel_tab_gallery_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SEARCH_HOTEL_VIDEO_SCREEN: {
        if ("layout/activity_search_hotel_video_screen_0".equals(tag)) {
          return new VideoPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_hotel_video_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SEARCH_RESERVATION_SCREEN: {
        if ("layout/activity_search_reservation_screen_0".equals(tag)) {
          return new ActivitySearchReservationScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_reservation_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_SEARCH_RESULTS_SCREEN_NEW: {
        if ("layout/activity_search_results_screen_new_0".equals(tag)) {
          return new ActivitySearchResultsScreenNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_results_screen_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_STAYS_LIST_SCREEN: {
        if ("layout/activity_stays_list_screen_0".equals(tag)) {
          return new ActivityStaysListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_stays_list_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_TOUCH_ID_PROMPT_SCREEN: {
        if ("layout/activity_touch_id_prompt_screen_0".equals(tag)) {
          return new ActivityTouchIdPromptScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_touch_id_prompt_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_VR: {
        if ("layout/activity_vr_0".equals(tag)) {
          return new ActivityVrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vr is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_WEATHER_NOW: {
        if ("layout/activity_weather_now_0".equals(tag)) {
          return new WeatherCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_now is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_WEB_VIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITY_WEB_VIEW_JS_BRIDGE: {
        if ("layout/activity_web_view_js_bridge_0".equals(tag)) {
          return new ActivityWebViewJsBridgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_js_bridge is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_ACCOUNT_CHANGE_PASSWORD: {
        if ("layout/fragment_account_change_password_0".equals(tag)) {
          return new ChangeDwpScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_change_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_ACCOUNT_MANAGEMENT_FAQ_SCREEN: {
        if ("layout/fragment_account_management_faq_screen_0".equals(tag)) {
          return new FragmentAccountManagementFaqScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_management_faq_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_ACCOUNT_TOUCH_ID_SCREEN: {
        if ("layout/fragment_account_touch_id_screen_0".equals(tag)) {
          return new FragmentAccountTouchIdScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_touch_id_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_ADDITIONAL_GUESTS_SCREEN: {
        if ("layout/fragment_additional_guests_screen_0".equals(tag)) {
          return new ActivityGuestListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_guests_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_CUR_LIST_SCREEN: {
        if ("layout/fragment_cur_list_screen_0".equals(tag)) {
          return new FragmentCurListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cur_list_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_DK_TEST_QA_TEAM_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_dk_test_qa_team_bottom_sheet_dialog_0".equals(tag)) {
          return new UnlockFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dk_test_qa_team_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_DK_THEME_INFO_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_dk_theme_info_bottom_sheet_dialog_0".equals(tag)) {
          return new ThemeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dk_theme_info_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_EMAIL_SCREEN: {
        if ("layout/fragment_email_screen_0".equals(tag)) {
          return new FragmentEmailScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_ENROLLMENT_ONBOARD_DIALOG: {
        if ("layout/fragment_enrollment_onboard_dialog_0".equals(tag)) {
          return new EnrollmentOnBoardDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enrollment_onboard_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_FILTER_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_filter_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentFilterBottomSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_FULL_SCREEN_GALLERY_DIALOG: {
        if ("layout/fragment_full_screen_gallery_dialog_0".equals(tag)) {
          return new ViewPagerTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_gallery_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_HOME_SCREEN: {
        if ("layout/fragment_home_screen_0".equals(tag)) {
          return new HomeScreenFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_HOTEL_ROOM_INFO_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_hotel_room_info_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentHotelRoomInfoBottomSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_room_info_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_HOTEL_ROOM_INFO_CUR_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_hotel_room_info_cur_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentHotelRoomInfoCurBottomSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotel_room_info_cur_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_MAP_APPS_DIALOG: {
        if ("layout/fragment_map_apps_dialog_0".equals(tag)) {
          return new MapAppsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_apps_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_MOBILE_SCREEN: {
        if ("layout/fragment_mobile_screen_0".equals(tag)) {
          return new FragmentMobileScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_MY_WAY_BRAND_BENEFIT_SCREEN: {
        if ("layout/fragment_my_way_brand_benefit_screen_0".equals(tag)) {
          return new FragmentMyWayBrandBenefitScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_way_brand_benefit_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_MY_WAY_SCREEN: {
        if ("layout/fragment_my_way_screen_0".equals(tag)) {
          return new FragmentMyWayScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_way_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_PAYMENT_SCREEN: {
        if ("layout/fragment_payment_screen_0".equals(tag)) {
          return new PaymentScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_POINTS_ACTIVITY_SCREEN: {
        if ("layout/fragment_points_activity_screen_0".equals(tag)) {
          return new FragmentPointsActivityScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_activity_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_PROFILE_ADDRESS: {
        if ("layout/fragment_profile_address_0".equals(tag)) {
          return new ProfileAddressScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_address is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_RESERVATION_FORM_LOGGED_IN_BASIC_INFO_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog_0".equals(tag)) {
          return new GuestInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_RESERVATION_HOTEL_ROOM_INFO_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_reservation_hotel_room_info_bottom_sheet_dialog_0".equals(tag)) {
          return new RoomInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_hotel_room_info_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_RESERVATION_SPECIAL_REQUIREMENT_DIALOG: {
        if ("layout/fragment_reservation_special_requirement_dialog_0".equals(tag)) {
          return new SpecialRequestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_special_requirement_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SEARCH_DATE_PICKER_SCREEN: {
        if ("layout/fragment_search_date_picker_screen_0".equals(tag)) {
          return new SearchDatePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_date_picker_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SEARCH_DIALOG_BOTTOM: {
        if ("layout/fragment_search_dialog_bottom_0".equals(tag)) {
          return new FragmentSearchDialogBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_dialog_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SEARCH_HOTEL_DETAIL_SCREEN: {
        if ("layout/fragment_search_hotel_detail_screen_0".equals(tag)) {
          return new SearchHotelDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_hotel_detail_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SEARCH_HOTEL_POINTS_INFO_SCREEN: {
        if ("layout/fragment_search_hotel_points_info_screen_0".equals(tag)) {
          return new FragmentSearchHotelPointsInfoScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_hotel_points_info_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SEARCH_LOCATION_SCREEN: {
        if ("layout/fragment_search_location_screen_0".equals(tag)) {
          return new FragmentSearchLocationScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_location_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SHARE_BOTTOM_SHEET_DIALOG: {
        if ("layout/fragment_share_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentShareBottomSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SHARE_IMAGE_SCREEN: {
        if ("layout/fragment_share_image_screen_0".equals(tag)) {
          return new FragmentShareImageScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_image_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_SPLASH_SCREEN: {
        if ("layout/fragment_splash_screen_0".equals(tag)) {
          return new SplashScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENT_TWOFA_STATUS_SCREEN: {
        if ("layout/fragment_twofa_status_screen_0".equals(tag)) {
          return new FragmentTwofaStatusScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_twofa_status_screen is invalid. Received: " + tag);
      }
      // Code 50 is the last case of this method. A view whose tag matches builds
      // FragmentTwofaVerificationScreenBindingImpl; any other tag throws IllegalArgumentException,
      // like every case above.
      case LAYOUT_FRAGMENT_TWOFA_VERIFICATION_SCREEN: {
        if ("layout/fragment_twofa_verification_screen_0".equals(tag)) {
          return new FragmentTwofaVerificationScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_twofa_verification_screen is invalid. Received: " + tag);
      }
    }
    // Every code from 1 to 50 has a case above, and each case either returns or throws, so
    // getDataBinder never reaches this line. It is reached only by a direct call with a code
    // outside that range, which gets null and must handle it.
    return null;
  }

  /**
   * Same check-then-construct pattern for codes 51 to 100, which getDataBinder sends here when
   * (code - 1) / 50 = 1: code 51 gives 50 / 50 = 1 and code 100 gives 99 / 50 = 1. A layout whose
   * code lands in this range but whose case is written in another method is never built, because
   * getDataBinder returns whatever this method returns.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      case LAYOUT_FRAGMENT_WEB_VIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Codes 52 and 53 build EnrollmentScreenBindingImpl2 and EnrollmentScreenBindingImpl, in
      // that order, for group_enrollment_info and group_enrollment_password. Both classes take the
      // same (bindingComponent, view) arguments, so an edit that swaps them still compiles, and
      // only the tag check ties each class to its layout.
      case LAYOUT_GROUP_ENROLLMENT_INFO: {
        if ("layout/group_enrollment_info_0".equals(tag)) {
          return new EnrollmentScreenBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_enrollment_info is invalid. Received: " + tag);
      }
      case LAYOUT_GROUP_ENROLLMENT_PASSWORD: {
        if ("layout/group_enrollment_password_0".equals(tag)) {
          return new EnrollmentScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_enrollment_password is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_ADDITIONAL_GUEST_CLICK: {
        if ("layout/item_additional_guest_click_0".equals(tag)) {
          return new ItemAdditionalGuestClickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_guest_click is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_ADDITIONAL_GUEST_INPUT: {
        if ("layout/item_additional_guest_input_0".equals(tag)) {
          return new ItemAdditionalGuestInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_guest_input is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_ADDITIONAL_GUEST_LAYOUT: {
        if ("layout/item_additional_guest_layout_0".equals(tag)) {
          return new ItemAdditionalGuestLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_guest_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_ADDITIONAL_GUEST_SPACE: {
        if ("layout/item_additional_guest_space_0".equals(tag)) {
          return new SpaceDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_guest_space is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_ADDITIONAL_GUEST_TITLE: {
        if ("layout/item_additional_guest_title_0".equals(tag)) {
          return new ItemAdditionalGuestTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_guest_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_CALENDAR_DAY: {
        if ("layout/item_calendar_day_0".equals(tag)) {
          return new SearchDatePickerDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND: {
        if ("layout/item_campaign_landing_page_recommend_0".equals(tag)) {
          return new ItemCampaignLandingPageRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_landing_page_recommend is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND_DESTINATION_ITEM: {
        if ("layout/item_campaign_landing_page_recommend_destination_item_0".equals(tag)) {
          return new ItemCampaignLandingPageRecommendDestinationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_landing_page_recommend_destination_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND_HOTEL_ITEM: {
        if ("layout/item_campaign_landing_page_recommend_hotel_item_0".equals(tag)) {
          return new ItemCampaignLandingPageRecommendHotelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_landing_page_recommend_hotel_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_CAMPAIGN_LANDING_PAGE_RECOMMEND_HOTEL_ITEM_2: {
        if ("layout/item_campaign_landing_page_recommend_hotel_item_2_0".equals(tag)) {
          return new ItemCampaignLandingPageRecommendHotelItem2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_landing_page_recommend_hotel_item_2 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_DK_DEVICE_ITEM_DIALOG: {
        if ("layout/item_dk_device_item_dialog_0".equals(tag)) {
          return new ItemDkDeviceItemDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dk_device_item_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_DK_FAQ: {
        if ("layout/item_dk_faq_0".equals(tag)) {
          return new ItemDkFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dk_faq is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_DK_KEY_MANAGER_OTHER: {
        if ("layout/item_dk_key_manager_other_0".equals(tag)) {
          return new ItemDkKeyManagerOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dk_key_manager_other is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_DK_KEY_MANAGER_ROOM: {
        if ("layout/item_dk_key_manager_room_0".equals(tag)) {
          return new ItemDkKeyManagerRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dk_key_manager_room is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_DK_SEARCH_DEVICES: {
        if ("layout/item_dk_search_devices_0".equals(tag)) {
          return new ItemDkSearchDevicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dk_search_devices is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_EMAIL: {
        if ("layout/item_email_0".equals(tag)) {
          return new ItemEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_email is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_EMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_COVER_IMAGE: {
        if ("layout/item_home_list_cover_image_0".equals(tag)) {
          return new ItemHomeListCoverImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_cover_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_CUR: {
        if ("layout/item_home_list_cur_0".equals(tag)) {
          return new ItemHomeListCurBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_cur is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_GUEST_INFO: {
        if ("layout/item_home_list_guest_info_0".equals(tag)) {
          return new ItemHomeListGuestInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_guest_info is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_HOT_DESTINATION: {
        if ("layout/item_home_list_hot_destination_0".equals(tag)) {
          return new ItemHomeListHotDestinationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_hot_destination is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_HOTE_DESTINATION_TITLE_INNER_CARD: {
        if ("layout/item_home_list_hote_destination_title_inner_card_0".equals(tag)) {
          return new ItemHomeListHoteDestinationTitleInnerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_hote_destination_title_inner_card is invalid. Received: " + tag);
      }
      // Code 76 builds TitledListBinding, while its inner-card layout, code 77, builds
      // ItemHomeListLatestHotelInnerCardBinding. The outer and inner layouts are bound by separate
      // calls, each with its own tag check and its own binding class.
      case LAYOUT_ITEM_HOME_LIST_LATEST_HOTEL: {
        if ("layout/item_home_list_latest_hotel_0".equals(tag)) {
          return new TitledListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_latest_hotel is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_LATEST_HOTEL_INNER_CARD: {
        if ("layout/item_home_list_latest_hotel_inner_card_0".equals(tag)) {
          return new ItemHomeListLatestHotelInnerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_latest_hotel_inner_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_RECENT_VIEWED_HOTEL: {
        if ("layout/item_home_list_recent_viewed_hotel_0".equals(tag)) {
          return new ItemHomeListRecentViewedHotelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_recent_viewed_hotel is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_RECENT_VIEWED_HOTEL_INNER_CARD: {
        if ("layout/item_home_list_recent_viewed_hotel_inner_card_0".equals(tag)) {
          return new ItemHomeListRecentViewedHotelInnerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_recent_viewed_hotel_inner_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_SEARCH: {
        if ("layout/item_home_list_search_0".equals(tag)) {
          return new ItemHomeListSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_search is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_UPCOMING_STAY: {
        if ("layout/item_home_list_upcoming_stay_0".equals(tag)) {
          return new ItemHomeListUpcomingStayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_upcoming_stay is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOME_LIST_UPCOMING_STAY_INNER_CARD: {
        if ("layout/item_home_list_upcoming_stay_inner_card_0".equals(tag)) {
          return new ItemHomeListUpcomingStayInnerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_upcoming_stay_inner_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOTEL_DETAIL_MINI_ROOM_TYPE: {
        if ("layout/item_hotel_detail_mini_room_type_0".equals(tag)) {
          return new ItemHotelDetailMiniRoomTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_mini_room_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_HEADER: {
        if ("layout/item_hotel_detail_room_type_header_0".equals(tag)) {
          return new ItemHotelDetailRoomTypeHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_type_header is invalid. Received: " + tag);
      }
      // Codes 85 and 89 both construct RoomTypeItemBinding, each after its own tag check. A change
      // to that class's constructor therefore affects both item_hotel_detail_room_type_item and
      // item_hotel_detail_room_type_rv.
      case LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_ITEM: {
        if ("layout/item_hotel_detail_room_type_item_0".equals(tag)) {
          return new RoomTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_MORE: {
        if ("layout/item_hotel_detail_room_type_more_0".equals(tag)) {
          return new ItemHotelDetailRoomTypeMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_type_more is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_QUICK: {
        if ("layout/item_hotel_detail_room_type_quick_0".equals(tag)) {
          return new ItemHotelDetailRoomTypeQuickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_type_quick is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_RECOMMENDED_SRP_QUICK: {
        if ("layout/item_hotel_detail_room_type_recommended_srp_quick_0".equals(tag)) {
          return new ItemHotelDetailRoomTypeRecommendedSrpQuickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_type_recommended_srp_quick is invalid. Received: " + tag);
      }
      // A view tagged for code 85 but passed with the rv layoutId still throws here, even though
      // both cases would produce the same class. The check is on the tag string alone, not on the
      // binding type that would result.
      case LAYOUT_ITEM_HOTEL_DETAIL_ROOM_TYPE_RV: {
        if ("layout/item_hotel_detail_room_type_rv_0".equals(tag)) {
          return new RoomTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_detail_room_type_rv is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MAP_APP: {
        if ("layout/item_map_app_0".equals(tag)) {
          return new ItemMapAppBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_map_app is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MOBILE: {
        if ("layout/item_mobile_0".equals(tag)) {
          return new ItemMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mobile is invalid. Received: " + tag);
      }
      // Brand types a to h are codes 92 to 99. Types a, c, d, e, f and g build classes named after
      // their letter, while b and h build MyWayBrandBenefitBinding and BenefitItemBinding. Adding
      // a type therefore means a new constant, layoutCodes entry, case and tag entry, not just a
      // new class.
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_A: {
        if ("layout/item_my_way_brand_type_a_0".equals(tag)) {
          return new ItemMyWayBrandTypeABinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_a is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_B: {
        if ("layout/item_my_way_brand_type_b_0".equals(tag)) {
          return new MyWayBrandBenefitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_b is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_C: {
        if ("layout/item_my_way_brand_type_c_0".equals(tag)) {
          return new ItemMyWayBrandTypeCBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_c is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_D: {
        if ("layout/item_my_way_brand_type_d_0".equals(tag)) {
          return new ItemMyWayBrandTypeDBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_d is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_E: {
        if ("layout/item_my_way_brand_type_e_0".equals(tag)) {
          return new ItemMyWayBrandTypeEBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_e is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_F: {
        if ("layout/item_my_way_brand_type_f_0".equals(tag)) {
          return new ItemMyWayBrandTypeFBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_f is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_G: {
        if ("layout/item_my_way_brand_type_g_0".equals(tag)) {
          return new ItemMyWayBrandTypeGBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_g is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MY_WAY_BRAND_TYPE_H: {
        if ("layout/item_my_way_brand_type_h_0".equals(tag)) {
          return new BenefitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_brand_type_h is invalid. Received: " + tag);
      }
      // Code 100 is the last in this block, since (100 - 1) / 50 = 1. The next code, 101, belongs
      // to createBindingGroup3, so a case for it written here would never be reached through
      // getDataBinder.
      case LAYOUT_ITEM_MY_WAY_ENTRY: {
        if ("layout/item_my_way_entry_0".equals(tag)) {
          return new HotelBenefitOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_entry is invalid. Received: " + tag);
      }
    }
    // Also reached by a direct call with any code under 51 or over 100. For example,
    // createBindingGroup2(component, view, 4, tag) returns null even though 4 is a listed layout,
    // because its case lives in createBindingGroup1.
    return null;
  }

  /**
   * Handles codes 101 to 146, reached from getDataBinder when (code - 1) / 50 = 2: code 101 gives
   * 100 / 50 = 2 and code 146 gives 145 / 50 = 2. The cases keep the same shape as the other two
   * methods: one tag literal per layout, then a constructor call or an IllegalArgumentException.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      case LAYOUT_ITEM_MY_WAY_UNIVERSAL: {
        if ("layout/item_my_way_universal_0".equals(tag)) {
          return new ItemMyWayUniversalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_way_universal is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_MYWAY_DISCLAIMER: {
        if ("layout/item_myway_disclaimer_0".equals(tag)) {
          return new ItemMywayDisclaimerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_myway_disclaimer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PA_CAROUSEL: {
        if ("layout/item_pa_carousel_0".equals(tag)) {
          return new ItemPaCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pa_carousel is invalid. Received: " + tag);
      }
      // Codes 104 to 108, the pa layouts, build GuestPointStayItemBinding, PointsActivityBinding,
      // ItemPaHotelBinding, PointsActivityItemBinding2 and PointsActivityItemBinding. Multiroom,
      // code 107, takes the class with the 2 suffix, and voucher, code 108, takes the one without
      // it.
      case LAYOUT_ITEM_PA_DETAIL_ITEM: {
        if ("layout/item_pa_detail_item_0".equals(tag)) {
          return new GuestPointStayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pa_detail_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PA_EMPTY: {
        if ("layout/item_pa_empty_0".equals(tag)) {
          return new PointsActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pa_empty is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PA_HOTEL: {
        if ("layout/item_pa_hotel_0".equals(tag)) {
          return new ItemPaHotelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pa_hotel is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PA_HOTEL_MULTIROOM: {
        if ("layout/item_pa_hotel_multiroom_0".equals(tag)) {
          return new PointsActivityItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pa_hotel_multiroom is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PA_VOUCHER: {
        if ("layout/item_pa_voucher_0".equals(tag)) {
          return new PointsActivityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pa_voucher is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PAYMENT: {
        if ("layout/item_payment_0".equals(tag)) {
          return new ItemPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PAYMENT_METHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new PaymentMethodItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PROFILE_ADDRESS: {
        if ("layout/item_profile_address_0".equals(tag)) {
          return new ProfileAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_address is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_PROFILE_PHONE: {
        if ("layout/item_profile_phone_0".equals(tag)) {
          return new TwoFaEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_phone is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_ASSOCIATED_HOTEL_SECTION: {
        if ("layout/item_search_associated_hotel_section_0".equals(tag)) {
          return new ItemSearchAssociatedHotelSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_associated_hotel_section is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_BOTTOM_TIPS: {
        if ("layout/item_search_bottom_tips_0".equals(tag)) {
          return new ItemSearchBottomTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_bottom_tips is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_GUEST_ROOM_NUMBER_PICKER: {
        if ("layout/item_search_guest_room_number_picker_0".equals(tag)) {
          return new RoomGuestPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_guest_room_number_picker is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_HOTEL: {
        if ("layout/item_search_hotel_0".equals(tag)) {
          return new ItemSearchHotelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hotel is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_HOTEL_DETAIL_SCREEN_MULTI_ROOM: {
        if ("layout/item_search_hotel_detail_screen_multi_room_0".equals(tag)) {
          return new ItemSearchHotelDetailScreenMultiRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hotel_detail_screen_multi_room is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_HOTEL_RATE_DETAIL_LIST: {
        if ("layout/item_search_hotel_rate_detail_list_0".equals(tag)) {
          return new ItemSearchHotelRateDetailListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hotel_rate_detail_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_HOTEL_RULES_DETAIL: {
        if ("layout/item_search_hotel_rules_detail_0".equals(tag)) {
          return new PolicySectionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hotel_rules_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_ADDITIONAL: {
        if ("layout/item_search_reservation_logged_in_additional_0".equals(tag)) {
          return new ItemSearchReservationLoggedInAdditionalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_in_additional is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_BASIC_INFO: {
        if ("layout/item_search_reservation_logged_in_basic_info_0".equals(tag)) {
          return new ItemSearchReservationLoggedInBasicInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_in_basic_info is invalid. Received: " + tag);
      }
      // Code 122 constructs DataBoundFrameLayout with the same (bindingComponent, view) arguments
      // as every other case and returns it as a ViewDataBinding. That class must therefore stay a
      // ViewDataBinding subtype for this method to compile.
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_PAYMENT: {
        if ("layout/item_search_reservation_logged_in_payment_0".equals(tag)) {
          return new DataBoundFrameLayout(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_in_payment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_IN_SPECIAL_REQUIREMENT: {
        if ("layout/item_search_reservation_logged_in_special_requirement_0".equals(tag)) {
          return new ItemSearchReservationLoggedInSpecialRequirementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_in_special_requirement is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_OUT_HEADER: {
        if ("layout/item_search_reservation_logged_out_header_0".equals(tag)) {
          return new ItemSearchReservationLoggedOutHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_out_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_OUT_LOGIN: {
        if ("layout/item_search_reservation_logged_out_login_0".equals(tag)) {
          return new ItemSearchReservationLoggedOutLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_out_login is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_LOGGED_OUT_SPECIAL_REQUIREMENT: {
        if ("layout/item_search_reservation_logged_out_special_requirement_0".equals(tag)) {
          return new ItemSearchReservationLoggedOutSpecialRequirementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_logged_out_special_requirement is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_GUARANTEE: {
        if ("layout/item_search_reservation_non_login_guarantee_0".equals(tag)) {
          return new ItemSearchReservationNonLoginGuaranteeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_guarantee is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_ADDITIONAL_GUEST: {
        if ("layout/item_search_reservation_non_login_reserve_additional_guest_0".equals(tag)) {
          return new ItemSearchReservationNonLoginReserveAdditionalGuestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_additional_guest is invalid. Received: " + tag);
      }
      // Code 129 builds AddressFormBinding, while code 111, item_profile_address, builds
      // ProfileAddressBindingImpl, and code 37, fragment_profile_address, builds
      // ProfileAddressScreenBinding. These three address layouts use three separate classes, so a
      // change to one of them leaves the other two layouts unaffected.
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_ADDRESS: {
        if ("layout/item_search_reservation_non_login_reserve_address_0".equals(tag)) {
          return new AddressFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_address is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_EMAIL: {
        if ("layout/item_search_reservation_non_login_reserve_email_0".equals(tag)) {
          return new ItemSearchReservationNonLoginReserveEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_email is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_LAST_NAME: {
        if ("layout/item_search_reservation_non_login_reserve_last_name_0".equals(tag)) {
          return new ItemSearchReservationNonLoginReserveLastNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_last_name is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_PAY: {
        if ("layout/item_search_reservation_non_login_reserve_pay_0".equals(tag)) {
          return new ItemSearchReservationNonLoginReservePayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_pay is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_PHONE: {
        if ("layout/item_search_reservation_non_login_reserve_phone_0".equals(tag)) {
          return new ItemSearchReservationNonLoginReservePhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_phone is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_POLICY: {
        if ("layout/item_search_reservation_non_login_reserve_policy_0".equals(tag)) {
          return new ItemSearchReservationNonLoginReservePolicyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_policy is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_SEARCH_RESERVATION_NON_LOGIN_RESERVE_QUICKENROLLMENT: {
        if ("layout/item_search_reservation_non_login_reserve_quickenrollment_0".equals(tag)) {
          return new QuickEnrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_reservation_non_login_reserve_quickenrollment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_STAY_CARD: {
        if ("layout/item_stay_card_0".equals(tag)) {
          return new ItemStayCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stay_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_STAY_CARD_DK_ITEM: {
        if ("layout/item_stay_card_dk_item_0".equals(tag)) {
          return new ItemStayCardDkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stay_card_dk_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_STAY_CARD_RV_ITEM: {
        if ("layout/item_stay_card_rv_item_0".equals(tag)) {
          return new ItemStayCardRvItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stay_card_rv_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEM_STAY_PAGE: {
        if ("layout/item_stay_page_0".equals(tag)) {
          return new ItemStayPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stay_page is invalid. Received: " + tag);
      }
      case LAYOUT_POPUP_SORT: {
        if ("layout/popup_sort_0".equals(tag)) {
          return new SortItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_sort is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCH_RESERVATION_NON_LOGIN_FORM: {
        if ("layout/search_reservation_non_login_form_0".equals(tag)) {
          return new SearchReservationNonLoginFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_reservation_non_login_form is invalid. Received: " + tag);
      }
      case LAYOUT_VIEW_HOTEL_DETAILS_MAP_INFO_WINDOW: {
        if ("layout/view_hotel_details_map_info_window_0".equals(tag)) {
          return new ViewHotelDetailsMapInfoWindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hotel_details_map_info_window is invalid. Received: " + tag);
      }
      case LAYOUT_VIEW_HOTEL_SEARCH_MAP_INFO_WINDOW: {
        if ("layout/view_hotel_search_map_info_window_0".equals(tag)) {
          return new ViewHotelSearchMapInfoWindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hotel_search_map_info_window is invalid. Received: " + tag);
      }
      case LAYOUT_VIEW_RESERVATION_TERMS: {
        if ("layout/view_reservation_terms_0".equals(tag)) {
          return new ViewReservationTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reservation_terms is invalid. Received: " + tag);
      }
      // 145 is the last code of the alphabetical run; search_dialog takes 146. Codes up to 150
      // still fall in this method.
      case LAYOUT_VIEW_SHARE_IMAGE_SCREEN_CONTENT: {
        if ("layout/view_share_image_screen_content_0".equals(tag)) {
          return new ViewShareImageScreenContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_share_image_screen_content is invalid. Received: " + tag);
      }
      // Code 146 is the highest value in layoutCodes. The required tag "layout/search_dialog_0" is
      // the same string InnerLayoutIdLookup maps back to R.layout.search_dialog, so the two tables
      // agree on this layout in both directions.
      case LAYOUT_SEARCH_DIALOG: {
        if ("layout/search_dialog_0".equals(tag)) {
          return new SearchDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 101 to 146, with no report.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. An unlisted layoutId yields null, so the
   * caller can try another mapper, such as the one from collectDependencies. A listed layout must
   * have a tagged root view and is built by the group method for its code's block, which either
   * returns the binding or throws on a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId gives 0 rather than
    // an exception. Because the codes start at 1, 0 can only mean that this mapper does not list
    // the layout.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive codes are dispatched. With 0 the method skips reading the tag entirely, so an
    // untagged view of a layout this mapper does not list does not throw here; it just gets null.
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in. If a view inflated from one layout is
      // passed with another layout's id, say a view tagged "layout/fragment_web_view_0" with
      // R.layout.activity_main, case 4 compares it with "layout/activity_main_0" and throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout with no tag is rejected here with RuntimeException before any group
        // method runs. As a result, the group methods never receive a null tag along this path.
        throw new RuntimeException("view must have a tag");
      } else {
        // Layout codes are split into groups of 50, one factory method per group.
        switch((localizedLayoutId - 1) / 50) {
          // Integer division maps codes 1 to 50 to 0, 51 to 100 to 1, and 101 to 150 to 2. With
          // 146 as the highest code in layoutCodes, only these three results occur, so each listed
          // layout reaches one of the three calls below.
          case  0:
            return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
          case  1:
            return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
          case  2:
            // Code 146 reaches this call, since (146 - 1) / 50 = 145 / 50 = 2. So does code 101,
            // since 100 / 50 = 2, the lowest code this group method handles.
            return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unlisted layoutId. It would also be reached for a listed code whose block has
    // no case in the switch above: a code of 151 gives (151 - 1) / 50 = 3.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value, through InnerLayoutIdLookup. A null
   * tag and an unknown tag both return 0, so the caller cannot tell them apart. A known tag such
   * as "layout/activity_main_0" returns R.layout.activity_main, which getDataBinder would then
   * translate to code 4.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null and find no such key, giving the same 0. This check returns
    // that 0 before the nested table is touched.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its static table is filled when the class is first
    // used, on the first getLayoutId call with a non-null tag, and not when this outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // The Integer is unboxed only when it is non-null, so a missing key yields 0 instead of a
    // NullPointerException from auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name using InnerBrLookup. Ids 0 to 15 are listed; any
   * other id, negative or past 15, returns null, because SparseArray.get gives null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here is what triggers InnerBrLookup's static initializer
    // and fills brNames. The result is returned as found, so callers must handle null for unlisted
    // ids.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. An empty or null array returns before any
   * lookup, and the same translation through layoutCodes is used as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Trying to get a dataBinder but the array is empty.
    if (views == null || views.length == 0) {
      return null;
    }
    // An unlisted layoutId gives 0 here, which skips the tag check, exactly as in the single-view
    // getDataBinder.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] onward are not consulted. For a listed
      // layout, an untagged first view throws RuntimeException, as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the other mappers this one relies on. The result holds a single base adapters mapper,
   * created anew on each call, so a caller that merges mappers can consult it for layouts and ids
   * not in these tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one element added. The list is a fresh ArrayList on every
    // call, so a caller may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one, so the plain name would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString, filled when the class is first used. The ids are literals
   * from 0 to 15, and nothing here enforces their order or checks them against the ids the caller
   * uses; each id needs only to map to one name.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 16 equals the sixteen puts below, ids 0 through 15, so the table is sized
     * for every entry from the start.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(16);

    static {
      // Id 0 holds "_all", which stands apart from the variable names that follow;
      // convertBrIdToString(0) returns that string unchanged.
      brNames.put(0, "_all");
      brNames.put(1, "addressVm");
      brNames.put(2, "appName");
      brNames.put(3, "chooseMode");
      brNames.put(4, "id");
      brNames.put(5, "item");
      brNames.put(6, "itemCount");
      brNames.put(7, "monthPos");
      brNames.put(8, "position");
      brNames.put(9, "quickEnroll");
      brNames.put(10, "quickEnrollData");
      brNames.put(11, "reservationVm");
      brNames.put(12, "screen");
      brNames.put(13, "vh");
      brNames.put(14, "vm");
      brNames.put(15, "wrapper");
    }
  }

  /**
   * Table behind getLayoutId, keyed by the same "layout/<name>_0" strings the createBinding cases
   * test, with the R.layout value as the result. Each key here must equal the literal in its
   * layout's case: if one differs, getLayoutId and getDataBinder disagree about which tag belongs
   * to that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 145 up to a table of 256 buckets. With the default 0.75 load
     * factor it resizes only past 192 entries, so the 146 puts below fit without a resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(145);

    static {
      // Each value is the same R.layout field used as a key in layoutCodes, so following an entry
      // here and then layoutCodes gives the local code. For example,
      // "layout/activity_enrollment_screen_0" leads to R.layout.activity_enrollment_screen, which
      // leads to code 1.
      layoutIds.put("layout/activity_enrollment_screen_0", R.layout.activity_enrollment_screen);
      layoutIds.put("layout/activity_first_time_phone_validation_screen_0", R.layout.activity_first_time_phone_validation_screen);
      layoutIds.put("layout/activity_hotel_details_map_screen_0", R.layout.activity_hotel_details_map_screen);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_personalized_offer_0", R.layout.activity_personalized_offer);
      layoutIds.put("layout/activity_search_hotel_main_gallery_screen_0", R.layout.activity_search_hotel_main_gallery_screen);
      layoutIds.put("layout/activity_search_hotel_tab_gallery_screen_0", R.layout.activity_search_hotel_tab_gallery_screen);
      layoutIds.put("layout/activity_search_hotel_video_screen_0", R.layout.activity_search_hotel_video_screen);
      layoutIds.put("layout/activity_search_reservation_screen_0", R.layout.activity_search_reservation_screen);
      layoutIds.put("layout/activity_search_results_screen_new_0", R.layout.activity_search_results_screen_new);
      layoutIds.put("layout/activity_stays_list_screen_0", R.layout.activity_stays_list_screen);
      layoutIds.put("layout/activity_touch_id_prompt_screen_0", R.layout.activity_touch_id_prompt_screen);
      layoutIds.put("layout/activity_vr_0", R.layout.activity_vr);
      layoutIds.put("layout/activity_weather_now_0", R.layout.activity_weather_now);
      layoutIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutIds.put("layout/activity_web_view_js_bridge_0", R.layout.activity_web_view_js_bridge);
      layoutIds.put("layout/fragment_account_change_password_0", R.layout.fragment_account_change_password);
      layoutIds.put("layout/fragment_account_management_faq_screen_0", R.layout.fragment_account_management_faq_screen);
      layoutIds.put("layout/fragment_account_touch_id_screen_0", R.layout.fragment_account_touch_id_screen);
      layoutIds.put("layout/fragment_additional_guests_screen_0", R.layout.fragment_additional_guests_screen);
      layoutIds.put("layout/fragment_cur_list_screen_0", R.layout.fragment_cur_list_screen);
      layoutIds.put("layout/fragment_dk_test_qa_team_bottom_sheet_dialog_0", R.layout.fragment_dk_test_qa_team_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_dk_theme_info_bottom_sheet_dialog_0", R.layout.fragment_dk_theme_info_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_email_screen_0", R.layout.fragment_email_screen);
      layoutIds.put("layout/fragment_enrollment_onboard_dialog_0", R.layout.fragment_enrollment_onboard_dialog);
      layoutIds.put("layout/fragment_filter_bottom_sheet_dialog_0", R.layout.fragment_filter_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_full_screen_gallery_dialog_0", R.layout.fragment_full_screen_gallery_dialog);
      layoutIds.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      layoutIds.put("layout/fragment_hotel_room_info_bottom_sheet_dialog_0", R.layout.fragment_hotel_room_info_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_hotel_room_info_cur_bottom_sheet_dialog_0", R.layout.fragment_hotel_room_info_cur_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_map_apps_dialog_0", R.layout.fragment_map_apps_dialog);
      layoutIds.put("layout/fragment_mobile_screen_0", R.layout.fragment_mobile_screen);
      layoutIds.put("layout/fragment_my_way_brand_benefit_screen_0", R.layout.fragment_my_way_brand_benefit_screen);
      layoutIds.put("layout/fragment_my_way_screen_0", R.layout.fragment_my_way_screen);
      layoutIds.put("layout/fragment_payment_screen_0", R.layout.fragment_payment_screen);
      layoutIds.put("layout/fragment_points_activity_screen_0", R.layout.fragment_points_activity_screen);
      layoutIds.put("layout/fragment_profile_address_0", R.layout.fragment_profile_address);
      layoutIds.put("layout/fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog_0", R.layout.fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_reservation_hotel_room_info_bottom_sheet_dialog_0", R.layout.fragment_reservation_hotel_room_info_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_reservation_special_requirement_dialog_0", R.layout.fragment_reservation_special_requirement_dialog);
      layoutIds.put("layout/fragment_search_date_picker_screen_0", R.layout.fragment_search_date_picker_screen);
      layoutIds.put("layout/fragment_search_dialog_bottom_0", R.layout.fragment_search_dialog_bottom);
      layoutIds.put("layout/fragment_search_hotel_detail_screen_0", R.layout.fragment_search_hotel_detail_screen);
      layoutIds.put("layout/fragment_search_hotel_points_info_screen_0", R.layout.fragment_search_hotel_points_info_screen);
      layoutIds.put("layout/fragment_search_location_screen_0", R.layout.fragment_search_location_screen);
      layoutIds.put("layout/fragment_share_bottom_sheet_dialog_0", R.layout.fragment_share_bottom_sheet_dialog);
      layoutIds.put("layout/fragment_share_image_screen_0", R.layout.fragment_share_image_screen);
      layoutIds.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      layoutIds.put("layout/fragment_twofa_status_screen_0", R.layout.fragment_twofa_status_screen);
      layoutIds.put("layout/fragment_twofa_verification_screen_0", R.layout.fragment_twofa_verification_screen);
      layoutIds.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      layoutIds.put("layout/group_enrollment_info_0", R.layout.group_enrollment_info);
      layoutIds.put("layout/group_enrollment_password_0", R.layout.group_enrollment_password);
      layoutIds.put("layout/item_additional_guest_click_0", R.layout.item_additional_guest_click);
      layoutIds.put("layout/item_additional_guest_input_0", R.layout.item_additional_guest_input);
      layoutIds.put("layout/item_additional_guest_layout_0", R.layout.item_additional_guest_layout);
      layoutIds.put("layout/item_additional_guest_space_0", R.layout.item_additional_guest_space);
      layoutIds.put("layout/item_additional_guest_title_0", R.layout.item_additional_guest_title);
      layoutIds.put("layout/item_calendar_day_0", R.layout.item_calendar_day);
      layoutIds.put("layout/item_campaign_landing_page_recommend_0", R.layout.item_campaign_landing_page_recommend);
      layoutIds.put("layout/item_campaign_landing_page_recommend_destination_item_0", R.layout.item_campaign_landing_page_recommend_destination_item);
      layoutIds.put("layout/item_campaign_landing_page_recommend_hotel_item_0", R.layout.item_campaign_landing_page_recommend_hotel_item);
      layoutIds.put("layout/item_campaign_landing_page_recommend_hotel_item_2_0", R.layout.item_campaign_landing_page_recommend_hotel_item_2);
      layoutIds.put("layout/item_dk_device_item_dialog_0", R.layout.item_dk_device_item_dialog);
      layoutIds.put("layout/item_dk_faq_0", R.layout.item_dk_faq);
      layoutIds.put("layout/item_dk_key_manager_other_0", R.layout.item_dk_key_manager_other);
      layoutIds.put("layout/item_dk_key_manager_room_0", R.layout.item_dk_key_manager_room);
      layoutIds.put("layout/item_dk_search_devices_0", R.layout.item_dk_search_devices);
      layoutIds.put("layout/item_email_0", R.layout.item_email);
      layoutIds.put("layout/item_empty_0", R.layout.item_empty);
      layoutIds.put("layout/item_home_list_cover_image_0", R.layout.item_home_list_cover_image);
      layoutIds.put("layout/item_home_list_cur_0", R.layout.item_home_list_cur);
      layoutIds.put("layout/item_home_list_guest_info_0", R.layout.item_home_list_guest_info);
      layoutIds.put("layout/item_home_list_hot_destination_0", R.layout.item_home_list_hot_destination);
      layoutIds.put("layout/item_home_list_hote_destination_title_inner_card_0", R.layout.item_home_list_hote_destination_title_inner_card);
      layoutIds.put("layout/item_home_list_latest_hotel_0", R.layout.item_home_list_latest_hotel);
      layoutIds.put("layout/item_home_list_latest_hotel_inner_card_0", R.layout.item_home_list_latest_hotel_inner_card);
      layoutIds.put("layout/item_home_list_recent_viewed_hotel_0", R.layout.item_home_list_recent_viewed_hotel);
      layoutIds.put("layout/item_home_list_recent_viewed_hotel_inner_card_0", R.layout.item_home_list_recent_viewed_hotel_inner_card);
      layoutIds.put("layout/item_home_list_search_0", R.layout.item_home_list_search);
      layoutIds.put("layout/item_home_list_upcoming_stay_0", R.layout.item_home_list_upcoming_stay);
      layoutIds.put("layout/item_home_list_upcoming_stay_inner_card_0", R.layout.item_home_list_upcoming_stay_inner_card);
      layoutIds.put("layout/item_hotel_detail_mini_room_type_0", R.layout.item_hotel_detail_mini_room_type);
      layoutIds.put("layout/item_hotel_detail_room_type_header_0", R.layout.item_hotel_detail_room_type_header);
      layoutIds.put("layout/item_hotel_detail_room_type_item_0", R.layout.item_hotel_detail_room_type_item);
      layoutIds.put("layout/item_hotel_detail_room_type_more_0", R.layout.item_hotel_detail_room_type_more);
      layoutIds.put("layout/item_hotel_detail_room_type_quick_0", R.layout.item_hotel_detail_room_type_quick);
      layoutIds.put("layout/item_hotel_detail_room_type_recommended_srp_quick_0", R.layout.item_hotel_detail_room_type_recommended_srp_quick);
      layoutIds.put("layout/item_hotel_detail_room_type_rv_0", R.layout.item_hotel_detail_room_type_rv);
      layoutIds.put("layout/item_map_app_0", R.layout.item_map_app);
      layoutIds.put("layout/item_mobile_0", R.layout.item_mobile);
      layoutIds.put("layout/item_my_way_brand_type_a_0", R.layout.item_my_way_brand_type_a);
      layoutIds.put("layout/item_my_way_brand_type_b_0", R.layout.item_my_way_brand_type_b);
      layoutIds.put("layout/item_my_way_brand_type_c_0", R.layout.item_my_way_brand_type_c);
      layoutIds.put("layout/item_my_way_brand_type_d_0", R.layout.item_my_way_brand_type_d);
      layoutIds.put("layout/item_my_way_brand_type_e_0", R.layout.item_my_way_brand_type_e);
      layoutIds.put("layout/item_my_way_brand_type_f_0", R.layout.item_my_way_brand_type_f);
      layoutIds.put("layout/item_my_way_brand_type_g_0", R.layout.item_my_way_brand_type_g);
      layoutIds.put("layout/item_my_way_brand_type_h_0", R.layout.item_my_way_brand_type_h);
      layoutIds.put("layout/item_my_way_entry_0", R.layout.item_my_way_entry);
      layoutIds.put("layout/item_my_way_universal_0", R.layout.item_my_way_universal);
      layoutIds.put("layout/item_myway_disclaimer_0", R.layout.item_myway_disclaimer);
      layoutIds.put("layout/item_pa_carousel_0", R.layout.item_pa_carousel);
      layoutIds.put("layout/item_pa_detail_item_0", R.layout.item_pa_detail_item);
      layoutIds.put("layout/item_pa_empty_0", R.layout.item_pa_empty);
      layoutIds.put("layout/item_pa_hotel_0", R.layout.item_pa_hotel);
      layoutIds.put("layout/item_pa_hotel_multiroom_0", R.layout.item_pa_hotel_multiroom);
      layoutIds.put("layout/item_pa_voucher_0", R.layout.item_pa_voucher);
      layoutIds.put("layout/item_payment_0", R.layout.item_payment);
      layoutIds.put("layout/item_payment_method_0", R.layout.item_payment_method);
      layoutIds.put("layout/item_profile_address_0", R.layout.item_profile_address);
      layoutIds.put("layout/item_profile_phone_0", R.layout.item_profile_phone);
      layoutIds.put("layout/item_search_associated_hotel_section_0", R.layout.item_search_associated_hotel_section);
      layoutIds.put("layout/item_search_bottom_tips_0", R.layout.item_search_bottom_tips);
      layoutIds.put("layout/item_search_guest_room_number_picker_0", R.layout.item_search_guest_room_number_picker);
      layoutIds.put("layout/item_search_hotel_0", R.layout.item_search_hotel);
      layoutIds.put("layout/item_search_hotel_detail_screen_multi_room_0", R.layout.item_search_hotel_detail_screen_multi_room);
      layoutIds.put("layout/item_search_hotel_rate_detail_list_0", R.layout.item_search_hotel_rate_detail_list);
      layoutIds.put("layout/item_search_hotel_rules_detail_0", R.layout.item_search_hotel_rules_detail);
      layoutIds.put("layout/item_search_reservation_logged_in_additional_0", R.layout.item_search_reservation_logged_in_additional);
      layoutIds.put("layout/item_search_reservation_logged_in_basic_info_0", R.layout.item_search_reservation_logged_in_basic_info);
      layoutIds.put("layout/item_search_reservation_logged_in_payment_0", R.layout.item_search_reservation_logged_in_payment);
      layoutIds.put("layout/item_search_reservation_logged_in_special_requirement_0", R.layout.item_search_reservation_logged_in_special_requirement);
      layoutIds.put("layout/item_search_reservation_logged_out_header_0", R.layout.item_search_reservation_logged_out_header);
      layoutIds.put("layout/item_search_reservation_logged_out_login_0", R.layout.item_search_reservation_logged_out_login);
      layoutIds.put("layout/item_search_reservation_logged_out_special_requirement_0", R.layout.item_search_reservation_logged_out_special_requirement);
      layoutIds.put("layout/item_search_reservation_non_login_guarantee_0", R.layout.item_search_reservation_non_login_guarantee);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_additional_guest_0", R.layout.item_search_reservation_non_login_reserve_additional_guest);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_address_0", R.layout.item_search_reservation_non_login_reserve_address);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_email_0", R.layout.item_search_reservation_non_login_reserve_email);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_last_name_0", R.layout.item_search_reservation_non_login_reserve_last_name);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_pay_0", R.layout.item_search_reservation_non_login_reserve_pay);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_phone_0", R.layout.item_search_reservation_non_login_reserve_phone);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_policy_0", R.layout.item_search_reservation_non_login_reserve_policy);
      layoutIds.put("layout/item_search_reservation_non_login_reserve_quickenrollment_0", R.layout.item_search_reservation_non_login_reserve_quickenrollment);
      layoutIds.put("layout/item_stay_card_0", R.layout.item_stay_card);
      layoutIds.put("layout/item_stay_card_dk_item_0", R.layout.item_stay_card_dk_item);
      layoutIds.put("layout/item_stay_card_rv_item_0", R.layout.item_stay_card_rv_item);
      layoutIds.put("layout/item_stay_page_0", R.layout.item_stay_page);
      layoutIds.put("layout/popup_sort_0", R.layout.popup_sort);
      layoutIds.put("layout/search_reservation_non_login_form_0", R.layout.search_reservation_non_login_form);
      layoutIds.put("layout/view_hotel_details_map_info_window_0", R.layout.view_hotel_details_map_info_window);
      layoutIds.put("layout/view_hotel_search_map_info_window_0", R.layout.view_hotel_search_map_info_window);
      layoutIds.put("layout/view_reservation_terms_0", R.layout.view_reservation_terms);
      layoutIds.put("layout/view_share_image_screen_content_0", R.layout.view_share_image_screen_content);
      // HashMap lookups ignore insertion order, so it does not matter that search_dialog comes
      // last here. Its key must still equal the "layout/search_dialog_0" literal in the code 146
      // case.
      layoutIds.put("layout/search_dialog_0", R.layout.search_dialog);
    }
  }
}
