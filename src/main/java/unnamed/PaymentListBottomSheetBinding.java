/*
 * View binding for the payment list bottom sheet, holding its root ConstraintLayout, a line view,
 * a payment LinearLayout and a title text. inflate always inflates detached and attaches to the
 * parent itself, then bind looks up each required child and builds the binding. A missing child
 * ends in NullPointerHelper.throwNullPointer with that view's resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentListBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout paymentGroup;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View line;

    @NonNull
    public static PaymentListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root is not attached anywhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public PaymentListBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull LinearLayout paymentGroup, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.line = line;
        this.paymentGroup = paymentGroup;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PaymentListBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, which bind needs; viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_list_bottom_sheet_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PaymentListBottomSheetBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so after a failed lookup it names the first view
        // that was missing.
        int i = R.id.line;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.line);
        if (findChildViewById != null) {
            i = R.id.paymentGroup;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.paymentGroup);
            if (linearLayout != null) {
                i = R.id.title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (appCompatTextView != null) {
                    // The root view is cast to ConstraintLayout.
                    return new PaymentListBottomSheetBinding((ConstraintLayout) view, findChildViewById, linearLayout, appCompatTextView);
                }
            }
        }
        // Reached only when a lookup returned null; for example, if line exists but paymentGroup
        // does not, the message names paymentGroup.
        NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
