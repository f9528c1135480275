package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of sort_options_popup that the code uses.
 */
public final class SortOptionsPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View nearestIndicator;

    @NonNull
    public final AppCompatTextView nearestText;

    @NonNull
    public final View nearestDivider;

    @NonNull
    public final View priceAscendingIndicator;

    @NonNull
    public final AppCompatTextView priceAscendingText;

    @NonNull
    public final AppCompatTextView priceDescendingIndicator;

    @NonNull
    public final AppCompatTextView priceDescendingText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final View brandIndicator;

    @NonNull
    public final LinearLayout brandOptionLayout;

    private SortOptionsPopupBinding(@NonNull FrameLayout rootView, @NonNull View nearestIndicator, @NonNull AppCompatTextView nearestText, @NonNull View nearestDivider, @NonNull View priceAscendingIndicator, @NonNull AppCompatTextView priceAscendingText, @NonNull AppCompatTextView priceDescendingIndicator, @NonNull AppCompatTextView priceDescendingText, @NonNull AppCompatTextView brandText, @NonNull View brandIndicator, @NonNull LinearLayout brandOptionLayout) {
        this.rootView = rootView;
        this.nearestIndicator = nearestIndicator;
        this.nearestText = nearestText;
        this.nearestDivider = nearestDivider;
        this.priceAscendingIndicator = priceAscendingIndicator;
        this.priceAscendingText = priceAscendingText;
        this.priceDescendingIndicator = priceDescendingIndicator;
        this.priceDescendingText = priceDescendingText;
        this.brandText = brandText;
        this.brandIndicator = brandIndicator;
        this.brandOptionLayout = brandOptionLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortOptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortOptionsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sort_options_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortOptionsPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nearestIndicator;
            View nearestIndicator = ViewBindings.findChildViewById(rootView, id);
            if (nearestIndicator == null) {
                break missingId;
            }

            id = R.id.nearestText;
            AppCompatTextView nearestText = ViewBindings.findChildViewById(rootView, id);
            if (nearestText == null) {
                break missingId;
            }

            id = R.id.nearestDivider;
            View nearestDivider = ViewBindings.findChildViewById(rootView, id);
            if (nearestDivider == null) {
                break missingId;
            }

            id = R.id.priceAscendingIndicator;
            View priceAscendingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (priceAscendingIndicator == null) {
                break missingId;
            }

            id = R.id.priceAscendingText;
            AppCompatTextView priceAscendingText = ViewBindings.findChildViewById(rootView, id);
            if (priceAscendingText == null) {
                break missingId;
            }

            id = R.id.priceDescendingIndicator;
            AppCompatTextView priceDescendingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (priceDescendingIndicator == null) {
                break missingId;
            }

            id = R.id.priceDescendingText;
            AppCompatTextView priceDescendingText = ViewBindings.findChildViewById(rootView, id);
            if (priceDescendingText == null) {
                break missingId;
            }

            id = R.id.brandText;
            AppCompatTextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = R.id.brandIndicator;
            View brandIndicator = ViewBindings.findChildViewById(rootView, id);
            if (brandIndicator == null) {
                break missingId;
            }

            id = R.id.brandOptionLayout;
            LinearLayout brandOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandOptionLayout == null) {
                break missingId;
            }

            return new SortOptionsPopupBinding((FrameLayout) rootView, nearestIndicator, nearestText, nearestDivider, priceAscendingIndicator, priceAscendingText, priceDescendingIndicator, priceDescendingText, brandText, brandIndicator, brandOptionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
