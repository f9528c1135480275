/*
 * View binding for an amenity row: an icon and a name text inside a LinearLayoutCompat root.
 * inflate always inflates the row detached, attaches it afterwards when asked, and then calls
 * bind. bind looks up each child by ID and builds the holder, or throws naming the first view it
 * could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemHotelInfoAmenitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  public ItemHotelInfoAmenitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelInfoAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelInfoAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the row itself rather than the parent; attaching
    // by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotel_info_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelInfoAmenitiesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id set to the first
    // missing view.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or the cast throws.
      return new ItemHotelInfoAmenitiesBinding((LinearLayoutCompat) rootView, icon, name);
    }
    // E.g. a row whose icon is found but whose name view is absent reports the name view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
