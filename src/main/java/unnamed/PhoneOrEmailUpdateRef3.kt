package unnamed

import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel

/**
 * Adapts a String callback to EFapiaoViewModel.setContact on the held receiver.
 */
class PhoneOrEmailUpdateRef3 (private val receiver: EFapiaoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.setContact(p1)
    }
}
