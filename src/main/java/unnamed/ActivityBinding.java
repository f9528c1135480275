package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of fragment_search_guest_room_number_picker_screen, found once at bind time.
 */
public final class ActivityBinding implements y8h {
  @sea
  public final ConstraintLayout rootView;

  @sea
  public final TextView addRoom;

  @sea
  public final ConstraintLayout appBarContainer;

  @sea
  public final AppCompatImageView backButton;

  @sea
  public final AppCompatTextView doneText;

  @sea
  public final RecyclerView recyclerView;

  @sea
  public final AppCompatTextView title;

  @sea
  public final AppBarLayout toolBar;

  public ActivityBinding(@sea ConstraintLayout rootView, @sea TextView addRoom,
      @sea ConstraintLayout appBarContainer, @sea AppCompatImageView backButton,
      @sea AppCompatTextView doneText, @sea RecyclerView recyclerView,
      @sea AppCompatTextView title, @sea AppBarLayout toolBar) {
    this.rootView = rootView;
    this.addRoom = addRoom;
    this.appBarContainer = appBarContainer;
    this.backButton = backButton;
    this.doneText = doneText;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolBar = toolBar;
  }

  @sea
  public ConstraintLayout getRootLayout() {
    // Returns the same view as getRoot.
    return rootView;
  }

  @Override
  @sea
  public View getRoot() {
    return rootView;
  }

  @sea
  public static ActivityBinding inflate(@sea LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @sea
  public static ActivityBinding inflate(@sea LayoutInflater inflater,
      @sha ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_guest_room_number_picker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @sea
  public static ActivityBinding bind(@sea View rootView) {
    int id;
    // Each lookup sets id before fetching, so after a break id names the first missing view.
    missingId: {
      id = R.id.addRoom;
      TextView addRoom = (TextView) z8h.a(rootView, id);
      if (addRoom == null) {
        break missingId;
      }

      id = R.id.appBarContainer;
      ConstraintLayout appBarContainer = (ConstraintLayout) z8h.a(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) z8h.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneText;
      AppCompatTextView doneText = (AppCompatTextView) z8h.a(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) z8h.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) z8h.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      AppBarLayout toolBar = (AppBarLayout) z8h.a(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ActivityBinding((ConstraintLayout) rootView, addRoom, appBarContainer, backButton,
          doneText, recyclerView, title, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ViewErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ViewErrors.fail returns.
    return null;
  }
}
