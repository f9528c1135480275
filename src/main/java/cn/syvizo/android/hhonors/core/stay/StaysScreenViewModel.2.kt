package cn.syvizo.android.hhonors.core.stay

import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutChildren
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCoBrandCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutDidiCard
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.share.DkShareCreateException
import cn.syvizo.android.hhonors.core.main.UpcomingStayAdapter
import cn.syvizo.android.hhonors.core.model.Tier
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceType
import unnamed.AccountHelper
import unnamed.CampaignLoadingStarted
import unnamed.DataStore
import unnamed.Deferred
import unnamed.Empty
import unnamed.FailException
import unnamed.GuestProfileStore
import unnamed.Job
import unnamed.LockHelper
import unnamed.RequestHelper
import unnamed.StoreProvider
import unnamed.Success
import unnamed.isDkShareSuppressed

@StabilityInferred(parameters = 0)
class StaysScreenViewModel : BaseScreenViewModel() {

    companion object {

        var forceRefresh = false

        /**
         * The flag lives in the companion, so every instance shares it. It is cleared before the
         * reload so that only one view model consumes a given request.
         */
        fun consumeForceRefresh(viewModel: StaysScreenViewModel) {
            if (forceRefresh) {
                forceRefresh = false
                viewModel.loadUpcomingStays(true)
            }
        }
    }

    var checkinStatusState: Job? = null
    val uiState = StayScreenState()
    val repository: GuestProfileStore = StoreProvider.getGuestProfileStore()
    val mutex: DataStore
    val hotelDetailRequests: HashMap<String, Deferred<HotelDetail>>

    fun syncDoorDevices(lockFrameworkDevices: List<DKDevice>) {
        // While digital-key sharing is suppressed, nothing here changes state and no device sync
        // runs.
        if (isDkShareSuppressed(mainDispatcher)) return
        val lockFrameworkDoorDevices =
            lockFrameworkDevices.filter { it.deviceType == DeviceType.PrivateDoor }
        val activeUpcomingStays = uiState.dkReceiverSharedStay.value?.data()?.second

        var droppedStays: List<UpcomingStayUnity>? = null
        activeUpcomingStays?.let {
            // Stays with any item marked isFromFirstAccept are never treated as dropped, even if
            // no door device matches them.
            val stays = it.filterNot { it.items.any { item -> item.isFromFirstAccept } }
            // Stays that no longer have a matching door device on the lock framework
            val remaining = stays.filter { stay ->
                lockFrameworkDoorDevices.none {
                    it.devicePermission == stay.confNumber
                }
            }
            // This is an empty list when every stay still has a matching door device. It stays
            // null when there is no shared-stay data at all.
            droppedStays = ArrayList(remaining)
        }

        if (droppedStays != null && droppedStays.isNotEmpty()) {
            var mergedStays: List<UpcomingStayUnity> = droppedStays
            val removingStays = uiState.dkReceiverInRemovingProcess.value?.data()
            if (!removingStays.isNullOrEmpty()) {
                // distinctBy keeps the first entry for each confNumber. A newly dropped stay
                // therefore wins over an older removing entry with the same number.
                mergedStays = (mergedStays + removingStays).distinctBy { it.confNumber }
            }
            // For a logged-out user, dropped stays are computed but never stored.
            if (AccountHelper.instance().isLoggedIn()) {
                uiState.dkReceiverInRemovingProcess.value = Success(mergedStays)
            }
        }
        // Any Success in the removing state stops the sync, including one left by an earlier call.
        if (uiState.dkReceiverInRemovingProcess.value is Success) return

        if (lockFrameworkDoorDevices.isEmpty()) return

        syncDeviceAccess(lockFrameworkDoorDevices)
    }

    fun isFeatureEnabled(): Boolean {
        return AccountHelper.instance().isLoggedIn()
    }

    fun refreshCheckedState() {
        // The dot shows only when the feature is enabled and at least one check state is true. A
        // null or empty map gives false.
        uiState.redDotVisible.value = (
                if (isFeatureEnabled())
                    uiState.redDotUpcomingVisibleData.value
                else null
                )?.let { checkStates ->
            checkStates.isNotEmpty() && checkStates.values.any { it }
        } ?: false
    }

    fun clearStayData() {
        // Every digital-key state is reset so that a later load starts empty, and the lock helper
        // is reset too.
        uiState.dkUpcomingStay.value = Empty
        uiState.dkMiniBarStay.value = null
        uiState.dkLastUpdatedStay.value = null
        uiState.dkRequestErrorDialog.value = listOf()
        uiState.dkReceiverSharedLoadingStatus.clear()
        uiState.dkReceiverInRemovingProcess.value = Empty
        uiState.dkReceiverSharedStay.value = Empty
        LockHelper.instance.reset()
    }

