/*
 * Backs a screen that lists the guest's mobile phones. It holds the guest in LiveData seeded from
 * the stored profile, sends create, update and delete phone requests, and maps each result's error
 * code to a navigator call or a posted PhoneErrorType event. A successful write posts true to
 * reloadRequest, whose forever-observer fetches the guest again, saves it and emits holderRefresh.
 * Code 996 goes to the navigator's onVerificationNeeded with the item and a GuestPhoneType2.
 * setNavigator must run before any method that reaches mNavigator.
 */
package cn.syvizo.android.hhonors.core.profile

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.twofa.BindMobileItem
import cn.syvizo.android.hhonors.core.twofa.VerificationItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import unnamed.launchBindMobile
import unnamed.launchFetchLinkedAccounts
import unnamed.launchUnlinkAccount
import unnamed.ApiException
import unnamed.GuestPhoneType2
import unnamed.GuestProfileStore
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.LinkErrorType
import unnamed.getGuestId
import unnamed.phones
import unnamed.addPhones
import unnamed.savePhone
import unnamed.setVerificationItem

class MobileScreenViewModel : BaseScreenViewModel() {

    /**
     * One row of the phone list. originCountryCode and originNumber keep the stored values that
     * reset puts back. isLinkedAccount is a var, so it can be changed on a row in place, and it
     * still takes part in equals and copy.
     */
    @Parcelize
    data class PhoneItem(
        val id: Int,
        val countryCode: String,
        val number: String,
        val phoneNumberMasked: String?,
        val isPreferred: Boolean = false,
        val isValidated: Boolean = false,
        val originCountryCode: String? = null,
        val originNumber: String? = null,
        val phoneType: String? = null,
        var isLinkedAccount: Boolean = false,
        val isValid: Boolean = true,
        val isDuplicated: Boolean = false,
        val isNew: Boolean = false,
        val isEditing: Boolean = false,
    ) : Parcelable {
        /** The guest's preferred phone. */
        val isPrimary: Boolean get() = isPreferred
        /** The linked sign-in mobile of the account. */
        val isLinked: Boolean get() = isLinkedAccount
        /** A validated phone asks for two-factor verification before it changes. */
        val needsVerification: Boolean get() = isValidated
        /**
         * Alias for id, so rows and GuestPhone entries can be compared by the same name.
         */
        val phoneId: Int get() = id
        /** Whether this row is the linked account's phone, as the list last marked it. */
        @IgnoredOnParcel
        var isSelected: Boolean = false

        /** The stored values again, out of editing. */
        fun reset() = copy(
            countryCode = originCountryCode ?: countryCode,
            number = originNumber ?: number,
            isEditing = false,
        )

        /**
         * Like markEditing, this returns a new row and leaves the receiver unchanged. Because
         * isSelected is declared in the body, copy does not carry it, so the result starts with
         * isSelected false.
         */
        fun clearEditing() = copy(isEditing = false)
        fun markEditing() = copy(isEditing = true)

        /**
         * Passes every constructor field by position in declaration order, so adding or reordering
         * a PhoneItem field means this argument list must follow BindMobileItem's parameter order.
         */
        fun toBindMobileItem() =
            BindMobileItem(
                id,
                countryCode,
                number,
                phoneNumberMasked,
                isPreferred,
                isValidated,
                originCountryCode,
                originNumber,
                phoneType,
                isLinkedAccount,
                isValid,
                isDuplicated,
                isNew,
                isEditing,
            )

        companion object {
            // Same row as createDefault.
            fun createEmpty() = createDefault()

            // A blank row opened for input: empty number, the default country code, and isNew and
            // isEditing both true. The origin fields are null, so reset keeps whatever has been
            // typed.
            fun createDefault() =
                PhoneItem(
                    id = -1,
                    countryCode = "86",
                    number = "",
                    phoneNumberMasked = "",
                    isValid = true,
                    isNew = true,
                    isDuplicated = false,
                    isEditing = true,
                    isPreferred = false,
                    isValidated = false,
                    originCountryCode = null,
                    originNumber = null,
                    phoneType = "",
                    isLinkedAccount = false,
                )
        }
    }

