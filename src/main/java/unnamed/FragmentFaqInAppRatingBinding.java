package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_faq_in_app_rating that the code uses.
 */
public final class FragmentFaqInAppRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton rateButton;

    @NonNull
    public final MaterialButton chatButton;

    @NonNull
    public final MaterialButton laterButton;

    private FragmentFaqInAppRatingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton rateButton, @NonNull MaterialButton chatButton, @NonNull MaterialButton laterButton) {
        this.rootView = rootView;
        this.rateButton = rateButton;
        this.chatButton = chatButton;
        this.laterButton = laterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqInAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqInAppRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_faq_in_app_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqInAppRatingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rateButton;
            MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.chatButton;
            MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.laterButton;
            MaterialButton laterButton = ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }

            return new FragmentFaqInAppRatingBinding((LinearLayout) rootView, rateButton, chatButton, laterButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
