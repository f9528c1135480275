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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of dk_device_unlock that the code uses.
 */
public final class DkDeviceUnlockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton faqButton;

    @NonNull
    public final MaterialButton keyCardButton;

    @NonNull
    public final AppCompatTextView deviceNameText;

    @NonNull
    public final AppCompatImageView openDoorImage;

    @NonNull
    public final AppCompatImageView firstTipIcon;

    @NonNull
    public final AppCompatTextView firstTipText;

    @NonNull
    public final AppCompatImageView secondTipIcon;

    @NonNull
    public final AppCompatTextView secondTipText;

    @NonNull
    public final AppCompatImageView closeDoorImage;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final AppCompatImageView successIcon;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final AppCompatTextView errorMessageText;

    private DkDeviceUnlockBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backgroundImage, @NonNull MaterialButton closeButton, @NonNull MaterialButton faqButton, @NonNull MaterialButton keyCardButton, @NonNull AppCompatTextView deviceNameText, @NonNull AppCompatImageView openDoorImage, @NonNull AppCompatImageView firstTipIcon, @NonNull AppCompatTextView firstTipText, @NonNull AppCompatImageView secondTipIcon, @NonNull AppCompatTextView secondTipText, @NonNull AppCompatImageView closeDoorImage, @NonNull AppCompatImageView statusIcon, @NonNull LinearLayout errorLayout, @NonNull AppCompatTextView statusText, @NonNull LinearLayout statusLayout, @NonNull AppCompatImageView successIcon, @NonNull LinearLayout hintLayout, @NonNull AppCompatTextView errorMessageText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.faqButton = faqButton;
        this.keyCardButton = keyCardButton;
        this.deviceNameText = deviceNameText;
        this.openDoorImage = openDoorImage;
        this.firstTipIcon = firstTipIcon;
        this.firstTipText = firstTipText;
        this.secondTipIcon = secondTipIcon;
        this.secondTipText = secondTipText;
        this.closeDoorImage = closeDoorImage;
        this.statusIcon = statusIcon;
        this.errorLayout = errorLayout;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.successIcon = successIcon;
        this.hintLayout = hintLayout;
        this.errorMessageText = errorMessageText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkDeviceUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkDeviceUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dk_device_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkDeviceUnlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backgroundImage;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.faqButton;
            MaterialButton faqButton = ViewBindings.findChildViewById(rootView, id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.keyCardButton;
            MaterialButton keyCardButton = ViewBindings.findChildViewById(rootView, id);
            if (keyCardButton == null) {
                break missingId;
            }

            id = R.id.deviceNameText;
            AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText == null) {
                break missingId;
            }

            id = R.id.openDoorImage;
            AppCompatImageView openDoorImage = ViewBindings.findChildViewById(rootView, id);
            if (openDoorImage == null) {
                break missingId;
            }

            id = R.id.firstTipIcon;
            AppCompatImageView firstTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstTipIcon == null) {
                break missingId;
            }

            id = R.id.firstTipText;
            AppCompatTextView firstTipText = ViewBindings.findChildViewById(rootView, id);
            if (firstTipText == null) {
                break missingId;
            }

            id = R.id.secondTipIcon;
            AppCompatImageView secondTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondTipIcon == null) {
                break missingId;
            }

            id = R.id.secondTipText;
            AppCompatTextView secondTipText = ViewBindings.findChildViewById(rootView, id);
            if (secondTipText == null) {
                break missingId;
            }

            id = R.id.closeDoorImage;
            AppCompatImageView closeDoorImage = ViewBindings.findChildViewById(rootView, id);
            if (closeDoorImage == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.successIcon;
            AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.hintLayout;
            LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.errorMessageText;
            AppCompatTextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageText == null) {
                break missingId;
            }

            return new DkDeviceUnlockBinding((FrameLayout) rootView, backgroundImage, closeButton, faqButton, keyCardButton, deviceNameText, openDoorImage, firstTipIcon, firstTipText, secondTipIcon, secondTipText, closeDoorImage, statusIcon, errorLayout, statusText, statusLayout, successIcon, hintLayout, errorMessageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
