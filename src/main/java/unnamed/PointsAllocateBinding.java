/*
 * Binds the views of a points-allocation screen. inflate builds the layout, and bind fetches eight
 * required children by id, from the app bar and its buttons to the list, loading view and title,
 * then stores them with the root. The root view is stored twice, as rootView and as root, both
 * cast to ConstraintLayout. bind stops at the first child it cannot find and raises an error
 * naming that id's resource, so a returned binding has every field filled.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PointsAllocateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Same object as rootView; bind fills it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  public PointsAllocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarContainer, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView backButton, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatTextView hintTextView, @NonNull RecyclerView listView,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.appBar = appBar;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.hintTextView = hintTextView;
    this.listView = listView;
    this.loadingView = loadingView;
    this.root = root;
    this.title = title;
  }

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
  public static PointsAllocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAllocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params unless attachToParent adds the view
    // below.
    View root = inflater.inflate(R.layout.fragment_points_allocate_screen, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsAllocateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id names the missing view; the first
    // lookup that fails ends the search.
    missingId: {
      id = R.id.appBarContainer;
      ConstraintLayout appBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      // Field appBar is read from resource id appbar, and listView below from id listview; the
      // layout ids and field names differ in case.
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatTextView backButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatTextView confirmButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      AppCompatTextView hintTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is not looked up: the passed view itself becomes the root field, so no id is set
      // for it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, giving the same ConstraintLayout as root.
      return new PointsAllocateBinding((ConstraintLayout) rootView, appBarContainer, appBar,
          backButton, confirmButton, hintTextView, listView, loadingView, root, title);
    }
    // Reached only through a break; the message carries the resource name of the missing id.
    NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
