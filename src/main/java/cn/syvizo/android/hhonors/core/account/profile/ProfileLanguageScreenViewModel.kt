/*
 * Holds the saved and selected profile language for the language screen and performs the save.
 * saveLanguage sends the selection through a GraphQL mutation on the IO dispatcher and raises the
 * loading flag around the call. On success it updates the local guest profile store and notifies
 * the Navigator on the main thread. Any GraphQL error, payload error or exception posts
 * ErrorType.UNKNOWN to events instead.
 */
package cn.syvizo.android.hhonors.core.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountHelper
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import cn.syvizo.android.hhonors.core.error.ErrorType
import unnamed.GuestProfileStore
import unnamed.RequestExecutor
import unnamed.RequestHelper
import unnamed.GraphQlQueries

class ProfileLanguageScreenViewModel : BaseScreenViewModel() {
    interface Navigator {
        fun onChangeSuccess()
    }

    private val repository: GuestProfileStore = AuthTokenProvider.instance.getGuestProfileStore()

    /**
     * Read only on the success path of saveLanguage, so setNavigator must run before a save
     * completes.
     */
    private lateinit var mNavigator: Navigator
    val savedLanguage = MutableLiveData<String>()
    val selectedLanguage = MutableLiveData<String>()

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun setSelectedLanguage(language:String) {
        selectedLanguage.value = language
    }

    fun saveLanguage() {
        val saved = savedLanguage.value
        val selected = selectedLanguage.value

        // Example: saved "en" and selected "en" sends nothing, while a null or blank selection is
        // also skipped.
        if (saved != selected && selected?.isNotBlank() == true) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // postValue is used because this block runs on an IO thread.
                    loading.postValue(true)
                    val response = GraphQlQueries.getInstance().updateGuestPersonalizations2(CacheStore.getGuestId(AuthTokenProvider.currentStore()),selected ?: "")
                    if (RequestHelper.hasGraphQLErrors(response)){
                        events.postValue(ErrorType.UNKNOWN)
                    }else{
                        val error = response?.body()?.data?.updateGuestPersonalizations?.error
                        if (error == null){
                            // Switches to the main thread so the store update and the navigator's
                            // dialog happen on the UI thread.
                            withContext(Dispatchers.Main){
                                repository.setPreferredLanguage(selected)
                                mNavigator.onChangeSuccess()
                            }
                        }else{
                            events.postValue(ErrorType.UNKNOWN)
                        }
                    }
                }catch (e:Exception){
                    events.postValue(ErrorType.UNKNOWN)
                }finally {
                    // Clears loading on every path, including thrown exceptions, so the spinner
                    // never stays up.
                    loading.postValue(false)
                }
            }
        }
    }
}
