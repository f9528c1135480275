/*
 * Maps this module's thirty layout resources and their tag strings to data binding objects for the
 * Android data binding library. A layout resource id is first turned into a small local id through
 * layoutIdMap. The switch in getDataBinder picks the binding class from that local id, and the
 * root view's tag must then match that layout's expected tag string or the call throws.
 * getLayoutId goes the other way, from a tag string to a resource id through LayoutTagIds, and
 * convertBrIdToString turns a variable id into its name through BrIdNames. All tables are static,
 * filled once in static initializers and only read afterwards; collectDependencies supplies the
 * mappers consulted for anything this one does not know.
 */
package cn.syvizo.android.hhonors.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.android.members.account.AppResources;
import unnamed.ItemMyWayBrandTypeABinding;
import unnamed.ItemPaVoucherBinding;
import app.main.android.members.account.databinding.ItemMyWayBrandTypeBBinding;
import unnamed.FragmentAccountChangePasswordBinding;
import unnamed.ItemMyWayBrandTypeCBinding;
import unnamed.ItemMyWayBrandTypeDBinding;
import app.main.android.members.account.databinding.ViewAccountInfoMarkerBinding;
import unnamed.FragmentAccountManagementFaqScreenBinding;
import unnamed.ItemMyWayBrandTypeEBinding;
import app.main.android.members.account.databinding.ViewAccountMeterMarkersBinding;
import app.main.android.members.account.databinding.FragmentAccountManagementGuideScreenBinding;
import unnamed.ItemMyWayBrandTypeFBinding;
import app.main.android.members.account.databinding.ViewAccountMeterOverlayBinding;
import unnamed.ItemMyWayBrandTypeGBinding;
import app.main.android.members.account.databinding.ViewAccountMilestoneBonusTrackerBinding;
import app.main.android.members.account.databinding.FragmentAccountScreenBinding;
import unnamed.ItemMyWayBrandTypeHBinding;
import unnamed.ViewAccountProgramDetailBinding;
import app.main.android.members.account.databinding.FragmentAccountTouchIdScreenBinding2;
import app.main.android.members.account.databinding.ItemMyWayEntryBinding;
import unnamed.FragmentMyWayBrandBenefitScreenBinding;
import app.main.android.members.account.databinding.ViewAccountScreenLoggedInBinding;
import unnamed.ItemMyWayUniversalBinding;
import unnamed.FragmentMyWayScreenBinding;
import app.main.android.members.account.databinding.ViewAccountScreenLoggedOutBinding;
import unnamed.ItemPaEmptyBinding;
import app.main.android.members.account.databinding.ViewAccountTierMeterBinding;
import unnamed.FragmentPointsActivityScreenBinding;
import unnamed.ItemPaHotelBinding;
import app.main.android.members.account.databinding.ItemPaHotelMultiroomBinding;

