/*
 * Gives typed access to the views of the item_profile_language layout. The inflate methods build
 * the view tree and pass its root to bind. bind treats the root itself as the container and looks
 * up the name text and preferred image by id. If either is missing, it reports that id through
 * NullPointerHelper instead of creating the binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Java binding class for {@code R.layout.item_profile_language}.
 */
public final class ProfileLanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root view and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView preferredImage;

  public ProfileLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatImageView preferredImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.preferredImage = preferredImage;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout params apply. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_profile_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the container is the root itself, no null check is needed, but a
      // non-ConstraintLayout root throws a ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.nameText;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.preferredImage;
      AppCompatImageView preferredImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (preferredImage == null) {
        break missingId;
      }

      return new ProfileLanguageItemBinding((ConstraintLayout) rootView, containerLayout, nameText,
          preferredImage);
    }
    // This is reached only through a break, with id set to the first missing child, which
    // getResourceName turns into a readable name.
    NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
