/*
 * Binds the views of a campaign list layout. inflate builds it and bind looks up three required
 * children, an empty-state container, its tips text and a RecyclerView, returning them with the
 * FrameLayout root. A missing child makes bind raise an error naming that view's resource instead
 * of returning a partly filled binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCampaignActiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat clEmpty;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemCampaignActiveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat clEmpty, @NonNull TextView emptyTips,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.emptyTips = emptyTips;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params; adding to parent happens next when
    // requested.
    View root = inflater.inflate(R.layout.fragment_item_campaingn_active, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignActiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that was not found.
    missingId: {
      id = R.id.clEmpty;
      LinearLayoutCompat clEmpty = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.emptyTips;
      TextView emptyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding any other root type fails here.
      return new ItemCampaignActiveBinding((FrameLayout) rootView, clEmpty, emptyTips, recyclerView);
    }
    // Only reached by a break; the message names the first missing view.
    NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
