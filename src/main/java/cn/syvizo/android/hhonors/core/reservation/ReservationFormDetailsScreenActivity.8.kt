package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation

import unnamed.CardUtils
import unnamed.PaymentType
import unnamed.ThemeColors

class ReservationFormDetailsScreenActivity : BaseActivity() {

    /**
     * Draws the payment information block of the reservation form: the payment method title,
     * and the card or wallet details.
     */
    @Composable
    fun PaymentInfo(
        context: Context,
        reservation: Reservation,
        model: NewReservationDetailsScreenViewModel
    ) {
        // The code from getGuestCount() is looked up as a payment type. A null result falls back
        // to UNSPECIFIED's code, so the lookup always gets a code.
        val paymentType = model.getPaymentTypeByCode(getGuestCount() ?: PaymentType.UNSPECIFIED.code)
        // The block is skipped only when both hold: the type is UNSPECIFIED and there is no masked
        // card number. An UNSPECIFIED type with a stored card still falls through to the else
        // branch below.
        if (paymentType == PaymentType.UNSPECIFIED && reservation.guarantee?.paymentCard?.cardNumberMasked.isNullOrBlank()) {
            // An empty Box is emitted so nothing visible is drawn for this block.
            Box(contentAlignment = Alignment.TopStart, content = {})
        } else {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .testTag("paymentInfoLayout"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.hh_payment_method),
                    modifier = Modifier.testTag("paymentTypeDisplayText"),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = ThemeColors.surface
                )
                // CREDIT_CARD gets its own row here. Every other type, including UNSPECIFIED with
                // a stored card, uses the generic row in the else branch.
                when (paymentType) {
                    PaymentType.CREDIT_CARD -> {
                        Row(
                            modifier = Modifier.padding(top = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            val resId = CardUtils.getCardIconRes(reservation.guarantee?.paymentCard?.cardCode)
                            Image(
                                painter = painterResource(resId),
                                contentDescription = null,
                                modifier = Modifier.testTag("cardPayImage")
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            // A missing guarantee, card or masked number is passed to
                            // maskCardNumber as an empty string, not null.
                            Text(
                                text = maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked ?: ""),
                                modifier = Modifier.testTag("cardPayNum"),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600,
                                color = ThemeColors.textPrimary
                            )
                        }
                    }

                    else -> {
                        // Only these three types count as wallets. The wallet icon mapping and the
                        // payment ID row both depend on this flag.
                        val isWalletType = paymentType == PaymentType.ALI_PAY_PRE_AUTH
                                || paymentType == PaymentType.ALI_PAY
                                || paymentType == PaymentType.WECHAT_PAY
                        // Non-wallet types other than CREDIT_CARD, such as UNSPECIFIED with a
                        // stored card, get an empty string here, so their row shows just the icon.
                        val digestInfo = when (paymentType) {
                            PaymentType.ALI_PAY_PRE_AUTH -> context.getString(R.string.preauthorize_reservation_payment)
                            PaymentType.ALI_PAY -> context.getString(R.string.payment_alipay)
                            PaymentType.WECHAT_PAY -> context.getString(R.string.payment_wechat)
                            PaymentType.CREDIT_CARD -> maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked)
                            else -> ""
                        }
                        // icon logic
                        val icon: Int = if (isWalletType) {
                            // isWalletType limits this to three types, so the else case can only
                            // be WECHAT_PAY.
                            when (paymentType) {
                                PaymentType.ALI_PAY_PRE_AUTH -> R.drawable.ic_vec_payment_alipay_pre_auth
                                PaymentType.ALI_PAY -> R.drawable.ic_vec_payment_alipay
                                else -> R.drawable.ic_vec_payment_wechat
                            }
                        } else {
                            // Non-wallet types take the card icon from the stored card code, the
                            // same lookup the credit card row uses.
                            CardUtils.getCardIconRes(reservation.guarantee?.paymentCard?.cardCode)
                        }
                        Row(
                            modifier = Modifier.padding(top = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.testTag("dpPayImage")
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            Text(
                                text = digestInfo,
                                modifier = Modifier.testTag("dpPayText"),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600,
                                color = ThemeColors.textPrimary
                            )
                        }
                        // The payment ID row appears for ALI_PAY and WECHAT_PAY only.
                        // Pre-authorised Alipay shows the icon and text row without an ID.
                        if (isWalletType && paymentType != PaymentType.ALI_PAY_PRE_AUTH) {
                            Row(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .testTag("dpPayLayout"),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = stringResource(R.string.hh_payment_id_2),
                                    color = ThemeColors.error,
                                    fontSize = 12.sp
                                )
                                Spacer(modifier = Modifier.width(11.dp))
                                // A null from getCardNumber() shows as empty text, but the label
                                // beside it is still drawn.
                                Text(
                                    text = getCardNumber() ?: "",
                                    modifier = Modifier.testTag("dpPayId"),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W600,
                                    color = ThemeColors.textPrimary
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