    /**
     * Screen callbacks. In the code shown here, the view model itself calls only onBackRequested,
     * onVerificationHidden, onVerificationNeeded and refreshAllHoldersFromNavigator.
     */
    interface Navigator {
        fun onBackRequested()
        fun onFinishRequested()

        fun onRetryRequested()
        fun onCountryPickRequested()
        fun onVerifyRequested(position: Int, countryCode: String, number: String)
        fun onItemChosen(item: PhoneItem)
        fun onSaveRequested(item: PhoneItem?, position: Int, id: Int, countryCode: String, number: String, preferred: Boolean)
        fun onPreferredChanged(item: PhoneItem?, position: Int, id: Int, countryCode: String, number: String, preferred: Boolean)
        fun onCloseRequested()
        fun refreshAllHoldersFromNavigator()
        fun onVerificationHidden()
        fun onRemoveRequested(position: Int)
        fun onSettingsRequested(cb: () -> Unit)
        /**
         * item, countryCode and number default to null; launchPhoneUpdate relies on these defaults
         * and passes only the item and type.
         */
        fun onVerificationNeeded(
            item: PhoneItem? = null,
            verificationType: GuestPhoneType2,
            countryCode: String? = null,
            number: String? = null,
        )
    }

    /**
     * Any access before setNavigator throws UninitializedPropertyAccessException.
     */
    lateinit var mNavigator: Navigator

    /**
     * The store is taken once, at construction, and every read and write below goes through this
     * instance.
     */
    private val guestProfileStore: GuestProfileStore = PrefsHolder.guestProfileStore()

    /**
     * Seeded synchronously from the stored profile, so observers get a guest before any reload has
     * finished.
     */
    var guest = MutableLiveData<Guest>(guestProfileStore.loadGuest())
    val enabled = MutableLiveData<Boolean>(true)
    /**
     * Read-only view of enabled for observers.
     */
    val enabledLive: LiveData<Boolean> = enabled

    /** Whether the list may take another row: cleared while a new row is edited, set again after. */
    val loadingEvent = MutableLiveData<Boolean>()

    /** Posting true reloads the guest's phones from the server. */
    val reloadRequest = MutableLiveData<Boolean>()

    /** Emits after each reload, so the screen can refocus the rows that hold a required item. */
    val holderRefresh = MutableLiveData<Boolean>()

    /**
     * Only true triggers a reload; false and null are ignored. It is kept as a field so that
     * onCleared can remove this same instance.
     */
    private val reloadObserver = Observer<Boolean> { if (it == true) reloadPhones() }

    /**
     * observeForever has no lifecycle owner, so the observer stays active until it is removed
     * explicitly.
     */
    init {
        reloadRequest.observeForever(reloadObserver)
    }

    override fun onCleared() {
        // Without this, reloadRequest would keep holding the observer, and through it this view
        // model, after it is cleared.
        reloadRequest.removeObserver(reloadObserver)
        super.onCleared()
    }

    // Fetches the guest again and publishes it; the stored profile follows.
    private fun reloadPhones() {
        // Uses setValue, so reloadPhones must run on the main thread; the reloadObserver callback
        // satisfies this.
        loading.value = true
        // request yields null when the body, data or guest is missing. In that case success keeps
        // the current guest but still emits holderRefresh.
        RequestHelper.launchInViewModel(
            this,
            request = { scope.getGuestInfo(ioDispatcher.getGuestId()).body()?.data?.guest },
            success = { fresh ->
                loading.value = false
                if (fresh != null) {
                    // The profile is saved before it is published, so observers that read the
                    // store see the same guest as guest.value.
                    guestProfileStore.saveGuest(fresh)
                    guest.value = fresh
                }
                holderRefresh.value = true
            },
            error = {
                loading.value = false
                events.value = PhoneErrorType.UNKNOWN
            },
        )
    }

    /** Starts adding a phone: the screen appends an empty row to fill in. */
    fun reload() {
        // Sends no request; it only calls the navigator's onVerificationHidden.
        mNavigator.onVerificationHidden()
    }

