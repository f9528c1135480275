/*
 * Data-binding class for the item_dk_key_manager_other layout, exposing its content view, icon
 * image and title text. The static factories either bind an existing view or inflate the layout.
 * Each variant without a component argument passes DataBindingUtil's default component to the
 * matching component variant. That variant casts the result of ViewDataBinding.bind or
 * inflateInternal to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDkKeyManagerOtherBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the child views as given; obj, view and i pass straight to the ViewDataBinding
     * constructor.
     */
    public ItemDkKeyManagerOtherBinding(Object obj, View view, int i, View view2, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
        this.contentView = view2;
        this.iconImage = appCompatImageView;
        this.titleText = textView;
    }

    public static ItemDkKeyManagerOtherBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDkKeyManagerOtherBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if the view comes from item_dk_key_manager_other, the layout id
        // passed to bind.
        return (ItemDkKeyManagerOtherBinding) ViewDataBinding.bind(obj, view, R.layout.item_dk_key_manager_other);
    }

    @NonNull
    public static ItemDkKeyManagerOtherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDkKeyManagerOtherBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to viewGroup.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDkKeyManagerOtherBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemDkKeyManagerOtherBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_dk_key_manager_other, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemDkKeyManagerOtherBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passing null as parent and false for attaching leaves the inflated root detached.
        return (ItemDkKeyManagerOtherBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_dk_key_manager_other, null, false, obj);
    }
}
