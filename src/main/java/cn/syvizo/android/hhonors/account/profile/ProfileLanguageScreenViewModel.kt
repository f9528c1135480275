package cn.syvizo.android.hhonors.account.profile

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.account.UpdateGuestPersonalizationsMutation
import f.c.c0
import h.b.a_2
import h.b.b_2
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import hotel.app.android.lib.core.preference.Preference
import hotel.app.android.lib.core.storage.HolidayStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileLanguageScreenViewModel @a_2 constructor(
        private val mApiManager: ApiManager,
        private val mRealm: c0,
        @b_2("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage
) : BaseScreenViewModel() {

    private lateinit var mNavigator: Navigator

    val guestIdPref = Preference(mAccountLocalStorage, "string_guest_id", "")

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * Runs on the IO dispatcher, so loading and error updates use postValue rather than setting
     * the value directly. The language is stored and the screen closed only when no error is
     * reported.
     */
    fun updateLanguage(language: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loading.postValue(true)
                // A stored id that is not a number makes toLong throw; the catch below turns that
                // into an error event.
                val guestId = guestIdPref.value?.toLong() ?: 0L
                val response = mApiManager.updateGuestPersonalizations(guestId, language)
                if (response.x()) {
                    errorEvent.postValue(ErrorType.UNKNOWN)
                } else {
                    val data = response.k() as UpdateGuestPersonalizationsMutation.Data?
                    if (data?.updateGuestPersonalizations()?.error() == null) {
                        // Store the new language and leave the screen on the main thread
                        withContext(Dispatchers.Main) {
                            HolidayStorage.saveLanguage(mRealm, language)
                            // Needs setNavigator to have run first. Otherwise the lateinit access
                            // throws here and the catch reports it as an error.
                            mNavigator.navigateBack()
                        }
                    } else {
                        errorEvent.postValue(ErrorType.UNKNOWN)
                    }
                }
            } catch (e: Exception) {
                errorEvent.postValue(ErrorType.UNKNOWN)
            } finally {
                // Clears the spinner on every path, including exceptions.
                loading.postValue(false)
            }
        }
    }

    interface Navigator {

        fun navigateBack()

    }

}
