package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of item_search_guest_room that the code uses.
 */
public final class ItemSearchGuestRoomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final View addRoom;

    @NonNull
    public final View adultPicker;

    @NonNull
    public final View childPicker;

    @NonNull
    public final AppCompatTextView roomText;

    @NonNull
    public final AppCompatTextView fakeAdult;

    @NonNull
    public final AppCompatTextView fakeChild;

    @NonNull
    public final View bottomMask;

    @NonNull
    public final View roomCancel;

    @NonNull
    public final LinearLayout layoutAdult;

    @NonNull
    public final LinearLayout layoutChild;

    private ItemSearchGuestRoomBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView backButton, @NonNull MaterialButton confirmButton, @NonNull View addRoom, @NonNull View adultPicker, @NonNull View childPicker, @NonNull AppCompatTextView roomText, @NonNull AppCompatTextView fakeAdult, @NonNull AppCompatTextView fakeChild, @NonNull View bottomMask, @NonNull View roomCancel, @NonNull LinearLayout layoutAdult, @NonNull LinearLayout layoutChild) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.addRoom = addRoom;
        this.adultPicker = adultPicker;
        this.childPicker = childPicker;
        this.roomText = roomText;
        this.fakeAdult = fakeAdult;
        this.fakeChild = fakeChild;
        this.bottomMask = bottomMask;
        this.roomCancel = roomCancel;
        this.layoutAdult = layoutAdult;
        this.layoutChild = layoutChild;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchGuestRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchGuestRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_guest_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchGuestRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.addRoom;
            View addRoom = ViewBindings.findChildViewById(rootView, id);
            if (addRoom == null) {
                break missingId;
            }

            id = R.id.adultPicker;
            View adultPicker = ViewBindings.findChildViewById(rootView, id);
            if (adultPicker == null) {
                break missingId;
            }

            id = R.id.childPicker;
            View childPicker = ViewBindings.findChildViewById(rootView, id);
            if (childPicker == null) {
                break missingId;
            }

            id = R.id.roomText;
            AppCompatTextView roomText = ViewBindings.findChildViewById(rootView, id);
            if (roomText == null) {
                break missingId;
            }

            id = R.id.fakeAdult;
            AppCompatTextView fakeAdult = ViewBindings.findChildViewById(rootView, id);
            if (fakeAdult == null) {
                break missingId;
            }

            id = R.id.fakeChild;
            AppCompatTextView fakeChild = ViewBindings.findChildViewById(rootView, id);
            if (fakeChild == null) {
                break missingId;
            }

            id = R.id.bottomMask;
            View bottomMask = ViewBindings.findChildViewById(rootView, id);
            if (bottomMask == null) {
                break missingId;
            }

            id = R.id.roomCancel;
            View roomCancel = ViewBindings.findChildViewById(rootView, id);
            if (roomCancel == null) {
                break missingId;
            }

            id = R.id.layoutAdult;
            LinearLayout layoutAdult = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdult == null) {
                break missingId;
            }

            id = R.id.layoutChild;
            LinearLayout layoutChild = ViewBindings.findChildViewById(rootView, id);
            if (layoutChild == null) {
                break missingId;
            }

            return new ItemSearchGuestRoomBinding((FrameLayout) rootView, recyclerView, backButton, confirmButton, addRoom, adultPicker, childPicker, roomText, fakeAdult, fakeChild, bottomMask, roomCancel, layoutAdult, layoutChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
