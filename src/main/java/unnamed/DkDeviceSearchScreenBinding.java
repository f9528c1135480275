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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of dk_device_search_screen that the code uses.
 */
public final class DkDeviceSearchScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton moreButton;

    @NonNull
    public final MaterialButton keyManagerButton;

    @NonNull
    public final LinearLayout unlockTipsLayout;

    @NonNull
    public final AppCompatImageView closeUnlockTipsImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView deviceRecycler;

    @NonNull
    public final MaterialButton dkTipsCloseButton;

    @NonNull
    public final MaterialButton dkTipsButton;

    @NonNull
    public final View dkBg;

    @NonNull
    public final AppCompatImageView themeDescriptionImage;

    @NonNull
    public final SwitchCompat themeSwitchImage;

    @NonNull
    public final View dkThemeBg;

    @NonNull
    public final LinearLayout nonDevicesLayout;

    @NonNull
    public final LinearLayout devicesLayout;

    @NonNull
    public final AppCompatTextView deviceSizeTips;

    @NonNull
    public final AppCompatTextView unlockTipsText;

    @NonNull
    public final View dkBgShadow;

    @NonNull
    public final AppCompatTextView themeDescriptionText;

    @NonNull
    public final SwitchCompat themeSwitchText;

    @NonNull
    public final View keyView;

    @NonNull
    public final LinearLayout contentContainer;

    private DkDeviceSearchScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull MaterialButton closeButton, @NonNull MaterialButton moreButton, @NonNull MaterialButton keyManagerButton, @NonNull LinearLayout unlockTipsLayout, @NonNull AppCompatImageView closeUnlockTipsImage, @NonNull AppCompatTextView titleText, @NonNull RecyclerView deviceRecycler, @NonNull MaterialButton dkTipsCloseButton, @NonNull MaterialButton dkTipsButton, @NonNull View dkBg, @NonNull AppCompatImageView themeDescriptionImage, @NonNull SwitchCompat themeSwitchImage, @NonNull View dkThemeBg, @NonNull LinearLayout nonDevicesLayout, @NonNull LinearLayout devicesLayout, @NonNull AppCompatTextView deviceSizeTips, @NonNull AppCompatTextView unlockTipsText, @NonNull View dkBgShadow, @NonNull AppCompatTextView themeDescriptionText, @NonNull SwitchCompat themeSwitchText, @NonNull View keyView, @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.keyManagerButton = keyManagerButton;
        this.unlockTipsLayout = unlockTipsLayout;
        this.closeUnlockTipsImage = closeUnlockTipsImage;
        this.titleText = titleText;
        this.deviceRecycler = deviceRecycler;
        this.dkTipsCloseButton = dkTipsCloseButton;
        this.dkTipsButton = dkTipsButton;
        this.dkBg = dkBg;
        this.themeDescriptionImage = themeDescriptionImage;
        this.themeSwitchImage = themeSwitchImage;
        this.dkThemeBg = dkThemeBg;
        this.nonDevicesLayout = nonDevicesLayout;
        this.devicesLayout = devicesLayout;
        this.deviceSizeTips = deviceSizeTips;
        this.unlockTipsText = unlockTipsText;
        this.dkBgShadow = dkBgShadow;
        this.themeDescriptionText = themeDescriptionText;
        this.themeSwitchText = themeSwitchText;
        this.keyView = keyView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkDeviceSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkDeviceSearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dk_device_search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkDeviceSearchScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.keyManagerButton;
            MaterialButton keyManagerButton = ViewBindings.findChildViewById(rootView, id);
            if (keyManagerButton == null) {
                break missingId;
            }

            id = R.id.unlockTipsLayout;
            LinearLayout unlockTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (unlockTipsLayout == null) {
                break missingId;
            }

            id = R.id.closeUnlockTipsImage;
            AppCompatImageView closeUnlockTipsImage = ViewBindings.findChildViewById(rootView, id);
            if (closeUnlockTipsImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.deviceRecycler;
            RecyclerView deviceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (deviceRecycler == null) {
                break missingId;
            }

            id = R.id.dkTipsCloseButton;
            MaterialButton dkTipsCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (dkTipsCloseButton == null) {
                break missingId;
            }

            id = R.id.dkTipsButton;
            MaterialButton dkTipsButton = ViewBindings.findChildViewById(rootView, id);
            if (dkTipsButton == null) {
                break missingId;
            }

            id = R.id.dkBg;
            View dkBg = ViewBindings.findChildViewById(rootView, id);
            if (dkBg == null) {
                break missingId;
            }

            id = R.id.themeDescriptionImage;
            AppCompatImageView themeDescriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (themeDescriptionImage == null) {
                break missingId;
            }

            id = R.id.themeSwitchImage;
            SwitchCompat themeSwitchImage = ViewBindings.findChildViewById(rootView, id);
            if (themeSwitchImage == null) {
                break missingId;
            }

            id = R.id.dkThemeBg;
            View dkThemeBg = ViewBindings.findChildViewById(rootView, id);
            if (dkThemeBg == null) {
                break missingId;
            }

            id = R.id.nonDevicesLayout;
            LinearLayout nonDevicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonDevicesLayout == null) {
                break missingId;
            }

            id = R.id.devicesLayout;
            LinearLayout devicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (devicesLayout == null) {
                break missingId;
            }

            id = R.id.deviceSizeTips;
            AppCompatTextView deviceSizeTips = ViewBindings.findChildViewById(rootView, id);
            if (deviceSizeTips == null) {
                break missingId;
            }

            id = R.id.unlockTipsText;
            AppCompatTextView unlockTipsText = ViewBindings.findChildViewById(rootView, id);
            if (unlockTipsText == null) {
                break missingId;
            }

            id = R.id.dkBgShadow;
            View dkBgShadow = ViewBindings.findChildViewById(rootView, id);
            if (dkBgShadow == null) {
                break missingId;
            }

            id = R.id.themeDescriptionText;
            AppCompatTextView themeDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (themeDescriptionText == null) {
                break missingId;
            }

            id = R.id.themeSwitchText;
            SwitchCompat themeSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (themeSwitchText == null) {
                break missingId;
            }

            id = R.id.keyView;
            View keyView = ViewBindings.findChildViewById(rootView, id);
            if (keyView == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            return new DkDeviceSearchScreenBinding((FrameLayout) rootView, rootLayout, closeButton, moreButton, keyManagerButton, unlockTipsLayout, closeUnlockTipsImage, titleText, deviceRecycler, dkTipsCloseButton, dkTipsButton, dkBg, themeDescriptionImage, themeSwitchImage, dkThemeBg, nonDevicesLayout, devicesLayout, deviceSizeTips, unlockTipsText, dkBgShadow, themeDescriptionText, themeSwitchText, keyView, contentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
