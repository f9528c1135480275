package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for view_reservation_terms.
 */
public abstract class ReservationTermsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView uncheckedHint;

    @NonNull
    public final View terms;

    protected ReservationTermsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, AppCompatTextView uncheckedHint, View terms) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.uncheckedHint = uncheckedHint;
        this.terms = terms;
    }

    @NonNull
    public static ReservationTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ReservationTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reservation_terms, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReservationTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReservationTermsBinding bind(@NonNull View view) {
        return (ReservationTermsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_reservation_terms);
    }
}
