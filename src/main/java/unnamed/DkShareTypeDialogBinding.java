package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of dk_share_type_dialog that the code uses.
 */
public final class DkShareTypeDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton shareEmailButton;

    @NonNull
    public final MaterialButton shareSmsButton;

    @NonNull
    public final MaterialButton copyLinkButton;

    private DkShareTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton closeButton, @NonNull MaterialButton shareEmailButton, @NonNull MaterialButton shareSmsButton, @NonNull MaterialButton copyLinkButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.shareEmailButton = shareEmailButton;
        this.shareSmsButton = shareSmsButton;
        this.copyLinkButton = copyLinkButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkShareTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkShareTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dk_share_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkShareTypeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.shareEmailButton;
            MaterialButton shareEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (shareEmailButton == null) {
                break missingId;
            }

            id = R.id.shareSmsButton;
            MaterialButton shareSmsButton = ViewBindings.findChildViewById(rootView, id);
            if (shareSmsButton == null) {
                break missingId;
            }

            id = R.id.copyLinkButton;
            MaterialButton copyLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkButton == null) {
                break missingId;
            }

            return new DkShareTypeDialogBinding((FrameLayout) rootView, closeButton, shareEmailButton, shareSmsButton, copyLinkButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
