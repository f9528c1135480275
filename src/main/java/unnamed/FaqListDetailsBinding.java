package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of faq_list_details that the code uses.
 */
public final class FaqListDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView question;

    @NonNull
    public final AppCompatTextView answer;

    @NonNull
    public final View telephone;

    @NonNull
    public final AppCompatImageView close;

    private FaqListDetailsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView question, @NonNull AppCompatTextView answer, @NonNull View telephone, @NonNull AppCompatImageView close) {
        this.rootView = rootView;
        this.question = question;
        this.answer = answer;
        this.telephone = telephone;
        this.close = close;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.faq_list_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqListDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.question;
            AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.answer;
            AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.telephone;
            View telephone = ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            return new FaqListDetailsBinding((FrameLayout) rootView, question, answer, telephone, close);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
