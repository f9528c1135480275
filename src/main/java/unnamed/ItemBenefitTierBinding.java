/*
 * View binding for the item_benefit_tier layout. inflate creates the view and always ends in bind,
 * which looks up each required child by ID and wraps the two tier children in their own
 * TierBinding. The constructor then stores these children with the root ConstraintLayout. A layout
 * missing any required child therefore fails when it is bound, not later when the child is used.
 * getRoot and getRootLayout return the same ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBenefitTierBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TierBinding leftTier;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TierBinding rightTier;

    @NonNull
    public final Guideline startGuideline;

    public ItemBenefitTierBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull Guideline guideline, @NonNull TierBinding tierBinding, @NonNull TierBinding tierBinding2, @NonNull Guideline guideline2) {
        this.rootView = constraintLayout;
        this.arrowImage = appCompatImageView;
        this.endGuideline = guideline;
        this.leftTier = tierBinding;
        this.rightTier = tierBinding2;
        this.startGuideline = guideline2;
    }

    /**
     * Checks the children in a fixed order: arrowImage, endGuideline, leftTier, rightTier,
     * startGuideline. It stops at the first one that is missing. The passed view is cast to
     * ConstraintLayout, so it must be the layout's root.
     */
    @NonNull
    public static ItemBenefitTierBinding bind(@NonNull View view) {
        // id starts as arrowImage so it is already correct if the first lookup fails. Each later
        // else branch overwrites it with the child that was missing. Example: if leftTier is
        // absent, id becomes R.id.leftTier and the message names it.
        int id = R.id.arrowImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrowImage);
        if (appCompatImageView != null) {
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.endGuideline);
            if (guideline != null) {
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.leftTier);
                if (findChildViewById != null) {
                    TierBinding bind = TierBinding.bind(findChildViewById);
                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.rightTier);
                    if (findChildViewById2 != null) {
                        TierBinding bind2 = TierBinding.bind(findChildViewById2);
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.startGuideline);
                        if (guideline2 != null) {
                            return new ItemBenefitTierBinding((ConstraintLayout) view, appCompatImageView, guideline, bind, bind2, guideline2);
                        }
                        id = R.id.startGuideline;
                    } else {
                        id = R.id.rightTier;
                    }
                } else {
                    id = R.id.leftTier;
                }
            } else {
                id = R.id.endGuideline;
            }
        }
        // Reached only after a lookup returned null. The resource name of the missing ID is
        // appended to the message.
        NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemBenefitTierBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBenefitTierBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToParent is always false, even when z is true. The parent is still used to build
        // the view's layout params, and attaching is left to the explicit addView below.
        View view = layoutInflater.inflate(R.layout.item_benefit_tier, viewGroup, false);
        if (z) {
           viewGroup.addView(view);
        }
        return bind(view);
    }
}
