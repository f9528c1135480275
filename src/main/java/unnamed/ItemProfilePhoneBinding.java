/*
 * Data-binding class for the item_profile_phone layout that exposes its sixteen child views as
 * typed final fields. Instances come from the static inflate and bind methods. All of them go
 * through ViewDataBinding with R.layout.item_profile_phone, and the overloads without a binding
 * component supply DataBindingUtil.getDefaultComponent(). The class is abstract, so the object
 * these methods return and cast is a concrete subclass that ViewDataBinding creates for this
 * layout.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemProfilePhoneBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final Group group;

    @NonNull
    public final Group group2;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments are positional and do not follow the order in which the fields are declared. The
     * three AppCompatImageView arguments go to icon, avatar and image, in that order. The four
     * AppCompatTextView arguments go to title, subtitle, label and caption. The two Views go to
     * divider and then separator, and the two Groups go to group and then group2. Passing views in
     * field-declaration order would still compile but would swap fields of the same type, for
     * example putting the avatar view into icon.
     */
    public ItemProfilePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, MaterialCardView materialCardView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view, Group group, AppCompatTextView appCompatTextView3, View view2, AppCompatEditText appCompatEditText, Group group2, AppCompatImageView appCompatImageView3, AppCompatCheckBox appCompatCheckBox, MaterialButton materialButton, AppCompatTextView appCompatTextView4) {
        // The component, root view and local field count go straight to ViewDataBinding; this
        // class keeps none of them.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = appCompatImageView;
        this.button = appCompatButton;
        this.card = materialCardView;
        this.avatar = appCompatImageView2;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.divider = view;
        this.group = group;
        this.label = appCompatTextView3;
        this.separator = view2;
        this.input = appCompatEditText;
        this.group2 = group2;
        this.image = appCompatImageView3;
        this.checkBox = appCompatCheckBox;
        this.actionButton = materialButton;
        this.caption = appCompatTextView4;
    }

    @NonNull
    public static ItemProfilePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfilePhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object _bindingComponent) {
        return (ItemProfilePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile_phone, viewGroup, attachToParent, _bindingComponent);
    }

    @NonNull
    public static ItemProfilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProfilePhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the root is inflated detached (null, false) and it is left to the
        // caller to place it in a view hierarchy.
        return (ItemProfilePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile_phone, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from item_profile_phone instead of inflating a new one.
     */
    public static ItemProfilePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfilePhoneBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemProfilePhoneBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_profile_phone);
    }
}
