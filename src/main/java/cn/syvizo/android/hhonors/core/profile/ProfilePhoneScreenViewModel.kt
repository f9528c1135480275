/*
 * Backs a screen that lists the member's phone numbers and lets the user add, edit, delete and
 * mark one as preferred. Phones are read from the Realm account info at construction and turned
 * into PhoneItem rows in phoneItems. Each successful server call returns a phone list, which is
 * saved to Realm and fed back through loadPhones. Editing is modal: addPhone or editPhone records
 * pendingItem, raises loading and disables adding, and discardEdit or a successful create or
 * update clears them. setNavigator must be called before onDone or addPhone, because both use
 * mNavigator.
 */
package cn.syvizo.android.hhonors.core.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.realm.RealmList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import common.ErrorEntity

import util.AppContextHolder
import util.PhoneNumberHelper
import util.ValidationUtils

import data.MemberUtils
import data.RealmCityStore

import model.PhoneModel

import network.ResponseUtils

class ProfilePhoneScreenViewModel : BaseScreenViewModel() {

    /**
     * Used by loadPhones and isValidMobile; its O0 calls get a "+" prefix plus the digits, and any
     * exception they throw is caught by the caller.
     */
    val scope = PhoneNumberHelper.createPhoneNumberUtil(AppContextHolder.getContext())

    /**
     * One displayed row. originCountryCode and originNumber keep the values as loaded, so
     * updatePhone can tell an unchanged edit. isValid and isDuplicated are set only by
     * updatePhone, isNew only by addPhone. isEditing is set by addPhone or editPhone and lasts
     * until the list is reloaded or the edit is discarded.
     */
    data class PhoneItem(
        val id: Int,
        val countryCode: String,
        val number: String,
        val isPreferred: Boolean,
        val originCountryCode: String? = null,
        val originNumber: String? = null,
        val isValid: Boolean = true,
        val isDuplicated: Boolean = false,
        val isNew: Boolean = false,
        val isEditing: Boolean = false
    )

    val phoneItems = MutableLiveData<List<PhoneItem>>()
    /**
     * Marks an open edit: set true by addPhone and editPhone, and false by discardEdit or a
     * successful create or update. It is separate from the base class's loadingState, which wraps
     * each request.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * False while an edit is open or once three rows exist.
     */
    val canAddPhone = MutableLiveData<Boolean>()
    lateinit var mNavigator: PhoneNavigator
    /**
     * Snapshot of the row taken when editing starts; discardEdit restores it for an existing row
     * or uses its id to drop a new row.
     */
    private var pendingItem: PhoneItem? = null
    /**
     * Next id for a locally added row, kept above every loaded id so a new row does not reuse one.
     */
    private var nextId: Int = 0

    init {
        // The !! throws if no account info is stored. If phones is null, phoneItems stays unset
        // and canAddPhone is never posted.
        val profileInfo = RealmCityStore.getAccountInfo(realm())!!
        profileInfo.profile?.phones?.let { phones -> loadPhones(phones) }
    }

    private fun loadPhones(phones: List<PhoneModel>) {
        val list = mutableListOf<PhoneItem>()
        // Rows are sorted by id. A number that fails to parse falls back to an empty country code
        // and the raw stored string, so it still shows.
        phones.sortedBy { it.id }.forEach {
            try {
                val number = scope.O0("+" + it.phoneNumber, null)
                list.add(PhoneItem(it.id ?: 0,
                    number.k().toString(), number.n().toString(),
                    it.preferred ?: false, number.k().toString(),
                    number.n().toString()))
            } catch (_: Exception) {
                list.add(PhoneItem(it.id ?: 0, "", it.phoneNumber ?: "",
                    it.preferred ?: false, "", it.phoneNumber ?: ""))
            }
        }
        // Direct assignment needs the main thread, which is why the network callbacks switch to
        // Dispatchers.Main before calling this.
        phoneItems.value=list
        // Example: ids 2 and 5 leave nextId at 6, or higher if it already was.
        list.forEach {
            if (nextId <= it.id) {
                nextId = it.id+1
            }
        }
        canAddPhone.postValue(list.size<3)
    }

    fun setNavigator(navigator: PhoneNavigator) {
        mNavigator = navigator
    }

    fun onDone() {
        // Any row still marked isEditing means an unfinished edit, so the navigator is asked to
        // show it instead of finishing.
        if (phoneItems.value?.find { it -> it.isEditing } != null) {
            // editing
            mNavigator.showPendingPhone()
        } else {
            mNavigator.onPhonesSaved()
        }
    }

    fun addPhone() {
        // New rows default to country code 86 and an empty number. nextId++ hands out the current
        // value, e.g. 6, and leaves 7.
        val item = PhoneItem(id = nextId++, countryCode = "86",
            number = "", isPreferred = false, isNew = true,
            isEditing = true)
        val list = ArrayList(phoneItems.value ?: listOf())
        list.add(item)
        pendingItem = item
        loading.postValue(true)
        canAddPhone.postValue(false)
        phoneItems.postValue(list)
        mNavigator.showAddPhone()
    }

