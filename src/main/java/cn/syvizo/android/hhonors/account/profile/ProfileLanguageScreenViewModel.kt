/*
 * Sends the guest's chosen language to the server and, when the call succeeds, saves it locally
 * and navigates back. The request runs on the IO dispatcher with loading raised first and cleared
 * in finally. An error response, an error in the mutation payload or any exception posts
 * ErrorType.UNKNOWN. setNavigator has to be called before a successful update reaches the
 * navigation step.
 */
package cn.syvizo.android.hhonors.account.profile

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.account.UpdateGuestPersonalizationsMutation
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.getGuestId

class ProfileLanguageScreenViewModel @Inject constructor(
        private val mApiManager: ApiManager = ApiManager.getInstance(),
        private val mRealm: Realm = Realm.getDefaultInstance(),
        @Named("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage = AccountLocalStorage.getInstance()
) : BaseScreenViewModel() {

    /**
     * Assigned only through setNavigator; as a lateinit, reading it before that call throws.
     */
    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun updateLanguage(language: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                val guestId = mAccountLocalStorage.getGuestId()
                val response = mApiManager.updateGuestPersonalizations(guestId, language)
                // Response-level errors and payload errors map to the same ErrorType.UNKNOWN, so
                // observers cannot tell them apart.
                if (response.hasErrors()) {
                    events.postValue(ErrorType.UNKNOWN)
                } else {
                    // A null data or a null updateGuestPersonalizations makes the safe-call chain
                    // yield null, which counts as success here.
                    val data = response.data() as UpdateGuestPersonalizationsMutation.Data?
                    if (data?.updateGuestPersonalizations()?.error() == null) {
                        // Store the new language and leave the screen on the main thread
                        withContext(Dispatchers.Main) {
                            HolidayStorage.saveLanguage(mRealm, language)
                            mNavigator.navigateBack()
                        }
                    } else {
                        events.postValue(ErrorType.UNKNOWN)
                    }
                }
            } catch (e: Exception) {
                // This also catches anything thrown inside the main-thread block, such as an unset
                // navigator.
                events.postValue(ErrorType.UNKNOWN)
            } finally {
                // Runs on every path, after success or a caught exception, so loading never stays
                // true.
                loading.postValue(false)
            }
        }
    }

    interface Navigator {

        fun navigateBack()

    }

}
