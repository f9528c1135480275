package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_my_way_universal.
 */
public abstract class MyWayUniversalBenefitBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView instructionsText;

    @NonNull
    public final AppCompatTextView bulletCh;

    @NonNull
    public final AppCompatTextView bulletQq;

    @NonNull
    public final AppCompatTextView bulletHr;

    @NonNull
    public final AppCompatTextView bulletDt;

    @NonNull
    public final AppCompatTextView bulletTc;

    @NonNull
    public final AppCompatTextView bulletLr;

    @NonNull
    public final AppCompatTextView bulletExtraFirst;

    @NonNull
    public final AppCompatTextView bulletExtraSecond;

    @NonNull
    public final AppCompatTextView benefitsText;

    @NonNull
    public final MaterialButton closeButton;

    protected MyWayUniversalBenefitBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView instructionsText, AppCompatTextView bulletCh, AppCompatTextView bulletQq, AppCompatTextView bulletHr, AppCompatTextView bulletDt, AppCompatTextView bulletTc, AppCompatTextView bulletLr, AppCompatTextView bulletExtraFirst, AppCompatTextView bulletExtraSecond, AppCompatTextView benefitsText, MaterialButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.instructionsText = instructionsText;
        this.bulletCh = bulletCh;
        this.bulletQq = bulletQq;
        this.bulletHr = bulletHr;
        this.bulletDt = bulletDt;
        this.bulletTc = bulletTc;
        this.bulletLr = bulletLr;
        this.bulletExtraFirst = bulletExtraFirst;
        this.bulletExtraSecond = bulletExtraSecond;
        this.benefitsText = benefitsText;
        this.closeButton = closeButton;
    }

    @NonNull
    public static MyWayUniversalBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MyWayUniversalBenefitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_universal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWayUniversalBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWayUniversalBenefitBinding bind(@NonNull View view) {
        return (MyWayUniversalBenefitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_way_universal);
    }
}
