package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_hotel_rules_detail.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull
    public final View cancelPolicyDivider;

    @NonNull
    public final Group cancelPolicyGroup;

    @NonNull
    public final AppCompatTextView cancelPolicyText;

    @NonNull
    public final AppCompatTextView cancelPolicyTitle;

    @NonNull
    public final View guaranteePolicyDivider;

    @NonNull
    public final Group guaranteePolicyGroup;

    @NonNull
    public final AppCompatTextView guaranteePolicyText;

    @NonNull
    public final AppCompatTextView guaranteePolicyTitle;

    @NonNull
    public final View serviceFeePolicyDivider;

    @NonNull
    public final Group serviceFeePolicyGroup;

    @NonNull
    public final AppCompatTextView serviceFeePolicyText;

    @NonNull
    public final AppCompatTextView serviceFeePolicyTitle;

    @NonNull
    public final TextView title;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount, View cancelPolicyDivider, Group cancelPolicyGroup, AppCompatTextView cancelPolicyText, AppCompatTextView cancelPolicyTitle, View guaranteePolicyDivider, Group guaranteePolicyGroup, AppCompatTextView guaranteePolicyText, AppCompatTextView guaranteePolicyTitle, View serviceFeePolicyDivider, Group serviceFeePolicyGroup, AppCompatTextView serviceFeePolicyText, AppCompatTextView serviceFeePolicyTitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cancelPolicyDivider = cancelPolicyDivider;
        this.cancelPolicyGroup = cancelPolicyGroup;
        this.cancelPolicyText = cancelPolicyText;
        this.cancelPolicyTitle = cancelPolicyTitle;
        this.guaranteePolicyDivider = guaranteePolicyDivider;
        this.guaranteePolicyGroup = guaranteePolicyGroup;
        this.guaranteePolicyText = guaranteePolicyText;
        this.guaranteePolicyTitle = guaranteePolicyTitle;
        this.serviceFeePolicyDivider = serviceFeePolicyDivider;
        this.serviceFeePolicyGroup = serviceFeePolicyGroup;
        this.serviceFeePolicyText = serviceFeePolicyText;
        this.serviceFeePolicyTitle = serviceFeePolicyTitle;
        this.title = title;
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (BaseDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hotel_rules_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDataBinding bind(@NonNull View view) {
        return (BaseDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_hotel_rules_detail);
    }
}
