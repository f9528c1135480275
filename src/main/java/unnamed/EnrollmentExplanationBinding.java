/*
 * Holds typed references to the views of the enrollment explanation layout. inflate builds the
 * layout from a LayoutInflater, optionally adds it to the parent, and hands it to bind. bind looks
 * up the confirm button, the two text views and the image by id under the root and constructs the
 * binding from them. If any of those views is absent, bind throws and names the missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.button.MaterialButton;

public final class EnrollmentExplanationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  public EnrollmentExplanationBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.image = image;
    this.titleText = titleText;
  }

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
  public static EnrollmentExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollmentExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the view passed to bind
    // is the inflated root rather than the parent; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_enrollment_explanation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollmentExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of the labelled block leaves
    // id holding the first id that was not found, and no later lookups run.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view itself is cast to ConstraintLayout, so bind requires the layout's top view
      // to be of that type.
      return new EnrollmentExplanationBinding((ConstraintLayout) rootView, confirmButton,
          contentText, image, titleText);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
