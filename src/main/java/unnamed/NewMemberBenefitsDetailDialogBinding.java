/*
 * A view binding for fragment_new_member_benefits_detail_dialog, whose root is a FrameLayout.
 * inflate and inflateInto create the view and pass it to bind, which wraps it. contentLayout and
 * rootView end up as the same FrameLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.Nullable;

public final class NewMemberBenefitsDetailDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout rootView;

    public NewMemberBenefitsDetailDialogBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.contentLayout = frameLayout2;
    }

    @NonNull
    public static NewMemberBenefitsDetailDialogBinding bind(@NonNull View view) {
        // The view is cast without a check, so a root that is not a FrameLayout throws
        // ClassCastException. The same object fills both fields.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new NewMemberBenefitsDetailDialogBinding(frameLayout, frameLayout);
        }
        // The null return is reached only if this helper returns without throwing.
        NullPointerHelper.throwNullPointer("rootView");
        return null;
    }

    @NonNull
    public static NewMemberBenefitsDetailDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the view gets no parent layout params and is not attached.
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static NewMemberBenefitsDetailDialogBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. When z is
        // true the view is added afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_new_member_benefits_detail_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
