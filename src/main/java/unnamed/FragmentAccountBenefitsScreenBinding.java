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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_account_benefits_screen that the code uses.
 */
public final class FragmentAccountBenefitsScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View refresh;

    @NonNull
    public final View onTierSelected;

    @NonNull
    public final ViewPager2 tierViewPager;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView goToMyWay;

    @NonNull
    public final RecyclerView benefitsList;

    private FragmentAccountBenefitsScreenBinding(@NonNull LinearLayout rootView, @NonNull View refresh, @NonNull View onTierSelected, @NonNull ViewPager2 tierViewPager, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView goToMyWay, @NonNull RecyclerView benefitsList) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.onTierSelected = onTierSelected;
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
            id = R.id.refresh;
            View refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.onTierSelected;
            View onTierSelected = ViewBindings.findChildViewById(rootView, id);
            if (onTierSelected == null) {
                break missingId;
            }

            id = R.id.tierViewPager;
            ViewPager2 tierViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tierViewPager == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.goToMyWay;
            AppCompatTextView goToMyWay = ViewBindings.findChildViewById(rootView, id);
            if (goToMyWay == null) {
                break missingId;
            }

            id = R.id.benefitsList;
            RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
            if (benefitsList == null) {
                break missingId;
            }

            return new FragmentAccountBenefitsScreenBinding((LinearLayout) rootView, refresh, onTierSelected, tierViewPager, backButton, goToMyWay, benefitsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
