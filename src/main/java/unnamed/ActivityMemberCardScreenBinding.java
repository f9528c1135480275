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
import cn.syvizo.android.hhonors.core.dk.view.DkMiniBarLayout;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of activity_member_card_screen that the code uses.
 */
public final class ActivityMemberCardScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView memberNumberText;

    @NonNull
    public final AppCompatImageView tierImage;

    @NonNull
    public final AppCompatTextView tierText;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView memberSinceText;

    @NonNull
    public final AppCompatTextView updateInfoText;

    @NonNull
    public final DkMiniBarLayout dkMiniBarLayout;

    private ActivityMemberCardScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView shareImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView memberNumberText, @NonNull AppCompatImageView tierImage, @NonNull AppCompatTextView tierText, @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView memberSinceText, @NonNull AppCompatTextView updateInfoText, @NonNull DkMiniBarLayout dkMiniBarLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareImage = shareImage;
        this.nameText = nameText;
        this.memberNumberText = memberNumberText;
        this.tierImage = tierImage;
        this.tierText = tierText;
        this.pointsText = pointsText;
        this.memberSinceText = memberSinceText;
        this.updateInfoText = updateInfoText;
        this.dkMiniBarLayout = dkMiniBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberCardScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_card_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberCardScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.shareImage;
            AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.memberNumberText;
            AppCompatTextView memberNumberText = ViewBindings.findChildViewById(rootView, id);
            if (memberNumberText == null) {
                break missingId;
            }

            id = R.id.tierImage;
            AppCompatImageView tierImage = ViewBindings.findChildViewById(rootView, id);
            if (tierImage == null) {
                break missingId;
            }

            id = R.id.tierText;
            AppCompatTextView tierText = ViewBindings.findChildViewById(rootView, id);
            if (tierText == null) {
                break missingId;
            }

            id = R.id.pointsText;
            AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.memberSinceText;
            AppCompatTextView memberSinceText = ViewBindings.findChildViewById(rootView, id);
            if (memberSinceText == null) {
                break missingId;
            }

            id = R.id.updateInfoText;
            AppCompatTextView updateInfoText = ViewBindings.findChildViewById(rootView, id);
            if (updateInfoText == null) {
                break missingId;
            }

            id = R.id.dkMiniBarLayout;
            DkMiniBarLayout dkMiniBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (dkMiniBarLayout == null) {
                break missingId;
            }

            return new ActivityMemberCardScreenBinding((LinearLayout) rootView, backButton, shareImage, nameText, memberNumberText, tierImage, tierText, pointsText, memberSinceText, updateInfoText, dkMiniBarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
