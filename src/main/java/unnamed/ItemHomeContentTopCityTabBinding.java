/*
 * Binds the item_home_content_top_city_tab layout, whose root must be a ConstraintLayout, to a
 * ViewPager2 found under it by R.id.viewpager2. inflate creates the view tree and passes it to
 * bind, which builds the binding only when the pager is present.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHomeContentTopCityTabBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ViewPager2 viewPager;

   public ItemHomeContentTopCityTabBinding(@NonNull ConstraintLayout rootx, @NonNull ViewPager2 viewPager2) {
      this.root = rootx;
      this.viewPager = viewPager2;
   }

   @NonNull
   public ConstraintLayout getRootLayout() {
      return this.root;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   /**
    * If the pager is missing, the resource name of its id goes to
    * NullPointerHelper.throwNullPointer, and the final return null is reached only if that call
    * returns; the root is cast only after the pager is found.
    */
   @NonNull
   public static ItemHomeContentTopCityTabBinding bind(@NonNull View rootView) {
      int id = R.id.viewpager2;
      ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 != null) {
         return new ItemHomeContentTopCityTabBinding((ConstraintLayout)rootView, viewPager2);
      } else {
         NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }

      return null;
   }

   @NonNull
   public static ItemHomeContentTopCityTabBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemHomeContentTopCityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent supplies layout params only; the view is attached by addView when attachToParent is
      // true, which needs a non-null parent.
      View view = inflater.inflate(R.layout.item_home_content_top_city_tab, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
