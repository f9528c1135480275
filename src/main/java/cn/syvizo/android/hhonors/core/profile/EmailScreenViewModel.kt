/*
 * Backs a screen that lists and edits a guest's email addresses. It exposes the stored guest
 * record and several LiveData fields: preferred index, selected position, text and check edits,
 * pending position and an enabled flag. Row handlers send each tap to a Navigator, which must be
 * set with setNavigator before any handler runs. Create, update and delete each go through a
 * suspend function that wraps the repository call in preTry, try, catch and finally hooks. The
 * launching wrappers turn loading on and off around these calls and dismiss the screen on success.
 */
package cn.syvizo.android.hhonors.core.profile

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.twofa.VerificationItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AuthTokenProvider
import unnamed.StoreLiveData
import unnamed.GuestPhoneType2
import unnamed.Logger2
import unnamed.PiplTermsManager
import unnamed.updateGuestEmail
import unnamed.createGuestEmail
import unnamed.deleteGuestEmail

@StabilityInferred(parameters = 0)
class EmailScreenViewModel : BaseScreenViewModel(), Logger2 {

    /**
     * Obtained once when the view model is built. The guest store and every create, update and
     * delete call share it.
     */
    val repository = AuthTokenProvider.getRepository()

    /**
     * 原始 guest 数据（只读）
     */
    val guest: StoreLiveData<Guest> = StoreLiveData(repository, "string_guest")

    /**
     * 首选邮箱索引
     */
    private val _preferredIndex = MutableLiveData(0)
    val preferredIndex: LiveData<Int> = _preferredIndex

    /**
     * 当前选中索引，-1 表示未选中
     */
    private val _selectedPosition = MutableLiveData(-1)
    val selectedPosition: LiveData<Int> = _selectedPosition

    /**
     * 用户正在输入 email
     */
    private val _textChange = MutableLiveData<Pair<Int, String>>()
    val textChange: LiveData<Pair<Int, String>> = _textChange

    /**
     * Carries position and flag pairs. onCheckChanged is the only writer, and it names the flag
     * isFocused.
     */
    private val _checkChange = MutableLiveData<Pair<Int, Boolean>>()
    val checkChange: LiveData<Pair<Int, Boolean>> = _checkChange

    /**
     * Has no initial value, so observers receive nothing until updatePreferredIndex posts.
     */
    private val _pendingPosition = MutableLiveData<Int>()
    val pendingPosition: LiveData<Int> = _pendingPosition


    /**
     * UI 是否可用
     */
    private val _enabled = MutableLiveData(true)
    val enabled: LiveData<Boolean> = _enabled

    /**
     * The field is lateinit, so any handler that reaches mNavigator before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mNavigator: Navigator

    interface Navigator {
        fun showErrorDialog(item: EmailItem?, type: GuestPhoneType2)
        fun showDeleteDialog(y: Int)
        fun showDeleteOption(position: Int)
        fun showAddressEditor(position: Int)
        fun showEditor(position: Int)
        fun showEmptyState()
        fun showEmailList()
        fun showDetail(position: Int)
        fun showItemMenu(position: Int)
        fun showPrimaryOptions(position: Int)
        fun showAlert(position: Int)
        fun showEditScreen(position: Int)
        fun dismiss()
        fun isRemovable(position: Int): Boolean
        fun navigateToVerify(emailId: Int)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * Returns the mutable backing field, so callers can write enabled directly instead of going
     * through the read-only view.
     */
    fun getEnabledState(): MutableLiveData<Boolean> = _enabled
    /**
     * Fetched from the repository on every read, with no caching here.
     */
    val verificationItem: VerificationItem?
        get() = repository.getVerificationItem()

    fun resetEditState() {
        _selectedPosition.postValue(-1)                  // 清掉 selectedPosition
        _enabled.postValue(true)             // 复位允许操作状态
    }


    /**
     * Re-enables the UI first. A row with an emailId gets the delete option, and a row without one
     * goes to the address editor.
     */
    fun onItemTap(item: EmailItem, position: Int) {
        _enabled.postValue(true)

        // 判断是否已存在的邮箱（有 emailId）
        if (item.emailId != null) {
            mNavigator.showDeleteOption(position)
        } else {
            mNavigator.showAddressEditor(position)
        }
    }

    /**
     * Only the text and the position reach textChange. item, start, before and count are not used.
     */
    fun onEmailTextChanged(
        item: EmailItem,
        sequence: CharSequence,
        start: Int,
        before: Int,
        count: Int,
        position: Int
    ) {
        _textChange.postValue(Pair(position, sequence.toString()))
    }

