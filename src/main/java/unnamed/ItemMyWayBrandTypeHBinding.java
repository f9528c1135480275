package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.bean.profile.Benefit;
import unnamed.BenefitPresenter;

/**
 * Binding for item_my_way_brand_type_h.
 */
public abstract class ItemMyWayBrandTypeHBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rbStart;

    @NonNull
    public final AppCompatCheckedTextView checkBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View benefitCheck;

    protected ItemMyWayBrandTypeHBinding(Object bindingComponent, View root, int localFieldCount, ImageView rbStart, AppCompatCheckedTextView checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.rbStart = rbStart;
        this.checkBox = checkBox;
        this.icon = root.findViewById(R.id.icon);
        this.label = root.findViewById(R.id.label);
        this.benefitCheck = root.findViewById(R.id.benefitCheck);
    }

    @Nullable
    protected Benefit mBenefit;

    @Nullable
    protected BenefitPresenter mPresenter;

    @Nullable
    protected Object mViewHolder;

    public abstract void setBenefit(@Nullable Benefit benefit);

    @Nullable
    public Benefit getBenefit() {
        return mBenefit;
    }

    public abstract void setPresenter(@Nullable BenefitPresenter presenter);

    @Nullable
    public BenefitPresenter getPresenter() {
        return mPresenter;
    }

    public void setViewHolder(@Nullable Object viewHolder) {
        this.mViewHolder = viewHolder;
        notifyPropertyChanged(BR.viewHolder);
    }

    @Nullable
    public Object getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static ItemMyWayBrandTypeHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemMyWayBrandTypeHBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_h, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyWayBrandTypeHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyWayBrandTypeHBinding bind(@NonNull View view) {
        return (ItemMyWayBrandTypeHBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_way_brand_type_h);
    }
}
