package unnamed

import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel

/**
 * Adapts a String callback to EFapiaoViewModel.onPhoneOrEmailUpdate on the held receiver.
 */
class PhoneOrEmailUpdateRef1 (private val receiver: EFapiaoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onPhoneOrEmailUpdate(p1)
    }
}
