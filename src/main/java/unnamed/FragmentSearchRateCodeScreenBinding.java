package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_search_rate_code_screen that the code uses.
 */
public final class FragmentSearchRateCodeScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View promotion;

    @NonNull
    public final LinearLayout group;

    @NonNull
    public final View corporate;

    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final View space;

    private FragmentSearchRateCodeScreenBinding(@NonNull LinearLayout rootView, @NonNull View promotion, @NonNull LinearLayout group, @NonNull View corporate, @NonNull AppCompatTextView footer, @NonNull View space) {
        this.rootView = rootView;
        this.promotion = promotion;
        this.group = group;
        this.corporate = corporate;
        this.footer = footer;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchRateCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchRateCodeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_rate_code_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchRateCodeScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.promotion;
            View promotion = ViewBindings.findChildViewById(rootView, id);
            if (promotion == null) {
                break missingId;
            }

            id = R.id.group;
            LinearLayout group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.corporate;
            View corporate = ViewBindings.findChildViewById(rootView, id);
            if (corporate == null) {
                break missingId;
            }

            id = R.id.footer;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            return new FragmentSearchRateCodeScreenBinding((LinearLayout) rootView, promotion, group, corporate, footer, space);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
