package unnamed;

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

    @sea
    public final MaterialButton actionButton;

    @sea
    public final AppCompatImageView avatar;

    @sea
    public final AppCompatButton button;

    @sea
    public final MaterialCardView card;

    @sea
    public final AppCompatCheckBox checkBox;

    @sea
    public final AppCompatTextView caption;

    @sea
    public final View divider;

    @sea
    public final AppCompatEditText input;

    @sea
    public final AppCompatImageView icon;

    @sea
    public final AppCompatImageView image;

    @sea
    public final Group group;

    @sea
    public final Group group2;

    @sea
    public final AppCompatTextView label;

    @sea
    public final View separator;

    @sea
    public final AppCompatTextView subtitle;

    @sea
    public final AppCompatTextView title;

    public ItemProfilePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, MaterialCardView materialCardView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view, Group group, AppCompatTextView appCompatTextView3, View view2, AppCompatEditText appCompatEditText, Group group2, AppCompatImageView appCompatImageView3, AppCompatCheckBox appCompatCheckBox, MaterialButton materialButton, AppCompatTextView appCompatTextView4) {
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

    @sea
    public static ItemProfilePhoneBinding inflate(@sea LayoutInflater inflater, @sha ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @sea
    public static ItemProfilePhoneBinding inflate(@sea LayoutInflater layoutInflater, @sha ViewGroup viewGroup, boolean attachToParent, @sha Object _bindingComponent) {
        return (ItemProfilePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile_phone, viewGroup, attachToParent, _bindingComponent);
    }

    @sea
    public static ItemProfilePhoneBinding inflate(@sea LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @sea
    public static ItemProfilePhoneBinding inflate(@sea LayoutInflater layoutInflater, @sha Object _bindingComponent) {
        return (ItemProfilePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_profile_phone, null, false, _bindingComponent);
    }

    public static ItemProfilePhoneBinding bind(@sea View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfilePhoneBinding bind(@sea View view, @sha Object _bindingComponent) {
        return (ItemProfilePhoneBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_profile_phone);
    }
}