    fun buildLayoutCards(stayLayoutChildren: List<HomeLayoutChildren>): List<StayLayoutCard> {
        return stayLayoutChildren.map { layoutChild ->
            val body = layoutChild.body
            // A missing type becomes an empty string and falls through to a plain card. A
            // non-string type throws on the cast.
            when (val type = body["type"] as String? ?: "") {
                "didi" -> StayLayoutDidiCard(
                    type,
                    body["didi_campaign_icon"] as String?,
                    body["didi_campaign_link"] as String?,
                    body["didi_campaign_text"] as String?,
                    body["didi_redirect_link"] as String?,
                    body["didi_campaign_joined_icon"] as String?,
                    body["didi_campaign_joined_text"] as String?,
                )

                "bocom" -> StayLayoutCoBrandCard(
                    type,
                    body["bocom_campaign_icon"] as String?,
                    body["bocom_campaign_link"] as String?,
                    body["bocom_campaign_text"] as String?,
                    body["bocom_campaign_joined_icon"] as String?,
                    body["bocom_campaign_joined_text"] as String?,
                )

                else -> StayLayoutCard(
                    type,
                    body["text"] as String? ?: "",
                    body["icon"] as String?,
                    body["link"] as String?,
                )
            }
        }.filter {
            // Benefit cards are hidden for HONORS_SOCIETY members. Any type that
            // UpcomingStayAdapter does not list is dropped.
            if (it.type == "benefit" && AccountHelper.instance().tier == Tier.HONORS_SOCIETY)
                return@filter false
            it.type in UpcomingStayAdapter.allTypes()
        }
    }

    fun createDkShareInvitation(
        stay: UpcomingStay,
        guestPhone: String,
        validType: String?,
        cachePhone: Boolean,
    ) {
        // This guards against a second submit. The state stays at loading until the result
        // callback sets success or failure.
        if (uiState.dkSenderCreatedData.value == CampaignLoadingStarted) return
        uiState.dkSenderCreatedData.value = CampaignLoadingStarted

        RequestHelper.launchInViewModel(this, {
            try {
                // A null stayId is sent as "0".
                val owner = stay.stayId ?: 0L
                val response = scope.createDkInvitation(
                    owner.toString(),
                    guestPhone,
                    validType,
                    "sms"
                )
                response.body()
            } catch (e: Exception) {
                null
            }
        }, {
            val shareId = it?.data?.createDKInvitation?.shareId
            if (!shareId.isNullOrEmpty()) {
                uiState.dkSenderCreatedData.value = Success(Triple(stay, guestPhone, shareId))
            } else {
                // VALIDATION_REQUIRED is checked before INVITE_LIMIT_EXCEEDED, and both codes are
                // matched ignoring case.
                val validationExtensions = it?.errors?.firstOrNull { error ->
                    error.extensions?.code.equals("VALIDATION_REQUIRED", true)
                }?.extensions
                if (validationExtensions != null) {
                    val delivery = validationExtensions.delivery
                    // Without delivery details, no code can be sent, so a separate failure type is
                    // used.
                    if (null == delivery) {
                        uiState.dkSenderCreatedData.value = FailException(
                            DkShareCreateException(
                                stay,
                                guestPhone,
                                cachePhone,
                                type = "TYPE_2FA_NO_VALIDATE_PHONE",
                            )
                        )
                    } else {
                        uiState.dkSenderCreatedData.value = FailException(
                            DkShareCreateException(
                                stay = stay,
                                guestPhone = guestPhone,
                                cachePhone = cachePhone,
                                deliveryMethod = delivery.method ?: "",
                                deliveryId = delivery.deliveryId ?: 0,
                                deliveryMask = delivery.addressMasked ?: "",
                                type = "TYPE_2FA",
                            )
                        )
                    }
                } else {
                    val limitExtensions = it?.errors?.firstOrNull { error ->
                        error.extensions?.code.equals("INVITE_LIMIT_EXCEEDED", true)
                    }?.extensions
                    if (limitExtensions != null) {
                        uiState.dkSenderCreatedData.value = FailException(NullPointerException("TYPE_LIMIT"))
                    } else {
                        // This covers a null response and any error with another code.
                        uiState.dkSenderCreatedData.value = FailException(NullPointerException("TYPE_DEFAULT"))
                    }
                }
            }
        }) {
            uiState.dkSenderCreatedData.value = FailException(it)
        }
    }
}
