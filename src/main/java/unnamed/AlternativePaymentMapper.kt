package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.pay.PaymentType

/** The icon and name shown for each payment method (a PaymentType value) in the method list. */
object AlternativePaymentMapper {

    /** The method's icon, or null for a method without one. */
    @DrawableRes
    @JvmStatic
    fun getPaymentMethodIcon(payMethod: Int): Int? = when (payMethod) {
        PaymentType.CREDIT_CARD.value -> R.drawable.ic_credit_card
        PaymentType.WECHAT_PAY.value -> R.drawable.ic_vec_payment_wechat
        PaymentType.ALI_PAY.value, PaymentType.ALI_PAY_PRE_AUTH.value -> R.drawable.ic_vec_payment_alipay
        else -> null
    }

    @JvmStatic
    fun getPaymentMethodName(context: Context, payMethod: Int): String = context.getString(
        when (payMethod) {
            PaymentType.CREDIT_CARD.value -> R.string.payment_credit_card
            PaymentType.WECHAT_PAY.value -> R.string.payment_wechat
            PaymentType.ALI_PAY.value -> R.string.payment_alipay
            PaymentType.ALI_PAY_PRE_AUTH.value -> R.string.payment_alipay_pre_auth
            else -> R.string.payment_unknown
        }
    )
}
