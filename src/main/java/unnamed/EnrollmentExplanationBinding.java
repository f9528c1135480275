package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the enrollment explanation screen. The root and all four child views are
 * required, so a built instance never holds a missing view.
 */
public final class EnrollmentExplanationBinding implements ViewBinding {
  @NeverNull
  public final ConstraintLayout root;

  @NeverNull
  public final MaterialButton confirmButton;

  @NeverNull
  public final AppCompatTextView contentText;

  @NeverNull
  public final AppCompatImageView image;

  @NeverNull
  public final AppCompatTextView titleText;

  public EnrollmentExplanationBinding(@NeverNull ConstraintLayout root,
      @NeverNull MaterialButton confirmButton, @NeverNull AppCompatTextView contentText,
      @NeverNull AppCompatImageView image, @NeverNull AppCompatTextView titleText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.image = image;
    this.titleText = titleText;
  }

  @NeverNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return root;
  }

  @NeverNull
  public static EnrollmentExplanationBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static EnrollmentExplanationBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind gets the
    // inflated root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enrollment_explanation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static EnrollmentExplanationBinding bind(@NeverNull View rootView) {
    // Each lookup stores its ID in id first, so a failure names the first missing view in this
    // order.
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      AppCompatTextView contentText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root view must be a ConstraintLayout, or this cast fails.
      return new EnrollmentExplanationBinding((ConstraintLayout) rootView, confirmButton,
          contentText, image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    // Reached only when a view is missing. Callers get null if reportMissingView returns.
    return null;
  }
}
