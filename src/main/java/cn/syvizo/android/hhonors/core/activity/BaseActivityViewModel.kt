package cn.syvizo.android.hhonors.core.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The host's state that its screens share: whether a payment app is handling a payment now. */
class BaseActivityViewModel : ViewModel() {

    private val paymentProcessing = MutableLiveData(false)

    val isPaymentProcessing: LiveData<Boolean> = paymentProcessing

    fun onPaymentProcessing(processing: Boolean) {
        paymentProcessing.value = processing
    }
}