import lib.common.text.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and creating several is harmless;
 * all state lives in the static tables, which are filled when the class is first initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Local ids used to dispatch a layout resource to its binding class
  private static final int fragmentAccountChangePasswordId = 1;
  private static final int fragmentAccountManagementFaqScreenId = 2;
  private static final int fragmentAccountManagementGuideScreenId = 3;
  private static final int fragmentAccountScreenId = 4;
  private static final int fragmentAccountTouchIdScreenId = 5;
  private static final int fragmentMyWayBrandBenefitScreenId = 6;
  private static final int fragmentMyWayScreenId = 7;
  private static final int fragmentPointsActivityScreenId = 8;
  private static final int itemMyWayBrandTypeAId = 9;
  private static final int itemMyWayBrandTypeBId = 10;
  private static final int itemMyWayBrandTypeCId = 11;
  private static final int itemMyWayBrandTypeDId = 12;
  private static final int itemMyWayBrandTypeEId = 13;
  private static final int itemMyWayBrandTypeFId = 14;
  private static final int itemMyWayBrandTypeGId = 15;
  private static final int itemMyWayBrandTypeHId = 16;
  private static final int itemMyWayEntryId = 17;
  private static final int itemMyWayUniversalId = 18;
  private static final int itemPaEmptyId = 19;
  private static final int itemPaHotelId = 20;
  private static final int itemPaHotelMultiroomId = 21;
  private static final int itemPaVoucherId = 22;
  private static final int viewAccountInfoMarkerId = 23;
  private static final int viewAccountMeterMarkersId = 24;
  private static final int viewAccountMeterOverlayId = 25;
  private static final int viewAccountMilestoneBonusTrackerId = 26;
  private static final int viewAccountProgramDetailId = 27;
  private static final int viewAccountScreenLoggedInId = 28;
  private static final int viewAccountScreenLoggedOutId = 29;
  /**
   * The largest local id, 30, equals the layout count and the initial capacity of both lookup
   * tables. A new layout would take 31 and needs four matching additions: a constant here, a
   * layoutIdMap entry, a case in getDataBinder and a LayoutTagIds entry.
   */
  private static final int viewAccountTierMeterId = 30;

  /**
   * Keyed by layout resource id and valued by local id. SparseIntArray.get returns 0 for a missing
   * key, which is why no local id is 0: a result of zero means the layout does not belong to this
   * mapper.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(30);

  static {
    // Each resource id gets exactly one local id; a repeated key would silently overwrite the
    // earlier value, and two resources sharing a local id would both be routed to the same binding
    // class.
    layoutIdMap.put(AppResources.LayoutResources.fragment_account_change_password, fragmentAccountChangePasswordId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_account_management_faq_screen, fragmentAccountManagementFaqScreenId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_account_management_guide_screen, fragmentAccountManagementGuideScreenId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_account_screen, fragmentAccountScreenId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_account_touch_id_screen, fragmentAccountTouchIdScreenId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_my_way_brand_benefit_screen, fragmentMyWayBrandBenefitScreenId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_my_way_screen, fragmentMyWayScreenId);
    layoutIdMap.put(AppResources.LayoutResources.fragment_points_activity_screen, fragmentPointsActivityScreenId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_a, itemMyWayBrandTypeAId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_b, itemMyWayBrandTypeBId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_c, itemMyWayBrandTypeCId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_d, itemMyWayBrandTypeDId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_e, itemMyWayBrandTypeEId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_f, itemMyWayBrandTypeFId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_g, itemMyWayBrandTypeGId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_brand_type_h, itemMyWayBrandTypeHId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_entry, itemMyWayEntryId);
    layoutIdMap.put(AppResources.LayoutResources.item_my_way_universal, itemMyWayUniversalId);
    layoutIdMap.put(AppResources.LayoutResources.item_pa_empty, itemPaEmptyId);
    layoutIdMap.put(AppResources.LayoutResources.item_pa_hotel, itemPaHotelId);
    layoutIdMap.put(AppResources.LayoutResources.item_pa_hotel_multiroom, itemPaHotelMultiroomId);
    layoutIdMap.put(AppResources.LayoutResources.item_pa_voucher, itemPaVoucherId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_info_marker, viewAccountInfoMarkerId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_meter_markers, viewAccountMeterMarkersId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_meter_overlay, viewAccountMeterOverlayId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_milestone_bonus_tracker, viewAccountMilestoneBonusTrackerId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_program_detail, viewAccountProgramDetailId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_screen_logged_in, viewAccountScreenLoggedInId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_screen_logged_out, viewAccountScreenLoggedOutId);
    layoutIdMap.put(AppResources.LayoutResources.view_account_tier_meter, viewAccountTierMeterId);
  }

  /**
   * Returns a new list holding two new mapper instances on each call: the library's base adapters
   * mapper and the core module's mapper. The library falls back to these for layouts and ids this
   * mapper answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.syvizo.android.hhonors.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdNames.brNames. Ids 0 to 16 give a name; for example, 6 gives "item".
   * Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brNames.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId fragment_account_screen maps
   * to local id 4. The fragmentAccountScreenId case then accepts only the tag
   * "layout/fragment_account_screen_0" and returns a FragmentAccountScreenBinding over that view;
   * any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means the resource id is not in layoutIdMap.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Unknown layouts skip straight to the null return without reading the view, so a view from
    // another module's layout is never checked for a tag here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag counts as an error, not a miss, so it throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String fails the
      // comparison and reaches the throw instead of causing a cast error. Every case either
      // returns or throws, so none falls through into the next.
      switch(localizedLayoutId) {
        case  fragmentAccountChangePasswordId: {
          // The expected tag is the layout name wrapped in the same form as the LayoutTagIds keys,
          // and the two must stay identical for getLayoutId and this check to agree.
          if("layout/fragment_account_change_password_0".equals(tag)) {
            return new FragmentAccountChangePasswordBinding(component, view);
          }
          // The message includes the received tag so a mismatched view can be traced; the same
          // pattern repeats in every case below.
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_account_change_password is invalid. Received: ", tag));
        }
        case  fragmentAccountManagementFaqScreenId: {
          if("layout/fragment_account_management_faq_screen_0".equals(tag)) {
            return new FragmentAccountManagementFaqScreenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_account_management_faq_screen is invalid. Received: ", tag));
        }
        case  fragmentAccountManagementGuideScreenId: {
          if("layout/fragment_account_management_guide_screen_0".equals(tag)) {
            return new FragmentAccountManagementGuideScreenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_account_management_guide_screen is invalid. Received: ", tag));
        }
        case  fragmentAccountScreenId: {
          if("layout/fragment_account_screen_0".equals(tag)) {
            return new FragmentAccountScreenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_account_screen is invalid. Received: ", tag));
        }
        case  fragmentAccountTouchIdScreenId: {
          if("layout/fragment_account_touch_id_screen_0".equals(tag)) {
            // The binding class here carries a trailing 2 in its name; it is still the only class
            // this case constructs.
            return new FragmentAccountTouchIdScreenBinding2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_account_touch_id_screen is invalid. Received: ", tag));
        }
        case  fragmentMyWayBrandBenefitScreenId: {
          if("layout/fragment_my_way_brand_benefit_screen_0".equals(tag)) {
            return new FragmentMyWayBrandBenefitScreenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_my_way_brand_benefit_screen is invalid. Received: ", tag));
        }
        case  fragmentMyWayScreenId: {
          if("layout/fragment_my_way_screen_0".equals(tag)) {
            return new FragmentMyWayScreenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_my_way_screen is invalid. Received: ", tag));
        }
        case  fragmentPointsActivityScreenId: {
          if("layout/fragment_points_activity_screen_0".equals(tag)) {
            return new FragmentPointsActivityScreenBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fragment_points_activity_screen is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeAId: {
          if("layout/item_my_way_brand_type_a_0".equals(tag)) {
            return new ItemMyWayBrandTypeABinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_a is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeBId: {
          if("layout/item_my_way_brand_type_b_0".equals(tag)) {
            return new ItemMyWayBrandTypeBBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_b is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeCId: {
          if("layout/item_my_way_brand_type_c_0".equals(tag)) {
            return new ItemMyWayBrandTypeCBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_c is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeDId: {
          if("layout/item_my_way_brand_type_d_0".equals(tag)) {
            return new ItemMyWayBrandTypeDBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_d is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeEId: {
          if("layout/item_my_way_brand_type_e_0".equals(tag)) {
            return new ItemMyWayBrandTypeEBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_e is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeFId: {
          if("layout/item_my_way_brand_type_f_0".equals(tag)) {
            return new ItemMyWayBrandTypeFBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_f is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeGId: {
          if("layout/item_my_way_brand_type_g_0".equals(tag)) {
            return new ItemMyWayBrandTypeGBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_g is invalid. Received: ", tag));
        }
        case  itemMyWayBrandTypeHId: {
          if("layout/item_my_way_brand_type_h_0".equals(tag)) {
            return new ItemMyWayBrandTypeHBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_brand_type_h is invalid. Received: ", tag));
        }
        case  itemMyWayEntryId: {
          if("layout/item_my_way_entry_0".equals(tag)) {
            return new ItemMyWayEntryBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_entry is invalid. Received: ", tag));
        }
        case  itemMyWayUniversalId: {
          if("layout/item_my_way_universal_0".equals(tag)) {
            return new ItemMyWayUniversalBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_my_way_universal is invalid. Received: ", tag));
        }
        case  itemPaEmptyId: {
          if("layout/item_pa_empty_0".equals(tag)) {
            return new ItemPaEmptyBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_pa_empty is invalid. Received: ", tag));
        }
        case  itemPaHotelId: {
          if("layout/item_pa_hotel_0".equals(tag)) {
            return new ItemPaHotelBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_pa_hotel is invalid. Received: ", tag));
        }
        case  itemPaHotelMultiroomId: {
          if("layout/item_pa_hotel_multiroom_0".equals(tag)) {
            return new ItemPaHotelMultiroomBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_pa_hotel_multiroom is invalid. Received: ", tag));
        }
        case  itemPaVoucherId: {
          if("layout/item_pa_voucher_0".equals(tag)) {
            return new ItemPaVoucherBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for item_pa_voucher is invalid. Received: ", tag));
        }
        case  viewAccountInfoMarkerId: {
          if("layout/view_account_info_marker_0".equals(tag)) {
            return new ViewAccountInfoMarkerBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_info_marker is invalid. Received: ", tag));
        }
        case  viewAccountMeterMarkersId: {
          if("layout/view_account_meter_markers_0".equals(tag)) {
            return new ViewAccountMeterMarkersBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_meter_markers is invalid. Received: ", tag));
        }
        case  viewAccountMeterOverlayId: {
          if("layout/view_account_meter_overlay_0".equals(tag)) {
            return new ViewAccountMeterOverlayBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_meter_overlay is invalid. Received: ", tag));
        }
        case  viewAccountMilestoneBonusTrackerId: {
          if("layout/view_account_milestone_bonus_tracker_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. The tier meter case below does the same, and these two are the
            // only layouts with a case in the array overload.
            return new ViewAccountMilestoneBonusTrackerBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_milestone_bonus_tracker is invalid. Received: ", tag));
        }
        case  viewAccountProgramDetailId: {
          if("layout/view_account_program_detail_0".equals(tag)) {
            return new ViewAccountProgramDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_program_detail is invalid. Received: ", tag));
        }
        case  viewAccountScreenLoggedInId: {
          if("layout/view_account_screen_logged_in_0".equals(tag)) {
            return new ViewAccountScreenLoggedInBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_screen_logged_in is invalid. Received: ", tag));
        }
        case  viewAccountScreenLoggedOutId: {
          if("layout/view_account_screen_logged_out_0".equals(tag)) {
            return new ViewAccountScreenLoggedOutBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_screen_logged_out is invalid. Received: ", tag));
        }
        case  viewAccountTierMeterId: {
          if("layout/view_account_tier_meter_0".equals(tag)) {
            // Wrapped in a one-element array for the same reason as the milestone bonus tracker.
            return new ViewAccountTierMeterBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_tier_meter is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the local id is 0, since all thirty local ids have a case above that
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout bound from several root views. The tag is read from the first view only,
   * and just two of the thirty local ids have a case here. Any other known id passes the tag check
   * and then returns null, so a tagless first view still throws even for those ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which also keeps views[0] from being
    // read past the end of an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are handed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the merge-rooted layouts can be bound from several root views
      switch(localizedLayoutId) {
        case  viewAccountMilestoneBonusTrackerId: {
          if("layout/view_account_milestone_bonus_tracker_0".equals(tag)) {
            // The whole array goes to the constructor, so the binding receives every root view in
            // the order given.
            return new ViewAccountMilestoneBonusTrackerBinding(component, views);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_milestone_bonus_tracker is invalid. Received: ", tag));
        }
        case  viewAccountTierMeterId: {
          if("layout/view_account_tier_meter_0".equals(tag)) {
            return new ViewAccountTierMeterBinding(component, views);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for view_account_tier_meter is invalid. Received: ", tag));
        }
      }
    }
    // Reached for unknown ids and for known ids without a case above, for example
    // fragmentAccountScreenId, whose layout is only handled by the single-view overload.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into its layout resource id through LayoutTagIds.
   * A null or unrecognised tag gives 0, the same value that marks a missing entry in layoutIdMap.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.layoutTags.get(tag);
    // The Integer is unboxed only after the null test; returning the map result directly would
    // throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag string to resource id for the same thirty layouts as layoutIdMap. Each key must equal the
   * literal its layout's case in getDataBinder compares against; otherwise getLayoutId would
   * accept a tag that getDataBinder rejects.
   */
  public static class LayoutTagIds {
    /**
     * Public, static and mutable; filled once on first use of the nested class and read only by
     * getLayoutId in this code.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(30);
    static {
      // Every entry follows one pattern: the key is the layout name wrapped in "layout/" and "_0",
      // and the value is the resource id for that same name.
      layoutTags.put("layout/fragment_account_change_password_0", AppResources.LayoutResources.fragment_account_change_password);
      layoutTags.put("layout/fragment_account_management_faq_screen_0", AppResources.LayoutResources.fragment_account_management_faq_screen);
      layoutTags.put("layout/fragment_account_management_guide_screen_0", AppResources.LayoutResources.fragment_account_management_guide_screen);
      layoutTags.put("layout/fragment_account_screen_0", AppResources.LayoutResources.fragment_account_screen);
      layoutTags.put("layout/fragment_account_touch_id_screen_0", AppResources.LayoutResources.fragment_account_touch_id_screen);
      layoutTags.put("layout/fragment_my_way_brand_benefit_screen_0", AppResources.LayoutResources.fragment_my_way_brand_benefit_screen);
      layoutTags.put("layout/fragment_my_way_screen_0", AppResources.LayoutResources.fragment_my_way_screen);
      layoutTags.put("layout/fragment_points_activity_screen_0", AppResources.LayoutResources.fragment_points_activity_screen);
      layoutTags.put("layout/item_my_way_brand_type_a_0", AppResources.LayoutResources.item_my_way_brand_type_a);
      layoutTags.put("layout/item_my_way_brand_type_b_0", AppResources.LayoutResources.item_my_way_brand_type_b);
      layoutTags.put("layout/item_my_way_brand_type_c_0", AppResources.LayoutResources.item_my_way_brand_type_c);
      layoutTags.put("layout/item_my_way_brand_type_d_0", AppResources.LayoutResources.item_my_way_brand_type_d);
      layoutTags.put("layout/item_my_way_brand_type_e_0", AppResources.LayoutResources.item_my_way_brand_type_e);
      layoutTags.put("layout/item_my_way_brand_type_f_0", AppResources.LayoutResources.item_my_way_brand_type_f);
      layoutTags.put("layout/item_my_way_brand_type_g_0", AppResources.LayoutResources.item_my_way_brand_type_g);
      layoutTags.put("layout/item_my_way_brand_type_h_0", AppResources.LayoutResources.item_my_way_brand_type_h);
      layoutTags.put("layout/item_my_way_entry_0", AppResources.LayoutResources.item_my_way_entry);
      layoutTags.put("layout/item_my_way_universal_0", AppResources.LayoutResources.item_my_way_universal);
      layoutTags.put("layout/item_pa_empty_0", AppResources.LayoutResources.item_pa_empty);
      layoutTags.put("layout/item_pa_hotel_0", AppResources.LayoutResources.item_pa_hotel);
      layoutTags.put("layout/item_pa_hotel_multiroom_0", AppResources.LayoutResources.item_pa_hotel_multiroom);
      layoutTags.put("layout/item_pa_voucher_0", AppResources.LayoutResources.item_pa_voucher);
      layoutTags.put("layout/view_account_info_marker_0", AppResources.LayoutResources.view_account_info_marker);
      layoutTags.put("layout/view_account_meter_markers_0", AppResources.LayoutResources.view_account_meter_markers);
      layoutTags.put("layout/view_account_meter_overlay_0", AppResources.LayoutResources.view_account_meter_overlay);
      layoutTags.put("layout/view_account_milestone_bonus_tracker_0", AppResources.LayoutResources.view_account_milestone_bonus_tracker);
      layoutTags.put("layout/view_account_program_detail_0", AppResources.LayoutResources.view_account_program_detail);
      layoutTags.put("layout/view_account_screen_logged_in_0", AppResources.LayoutResources.view_account_screen_logged_in);
      layoutTags.put("layout/view_account_screen_logged_out_0", AppResources.LayoutResources.view_account_screen_logged_out);
      layoutTags.put("layout/view_account_tier_meter_0", AppResources.LayoutResources.view_account_tier_meter);
    }

    /**
     * Private constructor: the class only holds the static table and is never instantiated.
     */
    private LayoutTagIds() {}
  }

  /**
   * Names for the variable ids, read only by convertBrIdToString.
   */
  public static class BrIdNames {
    /**
     * Seventeen entries with keys 0 to 16 and no gaps, assigned in sorted order of the names, so
     * the capacity matches the entry count.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(17);
    static {
      // Key 0 is the only name starting with an underscore, which sorts it ahead of the letters
      // and gives it the lowest id.
      brNames.put(0, "_all");
      brNames.put(1, "addressVm");
      brNames.put(2, "appName");
      brNames.put(3, "arr");
      brNames.put(4, "chooseMode");
      brNames.put(5, "id");
      brNames.put(6, "item");
      brNames.put(7, "myStatusVM");
      brNames.put(8, "position");
      brNames.put(9, "roomRate");
      brNames.put(10, "screenVM");
      brNames.put(11, "screenViewModel");
      brNames.put(12, "statusVM");
      brNames.put(13, "statusViewModel");
      brNames.put(14, "vh");
      brNames.put(15, "vm");
      brNames.put(16, "wrapper");
    }

    private BrIdNames() {}
  }
}
