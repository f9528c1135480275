package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of flex_count_num that the code uses.
 */
public final class FlexCountNumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnMinus;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final ImageView btnAdd;

    private FlexCountNumBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnMinus, @NonNull TextView tvNum,
            @NonNull ImageView btnAdd) {
        this.rootView = rootView;
        this.btnMinus = btnMinus;
        this.tvNum = tvNum;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexCountNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexCountNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.flex_count_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexCountNumBinding bind(@NonNull View rootView) {
        ImageView btnMinus = ViewBindings.findChildViewById(rootView, R.id.btnMinus);
        TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tvNum);
        ImageView btnAdd = ViewBindings.findChildViewById(rootView, R.id.btnAdd);
        if (btnMinus == null || tvNum == null || btnAdd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnMinus == null ? R.id.btnMinus : tvNum == null ? R.id.tvNum : R.id.btnAdd));
        }
        return new FlexCountNumBinding((FrameLayout) rootView, btnMinus, tvNum, btnAdd);
    }
}
