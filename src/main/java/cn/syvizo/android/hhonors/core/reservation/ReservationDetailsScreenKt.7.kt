package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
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
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AppColors
import unnamed.CardUtils
import unnamed.PaymentType

@Composable
fun PaymentInfo(
    context: Context,
    reservation: Reservation,
    model: NewReservationDetailsScreenViewModel
) {
    val paymentDetailResource by model.paymentDetail.observeAsState()
    // Stays UNSPECIFIED until the effect first runs. In that first frame the else branch shows an
    // empty description with the card icon from the guarantee.
    val paymentType = remember { mutableStateOf(PaymentType.UNSPECIFIED) }
    // Keyed on the observed resource only, so the type is recomputed when payment detail changes.
    // A different reservation alone does not restart this effect.
    LaunchedEffect(paymentDetailResource) {
        paymentType.value = model.getPaymentType(paymentDetailResource?.data, reservation)
    }
    // Reads the LiveData value directly; the observed state above is what triggers recomposition
    // when it changes. The card is shown if either a payment method or a guarantee card exists;
    // otherwise an empty Box is emitted.
    if ((model.paymentDetail.value?.data?.paymentMethod != null) || reservation.guarantee?.paymentCard != null) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .testTag("paymentInfoLayout"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.testTag("paymentTypeDisplayText"),
                text = stringResource(R.string.hh_payment_method),
                color = AppColors.titleText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // With no payment method from the detail, the guarantee card must be present, given
            // the outer check. A missing masked number is passed to maskCardNumber as an empty
            // string.
            if (model.paymentDetail.value?.data?.paymentMethod == null) {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            CardUtils.getCardIconRes(
                                reservation.guarantee?.paymentCard?.cardCode
                            )
                        ),
                        contentDescription = null,
                        modifier = Modifier.testTag("cardPayImage")
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        modifier = Modifier.testTag("cardPayNum"),
                        text = maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked ?: ""),
                        color = AppColors.surface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                val isAliPayPreAuth = paymentType.value == PaymentType.ALI_PAY_PRE_AUTH
                val isAliPay = paymentType.value == PaymentType.ALI_PAY
                val isWechat = paymentType.value == PaymentType.WECHAT_PAY
                // Any type other than the four listed, including UNSPECIFIED, gets an empty
                // description.
                val dpPayDecStr = when (paymentType.value) {
                    PaymentType.ALI_PAY_PRE_AUTH -> context.getString(R.string.preauthorize_reservation_payment)
                    PaymentType.ALI_PAY -> {
                        context.getString(R.string.payment_alipay)
                    }
                    PaymentType.WECHAT_PAY -> {
                        context.getString(R.string.payment_wechat)
                    }
                    PaymentType.CREDIT_CARD -> {
                        maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked)
                    }
                    else -> ""
                }
                val isAliPayOrWechatPay = isAliPayPreAuth || isAliPay || isWechat
                // The outer check guarantees one of the three named branches matches. The inner
                // else only makes the when exhaustive.
                val dpPayImg = if (isAliPayOrWechatPay) {
                    when (paymentType.value) {
                        PaymentType.ALI_PAY_PRE_AUTH -> R.drawable.ic_vec_payment_alipay_pre_auth
                        PaymentType.ALI_PAY -> R.drawable.ic_vec_payment_alipay
                        PaymentType.WECHAT_PAY -> R.drawable.ic_vec_payment_wechat
                        else -> R.drawable.ic_vec_payment_wechat
                    }
                } else {
                    // Used for CREDIT_CARD and also for UNSPECIFIED or any other non-wallet type.
                    CardUtils.getCardIconRes(reservation.guarantee?.paymentCard?.cardCode)
                }

                // 展示 图片和 描述
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(
                            dpPayImg
                        ),
                        contentDescription = null,
                        modifier = Modifier.testTag("dpPayImage")
                    )
                    Spacer(modifier = Modifier.width(24.dp))
                    Text(
                        modifier = Modifier.testTag("dpPayDec"),
                        text = dpPayDecStr,
                        color = AppColors.surface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Pre-authorisation is left out on purpose: only plain Alipay and WeChat Pay show
                // the order id row.
                if (isAliPay || isWechat) {
                    // 支付宝 或 微信
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .testTag("dpPayLayout"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.hh_payment_id_2),
                            color = AppColors.error,
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Uses the observed resource, unlike the visibility checks above. A
                        // missing order id shows as an empty string, while the label still
                        // appears.
                        Text(
                            modifier = Modifier.testTag("dpPayId"),
                            text = paymentDetailResource?.data?.orderId ?: "",
                            color = AppColors.surface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    } else {
        // Emits an empty placeholder so the caller's layout gets a node even when there is no
        // payment info.
        Box(Modifier)
    }

}

/**
 * Forwards all four arguments unchanged to onCancelConfirmed and returns its result.
 */
fun handleDialogAction(
    model: NewReservationDetailsScreenViewModel,
    reservation: Reservation,
    dialog: MaterialDialog,
    action: DialogAction
) = onCancelConfirmed(model, reservation, dialog, action)
