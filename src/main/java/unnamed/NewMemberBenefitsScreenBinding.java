package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of new_member_benefits_screen that the code uses.
 */
public final class NewMemberBenefitsScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton goToMyWayButton;

    @NonNull
    public final LinearLayout benefitsContainer;

    @NonNull
    public final ViewPager2 tierPager;

    @NonNull
    public final LinearLayout headerGroup;

    @NonNull
    public final MaterialButton infoButton;

    @NonNull
    public final MaterialButton signInButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView headerSubtitle;

    @NonNull
    public final AppCompatTextView tierTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    private NewMemberBenefitsScreenBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton goToMyWayButton, @NonNull LinearLayout benefitsContainer, @NonNull ViewPager2 tierPager, @NonNull LinearLayout headerGroup, @NonNull MaterialButton infoButton, @NonNull MaterialButton signInButton, @NonNull AppCompatImageView closeButton, @NonNull LoadingView loadingView, @NonNull AppCompatTextView headerSubtitle, @NonNull AppCompatTextView tierTitle, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintRoot) {
        this.rootView = rootView;
        this.goToMyWayButton = goToMyWayButton;
        this.benefitsContainer = benefitsContainer;
        this.tierPager = tierPager;
        this.headerGroup = headerGroup;
        this.infoButton = infoButton;
        this.signInButton = signInButton;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.headerSubtitle = headerSubtitle;
        this.tierTitle = tierTitle;
        this.constraintRoot = constraintRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewMemberBenefitsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewMemberBenefitsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_member_benefits_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewMemberBenefitsScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.goToMyWayButton;
            MaterialButton goToMyWayButton = ViewBindings.findChildViewById(rootView, id);
            if (goToMyWayButton == null) {
                break missingId;
            }

            id = R.id.benefitsContainer;
            LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (benefitsContainer == null) {
                break missingId;
            }

            id = R.id.tierPager;
            ViewPager2 tierPager = ViewBindings.findChildViewById(rootView, id);
            if (tierPager == null) {
                break missingId;
            }

            id = R.id.headerGroup;
            LinearLayout headerGroup = ViewBindings.findChildViewById(rootView, id);
            if (headerGroup == null) {
                break missingId;
            }

            id = R.id.infoButton;
            MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.signInButton;
            MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.headerSubtitle;
            AppCompatTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.tierTitle;
            AppCompatTextView tierTitle = ViewBindings.findChildViewById(rootView, id);
            if (tierTitle == null) {
                break missingId;
            }

            id = R.id.constraintRoot;
            androidx.constraintlayout.widget.ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
            if (constraintRoot == null) {
                break missingId;
            }

            return new NewMemberBenefitsScreenBinding((FrameLayout) rootView, goToMyWayButton, benefitsContainer, tierPager, headerGroup, infoButton, signInButton, closeButton, loadingView, headerSubtitle, tierTitle, constraintRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
