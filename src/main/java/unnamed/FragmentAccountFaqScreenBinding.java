package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.account.custom.FaqView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_account_faq_screen that the code uses.
 */
public final class FragmentAccountFaqScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout faqContainerLayout;

    @NonNull
    public final FaqView faqView1;

    @NonNull
    public final FaqView faqView2;

    @NonNull
    public final FaqView faqView3;

    @NonNull
    public final FaqView faqView4;

    private FragmentAccountFaqScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull LinearLayout faqContainerLayout, @NonNull FaqView faqView1, @NonNull FaqView faqView2, @NonNull FaqView faqView3, @NonNull FaqView faqView4) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.faqContainerLayout = faqContainerLayout;
        this.faqView1 = faqView1;
        this.faqView2 = faqView2;
        this.faqView3 = faqView3;
        this.faqView4 = faqView4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountFaqScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountFaqScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_faq_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountFaqScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.faqContainerLayout;
            LinearLayout faqContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (faqContainerLayout == null) {
                break missingId;
            }

            id = R.id.faqView1;
            FaqView faqView1 = ViewBindings.findChildViewById(rootView, id);
            if (faqView1 == null) {
                break missingId;
            }

            id = R.id.faqView2;
            FaqView faqView2 = ViewBindings.findChildViewById(rootView, id);
            if (faqView2 == null) {
                break missingId;
            }

            id = R.id.faqView3;
            FaqView faqView3 = ViewBindings.findChildViewById(rootView, id);
            if (faqView3 == null) {
                break missingId;
            }

            id = R.id.faqView4;
            FaqView faqView4 = ViewBindings.findChildViewById(rootView, id);
            if (faqView4 == null) {
                break missingId;
            }

            return new FragmentAccountFaqScreenBinding((LinearLayout) rootView, backButton, faqContainerLayout, faqView1, faqView2, faqView3, faqView4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
