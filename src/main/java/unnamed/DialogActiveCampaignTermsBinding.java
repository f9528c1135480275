/*
 * View binding for the active-campaign terms dialog layout, holding typed references to its root
 * FrameLayout and five child views. bind looks up each required child by ID in a fixed order and
 * stops at the first one that is missing. The inflate overloads inflate the layout and then pass
 * the result to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogActiveCampaignTermsBinding implements ViewBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout dialogContent;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    public DialogActiveCampaignTermsBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootLayout = frameLayout;
        this.contentText = textView;
        this.contentLayout = frameLayout2;
        this.dialogContent = constraintLayout;
        this.closeImage = imageView;
        this.titleText = textView2;
    }

    @NonNull
    public static DialogActiveCampaignTermsBinding bind(@NonNull View view) {
        // i always holds the last ID looked up, so the exception below names the exact missing
        // child, e.g. R.id.imgClose if the first three were found.
        int i = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.contentLl;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.dialogContent;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.imgClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // The root itself is cast to FrameLayout, so bind throws
                            // ClassCastException for a root of any other type.
                            return new DialogActiveCampaignTermsBinding((FrameLayout) view, textView, frameLayout, constraintLayout, imageView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogActiveCampaignTermsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, typed as View for the ViewBinding contract.
        return this.rootLayout;
    }

    @NonNull
    public static DialogActiveCampaignTermsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and attaches by hand, so the inflated view itself, not
        // the parent, is returned and bound; viewGroup is still passed so the root's layout params
        // are resolved against it.
        View inflate = layoutInflater.inflate(R.layout.dialog_active_campaign_terms, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