    fun onCheckChanged(item: EmailItem, isFocused: Boolean, position: Int) {
        _checkChange.postValue(Pair(position, isFocused))
    }


    fun openEditScreen(item: EmailItem, position: Int) {
        mNavigator.showEditScreen(position)
    }

    /**
     * Posts enabled false before the delete dialog opens. It stays false until resetEditState or
     * onItemTap posts true.
     */
    fun onRemoveClicked(y: Int) {
        _enabled.postValue(false)
        mNavigator.showDeleteDialog(y)
    }


    /**
     * Validated emails open the primary options, and all others open the item menu.
     */
    fun onItemPrimaryAction(item: EmailItem, position: Int) {
        if (item.validated) {
            mNavigator.showPrimaryOptions(position)
        } else {
            mNavigator.showItemMenu(position)
        }
    }

    /**
     * A row with an emailId opens the address editor, and a row without one opens the plain
     * editor.
     */
    fun onItemEditAction(item: EmailItem, position: Int) {
        if (item.emailId != null) {
            mNavigator.showAddressEditor(position)
        } else {
            mNavigator.showEditor(position)
        }
    }

    /**
     * Disables the UI and records the position before the detail view is shown.
     */
    fun selectItem(item: EmailItem, position: Int) {
        // 1. enabled = false
        _enabled.postValue(false)

        // 2. selectedPosition = position
        _selectedPosition.postValue(position)

        mNavigator.showDetail(position)
    }


    /**
     * Points the selection one past the last email. For example, three stored emails give 3, and a
     * missing guest or list gives 0.
     */
    fun refreshEmailList() {
        val value = guest.value

        // 选中位置指向列表末尾
        _selectedPosition.postValue(value?.personalinfo?.emails?.size ?: 0)
        _enabled.postValue(false)

        mNavigator.showEmptyState()
    }

    /**
     * Posts the index of each preferred email. Because postValue keeps only the latest pending
     * value, the last preferred one wins; flags false, true, false give 1. If no email is
     * preferred, the old index stays. The tapped position is then stored as pending.
     */
    fun updatePreferredIndex(item: EmailItem, position: Int) {
        guest.value?.personalinfo?.emails?.forEachIndexed { index, guestEmail ->
            if (guestEmail.preferred) {
                _preferredIndex.postValue(index)
            }
        }
        _pendingPosition.postValue(position)
    }

    fun setPreferredIndex(position: Int) {
        _preferredIndex.postValue(position)
    }

    /**
     * On data, the result handler runs first. The screen is dismissed only when the response has
     * no error code. loading is cleared on errors, on exceptions and in finally.
     */
    fun updateEmail(item: EmailItem) {
        viewModelScope.launch {
            updateEmailWithTotp(
                item,
                null,
                onData = {
                    UpdateGuestEmailHandler(this@EmailScreenViewModel, item)(it)
                    if (it.updateGuestEmail?.error?.code == null) mNavigator.dismiss()
                },
                onErrors = { loading.postValue(false) },
                preTry = { loading.postValue(true) },
                onCatch = { loading.postValue(false) },
                onFinal = { loading.postValue(false) }
            )
        }
    }

