package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_account_card_screen that the code uses.
 */
public final class FragmentAccountCardScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView accountText;

    @NonNull
    public final AppCompatImageView tierImage;

    @NonNull
    public final AppCompatTextView memberText;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView registerDateText;

    @NonNull
    public final AppCompatTextView cardUpdateInfoText;

    @NonNull
    public final AppCompatImageView shareImage;

    private FragmentAccountCardScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton closeButton, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView accountText, @NonNull AppCompatImageView tierImage, @NonNull AppCompatTextView memberText, @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView registerDateText, @NonNull AppCompatTextView cardUpdateInfoText, @NonNull AppCompatImageView shareImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.nameText = nameText;
        this.accountText = accountText;
        this.tierImage = tierImage;
        this.memberText = memberText;
        this.pointsText = pointsText;
        this.registerDateText = registerDateText;
        this.cardUpdateInfoText = cardUpdateInfoText;
        this.shareImage = shareImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountCardScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_card_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountCardScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.accountText;
            AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.tierImage;
            AppCompatImageView tierImage = ViewBindings.findChildViewById(rootView, id);
            if (tierImage == null) {
                break missingId;
            }

            id = R.id.memberText;
            AppCompatTextView memberText = ViewBindings.findChildViewById(rootView, id);
            if (memberText == null) {
                break missingId;
            }

            id = R.id.pointsText;
            AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.registerDateText;
            AppCompatTextView registerDateText = ViewBindings.findChildViewById(rootView, id);
            if (registerDateText == null) {
                break missingId;
            }

            id = R.id.cardUpdateInfoText;
            AppCompatTextView cardUpdateInfoText = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateInfoText == null) {
                break missingId;
            }

            id = R.id.shareImage;
            AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            return new FragmentAccountCardScreenBinding((ConstraintLayout) rootView, closeButton, nameText, accountText, tierImage, memberText, pointsText, registerDateText, cardUpdateInfoText, shareImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
