package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel;

/**
 * Binding for item_myway_disclaimer.
 */
public abstract class MyWayDisclaimerBinding extends ViewDataBinding {
    @NonNull
    public final View disclaimerView;

    @NonNull
    public final View hotelBenefitOption;

    @NonNull
    public final AppCompatTextView benefitText;

    @NonNull
    public final View entryView;

    @NonNull
    public final AppCompatImageView container;

    @NonNull
    public final AppCompatTextView disclaimerText;

    protected MyWayDisclaimerBinding(Object bindingComponent, View root, int localFieldCount, View disclaimerView, View hotelBenefitOption, AppCompatTextView benefitText, View entryView, AppCompatImageView container, AppCompatTextView disclaimerText) {
        super(bindingComponent, root, localFieldCount);
        this.disclaimerView = disclaimerView;
        this.hotelBenefitOption = hotelBenefitOption;
        this.benefitText = benefitText;
        this.entryView = entryView;
        this.container = container;
        this.disclaimerText = disclaimerText;
    }

    @Nullable
    protected MyWayScreenViewModel mMyWayScreenViewModel;

    public abstract void setMyWayScreenViewModel(@Nullable MyWayScreenViewModel myWayScreenViewModel);

    @Nullable
    public MyWayScreenViewModel getMyWayScreenViewModel() {
        return mMyWayScreenViewModel;
    }

    @NonNull
    public static MyWayDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MyWayDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_myway_disclaimer, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWayDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWayDisclaimerBinding bind(@NonNull View view) {
        return (MyWayDisclaimerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_myway_disclaimer);
    }
}
