package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_payment_selection.
 */
public abstract class PaymentSelectionBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat alipayLayout;

    @NonNull
    public final LinearLayoutCompat alipayPreAuthLayout;

    @NonNull
    public final LinearLayoutCompat creditCardLayout;

    @NonNull
    public final AppCompatTextView creditCardPaymentDate;

    @NonNull
    public final AppCompatTextView creditCardPaymentNumber;

    @NonNull
    public final LinearLayoutCompat creditCardTopLayout;

    @NonNull
    public final AppCompatEditText cvv;

    @NonNull
    public final View divider5;

    @NonNull
    public final AppCompatImageView expandImage;

    @NonNull
    public final AppCompatImageView expandImageAlipay;

    @NonNull
    public final AppCompatImageView expandImageAlipayPreAuth;

    @NonNull
    public final AppCompatImageView expandImageCreditCard;

    @NonNull
    public final AppCompatImageView expandImageWechatPay;

    @NonNull
    public final AppCompatImageView navRight;

    @NonNull
    public final AppCompatTextView paymentErrorText;

    @NonNull
    public final AppCompatTextView paymentLabel;

    @NonNull
    public final AppCompatTextView paymentLabelCreditCard;

    @NonNull
    public final LinearLayoutCompat selectLayout;

    @NonNull
    public final AppCompatTextView selectedAliPayPreAuthText;

    @NonNull
    public final AppCompatTextView selectedAliPayText;

    @NonNull
    public final AppCompatImageView selectedCreditCardImage;

    @NonNull
    public final AppCompatTextView selectedCreditCardText;

    @NonNull
    public final AppCompatTextView selectedWechatPayText;

    @NonNull
    public final AppCompatImageView unselectedAliPayImage;

    @NonNull
    public final AppCompatImageView unselectedAliPayPreAuthImage;

    @NonNull
    public final AppCompatImageView unselectedCreditCardPayImage;

    @NonNull
    public final AppCompatImageView unselectedWeChatPayImage;

    @NonNull
    public final LinearLayoutCompat wechatPayLayout;

    protected PaymentSelectionBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat alipayLayout, LinearLayoutCompat alipayPreAuthLayout, LinearLayoutCompat creditCardLayout, AppCompatTextView creditCardPaymentDate, AppCompatTextView creditCardPaymentNumber, LinearLayoutCompat creditCardTopLayout, AppCompatEditText cvv, View divider5, AppCompatImageView expandImage, AppCompatImageView expandImageAlipay, AppCompatImageView expandImageAlipayPreAuth, AppCompatImageView expandImageCreditCard, AppCompatImageView expandImageWechatPay, AppCompatImageView navRight, AppCompatTextView paymentErrorText, AppCompatTextView paymentLabel, AppCompatTextView paymentLabelCreditCard, LinearLayoutCompat selectLayout, AppCompatTextView selectedAliPayPreAuthText, AppCompatTextView selectedAliPayText, AppCompatImageView selectedCreditCardImage, AppCompatTextView selectedCreditCardText, AppCompatTextView selectedWechatPayText, AppCompatImageView unselectedAliPayImage, AppCompatImageView unselectedAliPayPreAuthImage, AppCompatImageView unselectedCreditCardPayImage, AppCompatImageView unselectedWeChatPayImage, LinearLayoutCompat wechatPayLayout) {
        super(bindingComponent, root, localFieldCount);
        this.alipayLayout = alipayLayout;
        this.alipayPreAuthLayout = alipayPreAuthLayout;
        this.creditCardLayout = creditCardLayout;
        this.creditCardPaymentDate = creditCardPaymentDate;
        this.creditCardPaymentNumber = creditCardPaymentNumber;
        this.creditCardTopLayout = creditCardTopLayout;
        this.cvv = cvv;
        this.divider5 = divider5;
        this.expandImage = expandImage;
        this.expandImageAlipay = expandImageAlipay;
        this.expandImageAlipayPreAuth = expandImageAlipayPreAuth;
        this.expandImageCreditCard = expandImageCreditCard;
        this.expandImageWechatPay = expandImageWechatPay;
        this.navRight = navRight;
        this.paymentErrorText = paymentErrorText;
        this.paymentLabel = paymentLabel;
        this.paymentLabelCreditCard = paymentLabelCreditCard;
        this.selectLayout = selectLayout;
        this.selectedAliPayPreAuthText = selectedAliPayPreAuthText;
        this.selectedAliPayText = selectedAliPayText;
        this.selectedCreditCardImage = selectedCreditCardImage;
        this.selectedCreditCardText = selectedCreditCardText;
        this.selectedWechatPayText = selectedWechatPayText;
        this.unselectedAliPayImage = unselectedAliPayImage;
        this.unselectedAliPayPreAuthImage = unselectedAliPayPreAuthImage;
        this.unselectedCreditCardPayImage = unselectedCreditCardPayImage;
        this.unselectedWeChatPayImage = unselectedWeChatPayImage;
        this.wechatPayLayout = wechatPayLayout;
    }

    @NonNull
    public static PaymentSelectionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (PaymentSelectionBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_selection, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentSelectionBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSelectionBindingBase bind(@NonNull View view) {
        return (PaymentSelectionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_payment_selection);
    }
}
