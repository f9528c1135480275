/*
 * Binds the views of a notification-request layout. inflate builds the layout and hands its root
 * to bind, which looks up five required child views by id and wraps them with the root in an
 * immutable holder. bind stops at the first id whose view is missing and raises an error naming
 * that id's resource, so a returned binding has every field set. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DkNotificationRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final TextView settingBtn;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public DkNotificationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull CardView contentLayout, @NonNull TextView settingBtn,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.settingBtn = settingBtn;
    this.subtitle = subtitle;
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
  public static DkNotificationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_dk_notification_request_page_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkNotificationRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so a break out of this block leaves id
    // naming the missing view.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CardView contentLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      TextView settingBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DkNotificationRequestBinding((ConstraintLayout) rootView, close, contentLayout,
          settingBtn, subtitle, title);
    }
    // Reached only after a break; the message holds the full resource name of the first view not
    // found.
    NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
