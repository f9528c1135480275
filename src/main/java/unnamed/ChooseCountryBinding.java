/*
 * Binds the views of the fragment_choose_country layout to typed fields, so callers can reach the
 * back button, search box, country list, side index bar, title and toolbar without repeated
 * lookups. Both inflate methods build the view tree and hand it to bind. bind resolves each child
 * by ID and constructs the instance, and callers that already hold an inflated view can call bind
 * directly. All ten fields are assigned once in the constructor and are final.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.IndexableSidebar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChooseCountryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearImage;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final IndexableSidebar sideBar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout toolBar;

  public ChooseCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearImage,
      @NonNull RecyclerView countryList, @NonNull View searchBackground,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView searchImage,
      @NonNull IndexableSidebar sideBar, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout toolBar) {
    this.root = rootView;
    this.backButton = backButton;
    this.clearImage = clearImage;
    this.countryList = countryList;
    this.searchBackground = searchBackground;
    this.searchEdit = searchEdit;
    this.searchImage = searchImage;
    this.sideBar = sideBar;
    this.title = title;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use its
   * layout API without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChooseCountryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup returns null, the code after the
    // labeled block uses it to name the exact view that was missing.
    int id;
    // Each break leaves the block at the first absent view, and the return runs only when all nine
    // lookups succeed. Lookups search beneath rootView, so the root itself needs no ID.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearImage;
      AppCompatImageView clearImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.countryList;
      RecyclerView countryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.searchBackground;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatEditText searchEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchImage;
      AppCompatImageView searchImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.sideBar;
      IndexableSidebar sideBar = (IndexableSidebar) ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChooseCountryBinding((ConstraintLayout) rootView, backButton, clearImage,
          countryList, searchBackground, searchEdit, searchImage, sideBar, title, toolBar);
    }
    // Turns the numeric ID into its resource name, so the exception message reads as a name such
    // as the one for R.id.sideBar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is attached by hand below; passing parent
    // still lets the inflater build layout params for the root. If attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child ID throws even though the view may already be
    // in the parent.
    return bind(root);
  }
}
