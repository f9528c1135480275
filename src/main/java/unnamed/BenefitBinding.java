package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel;
import cn.syvizo.android.hhonors.core.bean.profile.Benefit;

/**
 * Binding for item_my_way_brand_type_b.
 */
public abstract class BenefitBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView benefitList;

    @NonNull
    public final AppCompatTextView benefitText;

    protected BenefitBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView descriptionView, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
        this.recycler = recycler;
        this.benefitList = root.findViewById(R.id.benefitList);
        this.benefitText = root.findViewById(R.id.benefitText);
    }

    @Nullable
    protected Benefit benefit;

    @Nullable
    protected MyWayBrandBenefitScreenViewModel viewModel;

    @Nullable
    protected Object mMyWayScreenViewModel;

    @Nullable
    protected Object mHotelBenefitOption;

    public abstract void setBenefit(@Nullable Benefit benefit);

    @Nullable
    public Benefit getBenefit() {
        return benefit;
    }

    public abstract void setViewModel(@Nullable MyWayBrandBenefitScreenViewModel viewModel);

    @Nullable
    public MyWayBrandBenefitScreenViewModel getViewModel() {
        return viewModel;
    }

    public void setMyWayScreenViewModel(@Nullable Object myWayScreenViewModel) {
        this.mMyWayScreenViewModel = myWayScreenViewModel;
        notifyPropertyChanged(BR.myWayScreenViewModel);
    }

    @Nullable
    public Object getMyWayScreenViewModel() {
        return mMyWayScreenViewModel;
    }

    public void setHotelBenefitOption(@Nullable Object hotelBenefitOption) {
        this.mHotelBenefitOption = hotelBenefitOption;
        notifyPropertyChanged(BR.hotelBenefitOption);
    }

    @Nullable
    public Object getHotelBenefitOption() {
        return mHotelBenefitOption;
    }

    @NonNull
    public static BenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (BenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_b, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BenefitBinding bind(@NonNull View view) {
        return (BenefitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_way_brand_type_b);
    }
}
