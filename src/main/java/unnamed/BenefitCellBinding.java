package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_my_way_brand_type_e.
 */
public abstract class BenefitCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    @Nullable
    protected BenefitViewHolder2 mViewHolder;

    protected BenefitCellBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.icon = root.findViewById(R.id.icon);
        this.label = root.findViewById(R.id.label);
    }

    public void setViewHolder(@Nullable BenefitViewHolder2 viewHolder) {
        this.mViewHolder = viewHolder;
    }


    @NonNull
    public static BenefitCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (BenefitCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_e, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BenefitCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BenefitCellBinding bind(@NonNull View view) {
        return (BenefitCellBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_way_brand_type_e);
    }
}
