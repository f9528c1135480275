/*
 * Suspend callback that copies the payment methods from a guest payment-method creation result
 * into the model's data store.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData

class PaymentMethodsLoader(
    private val model: SearchReservationScreenViewModel
) : suspend (CreateGuestPaymentMethodData?) -> Unit {
    override suspend fun invoke(result: CreateGuestPaymentMethodData?) {
        // A null anywhere in this chain stores null.
        model.dataStore.setPaymentMethods(result?.createGuestPaymentMethod?.data)
    }
}
