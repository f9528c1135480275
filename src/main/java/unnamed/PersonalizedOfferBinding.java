/*
 * Abstract data binding for the activity_personalized_offer layout, holding six typed child views
 * that a concrete subclass passes to the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PersonalizedOfferBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView offerImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Parameters come in a different order from the field declarations, so subclasses must pass
     * the views in the order listed here.
     */
    public PersonalizedOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, MaterialButton actionButton, AppCompatTextView subtitleText,
            AppCompatImageView offerImage, ConstraintLayout contentLayout, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.offerImage = offerImage;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to root.
     */
    @NonNull
    public static PersonalizedOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static PersonalizedOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalizedOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalizedOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the binding that ViewDataBinding.bind returns for
        // this layout ID must be a PersonalizedOfferBinding.
        return (PersonalizedOfferBinding)ViewDataBinding.bind(component, view, R.layout.activity_personalized_offer);
    }

    @NonNull
    @Deprecated
    public static PersonalizedOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation to inflateInternal with the fixed layout ID; the cast requires the
        // returned binding to be of this type.
        return (PersonalizedOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personalized_offer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PersonalizedOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PersonalizedOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personalized_offer, null, false, component);
    }
}
