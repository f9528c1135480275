/*
 * Translates among payment channels, two-letter codes, integer PaymentType codes, GraphQL
 * AltPaymentType values, localized names and icons. Each function is a when lookup with a fallback
 * for anything not mapped, so none of them throws on an unknown input.
 */
package unnamed

import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType
import cn.syvizo.android.hhonors.core.pay.PaymentType
import android.content.Context
import cn.syvizo.android.hhonors.core.R

object PaymentMethodMapper {

    /**
     * Only AP and WX map to a wallet, and every other channel gives UNSPECIFIED.
     */
    fun toPaymentMethod(channel: PaymentChannel): PaymentType {
        return when (channel) {
            PaymentChannel.AP -> PaymentType.ALI_PAY
            PaymentChannel.WX -> PaymentType.WECHAT_PAY
            else -> PaymentType.UNSPECIFIED
        }
    }

    /**
     * Matching is exact and case-sensitive, so "ap" or " AP" gives UNSPECIFIED.
     */
    fun toPaymentMethodFromCode(code: String): PaymentType {
        return when (code) {
            "AP" -> PaymentType.ALI_PAY
            "WX" -> PaymentType.WECHAT_PAY
            else -> PaymentType.UNSPECIFIED
        }
    }

    /**
     * Both Alipay variants map to ALIPAY, while credit card and all other codes give null, which
     * callers must handle.
     */
    fun toPaymentProvider(code: Int): AltPaymentType? {
        return when (code) {
            PaymentType.ALI_PAY.code -> AltPaymentType.ALIPAY
            PaymentType.ALI_PAY_PRE_AUTH.code -> AltPaymentType.ALIPAY
            PaymentType.WECHAT_PAY.code -> AltPaymentType.WECHAT
            else -> null
        }
    }

    /**
     * Unknown codes get the payment_unknown string instead of failing, and the strings are
     * resolved through ctx, so they follow its locale.
     */
    fun getPaymentMethodName(
        ctx: Context,
        paymentMethodCode: Int
    ): String {
        val name = when (paymentMethodCode) {
            PaymentType.ALI_PAY.code -> ctx.getString(R.string.payment_alipay)
            PaymentType.ALI_PAY_PRE_AUTH.code -> ctx.getString(
                R.string.payment_alipay_pre_auth
            )

            PaymentType.WECHAT_PAY.code -> ctx.getString(
                R.string.payment_wechat
            )

            PaymentType.CREDIT_CARD.code -> ctx.getString(
                R.string.payment_credit_card
            )

            else -> ctx.getString(R.string.payment_unknown)
        }
        return name
    }

    /**
     * Returns a drawable resource id, or null for codes that have no icon.
     */
    fun getPaymentMethodIcon(
        payMethod: Int
    ): Int? {
        val icon = when (payMethod) {
            PaymentType.ALI_PAY.code -> R.drawable.ic_vec_payment_alipay
            PaymentType.ALI_PAY_PRE_AUTH.code -> R.drawable.ic_vec_payment_alipay_pre_auth
            PaymentType.WECHAT_PAY.code -> R.drawable.ic_vec_payment_wechat
            PaymentType.CREDIT_CARD.code -> R.drawable.ic_vec_payment_credit_card
            else -> null
        }
        return icon
    }
}
