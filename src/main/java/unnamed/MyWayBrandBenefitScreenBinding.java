package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_my_way_brand_benefit_screen.
 */
public abstract class MyWayBrandBenefitScreenBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView benefitList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;

    protected MyWayBrandBenefitScreenBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler, RecyclerView benefitList, androidx.appcompat.widget.AppCompatImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.benefitList = benefitList;
        this.backButton = backButton;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MyWayBrandBenefitScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MyWayBrandBenefitScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_way_brand_benefit_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWayBrandBenefitScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWayBrandBenefitScreenBinding bind(@NonNull View view) {
        return (MyWayBrandBenefitScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_way_brand_benefit_screen);
    }
}
