/*
 * Data binding base class for the item_my_way_entry layout. Every static bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this
 * type. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the setters for the two
 * bindable variables, and the getters only read the m-prefixed fields.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel;
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption;

import com.google.android.material.textview.MaterialTextView;

public abstract class MyWayEntryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final MaterialTextView entryText;

    @NonNull
    public final View entryView;

    @Bindable
    public HotelBenefitOption mHotelBenefitOption;

    @Bindable
    public MyWayScreenViewModel mMyWayScreenViewModel;

    /**
     * The caller passes in views already looked up from the layout; the three view fields are
     * final and never change after construction.
     */
    public MyWayEntryBinding(Object bindingComponent, View view, int localFieldCount, View entryView, LinearLayoutCompat linearLayoutCompat, MaterialTextView materialTextView) {
        super(bindingComponent, view, localFieldCount);
        this.entryView = entryView;
        this.container = linearLayoutCompat;
        this.entryText = materialTextView;
    }

    public static MyWayEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyWayEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_my_way_entry layout, since the cast relies on that
        // layout's binding being this type.
        return (MyWayEntryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_my_way_entry);
    }

    @NonNull
    public static MyWayEntryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyWayEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // viewGroup supplies layout params and, when attachToParent is true, receives the inflated
        // root; both follow LayoutInflater's usual rules.
        return (MyWayEntryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_way_entry, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public HotelBenefitOption getHotelBenefitOption() {
        return this.mHotelBenefitOption;
    }

    @Nullable
    public MyWayScreenViewModel getMyWayScreenViewModel() {
        return this.mMyWayScreenViewModel;
    }

    /**
     * Abstract, so how a new option is stored and rebound is up to the subclass;
     * getHotelBenefitOption only reads mHotelBenefitOption.
     */
    public abstract void setHotelBenefitOption(@Nullable HotelBenefitOption hotelBenefitOption);

    public abstract void setMyWayScreenViewModel(@Nullable MyWayScreenViewModel myWayScreenViewModel);

    @Deprecated
    @NonNull
    public static MyWayEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
        // hierarchy itself.
        return (MyWayEntryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_way_entry, null, false, bindingComponent);
    }

    @NonNull
    public static MyWayEntryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This non-deprecated three-argument form ends in the deprecated four-argument overload,
        // using the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
