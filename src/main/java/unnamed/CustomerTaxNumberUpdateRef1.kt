package unnamed

import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel

/**
 * Adapts a String callback to EFapiaoViewModel.onCustomerTaxNumberUpdate on the held receiver.
 */
class CustomerTaxNumberUpdateRef1 (private val receiver: EFapiaoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onCustomerTaxNumberUpdate(p1)
    }
}
