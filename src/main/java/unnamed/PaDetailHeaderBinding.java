/*
 * Gives typed access to the views of the item_pa_detail_header layout. Both inflate methods build
 * the view tree and hand its root to bind. bind looks up the five required children by id and
 * creates the binding only when all five are found; otherwise it reports the missing id through
 * NullPointerHelper. The root is cast to ConstraintLayout, so the layout's root must be one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Java binding class for {@code R.layout.item_pa_detail_header}.
 */
public final class PaDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView basicPointsLabel;

  @NonNull
  public final AppCompatTextView bonusPointsLabel;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView itemLabel;

  public PaDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView basicPointsLabel, @NonNull AppCompatTextView bonusPointsLabel,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView itemLabel) {
    this.rootView = rootView;
    this.basicPointsLabel = basicPointsLabel;
    this.bonusPointsLabel = bonusPointsLabel;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.itemLabel = itemLabel;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout.
   */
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
  public static PaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the parent's layout params apply to the
    // root, and the root is then added only when asked. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_pa_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves its id in id before checking it. A break out of this labeled block
    // carries the id that failed to the error message below, and only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.basicPointsLabel;
      AppCompatTextView basicPointsLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (basicPointsLabel == null) {
        break missingId;
      }

      id = R.id.bonusPointsLabel;
      AppCompatTextView bonusPointsLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsLabel == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      AppCompatTextView itemLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new PaDetailHeaderBinding((ConstraintLayout) rootView, basicPointsLabel,
          bonusPointsLabel, guideline1, guideline2, itemLabel);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
