/*
 * Maps the home module's seven layout resources to their generated ViewDataBinding classes. c
 * turns a layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * string, and constructs the matching binding. e and b answer the reverse lookups from
 * InnerLayoutIdLookup and InnerBrLookup, and a lists two further mappers. The three tables and the
 * switch in c must list the same layouts with the same tag strings, or a layout will resolve in
 * one direction but not the other.
 */
package cn.syvizo.android.hhonors.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.i.j_2;
import b.i.k_2;

import cn.syvizo.android.hhonors.R;
import app.hotel.android.loyalty.home.databinding.FragmentHomeHorizontalBannerScreenBinding;
import app.hotel.android.loyalty.home.databinding.FragmentHomeScreenBinding;
import app.hotel.android.loyalty.home.databinding.FragmentPolicyAlertDialogBinding;
import app.hotel.android.loyalty.home.databinding.ItemHomeHorizontalBannerBinding;
import app.hotel.android.loyalty.home.databinding.ItemHomePromotionBinding;
import app.hotel.android.loyalty.home.databinding.ItemHomePromotionEnrollmentBinding;
import app.hotel.android.loyalty.home.databinding.ItemHomeTopCityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends j_2 {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is how c
   * and d recognise a layout this class does not own.
   */
  private static final int LAYOUT_FRAGMENTHOMEHORIZONTALBANNERSCREEN = 1;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 2;

  private static final int LAYOUT_FRAGMENTPOLICYALERTDIALOG = 3;

  private static final int LAYOUT_ITEMHOMEHORIZONTALBANNER = 4;

  private static final int LAYOUT_ITEMHOMEPROMOTION = 5;

  private static final int LAYOUT_ITEMHOMEPROMOTIONENROLLMENT = 6;

  private static final int LAYOUT_ITEMHOMETOPCITY = 7;

  /**
   * Keyed by R.layout id and valued by the local constants above; it is filled once in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_horizontal_banner_screen, LAYOUT_FRAGMENTHOMEHORIZONTALBANNERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy_alert_dialog, LAYOUT_FRAGMENTPOLICYALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_banner, LAYOUT_ITEMHOMEHORIZONTALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_promotion, LAYOUT_ITEMHOMEPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_promotion_enrollment, LAYOUT_ITEMHOMEPROMOTIONENROLLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_city, LAYOUT_ITEMHOMETOPCITY);
  }

  @Override
  public ViewDataBinding c(k_2 component, View view, int layoutId) {
    // Example: R.layout.item_home_promotion yields 5, so the tag must equal
    // "layout/item_home_promotion_0" and an ItemHomePromotionBinding is returned; an id missing
    // from the table yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEHORIZONTALBANNERSCREEN: {
          if("layout/fragment_home_horizontal_banner_screen_0".equals(tag)) {
            return new FragmentHomeHorizontalBannerScreenBinding(component, view);
          }
          // The tag did not equal the expected string, so no binding is built and the received tag
          // is reported.
          throw new IllegalArgumentException("The tag for fragment_home_horizontal_banner_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICYALERTDIALOG: {
          if("layout/fragment_policy_alert_dialog_0".equals(tag)) {
            return new FragmentPolicyAlertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHORIZONTALBANNER: {
          if("layout/item_home_horizontal_banner_0".equals(tag)) {
            return new ItemHomeHorizontalBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_horizontal_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROMOTION: {
          if("layout/item_home_promotion_0".equals(tag)) {
            return new ItemHomePromotionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROMOTIONENROLLMENT: {
          if("layout/item_home_promotion_enrollment_0".equals(tag)) {
            return new ItemHomePromotionEnrollmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_promotion_enrollment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPCITY: {
          if("layout/item_home_top_city_0".equals(tag)) {
            return new ItemHomeTopCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_city is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup; every known id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding d(k_2 component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected; no case here builds a binding from several views, so
    // even a tagged known layout ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int e(String tag) {
    // Maps a tag string such as "layout/fragment_home_screen_0" back to its R.layout id, answering
    // 0 for null or unknown tags, the same sentinel the forward table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String b(int localId) {
    // SparseArray.get gives null for any id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<j_2> a() {
    // Returns the androidx base-adapters mapper followed by the core module's mapper, in a new
    // list on each call.
    ArrayList<j_2> result = new ArrayList<j_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.syvizo.android.hhonors.core.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in c: each tag string maps to the layout id that c expects to
     * arrive with it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_home_horizontal_banner_screen_0", R.layout.fragment_home_horizontal_banner_screen);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_policy_alert_dialog_0", R.layout.fragment_policy_alert_dialog);
      sKeys.put("layout/item_home_horizontal_banner_0", R.layout.item_home_horizontal_banner);
      sKeys.put("layout/item_home_promotion_0", R.layout.item_home_promotion);
      sKeys.put("layout/item_home_promotion_enrollment_0", R.layout.item_home_promotion_enrollment);
      sKeys.put("layout/item_home_top_city_0", R.layout.item_home_top_city);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Ten names indexed 0 to 9, sorted alphabetically after "_all" at 0.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressVm");
      sKeys.put(2, "appName");
      sKeys.put(3, "chooseMode");
      sKeys.put(4, "id");
      sKeys.put(5, "item");
      sKeys.put(6, "position");
      sKeys.put(7, "roomRate");
      sKeys.put(8, "vh");
      sKeys.put(9, "vm");
    }

    private InnerBrLookup() {}
  }
}
