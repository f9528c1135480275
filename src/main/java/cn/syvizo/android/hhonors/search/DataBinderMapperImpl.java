/*
 * Resolves views inflated from this module's data-binding layouts into their binding classes, and
 * answers lookups between tag strings, layout resource ids and binding variable names. A layout
 * resource id from AppResourceIds is first turned into a local number from 1 to 27 through
 * INTERNAL_LAYOUT_ID_LOOKUP. c switches on that number, checks the view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. e goes the other way, from tag string
 * to resource id through InnerLayoutIdLookup, while b reads variable names out of
 * InnerVariableNames by index. All tables are static and filled in static initializers, and this
 * file only reads them afterwards, so the tables must stay consistent: a new layout needs its
 * constant, its lookup entry, its case and its tag string in every table.
 */
package cn.syvizo.android.hhonors.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.i.j_2;
import b.i.k_2;

import hotel.app.android.search.module.AppResourceIds;
import hotel.app.android.search.module.databinding.FragmentSearchReservationLoggedInBinding;
import unnamed.ItemPaymentBinding;
import hotel.app.android.search.module.databinding.FragmentSearchReservationNonLoginReserveBinding;
import hotel.app.android.search.module.databinding.ItemSaytSuggestionBinding;
import hotel.app.android.search.module.databinding.FragmentSearchReservationScreenBinding;
import hotel.app.android.search.module.databinding.FragmentPointsAllocateScreenBinding2;
import hotel.app.android.search.module.databinding.FragmentSearchResultsListBinding;
import hotel.app.android.search.module.databinding.ItemSearchGuestRoomNumberPickerBinding;
import unnamed.FragmentSearchDatePickerScreenBinding;
import hotel.app.android.search.module.databinding.FragmentSearchResultsMapBinding;
import hotel.app.android.search.module.databinding.ItemSearchHistoryItemBinding;
import hotel.app.android.search.module.databinding.FragmentSearchHotelDetailScreenBinding;
import hotel.app.android.search.module.databinding.FragmentSearchResultsScreenBinding;
import unnamed.ItemSearchHotelDetailScreenMultiRoomBinding;
import hotel.app.android.search.module.databinding.FragmentSearchHotelGalleryScreenBinding;
import hotel.app.android.search.module.databinding.FragmentTabGreaterChinaBinding;
import unnamed.FragmentSearchHotelPointsInfoScreenBinding;
import unnamed.ItemSearchHotelRateDetailListBinding;
import hotel.app.android.search.module.databinding.FragmentTabOverseaBinding;
import hotel.app.android.search.module.databinding.ItemSearchHotelReservationRoomInfoBinding;
import unnamed.ItemCalendarDayBinding;
import hotel.app.android.search.module.databinding.ItemSearchHotelRulesDetailBinding;
import unnamed.FragmentSearchLocationScreenBinding;
import hotel.app.android.search.module.databinding.ItemSearchMultipleCitiesItemBinding;
import hotel.app.android.search.module.databinding.ItemSearchSingleCityItemBinding;
import unnamed.FragmentSearchRateCodeScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the five single-letter methods of j_2, and each of them reads only static tables, so
 * an instance holds no state of its own and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends j_2 {
  /**
   * Local layout numbers run from 1 to 27 with none at 0, because SparseIntArray.get returns 0 for
   * a missing key and c treats 0 as a layout this module does not own; a new layout must take the
   * next free number, 28, and not reuse one already handled in the switch.
   */
  private static final int LAYOUT_FRAGMENTFULLSCREENGALLERYDIALOG = 1;

  private static final int LAYOUT_FRAGMENTPOINTSALLOCATESCREEN = 2;

  private static final int LAYOUT_FRAGMENTSEARCHDATEPICKERSCREEN = 3;

  private static final int LAYOUT_FRAGMENTSEARCHHOTELDETAILSCREEN = 4;

  private static final int LAYOUT_FRAGMENTSEARCHHOTELGALLERYSCREEN = 5;

  private static final int LAYOUT_FRAGMENTSEARCHHOTELPOINTSINFOSCREEN = 6;

  private static final int LAYOUT_FRAGMENTSEARCHLOCATIONSCREEN = 7;

  private static final int LAYOUT_FRAGMENTSEARCHRATECODESCREEN = 8;

  private static final int LAYOUT_FRAGMENTSEARCHRESERVATIONLOGGEDIN = 9;

  private static final int LAYOUT_FRAGMENTSEARCHRESERVATIONNONLOGINRESERVE = 10;

  private static final int LAYOUT_FRAGMENTSEARCHRESERVATIONSCREEN = 11;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTSLIST = 12;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTSMAP = 13;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTSSCREEN = 14;

  private static final int LAYOUT_FRAGMENTTABGREATERCHINA = 15;

  private static final int LAYOUT_FRAGMENTTABOVERSEA = 16;

  private static final int LAYOUT_ITEMCALENDARDAY = 17;

  private static final int LAYOUT_ITEMPAYMENT = 18;

  private static final int LAYOUT_ITEMSAYTSUGGESTION = 19;

  private static final int LAYOUT_ITEMSEARCHGUESTROOMNUMBERPICKER = 20;

  private static final int LAYOUT_ITEMSEARCHHISTORYITEM = 21;

  private static final int LAYOUT_ITEMSEARCHHOTELDETAILSCREENMULTIROOM = 22;

  private static final int LAYOUT_ITEMSEARCHHOTELRATEDETAILLIST = 23;

  private static final int LAYOUT_ITEMSEARCHHOTELRESERVATIONROOMINFO = 24;

  private static final int LAYOUT_ITEMSEARCHHOTELRULESDETAIL = 25;

  private static final int LAYOUT_ITEMSEARCHMULTIPLECITIESITEM = 26;

  /**
   * Highest local number; it equals the count of layouts, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMSEARCHSINGLECITYITEM = 27;

  /**
   * Maps a layout resource id from AppResourceIds.LayoutIds to its local number so that c can
   * switch on small dense constants; 27 is only a starting capacity, and the array grows if more
   * entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled when the class is initialized, before any method can run; if two resource ids were
    // equal, the later put would overwrite the earlier one and the first layout would resolve to
    // the second layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentFullScreenGalleryDialog, LAYOUT_FRAGMENTFULLSCREENGALLERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentPointsAllocateScreen, LAYOUT_FRAGMENTPOINTSALLOCATESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchDatePickerScreen, LAYOUT_FRAGMENTSEARCHDATEPICKERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchHotelDetailScreen, LAYOUT_FRAGMENTSEARCHHOTELDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchHotelGalleryScreen, LAYOUT_FRAGMENTSEARCHHOTELGALLERYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchHotelPointsInfoScreen, LAYOUT_FRAGMENTSEARCHHOTELPOINTSINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchLocationScreen, LAYOUT_FRAGMENTSEARCHLOCATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchRateCodeScreen, LAYOUT_FRAGMENTSEARCHRATECODESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchReservationLoggedIn, LAYOUT_FRAGMENTSEARCHRESERVATIONLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchReservationNonLoginReserve, LAYOUT_FRAGMENTSEARCHRESERVATIONNONLOGINRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchReservationScreen, LAYOUT_FRAGMENTSEARCHRESERVATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchResultsList, LAYOUT_FRAGMENTSEARCHRESULTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchResultsMap, LAYOUT_FRAGMENTSEARCHRESULTSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentSearchResultsScreen, LAYOUT_FRAGMENTSEARCHRESULTSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentTabGreaterChina, LAYOUT_FRAGMENTTABGREATERCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.fragmentTabOversea, LAYOUT_FRAGMENTTABOVERSEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemCalendarDay, LAYOUT_ITEMCALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemPayment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSaytSuggestion, LAYOUT_ITEMSAYTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchGuestRoomNumberPicker, LAYOUT_ITEMSEARCHGUESTROOMNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchHistoryItem, LAYOUT_ITEMSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchHotelDetailScreenMultiRoom, LAYOUT_ITEMSEARCHHOTELDETAILSCREENMULTIROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchHotelRateDetailList, LAYOUT_ITEMSEARCHHOTELRATEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchHotelReservationRoomInfo, LAYOUT_ITEMSEARCHHOTELRESERVATIONROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchHotelRulesDetail, LAYOUT_ITEMSEARCHHOTELRULESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchMultipleCitiesItem, LAYOUT_ITEMSEARCHMULTIPLECITIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResourceIds.LayoutIds.itemSearchSingleCityItem, LAYOUT_ITEMSEARCHSINGLECITYITEM);
  }

  /**
   * Returns a new two-element list on every call: the androidx base-adapters mapper first and the
   * core module's mapper second, both typed as j_2; nothing is cached, so each call creates fresh
   * instances.
   */
  @Override
  public List<j_2> a() {
    ArrayList<j_2> result = new ArrayList<j_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.syvizo.android.hhonors.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: layoutId itemPayment gives local number
   * 18; a view tagged "layout/item_payment_0" yields a new ItemPaymentBinding, any other non-null
   * tag throws IllegalArgumentException, and a null tag throws RuntimeException before the switch
   * is reached.
   */
  @Override
  public ViewDataBinding c(k_2 bindingComponent, View view, int layoutId) {
    // A layoutId this module does not list is absent here, so get yields 0 and the method falls
    // through to return null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts not listed
      // in this module may lack a tag without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose view has no tag is treated as an error rather than as an unknown
        // layout; the message does not name which layout was requested.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: accept only the exact "layout/<name>_0" string, build the
      // binding from bindingComponent and view, otherwise throw. Because equals is called on the
      // string literal, a tag of a non-String type just fails to match instead of causing a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFULLSCREENGALLERYDIALOG: {
          // Only the _0 suffix is accepted; a tag such as
          // "layout/fragment_full_screen_gallery_dialog_1" reaches the throw below.
          if ("layout/fragment_full_screen_gallery_dialog_0".equals(tag)) {
            return new hotel.app.android.search.module.databinding.FragmentFullScreenGalleryDialogBinding(bindingComponent, view);
          }
          // Throwing here, instead of returning null, separates a view inflated from the wrong
          // layout under a known id from the unknown-id case, which returns null.
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_full_screen_gallery_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOINTSALLOCATESCREEN: {
          if ("layout/fragment_points_allocate_screen_0".equals(tag)) {
            return new FragmentPointsAllocateScreenBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_points_allocate_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHDATEPICKERSCREEN: {
          if ("layout/fragment_search_date_picker_screen_0".equals(tag)) {
            return new FragmentSearchDatePickerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_date_picker_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHHOTELDETAILSCREEN: {
          if ("layout/fragment_search_hotel_detail_screen_0".equals(tag)) {
            return new FragmentSearchHotelDetailScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_hotel_detail_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHHOTELGALLERYSCREEN: {
          if ("layout/fragment_search_hotel_gallery_screen_0".equals(tag)) {
            return new FragmentSearchHotelGalleryScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_hotel_gallery_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHHOTELPOINTSINFOSCREEN: {
          if ("layout/fragment_search_hotel_points_info_screen_0".equals(tag)) {
            return new FragmentSearchHotelPointsInfoScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_hotel_points_info_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHLOCATIONSCREEN: {
          if ("layout/fragment_search_location_screen_0".equals(tag)) {
            return new FragmentSearchLocationScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_location_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRATECODESCREEN: {
          if ("layout/fragment_search_rate_code_screen_0".equals(tag)) {
            return new FragmentSearchRateCodeScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_rate_code_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESERVATIONLOGGEDIN: {
          if ("layout/fragment_search_reservation_logged_in_0".equals(tag)) {
            return new FragmentSearchReservationLoggedInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_reservation_logged_in is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESERVATIONNONLOGINRESERVE: {
          if ("layout/fragment_search_reservation_non_login_reserve_0".equals(tag)) {
            return new FragmentSearchReservationNonLoginReserveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_reservation_non_login_reserve is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESERVATIONSCREEN: {
          if ("layout/fragment_search_reservation_screen_0".equals(tag)) {
            return new FragmentSearchReservationScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_reservation_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTSLIST: {
          if ("layout/fragment_search_results_list_0".equals(tag)) {
            return new FragmentSearchResultsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_results_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTSMAP: {
          if ("layout/fragment_search_results_map_0".equals(tag)) {
            return new FragmentSearchResultsMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_results_map is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTSSCREEN: {
          if ("layout/fragment_search_results_screen_0".equals(tag)) {
            return new FragmentSearchResultsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_search_results_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTABGREATERCHINA: {
          if ("layout/fragment_tab_greater_china_0".equals(tag)) {
            return new FragmentTabGreaterChinaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_tab_greater_china is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTABOVERSEA: {
          if ("layout/fragment_tab_oversea_0".equals(tag)) {
            return new FragmentTabOverseaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for fragment_tab_oversea is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCALENDARDAY: {
          if ("layout/item_calendar_day_0".equals(tag)) {
            return new ItemCalendarDayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_calendar_day is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAYMENT: {
          if ("layout/item_payment_0".equals(tag)) {
            return new ItemPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_payment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSAYTSUGGESTION: {
          // The tag compared here must match the InnerLayoutIdLookup key for itemSaytSuggestion
          // character for character; changing only one of the two would make e return an id whose
          // binding this case then rejects.
          if ("layout/item_sayt_sugguestion_0".equals(tag)) {
            return new ItemSaytSuggestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_sayt_sugguestion is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHGUESTROOMNUMBERPICKER: {
          if ("layout/item_search_guest_room_number_picker_0".equals(tag)) {
            return new ItemSearchGuestRoomNumberPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_guest_room_number_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHHISTORYITEM: {
          if ("layout/item_search_history_item_0".equals(tag)) {
            return new ItemSearchHistoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_history_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHHOTELDETAILSCREENMULTIROOM: {
          if ("layout/item_search_hotel_detail_screen_multi_room_0".equals(tag)) {
            return new ItemSearchHotelDetailScreenMultiRoomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_hotel_detail_screen_multi_room is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHHOTELRATEDETAILLIST: {
          if ("layout/item_search_hotel_rate_detail_list_0".equals(tag)) {
            return new ItemSearchHotelRateDetailListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_hotel_rate_detail_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHHOTELRESERVATIONROOMINFO: {
          if ("layout/item_search_hotel_reservation_room_info_0".equals(tag)) {
            return new ItemSearchHotelReservationRoomInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_hotel_reservation_room_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHHOTELRULESDETAIL: {
          if ("layout/item_search_hotel_rules_detail_0".equals(tag)) {
            return new ItemSearchHotelRulesDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_hotel_rules_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHMULTIPLECITIESITEM: {
          if ("layout/item_search_multiple_cities_item_0".equals(tag)) {
            return new ItemSearchMultipleCitiesItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_multiple_cities_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHSINGLECITYITEM: {
          if ("layout/item_search_single_city_item_0".equals(tag)) {
            return new ItemSearchSingleCityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(common.util.text.format.AppUtils.concat("The tag for item_search_single_city_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP: each of the 27 local
    // numbers has a case that either returns or throws, so a listed layout never gets null from
    // this method.
    return null;
  }

  /**
   * Multi-root counterpart of c. A null or empty array returns null at once, which keeps views[0]
   * below in range. For a listed layout it still requires that the first view carries a tag, but
   * there is no switch building a binding from several views, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding d(k_2 bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as in c: a result of 0 means the layout is not listed here and the tag is never
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: "layout/item_calendar_day_0" returns AppResourceIds.LayoutIds.itemCalendarDay; null,
   * "layout/item_calendar_day_1" or any other unlisted string returns 0, so 0 is the not-found
   * value.
   */
  @Override
  public int e(String tag) {
    if (tag == null) {
      return 0;
    }
    // Auto-unboxing a null Integer would throw NullPointerException, so the null check on the next
    // line must come before the conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored at localId, for example 13 gives "vm" and 0 gives "_all"; an
   * index outside 0 to 13 returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String b(int localId) {
    return InnerVariableNames.sKeys.get(localId);
  }

  /**
   * Index-to-name table for binding variables; indexes are dense from 0 to 13 and the names are
   * listed in alphabetical order with "_all" at 0, so inserting a name in the middle would shift
   * the index that b reports for every later name.
   */
  public static class InnerVariableNames {
    /**
     * Capacity 14 matches the 14 entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
	  sKeys.put(1, "addressVm");
	  sKeys.put(2, "appName");
	  sKeys.put(3, "chooseMode");
	  sKeys.put(4, "id");
	  sKeys.put(5, "item");
	  sKeys.put(6, "monthPos");
	  sKeys.put(7, "origin");
	  sKeys.put(8, "position");
	  sKeys.put(9, "reservationVm");
	  sKeys.put(10, "roomRate");
	  sKeys.put(11, "screen");
	  sKeys.put(12, "vh");
	  sKeys.put(13, "vm");
	}
	/**
	 * Private constructor: the class only holds the static table and cannot be instantiated from
	 * outside.
	 */
	private InnerVariableNames() {
	
	}
  }

  /**
   * Reverse direction of the switch in c: each key is the exact tag string one case accepts, and
   * each value is the resource id used as the key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag read here
   * and passed through that array lands on the case that accepts the same tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys carry the same _0 suffix that c requires; a key that differs from its case's literal
      // would let e return an id whose binding c then refuses with IllegalArgumentException.
      sKeys.put("layout/fragment_full_screen_gallery_dialog_0", AppResourceIds.LayoutIds.fragmentFullScreenGalleryDialog);
	  sKeys.put("layout/fragment_points_allocate_screen_0", AppResourceIds.LayoutIds.fragmentPointsAllocateScreen);
	  sKeys.put("layout/fragment_search_date_picker_screen_0", AppResourceIds.LayoutIds.fragmentSearchDatePickerScreen);
	  sKeys.put("layout/fragment_search_hotel_detail_screen_0", AppResourceIds.LayoutIds.fragmentSearchHotelDetailScreen);
	  sKeys.put("layout/fragment_search_hotel_gallery_screen_0", AppResourceIds.LayoutIds.fragmentSearchHotelGalleryScreen);
	  sKeys.put("layout/fragment_search_hotel_points_info_screen_0", AppResourceIds.LayoutIds.fragmentSearchHotelPointsInfoScreen);
	  sKeys.put("layout/fragment_search_location_screen_0", AppResourceIds.LayoutIds.fragmentSearchLocationScreen);
	  sKeys.put("layout/fragment_search_rate_code_screen_0", AppResourceIds.LayoutIds.fragmentSearchRateCodeScreen);
	  sKeys.put("layout/fragment_search_reservation_logged_in_0", AppResourceIds.LayoutIds.fragmentSearchReservationLoggedIn);
	  sKeys.put("layout/fragment_search_reservation_non_login_reserve_0", AppResourceIds.LayoutIds.fragmentSearchReservationNonLoginReserve);
	  sKeys.put("layout/fragment_search_reservation_screen_0", AppResourceIds.LayoutIds.fragmentSearchReservationScreen);
	  sKeys.put("layout/fragment_search_results_list_0", AppResourceIds.LayoutIds.fragmentSearchResultsList);
	  sKeys.put("layout/fragment_search_results_map_0", AppResourceIds.LayoutIds.fragmentSearchResultsMap);
	  sKeys.put("layout/fragment_search_results_screen_0", AppResourceIds.LayoutIds.fragmentSearchResultsScreen);
	  sKeys.put("layout/fragment_tab_greater_china_0", AppResourceIds.LayoutIds.fragmentTabGreaterChina);
	  sKeys.put("layout/fragment_tab_oversea_0", AppResourceIds.LayoutIds.fragmentTabOversea);
	  sKeys.put("layout/item_calendar_day_0", AppResourceIds.LayoutIds.itemCalendarDay);
	  sKeys.put("layout/item_payment_0", AppResourceIds.LayoutIds.itemPayment);
	  sKeys.put("layout/item_sayt_sugguestion_0", AppResourceIds.LayoutIds.itemSaytSuggestion);
	  sKeys.put("layout/item_search_guest_room_number_picker_0", AppResourceIds.LayoutIds.itemSearchGuestRoomNumberPicker);
	  sKeys.put("layout/item_search_history_item_0", AppResourceIds.LayoutIds.itemSearchHistoryItem);
	  sKeys.put("layout/item_search_hotel_detail_screen_multi_room_0", AppResourceIds.LayoutIds.itemSearchHotelDetailScreenMultiRoom);
	  sKeys.put("layout/item_search_hotel_rate_detail_list_0", AppResourceIds.LayoutIds.itemSearchHotelRateDetailList);
	  sKeys.put("layout/item_search_hotel_reservation_room_info_0", AppResourceIds.LayoutIds.itemSearchHotelReservationRoomInfo);
	  sKeys.put("layout/item_search_hotel_rules_detail_0", AppResourceIds.LayoutIds.itemSearchHotelRulesDetail);
	  sKeys.put("layout/item_search_multiple_cities_item_0", AppResourceIds.LayoutIds.itemSearchMultipleCitiesItem);
	  sKeys.put("layout/item_search_single_city_item_0", AppResourceIds.LayoutIds.itemSearchSingleCityItem);
	}
	/**
	 * Private constructor: like InnerVariableNames, this class only holds a static table and is
	 * used through sKeys alone.
	 */
	private InnerLayoutIdLookup() {
	
	}
  }
}
