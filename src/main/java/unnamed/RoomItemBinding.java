package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexibleCountNumLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of room_item that the code uses.
 */
public final class RoomItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView roomNumberText;

    @NonNull
    public final MaterialButton removeRoomButton;

    @NonNull
    public final FlexibleCountNumLayout adultCountLayout;

    @NonNull
    public final FlexibleCountNumLayout childCountLayout;

    private RoomItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView roomNumberText, @NonNull MaterialButton removeRoomButton, @NonNull FlexibleCountNumLayout adultCountLayout, @NonNull FlexibleCountNumLayout childCountLayout) {
        this.rootView = rootView;
        this.roomNumberText = roomNumberText;
        this.removeRoomButton = removeRoomButton;
        this.adultCountLayout = adultCountLayout;
        this.childCountLayout = childCountLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.roomNumberText;
            AppCompatTextView roomNumberText = ViewBindings.findChildViewById(rootView, id);
            if (roomNumberText == null) {
                break missingId;
            }

            id = R.id.removeRoomButton;
            MaterialButton removeRoomButton = ViewBindings.findChildViewById(rootView, id);
            if (removeRoomButton == null) {
                break missingId;
            }

            id = R.id.adultCountLayout;
            FlexibleCountNumLayout adultCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (adultCountLayout == null) {
                break missingId;
            }

            id = R.id.childCountLayout;
            FlexibleCountNumLayout childCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (childCountLayout == null) {
                break missingId;
            }

            return new RoomItemBinding((FrameLayout) rootView, roomNumberText, removeRoomButton, adultCountLayout, childCountLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
