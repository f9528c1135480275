package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_account_benefits_screen that the code uses.
 */
public final class FragmentAccountBenefitsScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager tierViewPager;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton goToMyWay;

    @NonNull
    public final RecyclerView benefitsList;

    private FragmentAccountBenefitsScreenBinding(@NonNull LinearLayout rootView, @NonNull ViewPager tierViewPager, @NonNull AppCompatImageView backButton, @NonNull MaterialButton goToMyWay, @NonNull RecyclerView benefitsList) {
        this.rootView = rootView;
        this.tierViewPager = tierViewPager;
        this.backButton = backButton;
        this.goToMyWay = goToMyWay;
        this.benefitsList = benefitsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountBenefitsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBenefitsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_benefits_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountBenefitsScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tierViewPager;
            ViewPager tierViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tierViewPager == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.goToMyWay;
            MaterialButton goToMyWay = ViewBindings.findChildViewById(rootView, id);
            if (goToMyWay == null) {
                break missingId;
            }

            id = R.id.benefitsList;
            RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
            if (benefitsList == null) {
                break missingId;
            }

            return new FragmentAccountBenefitsScreenBinding((LinearLayout) rootView, tierViewPager, backButton, goToMyWay, benefitsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
