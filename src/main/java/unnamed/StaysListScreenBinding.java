package unnamed;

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

/**
 * Binding for the stays list layout. Every view field is required, and bind() fails if any of them
 * is missing.
 */
public final class StaysListScreenBinding implements ViewBindingRoot {
   @NonNull3
   public final SwipeRefreshLayout rootView;
   @NonNull3
   public final MaterialButton emptyButton;
   @NonNull3
   public final AppCompatImageView emptyImage;
   @NonNull3
   public final ConstraintLayout emptyLayout;
   @NonNull3
   public final AppCompatTextView emptyText;
   @NonNull3
   public final LoadingView loadingView;
   @NonNull3
   public final SwipeRefreshLayout stayListRefresh;
   @NonNull3
   public final RecyclerView stayList;

   public StaysListScreenBinding(@NonNull3 SwipeRefreshLayout rootView, @NonNull3 MaterialButton emptyButton, @NonNull3 AppCompatImageView emptyImage, @NonNull3 ConstraintLayout emptyLayout, @NonNull3 AppCompatTextView emptyText, @NonNull3 LoadingView loadingView, @NonNull3 SwipeRefreshLayout stayListRefresh, @NonNull3 RecyclerView stayList) {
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
   @NonNull3
   public SwipeRefreshLayout getRoot() {
      return this.rootView;
   }

   @NonNull3
   public static StaysListScreenBinding inflate(@NonNull3 LayoutInflater inflater) {
      // No parent is given, so the root is inflated without layout params from a parent and is
      // never attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull3
   public static StaysListScreenBinding inflate(@NonNull3 LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here. Attaching is done afterwards with addView, so parent must
      // be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_stays_list_screen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull3
   public static StaysListScreenBinding bind(@NonNull3 View rootView) {
      // id is updated before each lookup, so on the first missing view it holds that view's id for
      // the failure message. Views are checked in this order.
      int id = R.id.emptyButton;
      MaterialButton emptyButton = (MaterialButton)ChildViews.findById(rootView, id);
      if (emptyButton != null) {
         id = R.id.emptyImage;
         AppCompatImageView emptyImage = (AppCompatImageView)ChildViews.findById(rootView, id);
         if (emptyImage != null) {
            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = (ConstraintLayout)ChildViews.findById(rootView, id);
            if (emptyLayout != null) {
               id = R.id.emptyText;
               AppCompatTextView emptyText = (AppCompatTextView)ChildViews.findById(rootView, id);
               if (emptyText != null) {
                  id = R.id.loadingView;
                  LoadingView loadingView = (LoadingView)ChildViews.findById(rootView, id);
                  if (loadingView != null) {
                     // The refresh layout is the root itself, so there is no lookup. A root of
                     // another type throws ClassCastException.
                     SwipeRefreshLayout stayListRefresh = (SwipeRefreshLayout)rootView;
                     id = R.id.stayList;
                     RecyclerView stayList = (RecyclerView)ChildViews.findById(rootView, id);
                     if (stayList != null) {
                        return new StaysListScreenBinding((SwipeRefreshLayout)rootView, emptyButton, emptyImage, emptyLayout, emptyText, loadingView, stayListRefresh, stayList);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; id names the first view not found.
      String missingId = rootView.getResources().getResourceName(id);
      Failures.fail("Missing required view with ID: ".concat(missingId));
      // This null is returned only if Failures.fail returns normally.
      return null;
   }
}
