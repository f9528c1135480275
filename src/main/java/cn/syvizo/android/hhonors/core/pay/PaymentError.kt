package cn.syvizo.android.hhonors.core.pay

/** Why a WeChat or Alipay payment did not go through. */
enum class PaymentError {
    WECHAT_INSTALL_OR_UPDATE,
    WECHAT_USER_CANCELED,
    WECHAT_FAILED,
    ALIPAY_USER_CANCELED,
    ALIPAY_FAILED,
}
