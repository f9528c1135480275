package unnamed

import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel

/**
 * Adapts a String callback to EFapiaoViewModel.onCustomerAddressUpdate on the held receiver.
 */
class CustomerAddressUpdateRef1 (private val receiver: EFapiaoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onCustomerAddressUpdate(p1)
    }
}
