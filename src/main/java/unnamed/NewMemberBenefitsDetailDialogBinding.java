package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.Nullable;

/**
 * View binding for fragment_new_member_benefits_detail_dialog. The root FrameLayout also serves as
 * contentLayout.
 */
public final class NewMemberBenefitsDetailDialogBinding implements RootViewBinding {

    @NonNullable
    public final FrameLayout contentLayout;

    @NonNullable
    public final FrameLayout rootView;

    public NewMemberBenefitsDetailDialogBinding(@NonNullable FrameLayout frameLayout, @NonNullable FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.contentLayout = frameLayout2;
    }

    @NonNullable
    public static NewMemberBenefitsDetailDialogBinding bind(@NonNullable View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The same view is passed twice, so rootView and contentLayout are one object.
            return new NewMemberBenefitsDetailDialogBinding(frameLayout, frameLayout);
        }
        NullPointerHelper.throwNullPointer("rootView");
        return null;
    }

    @NonNullable
    public static NewMemberBenefitsDetailDialogBinding inflate(@NonNullable LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNullable
    public static NewMemberBenefitsDetailDialogBinding inflateInto(@NonNullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false so viewGroup only supplies layout params.
        // It is attached explicitly when z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_new_member_benefits_detail_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNullable
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNullable
    public View getRoot() {
        return this.rootView;
    }
}