    fun discardEdit(phoneItem: PhoneItem) {
        // Only the row whose edit is pending may be discarded; any other call throws.
        if (pendingItem==null || phoneItem.id != pendingItem?.id) {
            throw Exception("Dev issue")
        }
        // A new row has no server copy, so it is removed. An existing row is replaced by the
        // snapshot taken in editPhone, which still has isEditing false.
        val list = if (phoneItem.isNew) {
            ArrayList(phoneItems.value?.filter { it.id != phoneItem.id } ?: listOf())
        } else {
            phoneItems.value?.map {
                if (phoneItem.id == it.id) pendingItem!! else it
            } ?: listOf()
        }
        loading.postValue(false)
        pendingItem = null
        phoneItems.postValue(list)
        canAddPhone.postValue(list.size<3)
    }

    fun editPhone(phoneItem: PhoneItem) {
        // The snapshot is taken before isEditing is set, so discarding returns the row to its
        // non-editing state.
        pendingItem = phoneItem
        val list = phoneItems.value?.map {
            if (phoneItem.id == it.id) it.copy(isEditing = true) else it
        }
        loading.postValue(true)
        phoneItems.postValue(list)
        canAddPhone.postValue(false)
    }

    fun deletePhone(phoneItem: PhoneItem) {
        // Every network method here follows this pattern. A transport failure, a non-null GraphQL
        // error or any exception posts ErrorEntity.UNKNOWN, and the finally block clears
        // loadingState even after return@launch.
        viewModelScope.launch(Dispatchers.IO) {
            loadingState().postValue(true)
            try {
                val response = api().deleteGuestPhone(MemberUtils.getGuestId(requireContext()),
                    phoneItem.id)
                if (ResponseUtils.isFailure(response)) {
                    failedException().postValue(ErrorEntity.UNKNOWN)
                    return@launch
                }

                val error = (response.body() as GraphQLResData<DeleteGuestPhoneData>?)?.data?.deleteGuestPhone?.error
                if (error == null) {
                    val entities = (response.body() as GraphQLResData<DeleteGuestPhoneData>?)?.data
                            ?.deleteGuestPhone?.data
                    val list = entities?.let { list ->
                        RealmList<PhoneModel>().apply { addAll(list.map { PhoneModel.from(it) }) }
                    }
                    // If the response carries no phone list, nothing is stored or reloaded and no
                    // error is posted.
                    list?.let {
                        withContext(Dispatchers.Main) {
                            // Stored phones are deleted before the returned list is saved, so the
                            // removed number does not stay in Realm.
                            RealmCityStore.deletePhones(realm())
                            RealmCityStore.savePhones(realm(), it)
                            loadPhones(it)
                        }
                    }
                    return@launch
                }

                failedException().postValue(ErrorEntity.UNKNOWN)
            } catch (e: Exception) {
                failedException().postValue(ErrorEntity.UNKNOWN)
            } finally {
                loadingState().postValue(false)
            }
        }
    }

