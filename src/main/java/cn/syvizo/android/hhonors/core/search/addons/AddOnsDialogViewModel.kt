/*
 * Keeps the add-on selection for a dialog, sends each change to the server and reconciles the
 * result back into one state flow. toggleAddOn flips an item in place first, then calls
 * applyAddOnsChange for shop searches or modifyRoomAddOns for RATE_DETAIL. Each of these either
 * installs the server's AddOnsUI or rolls back to a copy taken before the flip. updateAddOnsUi
 * recomputes curChangedFlow after each outcome by comparing against values captured at
 * construction. Each request raises loadingState before it starts and clears it in both its
 * success and error branches.
 */
package cn.syvizo.android.hhonors.core.search.addons

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnInput
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchHelper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import unnamed.AddOnsMode
import unnamed.ReservationAddOnRepository
import unnamed.RequestHelper
import unnamed.CacheKeys
import unnamed.GuestHelper
import unnamed.orZeroLong

/**
 * The nullable Boolean arguments are folded in init, so null and false are treated the same.
 */
class AddOnsDialogViewModel(
    private val hotelCode: String,
    private val ratePlanCode: String,
    private val addOnsFrom: AddOnsMode,
    val offer: GeneratedOffer?,
    addOnsUI: AddOnsUI?,
    paymentOptions: ShopPaymentOptions?,
    curChecked: Boolean?,
    originAddOnsEmpty: Boolean?,
    curAddOnsEmpty: Boolean?
) : BaseScreenViewModel() {
    /**
     * Holds null after resetAddOnsState, and toggleAddOn ignores taps while it is null.
     */
    private val addOnsUiState = MutableStateFlow(addOnsUI)
    val addOnsUiFlow = addOnsUiState.asStateFlow()
    private val curChangedState = MutableStateFlow(false)
    val curChangedFlow = curChangedState.asStateFlow()
    val loadingState = mutableStateOf(false)
    /**
     * Captured once at construction as the baseline for the changed flag, and never reassigned.
     */
    private val originalAddOnCode = addOnsUI?.getSelectedAddOnCodeString()
    /**
     * Built with the cached guest's id, or null when no guest is cached.
     */
    private var addOnsRepository =
        ReservationAddOnRepository(scope, (GuestHelper.getCached(CacheKeys.GUEST) as Guest?)?.guestId)
    val paymentOptionsLive = MutableLiveData<ShopPaymentOptions>(paymentOptions)
    /**
     * The offer checkbox value at construction; updateAddOnsUi compares curCheckedState against
     * it.
     */
    var curOffered = false
    var curCheckedState = mutableStateOf(curChecked == true)
    var originEmpty = false //原来是否为空
    var curEmpty = false //当前是否为空
    /**
     * Set by resetAddOnsState and cleared only when refreshAddOnsSelection returns non-empty
     * categories.
     */
    var pendingState = mutableStateOf(false)

    val confirmationNumber = addOnsUI?.reservation?.confNumber.orEmpty()
    /**
     * Taken from the first reserved room only.
     */
    val gnrNumber = addOnsUI?.reservation?.rooms?.firstOrNull()?.gnrNumber.orZeroLong()

    init {
        curOffered = curChecked == true
        originEmpty = originAddOnsEmpty == true
        curEmpty = curAddOnsEmpty == true
    }

    /**
     * dataBlock only receives a non-null result; a missing shopPaymentOptions in a successful
     * response goes to onError like a failed request.
     */
    fun loadShopPaymentOptions(dataBlock: (ShopPaymentOptions) -> Unit, onError: () -> Unit) {
        val rooms = SearchHelper.getInstance().getOrCreateRooms()
        val guestId = (GuestHelper.getCached(CacheKeys.GUEST) as Guest?)?.guestId.orZeroLong()
        loadingState.value = true
        RequestHelper.launchInViewModel(this, request = {
            val searchArguments = SearchHelper.getInstance().getArguments()
            scope.getShopPaymentOptions(
                searchArguments,
                guestId,
                hotelCode,
                createRoomRateCodeInputs(rooms)
            ).body()?.data
        }, success = {
            loadingState.value = false
            it?.shopPaymentOptions?.let {
                paymentOptionsLive.value = it
                dataBlock(it)
            } ?: onError()
        }, error = {
            loadingState.value = false
            onError()
        })
    }


    fun toggleAddOn(
        index: Int,
        isChecked: Boolean,
        onError: () -> Unit,
        onUnmodifiably: (AddOnsUI) -> Unit,
        onNoAddOnsAfterChange: (Boolean) -> Unit
    ) {
        if (addOnsUiFlow.value == null) return
        // The selected item is mutated in place below, so this copy is the only record of the
        // pre-toggle selection used for rollback.
        val preAddOnsUI = addOnsUiFlow.value?.deepCopy()
        addOnsUiState.update {
            it?.addOnDetails?.get(index)?.apply {
                this.isSelected = isChecked
            }
            it
        }
        // A detached copy is sent, so later edits to the state cannot change the request in
        // flight.
        val addOnsUIAfterToggle = addOnsUiFlow.value?.deepCopy() ?: return
        if (addOnsFrom != AddOnsMode.RATE_DETAIL) {
            applyAddOnsChange(preAddOnsUI, addOnsUIAfterToggle, onError, onNoAddOnsAfterChange)
        } else {  //Modify Rooms
            // Reverts both the UI state and the changed flag. It runs on error, and when the
            // reservation cannot be modified, before the fetched UI is handed to onUnmodifiably.
            val restore = {
                addOnsUiState.update { preAddOnsUI }
                updateAddOnsUi(preAddOnsUI)
            }
            modifyRoomAddOns(addOnsUIAfterToggle, { restore(); onError() }, { fetched -> restore(); onUnmodifiably(fetched) })
        }
    }


    /**
     * Each room becomes one input with an empty add-on list. The local ratePlanCode shadows the
     * property, so each room's own rate plan is sent, not the constructor's. Null rooms give an
     * empty list.
     */
    private fun createRoomRateCodeInputs(rooms: List<GuestRoomInfo>?): List<ShopRoomRateCodeInput> {
        return rooms?.map {
            val adultNumber = it.adultNum
            val childNumber = it.childNum
            val ratePlanCode = it.roomRate?.ratePlanCode
            val roomTypeCode = it.roomType?.roomTypeCode
            // The offer id is sent only while the offer checkbox is checked.
            val offerId = if (curCheckedState.value) offer?.offerId else null
            val shopAddOnInput = ShopAddOnInput(emptyList())
            val shopRoomRateCodeInput = ShopRoomRateCodeInput(
                numAdults = adultNumber,
                numChildren = childNumber,
                ratePlanCode = ratePlanCode,
                roomTypeCode = roomTypeCode,
                addOns = shopAddOnInput,
                offerId = offerId
            )
            // The flag is set only when true, so the input keeps its default otherwise.
            if (it.roomType?.adjoiningRoom == true) {
                shopRoomRateCodeInput.adjoiningRoom = true
            }
            shopRoomRateCodeInput
        }.orEmpty()
    }

    fun markAddOnsEmpty() {
        originEmpty = true
        curEmpty = true
    }

    /**
     * Does nothing without an offer. Otherwise it clears the UI and marks it pending until a
     * refresh succeeds.
     */
    fun resetAddOnsState() {
        if (offer != null) {
            pendingState.value = true
            addOnsUiState.update {
                null
            }
        }
    }

    fun refreshAddOnsSelection(
        onRefreshAfterChange: (Boolean) -> Unit
    ) {
        // Read before the request, because the state may be null or replaced by the time the
        // callbacks run.
        val hadPrevSelection =
            addOnsUiFlow.value?.addOnDetails?.any { it.isSelected == true } == true
        loadingState.value = true
        RequestHelper.launchInViewModel(this, request = {
            val offerForQuery = if (curCheckedState.value) offer else null
            addOnsRepository.fetchAddOnPaymentOptions(
                ctyhocn = hotelCode,
                ratePlanCode = ratePlanCode,
                currentAddOnsUI = addOnsUiFlow.value,
                withShopAddOnAvailCategories = true,
                withShopPaymentOptions = true,
                generatedOffer = offerForQuery
            )
        }, success = {
            loadingState.value = false
            val vendingCategories = it?.shopAddOnAvailCategories
            if (it != null && vendingCategories.isNullOrEmpty().not()) {
                pendingState.value = false
                // No previous UI is passed, so the result is built from the server data alone,
                // unlike applyAddOnsChange.
                val newAddOnsUI = AddOnsUI.fromQueryData(it, null)
                updateAddOnsUi(newAddOnsUI)
                addOnsUiState.update {
                    newAddOnsUI
                }
                it.shopPaymentOptions?.let { shopPaymentOptions ->
                    paymentOptionsLive.value = shopPaymentOptions
                }
            } else {
                updateAddOnsUi()
                onRefreshAfterChange(hadPrevSelection)
            }
        }, error = {
            loadingState.value = false
            updateAddOnsUi()
            onRefreshAfterChange(hadPrevSelection)
        })
    }

    /**
     * With no argument, or an argument whose selected-code string is null, the current state is
     * used. For example, with original "A", current "A" and the checkbox unchanged, the flag is
     * false; checking the offer box makes it true.
     */
    fun updateAddOnsUi(newAddOnsUI: AddOnsUI? = null) {
        //RoomAddOnsUi有变化或Current/Center AddOns有变化需要刷新
        val curAddOnsUI = newAddOnsUI?.getSelectedAddOnCodeString() ?: addOnsUiFlow.value?.getSelectedAddOnCodeString()
        val isChanged = originalAddOnCode != curAddOnsUI || curOffered != curCheckedState.value
        curChangedState.update {
            isChanged
        }
    }

    private fun applyAddOnsChange(
        preAddOnsUI: AddOnsUI?,
        addOnsUIAfterToggle: AddOnsUI,
        onError: () -> Unit,
        onNoAddOnsAfterChange: (Boolean) -> Unit
    ) {
        loadingState.value = true
        RequestHelper.launchInViewModel(this, request = {
            val offerForQuery = if (curCheckedState.value) offer else null
            addOnsRepository.fetchAddOnPaymentOptions(
                hotelCode, ratePlanCode,
                addOnsUIAfterToggle, false, true, offerForQuery
            )
        }, success = {
            loadingState.value = false
            if (it == null) {
                updateAddOnsUi(preAddOnsUI)
                addOnsUiState.update {
                    preAddOnsUI
                }
                onError()
            } else {
                val ourSelected =
                    addOnsUIAfterToggle.addOnDetails.any { add -> add.isSelected == true }
                val vendingCategories =
                    it.shopPaymentOptions?.totals?.roomRates?.firstOrNull()?.addOnAvailCategories
                // This checks whether any item is selected after the toggle, not only the tapped
                // one. Deselecting one of two selected items still counts, so an empty category
                // list then resets the state.
                if (ourSelected && vendingCategories.isNullOrEmpty()) {
                    // 点击后返回为空，并且点击的是选中，则表示这个选项变成了不可用
                    resetAddOnsState()
                    // The changed flag is measured against the pre-toggle UI, while
                    // resetAddOnsState may already have cleared the flow.
                    updateAddOnsUi(preAddOnsUI)
                    val hadPrevSelection =
                        preAddOnsUI?.addOnDetails?.any { add -> add.isSelected == true } == true
                    onNoAddOnsAfterChange(hadPrevSelection)
                } else {
                    // The toggled UI is passed along so the server result is built on top of the
                    // user's current choices.
                    val newAddOnsUI = AddOnsUI.fromQueryData(it, addOnsUIAfterToggle)
                    updateAddOnsUi(newAddOnsUI)
                    addOnsUiState.update {
                        newAddOnsUI
                    }
                    it.shopPaymentOptions?.let { shopPaymentOptions ->
                        paymentOptionsLive.value = shopPaymentOptions
                    }
                }
            }
        }, error = {  //失败不返回New AddOnsUI
            loadingState.value = false
            addOnsUiState.update {
                preAddOnsUI
            }
            onError()
            updateAddOnsUi(preAddOnsUI)
        })
    }

    private fun modifyRoomAddOns(
        addOnsUIAfterToggle: AddOnsUI,
        onError: () -> Unit,
        onUnmodifiably: (AddOnsUI) -> Unit
    ) {
        loadingState.value = true
        // Only the selected items are sent, keyed by confirmation number and room gnrNumber.
        RequestHelper.launchInViewModel(this, request = {
            addOnsRepository.fetchReservationRoomAddOns(confirmationNumber, gnrNumber,
                addOnsUIAfterToggle.addOnDetails.filter { add -> add.isSelected == true })
        }, success = {
            loadingState.value = false
            val reservationRoomAddOns = it?.reservationRoomAddOns
            if (reservationRoomAddOns == null) {
                // The flag is recomputed from the still-toggled state here, and the caller's
                // restore then reverts it.
                updateAddOnsUi()
                onError()
            } else {
                val newAddOnsUI = AddOnsUI.fromReservation(reservationRoomAddOns, false)
                // A reservation that is not eligible for modification is not installed. It goes to
                // onUnmodifiably, whose caller restores the pre-toggle UI.
                if (newAddOnsUI.reservation?.addOnsResModifyEligible != true) {
                    updateAddOnsUi()
                    onUnmodifiably(newAddOnsUI)
                } else {
                    updateAddOnsUi(newAddOnsUI)
                    addOnsUiState.update {
                        newAddOnsUI
                    }
                }
            }
        }, error = {  //失败不返回New AddOnsUI
            loadingState.value = false
            updateAddOnsUi()
            onError()
        })
    }

    fun saveRoomAddOns(
        addOnsUIAfterToggle: AddOnsUI?,
        onSuccess: (AddOnsUI) -> Unit,
        onError: () -> Unit
    ) {
        // A null input returns without raising loadingState or calling either callback.
        addOnsUIAfterToggle ?: return
        loadingState.value = true
        RequestHelper.launchInViewModel(this, request = {
            addOnsRepository.updateReservationRoomAddOns(
                confirmationNumber, gnrNumber,
                addOnsUIAfterToggle.addOnDetails.filter { add -> add.isSelected == true })
        }, success = {
            loadingState.value = false
            val result = it?.updateReservationRoomAddOns?.data
            if (result == null) {
                //返回Null
                onError()
            } else {
                // The merged result only reaches onSuccess; addOnsUiState is not updated here.
                val resultAddOnsUI = AddOnsUI.mergeReservation(result, addOnsUIAfterToggle)
                onSuccess(resultAddOnsUI)
            }
        }, error = {  //失败不返回New AddOnsUI
            loadingState.value = false
            onError()
        })
    }
}