    /**
     * Runs in the view model's coroutine context, so cancelling that scope cancels the call.
     * preTry sits outside the try, so if it throws, neither onCatch nor onFinal runs. Exceptions
     * from the repository call go to onCatch, and onFinal always follows.
     */
    suspend fun updateEmailWithTotp(
        item: EmailItem,
        totp: String? = null,
        onData: suspend (UpdateGuestEmailData) -> Unit = {},
        onErrors: suspend (errors: List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {}
    ): Unit = withContext(viewModelScope.coroutineContext) {
        preTry()
        try {
            repository.updateGuestEmail(item.toGuestEmail(), totp, onData, onErrors)
        } catch (e: Exception) {
            onCatch(e)
        } finally {
            onFinal()
        }
    }


    /**
     * Mirrors updateEmail, but sends a create request and dismisses when createGuestEmail has no
     * error code.
     */
    fun createEmail(item: EmailItem) {
        viewModelScope.launch {
            createEmailWithTotp(
                item,
                null,
                onData = {
                    CreateGuestEmailHandler(this@EmailScreenViewModel, item)(it)
                    if (it.createGuestEmail?.error?.code == null) mNavigator.dismiss()
                },
                onErrors = { loading.postValue(false) },
                preTry = { loading.postValue(true) },
                onCatch = { loading.postValue(false) },
                onFinal = { loading.postValue(false) }
            )
        }
    }

    suspend fun createEmailWithTotp(
        item: EmailItem,
        totp: String? = null,
        onData: suspend (CreateGuestEmailData) -> Unit = {},
        onErrors: suspend (errors: List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {}
    ): Unit = withContext(viewModelScope.coroutineContext) {
        preTry()
        try {
            repository.createGuestEmail(item.toGuestEmail(), totp, onData, onErrors)
        } catch (e: Exception) {
            onCatch(e)
        } finally {
            onFinal()
        }
    }

    /**
     * Deletes by id. It uses the same hook order as the other TOTP calls: preTry, then the call,
     * then onCatch on failure, then onFinal.
     */
    suspend fun deleteEmailWithTotp(
        emailId: Int,
        totp: String? = null,
        onData: suspend (DeleteGuestEmailData) -> Unit = {},
        onErrors: suspend (errors: List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {}
    ): Unit = withContext(viewModelScope.coroutineContext) {
        preTry()
        try {
            repository.deleteGuestEmail(emailId, totp, onData, onErrors)
        } catch (e: Exception) {
            onCatch(e)
        } finally {
            onFinal()
        }
    }

    /**
     * Sends an update with no TOTP and no onData, so the response is not used. onFinal still
     * clears loading after an exception.
     */
    fun verifyEmail(item: EmailItem) {
        viewModelScope.launch {
            updateEmailWithTotp(
                item,
                onErrors = { loading.postValue(false) },
                preTry = { loading.postValue(true) },
                onFinal = { loading.postValue(false) }
            )
        }
    }

    /**
     * An item without an id is sent as 0.
     */
    fun navigateToVerify(item: EmailItem) {
        mNavigator.navigateToVerify(item.emailId ?: 0)
    }

    /**
     * Uses setValue instead of postValue, so it must be called on the main thread.
     */
    fun requestPiplTerms(cb: (List<PiplTermData>?) -> Unit) {
        loading.value = true
        PiplTermsManager.fetchPiplTerms(viewModelScope, "guestInfoUpdate") {
            loading.value = false
            cb(it)
        }
    }

    /**
     * The Navigator alone decides whether the row can be removed.
     */
    fun canDeleteAt(position: Int): Boolean = mNavigator.isRemovable(position)

    fun clearSelection() {
        _selectedPosition.postValue(-1)
    }

    /**
     * Taken means another email with this address has a different id. Editing id 5 with its own
     * address finds id 5 and returns false, while an address held by id 7 returns true. An unknown
     * address returns false.
     */
    fun isEmailTaken(address: String, id: Int?): Boolean =
        repository.findEmailByAddress(address)?.let {
            it.emailId != id
        } ?: false

    /**
     * True only when the address is not empty and both the address and the preferred flag match
     * the stored email with this id. An unknown id returns false.
     */
    fun isEmailUnchanged(
        address: String,
        id: Int?,
        preferred: Boolean
    ): Boolean = repository.findEmailById(id)?.let {
        address.isNotEmpty()
                && it.emailAddress == address
                && it.preferred == preferred
    } ?: false

    /**
     * Row model for the list. A null emailId marks a row that has not been saved yet.
     */
    data class EmailItem(
        val emailId: Int?,
        val emailAddress: String = "",
        val preferred: Boolean = false,
        val validated: Boolean = false,
        val isValid: Boolean = true,
        var emailAddressMasked: String? = null,
    ) {
        companion object {
            /**
             * A null address becomes an empty string and a null validated becomes false. isValid
             * is always true here.
             */
            fun fromGuestEmail(model: GuestEmail) =
                EmailItem(
                    emailId = model.emailId,
                    emailAddress = model.emailAddress ?: "",
                    preferred = model.preferred,
                    validated = model.validated ?: false,
                    isValid = true,
                    emailAddressMasked = model.emailAddressMasked,
                )

            /**
             * A new, unsaved row with every field at its default.
             */
            fun emptyItem() = EmailItem(null)
        }

        /**
         * Carries only the id, address, preferred and validated fields. isValid and
         * emailAddressMasked are left out.
         */
        fun toGuestEmail() =
            GuestEmail(
                emailId = emailId,
                emailAddress = emailAddress,
                preferred = preferred,
                validated = validated
            )
    }
}