    fun createPhone(countryCode: String, number: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState().postValue(true)
            try {
                // Country code and digits are joined without "+", e.g. "86" followed by the local
                // digits; loadPhones adds "+" before parsing it again.
                val phone = GuestPhone(type = GuestPhoneType.MOBILE,
                    number = countryCode+number,
                    isDefault = false)
                val response = api().createGuestPhone(MemberUtils.getGuestId(requireContext()),
                    phone)
                if (ResponseUtils.isFailure(response)) {
                    failedException().postValue(ErrorEntity.UNKNOWN)
                    return@launch
                }

                val error = (response.body() as GraphQLResData<CreateGuestPhoneData>?)?.data?.createGuestPhone?.error
                if (error == null) {
                    val entities = (response.body() as GraphQLResData<CreateGuestPhoneData>?)?.data
                            ?.createGuestPhone?.data
                    val list = entities?.let { list ->
                        RealmList<PhoneModel>().apply { addAll(list.map { PhoneModel.from(it) }) }
                    }
                    list?.let {
                        withContext(Dispatchers.Main) {
                            RealmCityStore.savePhones(realm(), it)
                            // Clearing loading and pendingItem closes the edit, and the reloaded
                            // rows carry isEditing false.
                            loading.value=false
                            pendingItem = null
                            loadPhones(it)
                        }
                    }
                    return@launch
                }

                failedException().postValue(ErrorEntity.UNKNOWN)
            } catch (e: Exception) {
                failedException().postValue(ErrorEntity.UNKNOWN)
            } finally {
                loadingState().postValue(false)
            }
        }
    }

    fun isValidMobile(countryCode: String, number: String): Boolean {
        try {
            // A parse exception lands in the catch and yields false. Otherwise the scope.x0 check
            // with PhoneNumberType.MOBILE must pass, and ValidationUtils applies only when the
            // code is 86.
            val n = scope.O0("+" + countryCode + number, null)
            // Mainland China numbers get an extra format check
            return scope.x0(n, PhoneNumberUtil.PhoneNumberType.MOBILE) &&
                    ((countryCode!="86") || ValidationUtils.isMobileNumber(number))
        } catch (_: Exception) {}
        return false
    }

    fun setPreferredPhone(phoneItem: PhoneItem) {
        // A row that is already preferred needs no request.
        if (phoneItem.isPreferred) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadingState().postValue(true)
            try {
                // The same id is sent with isDefault true. Unlike create and update, pendingItem
                // and loading are left as they are.
                val phone = GuestPhone(id = phoneItem.id, type = GuestPhoneType.MOBILE,
                    number = phoneItem.countryCode+phoneItem.number,
                    isDefault = true)
                val response = api().updateGuestPhone(MemberUtils.getGuestId(requireContext()),
                    phone)
                if (ResponseUtils.isFailure(response)) {
                    failedException().postValue(ErrorEntity.UNKNOWN)
                    return@launch
                }

                val error = (response.body() as GraphQLResData<UpdateGuestPhoneData>?)?.data?.updateGuestPhone?.error
                if (error == null) {
                    val entities = (response.body() as GraphQLResData<UpdateGuestPhoneData>?)?.data
                            ?.updateGuestPhone?.data
                    val list = entities?.let { list ->
                        RealmList<PhoneModel>().apply { addAll(list.map { PhoneModel.from(it) }) }
                    }
                    list?.let {
                        withContext(Dispatchers.Main) {
                            // Saved without first deleting stored phones, unlike deletePhone.
                            RealmCityStore.savePhones(realm(), it)
                            loadPhones(it)
                        }
                    }
                    return@launch
                }

                failedException().postValue(ErrorEntity.UNKNOWN)
            } catch (e: Exception) {
                failedException().postValue(ErrorEntity.UNKNOWN)
            } finally {
                loadingState().postValue(false)
            }
        }
    }

    fun updatePhone(oldPhoneItem: PhoneItem, countryCode: String, number: String) {
        // An existing row left at its loaded values is treated as a cancelled edit rather than
        // sent.
        if (!oldPhoneItem.isNew && oldPhoneItem.originCountryCode==countryCode &&
            oldPhoneItem.originNumber==number) {
            discardEdit(oldPhoneItem)
            return
        }

        val valid = isValidMobile(countryCode, number)
        // Invalid input is written into the row with isValid false and the edit stays open; no
        // request is made.
        if (!valid) {
            val list = phoneItems.value?.map {
                if (it.id == oldPhoneItem.id) it.copy(
                    countryCode=countryCode, number=number, isValid = valid) else it
            }
            phoneItems.postValue(list)
            return
        }

        // Duplicate means another row with the same country code and number. For example, editing
        // row 6 to match row 2 flags row 6 and stops before any request.
        val duplicate = phoneItems.value?.find { phoneItem ->
            phoneItem.id!=oldPhoneItem.id && phoneItem.countryCode==countryCode
                    && phoneItem.number==number } != null
        val list = phoneItems.value?.map {
            if (it.id == oldPhoneItem.id)
                it.copy(countryCode = countryCode, number = number, isValid = true,
                    isDuplicated = duplicate) else it
        }
        phoneItems.postValue(list)
        if (duplicate) {
            return
        }

        // New rows go through createPhone; existing ones are updated in place and keep their
        // preferred flag as isDefault.
        if (oldPhoneItem.isNew) {
            createPhone(countryCode, number)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadingState().postValue(true)
            try {
                val phone = GuestPhone(id = oldPhoneItem.id, type = GuestPhoneType.MOBILE,
                    number = countryCode+number,
                    isDefault = oldPhoneItem.isPreferred)
                val response = api().updateGuestPhone(MemberUtils.getGuestId(requireContext()),
                    phone)
                if (ResponseUtils.isFailure(response)) {
                    failedException().postValue(ErrorEntity.UNKNOWN)
                    return@launch
                }

                val error = (response.body() as GraphQLResData<UpdateGuestPhoneData>?)?.data?.updateGuestPhone?.error
                if (error == null) {
                    val entities = (response.body() as GraphQLResData<UpdateGuestPhoneData>?)?.data
                            ?.updateGuestPhone?.data
                    val list = entities?.let { list ->
                        RealmList<PhoneModel>().apply { addAll(list.map { PhoneModel.from(it) }) }
                    }
                    list?.let {
                        withContext(Dispatchers.Main) {
                            RealmCityStore.savePhones(realm(), it)
                            loading.value=false
                            pendingItem = null
                            loadPhones(it)
                        }
                    }
                    return@launch
                }

                failedException().postValue(ErrorEntity.UNKNOWN)
            } catch (e: Exception) {
                failedException().postValue(ErrorEntity.UNKNOWN)
            } finally {
                loadingState().postValue(false)
            }
        }
    }

    /**
     * Screen callbacks: showAddPhone follows addPhone, and onDone chooses between showPendingPhone
     * and onPhonesSaved.
     */
    interface PhoneNavigator {
        fun showPhoneEditor(phoneItem: PhoneItem)
        fun onPhonesSaved()
        fun onBackPressed()
        fun showPendingPhone()
        fun showAddPhone()
    }
}
