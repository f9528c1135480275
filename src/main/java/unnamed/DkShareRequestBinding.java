package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of dk_share_request that the code uses.
 */
public final class DkShareRequestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final AppCompatTextView roomText;

    @NonNull
    public final View faqLink;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView inputHint;

    @NonNull
    public final AppCompatTextView duplicateHint;

    @NonNull
    public final LinearLayout agreeGroup;

    @NonNull
    public final LinearLayout disagreeGroup;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatCheckBox agreeSwitch;

    private DkShareRequestBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton, @NonNull AppCompatTextView roomText, @NonNull View faqLink, @NonNull AppCompatTextView confirmButton, @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView inputHint, @NonNull AppCompatTextView duplicateHint, @NonNull LinearLayout agreeGroup, @NonNull LinearLayout disagreeGroup, @NonNull LoadingView loadingView, @NonNull AppCompatCheckBox agreeSwitch) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.roomText = roomText;
        this.faqLink = faqLink;
        this.confirmButton = confirmButton;
        this.inputEdit = inputEdit;
        this.inputHint = inputHint;
        this.duplicateHint = duplicateHint;
        this.agreeGroup = agreeGroup;
        this.disagreeGroup = disagreeGroup;
        this.loadingView = loadingView;
        this.agreeSwitch = agreeSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkShareRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkShareRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dk_share_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkShareRequestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.roomText;
            AppCompatTextView roomText = ViewBindings.findChildViewById(rootView, id);
            if (roomText == null) {
                break missingId;
            }

            id = R.id.faqLink;
            View faqLink = ViewBindings.findChildViewById(rootView, id);
            if (faqLink == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.inputHint;
            AppCompatTextView inputHint = ViewBindings.findChildViewById(rootView, id);
            if (inputHint == null) {
                break missingId;
            }

            id = R.id.duplicateHint;
            AppCompatTextView duplicateHint = ViewBindings.findChildViewById(rootView, id);
            if (duplicateHint == null) {
                break missingId;
            }

            id = R.id.agreeGroup;
            LinearLayout agreeGroup = ViewBindings.findChildViewById(rootView, id);
            if (agreeGroup == null) {
                break missingId;
            }

            id = R.id.disagreeGroup;
            LinearLayout disagreeGroup = ViewBindings.findChildViewById(rootView, id);
            if (disagreeGroup == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.agreeSwitch;
            AppCompatCheckBox agreeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (agreeSwitch == null) {
                break missingId;
            }

            return new DkShareRequestBinding((FrameLayout) rootView, closeButton, roomText, faqLink, confirmButton, inputEdit, inputHint, duplicateHint, agreeGroup, disagreeGroup, loadingView, agreeSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
