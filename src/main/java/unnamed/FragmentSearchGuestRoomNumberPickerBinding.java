package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_search_guest_room_number_picker that the code uses.
 */
public final class FragmentSearchGuestRoomNumberPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final View addRoom;

    private FragmentSearchGuestRoomNumberPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView backButton, @NonNull MaterialButton confirmButton, @NonNull View addRoom) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.addRoom = addRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchGuestRoomNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchGuestRoomNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_guest_room_number_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchGuestRoomNumberPickerBinding bind(@NonNull View rootView) {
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

            return new FragmentSearchGuestRoomNumberPickerBinding((LinearLayout) rootView, recyclerView, backButton, confirmButton, addRoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
