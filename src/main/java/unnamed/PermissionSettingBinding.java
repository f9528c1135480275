package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of permission_setting that the code uses.
 */
public final class PermissionSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView llBack;

    @NonNull
    public final AppCompatTextView tvLocationDesc;

    @NonNull
    public final AppCompatTextView tvCameraPermissionDesc;

    @NonNull
    public final AppCompatTextView tvRecommendPermissionDesc;

    @NonNull
    public final AppCompatCheckBox switchbuttonLocation;

    @NonNull
    public final AppCompatCheckBox switchbuttonCamera;

    @NonNull
    public final AppCompatCheckBox switchbuttonRecommend;

    @NonNull
    public final AppCompatTextView tvBluetoothPermissionTitle;

    @NonNull
    public final AppCompatTextView tvBluetoothPermissionDesc;

    @NonNull
    public final AppCompatCheckBox switchbuttonBluetooth;

    private PermissionSettingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView llBack, @NonNull AppCompatTextView tvLocationDesc, @NonNull AppCompatTextView tvCameraPermissionDesc, @NonNull AppCompatTextView tvRecommendPermissionDesc, @NonNull AppCompatCheckBox switchbuttonLocation, @NonNull AppCompatCheckBox switchbuttonCamera, @NonNull AppCompatCheckBox switchbuttonRecommend, @NonNull AppCompatTextView tvBluetoothPermissionTitle, @NonNull AppCompatTextView tvBluetoothPermissionDesc, @NonNull AppCompatCheckBox switchbuttonBluetooth) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.tvLocationDesc = tvLocationDesc;
        this.tvCameraPermissionDesc = tvCameraPermissionDesc;
        this.tvRecommendPermissionDesc = tvRecommendPermissionDesc;
        this.switchbuttonLocation = switchbuttonLocation;
        this.switchbuttonCamera = switchbuttonCamera;
        this.switchbuttonRecommend = switchbuttonRecommend;
        this.tvBluetoothPermissionTitle = tvBluetoothPermissionTitle;
        this.tvBluetoothPermissionDesc = tvBluetoothPermissionDesc;
        this.switchbuttonBluetooth = switchbuttonBluetooth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.permission_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llBack;
            AppCompatImageView llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.tvLocationDesc;
            AppCompatTextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationDesc == null) {
                break missingId;
            }

            id = R.id.tvCameraPermissionDesc;
            AppCompatTextView tvCameraPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraPermissionDesc == null) {
                break missingId;
            }

            id = R.id.tvRecommendPermissionDesc;
            AppCompatTextView tvRecommendPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendPermissionDesc == null) {
                break missingId;
            }

            id = R.id.switchbuttonLocation;
            AppCompatCheckBox switchbuttonLocation = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonLocation == null) {
                break missingId;
            }

            id = R.id.switchbuttonCamera;
            AppCompatCheckBox switchbuttonCamera = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonCamera == null) {
                break missingId;
            }

            id = R.id.switchbuttonRecommend;
            AppCompatCheckBox switchbuttonRecommend = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonRecommend == null) {
                break missingId;
            }

            id = R.id.tvBluetoothPermissionTitle;
            AppCompatTextView tvBluetoothPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothPermissionTitle == null) {
                break missingId;
            }

            id = R.id.tvBluetoothPermissionDesc;
            AppCompatTextView tvBluetoothPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothPermissionDesc == null) {
                break missingId;
            }

            id = R.id.switchbuttonBluetooth;
            AppCompatCheckBox switchbuttonBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonBluetooth == null) {
                break missingId;
            }

            return new PermissionSettingBinding((FrameLayout) rootView, llBack, tvLocationDesc, tvCameraPermissionDesc, tvRecommendPermissionDesc, switchbuttonLocation, switchbuttonCamera, switchbuttonRecommend, tvBluetoothPermissionTitle, tvBluetoothPermissionDesc, switchbuttonBluetooth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
