/*
 * Holds typed references to the views of the fragment_search_guest_room_number_picker_screen
 * layout. inflate creates that layout and hands its root to bind. bind looks up seven required
 * child views by id and, if any is absent, fails with that view's resource name. When all are
 * found, bind passes them to the constructor, which stores them and looks up addRoomText on its
 * own.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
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

public final class ActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addRoom;

  @NonNull
  public final ConstraintLayout appBarContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView doneText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppBarLayout toolBar;

      /**
       * Unlike the other fields it is not passed in; the constructor fills it with findViewById,
       * so bind's missing-view check does not cover it, and findViewById gives null when no such
       * view exists.
       */
      @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addRoomText;

public ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addRoom,
      @NonNull ConstraintLayout appBarContainer, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView doneText, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title, @NonNull AppBarLayout toolBar) {
    this.rootView = rootView;
    this.addRoom = addRoom;
    this.appBarContainer = appBarContainer;
    this.backButton = backButton;
    this.doneText = doneText;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolBar = toolBar;
        // Views that callers look up by id
        this.addRoomText = rootView.findViewById(R.id.addRoomText);
    }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, because
    // LayoutInflater returns the parent rather than the layout root when it attaches, and bind
    // needs the root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_guest_room_number_picker_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view's
    // id; views are checked in a fixed order and only the first one absent is reported.
    missingId: {
      id = R.id.addRoom;
      TextView addRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addRoom == null) {
        break missingId;
      }

      id = R.id.appBarContainer;
      ConstraintLayout appBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneText;
      AppCompatTextView doneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      AppBarLayout toolBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found; rootView itself must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ActivityBinding((ConstraintLayout) rootView, addRoom, appBarContainer, backButton,
          doneText, recyclerView, title, toolBar);
    }
    // getResourceName turns the numeric id into a name in package:id/entry form, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
