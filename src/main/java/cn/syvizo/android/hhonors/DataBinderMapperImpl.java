/*
 * Resolves data-binding classes for this module, but no layouts are registered here. Both
 * getDataBinder overloads only run a tag check and then return null, and getLayoutId searches a
 * map this file never fills. collectDependencies supplies the base-adapters mapper and the core
 * module's mapper, which the data-binding library can consult for layouts this one lacks.
 * convertBrIdToString maps binding variable ids to their names through a static table.
 */
package cn.syvizo.android.hhonors;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for an absent key, so the "> 0" tests below fire only for ids put
   * here, and this file adds none.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.syvizo.android.hhonors.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Check if the layoutId belongs to those that need a tag, if yes, check if it has it at all.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper has no binding class for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is nothing to check, so null returns early; otherwise only the first
    // view's tag is checked.
    if(views == null || views.length == 0)
      return null;

    // Check if the layoutId belongs to those that need a tag, if yes, check if it has it at all.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 15 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressVm");
      sKeys.put(2, "appName");
      sKeys.put(3, "chooseMode");
      sKeys.put(4, "id");
      sKeys.put(5, "item");
      sKeys.put(6, "itemCount");
      sKeys.put(7, "monthPos");
      sKeys.put(8, "position");
      sKeys.put(9, "quickEnroll");
      sKeys.put(10, "quickEnrollData");
      sKeys.put(11, "reservationVm");
      sKeys.put(12, "screen");
      sKeys.put(13, "vh");
      sKeys.put(14, "vm");
      sKeys.put(15, "wrapper");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
