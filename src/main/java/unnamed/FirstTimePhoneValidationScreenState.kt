/*
 * Holds LiveData for a phone validation request and the login result.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

data class FirstTimePhoneValidationScreenState(
    val request: MutableLiveData<Resource<String>> = MutableLiveData(),
    val loginState: MutableLiveData<Resource<Int>> = MutableLiveData()
)
