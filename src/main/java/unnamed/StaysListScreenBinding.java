/*
 * Holds typed references to the views of the stays-list layout. inflate creates
 * R.layout.fragment_stays_list_screen, optionally attaches it to a parent, then calls bind, which
 * looks up each required child by ID in a fixed order. The root serves as both rootView and
 * stayListRefresh, so it must be a SwipeRefreshLayout. If a child is absent, bind throws
 * NullPointerException naming the first missing ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.Nullable;

public final class StaysListScreenBinding implements ViewBinding {
   @NonNull
   public final SwipeRefreshLayout rootView;
   @NonNull
   public final MaterialButton emptyButton;
   @NonNull
   public final AppCompatImageView emptyImage;
   @NonNull
   public final ConstraintLayout emptyLayout;
   @NonNull
   public final AppCompatTextView emptyText;
   @NonNull
   public final LoadingView loadingView;
   /**
    * Same object as rootView, because bind casts the root view into both fields.
    */
   @NonNull
   public final SwipeRefreshLayout stayListRefresh;
   @NonNull
   public final RecyclerView stayList;

   public StaysListScreenBinding(@NonNull SwipeRefreshLayout rootView, @NonNull MaterialButton emptyButton, @NonNull AppCompatImageView emptyImage, @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView emptyText, @NonNull LoadingView loadingView, @NonNull SwipeRefreshLayout stayListRefresh, @NonNull RecyclerView stayList) {
      this.rootView = rootView;
      this.emptyButton = emptyButton;
      this.emptyImage = emptyImage;
      this.emptyLayout = emptyLayout;
      this.emptyText = emptyText;
      this.loadingView = loadingView;
      this.stayListRefresh = stayListRefresh;
      this.stayList = stayList;
   }

   @Override
   @NonNull
   public SwipeRefreshLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static StaysListScreenBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the inflater has no container from which to build layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static StaysListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false and adds the view by hand, so bind gets the inflated root
      // rather than the parent that an attaching inflate would return.
      View root = inflater.inflate(R.layout.fragment_stays_list_screen, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, or this throws
         // NullPointerException.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static StaysListScreenBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so on failure it holds the ID of the first view not
      // found.
      int id = R.id.emptyButton;
      MaterialButton emptyButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (emptyButton != null) {
         id = R.id.emptyImage;
         AppCompatImageView emptyImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (emptyImage != null) {
            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout != null) {
               id = R.id.emptyText;
               AppCompatTextView emptyText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (emptyText != null) {
                  id = R.id.loadingView;
                  LoadingView loadingView = (LoadingView)ViewBindings.findChildViewById(rootView, id);
                  if (loadingView != null) {
                     // The root is cast directly with no lookup, so a root of another type throws
                     // ClassCastException instead of the missing-view error.
                     SwipeRefreshLayout stayListRefresh = (SwipeRefreshLayout)rootView;
                     id = R.id.stayList;
                     RecyclerView stayList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                     if (stayList != null) {
                        return new StaysListScreenBinding((SwipeRefreshLayout)rootView, emptyButton, emptyImage, emptyLayout, emptyText, loadingView, stayListRefresh, stayList);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; if emptyText is absent, for example, id is
      // R.id.emptyText and its resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