    /** Adds the entered number as a new mobile phone; a verified guest confirms it by 2FA first. */
    fun verifyPhone(countryCode: String, number: String) {
        // A fresh AddMobilePhone is built for each call and invoked inside viewModelScope.
        viewModelScope.launch { AddMobilePhone(number, countryCode)() }
    }

    /**
     * Saves the phone's number and preference. A change that needs two-factor verification (996)
     * opens it for [type]; the reload follows a saved change.
     */
    fun saveMobile(item: PhoneItem?, countryCode: String, number: String, preferred: Boolean, type: GuestPhoneType2) {
        // A null item gives a null phoneId. phoneType is always MOBILE.
        val input = GuestPhone(
            phoneId = item?.id,
            phoneType = GuestPhoneType.MOBILE,
            phoneCountry = countryCode,
            phoneNumber = number,
            preferred = preferred,
        )
        viewModelScope.launch {
            // Called with no totp. A response that carries data goes to onData; otherwise any
            // GraphQL errors go to onErrors.
            updateGuestPhone(input, null, onData = { data ->
                when (data.updateGuestPhone?.error?.code) {
                    // A null error code means success. For example, code 409 posts
                    // PHONE_DUPLICATED_ERROR and code 7 falls to UNKNOWN.
                    null -> reloadRequest.postValue(true)
                    // The navigator call is switched to the main thread explicitly; the other
                    // branches use postValue, which may be called from any thread.
                    996 -> withContext(Dispatchers.Main) { mNavigator.onVerificationNeeded(item, type, countryCode, number) }
                    409 -> events.postValue(PhoneErrorType.PHONE_DUPLICATED_ERROR)
                    995 -> events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
                    1002 -> events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
                    else -> events.postValue(PhoneErrorType.UNKNOWN)
                }
            }, onErrors = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }, preTry = {
                loading.postValue(true)
            }, onCatch = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }) {
                // The trailing lambda is onFinal. It runs in finally, so loading is cleared after
                // success, GraphQL errors and exceptions alike.
                loading.postValue(false)
            }
        }
    }

    /** Deletes the phone; one that needs two-factor verification (996) opens it first. */
    fun delete(item: PhoneItem) {
        viewModelScope.launch {
            // Unlike saveMobile, only null and 996 have their own branches here; every other code,
            // 409 included, posts UNKNOWN.
            deleteGuestPhone(item.id, null, onData = { data ->
                when (data.deleteGuestPhone?.error?.code) {
                    null -> reloadRequest.postValue(true)
                    996 -> withContext(Dispatchers.Main) {
                        mNavigator.onVerificationNeeded(item, GuestPhoneType2.DELETE_MOBILE, item.countryCode, item.number)
                    }
                    else -> events.postValue(PhoneErrorType.UNKNOWN)
                }
            }, onErrors = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }, preTry = {
                loading.postValue(true)
            }, onCatch = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }) {
                loading.postValue(false)
            }
        }
    }

    /**
     * Shared request wrapper: preTry, then the call, then onData or onErrors, with onCatch for
     * thrown exceptions and onFinal always last. If both data and errors are null, only preTry and
     * onFinal run.
     */
    suspend fun updateGuestPhone(
        input: GuestPhone,
        totp: String? = null,
        onData: (suspend (data: UpdateGuestPhoneData) -> Unit) = {},
        onErrors: suspend (errors: List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = { },
        onFinal: suspend () -> Unit = {},
    ) {
        // Runs the request and all callbacks in viewModelScope's context, whatever the caller's
        // context is.
        withContext(viewModelScope.coroutineContext) {
            try {
                preTry()
                // The !! turns a null response or body into a NullPointerException, which the
                // catch below hands to onCatch.
                val response = scope.updateGuestPhone2(ioDispatcher.getGuestId(), input, totp)?.body()!!
                response.data?.let {
                    onData(it)
                } ?: let {
                    response.errors?.let {
                        onErrors(it)
                    }
                }
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                onFinal()
            }
        }
    }

    /**
     * Same flow as updateGuestPhone, but it sends the create request and its data type is
     * CreateGuestPhoneData.
     */
    suspend fun createGuestPhone(
        input: GuestPhone,
        totp: String? = null,
        onData: (suspend (data: CreateGuestPhoneData) -> Unit) = {},
        onErrors: suspend (errors: List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = { },
        onFinal: suspend () -> Unit = {},
    ) {
        withContext(viewModelScope.coroutineContext) {
            try {
                preTry()
                val response = scope.createGuestPhone2(ioDispatcher.getGuestId(), input, totp)?.body()!!
                response.data?.let {
                    onData(it)
                } ?: let {
                    response.errors?.let {
                        onErrors(it)
                    }
                }
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                onFinal()
            }
        }
    }

    /**
     * Same flow as updateGuestPhone, but it identifies the phone by id alone and sends no
     * GuestPhone.
     */
    suspend fun deleteGuestPhone(
        id: Int,
        totp: String? = null,
        onData: (suspend (data: DeleteGuestPhoneData) -> Unit) = {},
        onErrors: suspend (errors: List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = { },
        onFinal: suspend () -> Unit = {},
    ) {
        withContext(viewModelScope.coroutineContext) {
            try {
                preTry()
                val response = scope.deleteGuestPhone2(ioDispatcher.getGuestId(), id, totp)?.body()!!
                response.data?.let {
                    onData(it)
                } ?: let {
                    response.errors?.let {
                        onErrors(it)
                    }
                }
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                onFinal()
            }
        }
    }

    /**
     * Maps loading to the first callback and leaves the next two empty. completed, if given, runs
     * from the last callback.
     */
    fun fetchLinkedAccounts(completed: (() -> Unit)? = null) {
        launchFetchLinkedAccounts(
            viewModelScope,
            { loading.postValue(it) },
            {},
            {},
            { completed?.invoke() },
        )
    }

    fun loadPiplTerms(cb: (List<PiplTermData>?) -> Unit) {
        // setValue here, and again in the callback, means both this call and the fetch callback
        // must be on the main thread.
        loading.setValue(true)
        PiplTermsManager.fetchPiplTerms(viewModelScope, "guestInfoUpdate") { piplTermDataList ->
            loading.setValue(false)
            cb(piplTermDataList)
        }
    }

    fun getVerificationItem(): VerificationItem? {
        return guestProfileStore.getVerificationItem()
    }

    /**
     * Matches on normalised input: "+86 " becomes "86". A stored match counts as a duplicate only
     * when its phoneId differs from id; for example, editing phone 5 with its own number finds
     * phoneId 5 and returns false. With id null, any match with a non-null phoneId is a duplicate.
     */
    fun isDuplicatePhone(countryCode: String, number: String, id: Int? = null): Boolean {
        val country = countryCode.replace("+", "").trim()
        val phone = number.trim()
        val guestPhone = guestProfileStore.findPhoneByNumber(country, phone)
        guestPhone?.let {
            if (it.phoneId != id) {
                return true
            }
        }
        return false
    }

    fun addPhone(countryCode: String, number: String) {
        viewModelScope.launch {
            // addPhones reports whether anything changed; when nothing did, the guest is not
            // republished.
            val needUpdate =
                guestProfileStore.addPhones(
                    countryCode,
                    number,
                    false,
                )
            if (!needUpdate) {
                return@launch
            }
            // A guest with null phones is stored as an empty list.
            reloadGuestPhones(
                guestPhones = guestProfileStore.loadGuest().phones ?: listOf(),
            )
        }
    }

    // Stores the phones and refreshes the observed guest on the main thread.
    private suspend fun reloadGuestPhones(guestPhones: List<GuestPhone>) {
        // The guest LiveData is set with setValue, so both the store write and the publish run on
        // Main, in that order, so the published guest reflects the new phones.
        withContext(Dispatchers.Main) {
            guestProfileStore.setPhones(guestPhones)
            guest.value = guestProfileStore.loadGuest()
        }
    }

    /**
     * Writes the change to the store, then tags the matching phone with the verification type
     * before storing and publishing the list again.
     */
    fun savePhone(
        item: PhoneItem?,
        countryCode: String,
        number: String,
        preferred: Boolean = false,
        verificationType: GuestPhoneType2,
    ) {
        viewModelScope.launch {
            val needUpdate =
                guestProfileStore.savePhone(
                    id = item?.id,
                    countryCode = countryCode,
                    number = number,
                    isDefault = preferred,
                )
            if (!needUpdate) {
                return@launch
            }
            val guestPhoneList = guestProfileStore.loadGuest().phones ?: listOf()
            // With a null item this matches a phone whose phoneId is null; when nothing matches,
            // the list is stored untagged.
            guestPhoneList.find {
                it.phoneId == item?.id
            }?.let {
                it.verificationTypeValue = verificationType.value()
            }
            reloadGuestPhones(
                guestPhones = guestPhoneList,
            )
        }
    }

    fun launchPhoneUpdate(item: PhoneItem) {
        viewModelScope.launch {
            // v is null when no verification item is stored, and that null is passed on as it is.
            val v = getVerificationItem()?.copy(phoneItem = item)
            guestProfileStore.setVerificationItem(v)
            // countryCode and number stay at their null defaults; the phone travels inside the
            // stored verification item.
            mNavigator.onVerificationNeeded(item, GuestPhoneType2.PhoneUpdate)
        }
    }

    /**
     * Converts the row with toBindMobileItem, passes null as the second argument, and maps
     * loading, success and the LinkErrorType failure onto the callbacks given.
     */
    fun verifyAndSelect(
        item: PhoneItem,
        success: () -> Unit,
        error: (LinkErrorType) -> Unit,
    ) {
        launchBindMobile(
            viewModelScope,
            item.toBindMobileItem(),
            null,
            { loading.postValue(it) },
            { success() },
            { e ->
                error(e)
            },
        )
    }

    /**
     * Follows the same argument pattern as verifyAndSelect, but without an item.
     */
    fun unbind(
        unbindCallback: () -> Unit,
        verificationCallback: (LinkErrorType) -> Unit
    ) {
        launchUnlinkAccount(
            viewModelScope,
            null,
            { loading.postValue(it) },
            { unbindCallback() },
            { verificationCallback(it) },
        )
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun goBack() {
        mNavigator.onBackRequested()
    }

    /**
     * Adds one mobile phone through createGuestPhone, which always sends it as not preferred.
     * Success posts a reload and refreshes the screen's holders; 996 asks the navigator for
     * ADD_MOBILE verification with the entered region and number and no item; the other codes post
     * the same PhoneErrorType events as saveMobile. Loading is set before the request and cleared
     * in onFinal.
     */
    inner class AddMobilePhone(private val phone: String, private val region: String) {
        suspend operator fun invoke() {
            val guestPhone = GuestPhone(phoneType = GuestPhoneType.MOBILE, phoneNumber = phone, phoneCountry = region, preferred = false)
            createGuestPhone(guestPhone, null, onData = { addResult: CreateGuestPhoneData? ->
                when (addResult?.createGuestPhone?.error?.code) {
                    null -> {
                        reloadRequest.postValue(true)
                        // postValue delivers later, so the holders are refreshed before the posted
                        // reload has run.
                        mNavigator.refreshAllHoldersFromNavigator()
                    }
                    996 -> {
                        mNavigator.onVerificationNeeded(null, GuestPhoneType2.ADD_MOBILE, region, phone)
                    }
                    409 -> {
                        events.postValue(PhoneErrorType.PHONE_DUPLICATED_ERROR)
                    }
                    995 -> {
                        events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
                    }
                    1002 -> {
                        events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
                    }
                    else -> {
                        events.postValue(PhoneErrorType.UNKNOWN)
                    }
                }
            }, onErrors = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }, preTry = {
                loading.postValue(true)
            }, onCatch = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }) {
                loading.postValue(false)
            }
        }
    }
}
