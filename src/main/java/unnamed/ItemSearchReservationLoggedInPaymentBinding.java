package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_reservation_logged_in_payment.
 */
public abstract class ItemSearchReservationLoggedInPaymentBinding extends ViewDataBinding {
    @NonNull
    public final View cvv;

    protected ItemSearchReservationLoggedInPaymentBinding(Object bindingComponent, View root, int localFieldCount, View cvv) {
        super(bindingComponent, root, localFieldCount);
        this.cvv = cvv;
    }

    @NonNull
    public static ItemSearchReservationLoggedInPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemSearchReservationLoggedInPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_reservation_logged_in_payment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchReservationLoggedInPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchReservationLoggedInPaymentBinding bind(@NonNull View view) {
        return (ItemSearchReservationLoggedInPaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_reservation_logged_in_payment);
    }
}
