package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_my_way_brand_type_f.
 */
public abstract class FooterBenefitBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;

    protected FooterBenefitBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.footerText = root.findViewById(R.id.footerText);
    }


    @NonNull
    public static FooterBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FooterBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_f, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBenefitBinding bind(@NonNull View view) {
        return (FooterBenefitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_way_brand_type_f);
    }
}
