package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of day_cell that the code uses.
 */
public final class DayCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatTextView holidayText;

    @NonNull
    public final View selectedIndicator;

    @NonNull
    public final AppCompatTextView priceText;

    private DayCellBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView dayText, @NonNull AppCompatTextView holidayText, @NonNull View selectedIndicator, @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.holidayText = holidayText;
        this.selectedIndicator = selectedIndicator;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.day_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dayText;
            AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.holidayText;
            AppCompatTextView holidayText = ViewBindings.findChildViewById(rootView, id);
            if (holidayText == null) {
                break missingId;
            }

            id = R.id.selectedIndicator;
            View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            return new DayCellBinding((FrameLayout) rootView, dayText, holidayText, selectedIndicator, priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
