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

/**
 * Holds the views of base_enrollment_on_board_dialog that the code uses.
 */
public final class BaseEnrollmentOnBoardDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BaseEnrollmentOnBoardDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseEnrollmentOnBoardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseEnrollmentOnBoardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_enrollment_on_board_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseEnrollmentOnBoardDialogBinding bind(@NonNull View rootView) {
        return new BaseEnrollmentOnBoardDialogBinding((FrameLayout) rootView);
    }
}
