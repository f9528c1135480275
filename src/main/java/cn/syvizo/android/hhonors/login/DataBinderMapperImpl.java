/*
 * Resolves the login module's six layouts into ViewDataBinding instances after verifying each root
 * view's tag. Data flows one way through c: the layout id becomes a local id from 1 to 6 via
 * INTERNAL_LAYOUT_ID_LOOKUP, and a tag comparison then either builds the binding or throws. e and
 * b serve name lookups from the two nested tables, and a returns two further mappers.
 */
package cn.syvizo.android.hhonors.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.i.j_2;
import b.i.k_2;

import cn.syvizo.android.hhonors.R;
import app.hotel.android.loyalty.login.databinding.FragmentEnrollmentScreenBinding;
import unnamed.FragmentFirstTimePhoneValidationScreenBinding;
import unnamed.FragmentLoginScreenBinding;
import unnamed.GroupEnrollmentInfoBinding;
import unnamed.GroupEnrollmentPasswordBinding;
import app.hotel.android.loyalty.login.databinding.GroupEnrollmentSubscriptionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends j_2 {

  /**
   * Numbering begins at 1 since 0 is the missing-key answer of INTERNAL_LAYOUT_ID_LOOKUP; adding a
   * layout needs a new constant, a table entry, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_FRAGMENTENROLLMENTSCREEN = 1;

  private static final int LAYOUT_FRAGMENTFIRSTTIMEPHONEVALIDATIONSCREEN = 2;

  private static final int LAYOUT_FRAGMENTLOGINSCREEN = 3;

  private static final int LAYOUT_GROUPENROLLMENTINFO = 4;

  private static final int LAYOUT_GROUPENROLLMENTPASSWORD = 5;

  private static final int LAYOUT_GROUPENROLLMENTSUBSCRIPTION = 6;

  /**
   * Maps R.layout ids to the constants 1 to 6; any other id reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enrollment_screen, LAYOUT_FRAGMENTENROLLMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_time_phone_validation_screen, LAYOUT_FRAGMENTFIRSTTIMEPHONEVALIDATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_screen, LAYOUT_FRAGMENTLOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_enrollment_info, LAYOUT_GROUPENROLLMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_enrollment_password, LAYOUT_GROUPENROLLMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_enrollment_subscription, LAYOUT_GROUPENROLLMENTSUBSCRIPTION);
  }

  @Override
  public ViewDataBinding c(k_2 component, View view, int layoutId) {
    // Example: R.layout.fragment_login_screen maps to 3, so only the tag
    // "layout/fragment_login_screen_0" produces a FragmentLoginScreenBinding; any other tag on
    // that view throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so a missing tag fails with RuntimeException for any
      // of the six layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTENROLLMENTSCREEN: {
          if("layout/fragment_enrollment_screen_0".equals(tag)) {
            return new FragmentEnrollmentScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enrollment_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTTIMEPHONEVALIDATIONSCREEN: {
          if("layout/fragment_first_time_phone_validation_screen_0".equals(tag)) {
            return new FragmentFirstTimePhoneValidationScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_time_phone_validation_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSCREEN: {
          if("layout/fragment_login_screen_0".equals(tag)) {
            return new FragmentLoginScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPENROLLMENTINFO: {
          if("layout/group_enrollment_info_0".equals(tag)) {
            return new GroupEnrollmentInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_enrollment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPENROLLMENTPASSWORD: {
          if("layout/group_enrollment_password_0".equals(tag)) {
            return new GroupEnrollmentPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_enrollment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPENROLLMENTSUBSCRIPTION: {
          if("layout/group_enrollment_subscription_0".equals(tag)) {
            return new GroupEnrollmentSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_enrollment_subscription is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id has no entry in this module's table.
    return null;
  }

  @Override
  public ViewDataBinding d(k_2 component, View[] views, int layoutId) {
    // Guards against indexing views[0] on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must exist for a known layout, yet with no multi-view case the method still
      // returns null afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int e(String tag) {
    // Null and unknown tags both give 0, so a caller cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String b(int localId) {
    // Returns null for any id without an entry; ids 0 to 9 are filled below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<j_2> a() {
    // Capacity 2 matches the two mappers added, with base-adapters first and core second.
    ArrayList<j_2> result = new ArrayList<j_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.syvizo.android.hhonors.core.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Sized for six entries, one per layout; the keys carry the "_0" suffix that c compares
     * against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_enrollment_screen_0", R.layout.fragment_enrollment_screen);
      sKeys.put("layout/fragment_first_time_phone_validation_screen_0", R.layout.fragment_first_time_phone_validation_screen);
      sKeys.put("layout/fragment_login_screen_0", R.layout.fragment_login_screen);
      sKeys.put("layout/group_enrollment_info_0", R.layout.group_enrollment_info);
      sKeys.put("layout/group_enrollment_password_0", R.layout.group_enrollment_password);
      sKeys.put("layout/group_enrollment_subscription_0", R.layout.group_enrollment_subscription);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all"; the other nine names follow alphabetically.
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
