package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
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
    public final EditText cvv;

    @NonNull
    public final View row1;

    @NonNull
    public final View row2;

    @NonNull
    public final View row3;

    @NonNull
    public final View row4;

    @NonNull
    public final View row5;

    @NonNull
    public final TextView tvErrMsg;

    @NonNull
    public final View aliPayPreAuth;

    @NonNull
    public final View aliPay;

    @NonNull
    public final View wechatPay;

    @NonNull
    public final View arrowUnsepecified;

    @NonNull
    public final TextView tvUnspecifiedHint;

    @NonNull
    public final View arrowAliPayPreAuth;

    @NonNull
    public final View arrowAliPay;

    @NonNull
    public final View arrowWechatPay;

    @NonNull
    public final View creditCardRow;

    @NonNull
    public final View arrowCreditCard;

    @NonNull
    public final TextView tvPaymentMethodHint;

    @NonNull
    public final View btnHelp;

    @NonNull
    public final View creditCardIcon;

    @NonNull
    public final TextView tvCardLastDigit;

    @NonNull
    public final TextView tvExpDate;

    protected ItemSearchReservationLoggedInPaymentBinding(Object bindingComponent, View root, int localFieldCount, EditText cvv) {
        super(bindingComponent, root, localFieldCount);
        this.row1 = root.findViewById(R.id.row1);
        this.row2 = root.findViewById(R.id.row2);
        this.row3 = root.findViewById(R.id.row3);
        this.row4 = root.findViewById(R.id.row4);
        this.row5 = root.findViewById(R.id.row5);
        this.tvErrMsg = root.findViewById(R.id.tvErrMsg);
        this.aliPayPreAuth = root.findViewById(R.id.aliPayPreAuth);
        this.aliPay = root.findViewById(R.id.aliPay);
        this.wechatPay = root.findViewById(R.id.wechatPay);
        this.arrowUnsepecified = root.findViewById(R.id.arrowUnsepecified);
        this.tvUnspecifiedHint = root.findViewById(R.id.tvUnspecifiedHint);
        this.arrowAliPayPreAuth = root.findViewById(R.id.arrowAliPayPreAuth);
        this.arrowAliPay = root.findViewById(R.id.arrowAliPay);
        this.arrowWechatPay = root.findViewById(R.id.arrowWechatPay);
        this.creditCardRow = root.findViewById(R.id.creditCardRow);
        this.arrowCreditCard = root.findViewById(R.id.arrowCreditCard);
        this.tvPaymentMethodHint = root.findViewById(R.id.tvPaymentMethodHint);
        this.btnHelp = root.findViewById(R.id.btnHelp);
        this.creditCardIcon = root.findViewById(R.id.creditCardIcon);
        this.tvCardLastDigit = root.findViewById(R.id.tvCardLastDigit);
        this.tvExpDate = root.findViewById(R.id.tvExpDate);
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
