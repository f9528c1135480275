package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_my_way_universal_benefit that the code uses.
 */
public final class FragmentMyWayUniversalBenefitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView info2Ch;

    @NonNull
    public final AppCompatTextView info2Qq;

    @NonNull
    public final AppCompatTextView info2Hr;

    @NonNull
    public final AppCompatTextView info2Dt;

    @NonNull
    public final AppCompatTextView info2Tc;

    @NonNull
    public final AppCompatTextView info2Lr;

    private FragmentMyWayUniversalBenefitBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView info2Ch, @NonNull AppCompatTextView info2Qq, @NonNull AppCompatTextView info2Hr, @NonNull AppCompatTextView info2Dt, @NonNull AppCompatTextView info2Tc, @NonNull AppCompatTextView info2Lr) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.info2Ch = info2Ch;
        this.info2Qq = info2Qq;
        this.info2Hr = info2Hr;
        this.info2Dt = info2Dt;
        this.info2Tc = info2Tc;
        this.info2Lr = info2Lr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyWayUniversalBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyWayUniversalBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_way_universal_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyWayUniversalBenefitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.info2Ch;
            AppCompatTextView info2Ch = ViewBindings.findChildViewById(rootView, id);
            if (info2Ch == null) {
                break missingId;
            }

            id = R.id.info2Qq;
            AppCompatTextView info2Qq = ViewBindings.findChildViewById(rootView, id);
            if (info2Qq == null) {
                break missingId;
            }

            id = R.id.info2Hr;
            AppCompatTextView info2Hr = ViewBindings.findChildViewById(rootView, id);
            if (info2Hr == null) {
                break missingId;
            }

            id = R.id.info2Dt;
            AppCompatTextView info2Dt = ViewBindings.findChildViewById(rootView, id);
            if (info2Dt == null) {
                break missingId;
            }

            id = R.id.info2Tc;
            AppCompatTextView info2Tc = ViewBindings.findChildViewById(rootView, id);
            if (info2Tc == null) {
                break missingId;
            }

            id = R.id.info2Lr;
            AppCompatTextView info2Lr = ViewBindings.findChildViewById(rootView, id);
            if (info2Lr == null) {
                break missingId;
            }

            return new FragmentMyWayUniversalBenefitBinding((LinearLayout) rootView, backButton, info2Ch, info2Qq, info2Hr, info2Dt, info2Tc, info2Lr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
