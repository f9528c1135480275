package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of popup_room_type that the code uses.
 */
public final class PopupRoomTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatCheckBox kingRoomType;

    @NonNull
    public final AppCompatCheckBox doubleRoomType;

    @NonNull
    public final AppCompatCheckBox adjoiningRoomType;

    @NonNull
    public final AppCompatCheckBox accessibleRoomType;

    @NonNull
    public final AppCompatCheckBox roomTypeGroupLayout;

    @NonNull
    public final AppCompatCheckBox allRoomType;

    private PopupRoomTypeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox kingRoomType, @NonNull AppCompatCheckBox doubleRoomType, @NonNull AppCompatCheckBox adjoiningRoomType, @NonNull AppCompatCheckBox accessibleRoomType, @NonNull AppCompatCheckBox roomTypeGroupLayout, @NonNull AppCompatCheckBox allRoomType) {
        this.rootView = rootView;
        this.kingRoomType = kingRoomType;
        this.doubleRoomType = doubleRoomType;
        this.adjoiningRoomType = adjoiningRoomType;
        this.accessibleRoomType = accessibleRoomType;
        this.roomTypeGroupLayout = roomTypeGroupLayout;
        this.allRoomType = allRoomType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRoomTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_room_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupRoomTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.kingRoomType;
            AppCompatCheckBox kingRoomType = ViewBindings.findChildViewById(rootView, id);
            if (kingRoomType == null) {
                break missingId;
            }

            id = R.id.doubleRoomType;
            AppCompatCheckBox doubleRoomType = ViewBindings.findChildViewById(rootView, id);
            if (doubleRoomType == null) {
                break missingId;
            }

            id = R.id.adjoiningRoomType;
            AppCompatCheckBox adjoiningRoomType = ViewBindings.findChildViewById(rootView, id);
            if (adjoiningRoomType == null) {
                break missingId;
            }

            id = R.id.accessibleRoomType;
            AppCompatCheckBox accessibleRoomType = ViewBindings.findChildViewById(rootView, id);
            if (accessibleRoomType == null) {
                break missingId;
            }

            id = R.id.roomTypeGroupLayout;
            AppCompatCheckBox roomTypeGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeGroupLayout == null) {
                break missingId;
            }

            id = R.id.allRoomType;
            AppCompatCheckBox allRoomType = ViewBindings.findChildViewById(rootView, id);
            if (allRoomType == null) {
                break missingId;
            }

            return new PopupRoomTypeBinding((FrameLayout) rootView, kingRoomType, doubleRoomType, adjoiningRoomType, accessibleRoomType, roomTypeGroupLayout, allRoomType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
