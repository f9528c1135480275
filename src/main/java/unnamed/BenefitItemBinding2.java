package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel;
import cn.syvizo.android.hhonors.core.bean.profile.Benefit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_my_way_brand_type_c.
 */
public abstract class BenefitItemBinding2 extends ViewDataBinding {
    @NonNull
    public final CheckedTextView benefitNivoTitle;
    @NonNull
    public final ImageView benefitPhIcon;

    @Nullable
    protected MyWayBrandBenefitScreenViewModel mViewModel;
    @Nullable
    protected BrandBenefitViewHolder2 mHolder;
    @Nullable
    protected Benefit mItem;

    protected BenefitItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.benefitNivoTitle = root.findViewById(R.id.benefitNivoTitle);
        this.benefitPhIcon = root.findViewById(R.id.benefitPhIcon);
        // A tap on an enabled option toggles it through the holder.
        root.setOnClickListener(v -> {
            if (mHolder != null && mItem != null && !mItem.getDisabled()) {
                mHolder.onBenefitClicked(mItem);
            }
        });
    }

    @Nullable
    public MyWayBrandBenefitScreenViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public BrandBenefitViewHolder2 getHolder() {
        return mHolder;
    }

    @Nullable
    public Benefit getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable MyWayBrandBenefitScreenViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setHolder(@Nullable BrandBenefitViewHolder2 holder) {
        this.mHolder = holder;
    }

    /** Shows whether the option is chosen; disabled options cannot be tapped. */
    public void setItem(@Nullable Benefit item) {
        this.mItem = item;
        benefitNivoTitle.setChecked(item != null && item.getSelected());
        getRoot().setEnabled(item != null && !item.getDisabled());
    }


    @NonNull
    public static BenefitItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (BenefitItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_c, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BenefitItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BenefitItemBinding2 bind(@NonNull View view) {
        return (BenefitItemBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_way_brand_type_c);
    }
}
