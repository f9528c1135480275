package unnamed

import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel

/**
 * Adapts a String callback to EFapiaoViewModel.setTaxNumber on the held receiver.
 */
class CustomerTaxNumberUpdateRef2 (private val receiver: EFapiaoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.setTaxNumber(p1)
    }
}
