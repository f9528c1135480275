package unnamed;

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

/**
 * Abstract base for the item_my_way_entry binding, with three views and two bindable variables.
 */
public abstract class MyWayEntryBinding extends ViewDataBinding {
    @sea
    public final LinearLayoutCompat container;

    @sea
    public final MaterialTextView entryText;

    @sea
    public final View entryView;

    @Bindable
    public HotelBenefitOption mHotelBenefitOption;

    @Bindable
    public MyWayScreenViewModel mMyWayScreenViewModel;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged; the views are stored as given.
     */
    public MyWayEntryBinding(Object bindingComponent, View view, int localFieldCount, View entryView, LinearLayoutCompat linearLayoutCompat, MaterialTextView materialTextView) {
        super(bindingComponent, view, localFieldCount);
        this.entryView = entryView;
        this.container = linearLayoutCompat;
        this.entryText = materialTextView;
    }

    public static MyWayEntryBinding bind(@sea View view) {
        // The overloads without a component argument use DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyWayEntryBinding bind(@sea View view, @sha Object bindingComponent) {
        // Binds against the item_my_way_entry layout id and casts the result to this type.
        return (MyWayEntryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_my_way_entry);
    }

    @sea
    public static MyWayEntryBinding inflate(@sea LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @sea
    public static MyWayEntryBinding inflate(@sea LayoutInflater layoutInflater, @sha ViewGroup viewGroup, boolean attachToParent, @sha Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to viewGroup.
        return (MyWayEntryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_way_entry, viewGroup, attachToParent, bindingComponent);
    }

    @sha
    public HotelBenefitOption getHotelBenefitOption() {
        return this.mHotelBenefitOption;
    }

    @sha
    public MyWayScreenViewModel getMyWayScreenViewModel() {
        return this.mMyWayScreenViewModel;
    }

    /**
     * Implemented by the generated subclass. The getters only return the m-fields, which may be
     * null.
     */
    public abstract void setHotelBenefitOption(@sha HotelBenefitOption hotelBenefitOption);

    public abstract void setMyWayScreenViewModel(@sha MyWayScreenViewModel myWayScreenViewModel);

    @Deprecated
    @sea
    public static MyWayEntryBinding inflate(@sea LayoutInflater layoutInflater, @sha Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return (MyWayEntryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_way_entry, null, false, bindingComponent);
    }

    @sea
    public static MyWayEntryBinding inflate(@sea LayoutInflater layoutInflater, @sha ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
