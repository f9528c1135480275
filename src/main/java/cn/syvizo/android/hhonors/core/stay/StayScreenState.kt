/*
 * Keeps the stay screen's observable state as LiveData and event holders, most starting at Empty
 * or with no value, and derives one merged upcoming-stay stream from two of them.
 * upcomingStayPlusDkShareStay is a mediator fed by upcomingStaysResult and dkReceiverSharedStay.
 * Whichever source emits, the current values of both are recombined by mergeUpcomingStays, so
 * writers post only to the two sources while observers read the merged result. Because that
 * default refers to earlier constructor parameters, passing different source instances wires the
 * merge to them instead.
 */
package cn.syvizo.android.hhonors.core.stay

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandBoComData
import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnership
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStay
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import android.util.Log
import unnamed.Empty
import unnamed.FailDataError
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.Loading
import unnamed.LockHelper
import unnamed.Resource
import unnamed.Success

/**
 * redDotVisible starts as false and gets no sources here, and dkReceiverSharedLoadingStatus is a
 * plain map that observers are not notified about.
 */
data class StayScreenState(
    val upcomingStayLayout:
        MutableLiveData<Resource<List<StayLayoutCard>>> = MutableLiveData(Empty),
    val reservationDetail:
        SingleLiveEvent<Resource<Triple<Reservation, UpcomingStay, List<UpcomingStay>>>> =
        SingleLiveEvent(Empty),
    val upcomingStaysResult:
        MutableLiveData<Resource<List<UpcomingStayUnity>>> = MutableLiveData(Empty),
    val pastStaysResult:
        MutableLiveData<Resource<Map<String, List<PastStay>>>> = MutableLiveData(Empty),
    val cancelledStaysResult:
        MutableLiveData<Resource<Map<String, List<CancelledStay>>>> = MutableLiveData(Empty),
    val redDotUpcomingVisibleData: MutableLiveData<HashMap<String, Boolean>> = MutableLiveData(hashMapOf()),
    val redDotVisible: MediatorLiveData<Boolean> = MediatorLiveData(false),
    val myWayAndTierJsonCheck: SingleLiveEvent<Resource<Pair<Guest, String>>> =
            SingleLiveEvent(Empty),
    val encryptedIrdLink: SingleLiveEvent<Resource<String>> = SingleLiveEvent(Empty),
    val dkUpcomingStay:
        MutableLiveData<Resource<List<UpcomingStayUnity>>> = MutableLiveData(Empty),
    val dkMiniBarStay: SingleLiveEvent<UpcomingStay> = SingleLiveEvent(),
    val dkLastUpdatedStay: SingleLiveEvent<UpcomingStay> = SingleLiveEvent(),
    val dkRequestErrorDialog: SingleLiveEvent<List<UpcomingStay>> = SingleLiveEvent(),
    val dkMiniBarJumpTask: SingleLiveEvent<Pair<String, Boolean>> = SingleLiveEvent(),
    val dkReceiverSharedStay:
            SingleLiveEvent<Resource<Pair<Boolean, List<UpcomingStayUnity>>>> =
            SingleLiveEvent(),
    var dkReceiverInRemovingProcess: SingleLiveEvent<Resource<List<UpcomingStayUnity>>> = SingleLiveEvent(),
    val dkReceiverSharedLoadingStatus: HashMap<String, Boolean> = hashMapOf(),
    val dkSenderCreatedData: SingleLiveEvent<Resource<Triple<UpcomingStay, String, String>>> =
            SingleLiveEvent(),
    val dkSenderCancelData: SingleLiveEvent<Resource<UpcomingStay>> = SingleLiveEvent(),
    val upcomingStayPlusDkShareStay: MutableLiveData<Resource<List<UpcomingStayUnity>>> =
            mergedUpcomingStays(upcomingStaysResult, dkReceiverSharedStay),
    val didiPartnership: MutableLiveData<DidiPartnership> = MutableLiveData(),
    val coBrandCom: MutableLiveData<Resource<CoBrandBoComData?>> = MutableLiveData()
) {
    companion object {
        /**
         * Returns a MediatorLiveData typed as MutableLiveData, so callers may also set it
         * directly. Its sources are only observed while the mediator has an active observer.
         */
        private fun mergedUpcomingStays(
            upcomingStaysResult:
                MutableLiveData<Resource<List<UpcomingStayUnity>>>,
            dkReceiverSharedStay: SingleLiveEvent<Resource<Pair<Boolean, List<UpcomingStayUnity>>>>
        ): MediatorLiveData<Resource<List<UpcomingStayUnity>>> {
            val upcomingStayPlusDkShareStay = MediatorLiveData<Resource<List<UpcomingStayUnity>>>()

            // Handles an emission from the upcoming list and pairs it with the shared list
            // dkReceiverSharedStay holds at that moment. It falls back to an empty list when that
            // event has no value or no data.
            fun combineSenderData(
                a: Resource<List<UpcomingStayUnity>>?
            ) {
                Log.d("StayScreenState", "combineSenderData ${a?.data?.size}")
                // The upcoming source is assumed never to hold null, and a null emission throws
                // here.
                mergeUpcomingStays(
                    upcomingStayPlusDkShareStay,
                    a!!,
                    dkReceiverSharedStay.value?.data?.second ?: listOf()
                )
            }

            // Handles a receiver emission and reads upcomingStaysResult's current value. An unset
            // value counts as Empty, so the output stays unchanged until the server list has
            // arrived.
            fun combineReceiverData(
                a: MutableLiveData<Resource<List<UpcomingStayUnity>>>,
                b: Resource<Pair<Boolean, List<UpcomingStayUnity>>>?
            ) {
                Log.d("StayScreenState", "combineReceiverData ${b?.data?.second?.size}")
                mergeUpcomingStays(
                    upcomingStayPlusDkShareStay,
                    a.value ?: Empty,
                    b?.data?.second ?: listOf()
                )
            }

            upcomingStayPlusDkShareStay.addSource(upcomingStaysResult) {
                combineSenderData(it)
            }
            // Both sources go through the same merge, so the result does not depend on which one
            // emits first.
            upcomingStayPlusDkShareStay.addSource(dkReceiverSharedStay) {
               combineReceiverData(upcomingStaysResult, it)
            }
            return upcomingStayPlusDkShareStay
        }

        private fun mergeUpcomingStays(
            upcomingStayPlusDkShareStay: MediatorLiveData<Resource<List<UpcomingStayUnity>>>,
            upcomingStaysResultValue: Resource<List<UpcomingStayUnity>>,
            dkReceiverSharedStayValue: List<UpcomingStayUnity>?
        ) {
            // Empty publishes nothing and keeps whatever the mediator last held.
            if (upcomingStaysResultValue == Empty) {
                return
            } else if (upcomingStaysResultValue == Loading) {
                upcomingStayPlusDkShareStay.value = Loading
            } else if (upcomingStaysResultValue is Success) {

                // Here r is the server list and e is the receiver-shared list.
                val r = upcomingStaysResultValue.data
                val e = dkReceiverSharedStayValue.orEmpty()

                // keep shared stays that have no matching server stay free of an LSN mismatch
                val awaitingLsnSyncData = e.filter {
                    // A shared stay is dropped only when a server stay has the same confNumber and
                    // none of its items reports an LSN mismatch. For example, with shared [A, B]
                    // and server [A, C], where every item of A is in sync, the result is [B, A,
                    // C]. If any item of server A mismatches, shared A is kept as well and gives
                    // [A, B, A, C].
                    r.find { upcomingStayUnity -> it.confNumber == upcomingStayUnity.confNumber && upcomingStayUnity.items.none { stay -> LockHelper.getInstance().hasLsnMismatch(stay) } } == null
                }

                // shared stays first, followed by the server stays
                upcomingStayPlusDkShareStay.value = Success(awaitingLsnSyncData + r)
            } else if (upcomingStaysResultValue is FailException) {
                // On a failure, any non-empty shared list is published alone as Success, so the
                // error only reaches observers when there is nothing shared to show.
                upcomingStayPlusDkShareStay.value = if(!dkReceiverSharedStayValue.isNullOrEmpty()) Success(dkReceiverSharedStayValue) else {
                    FailException(upcomingStaysResultValue.error)
                }
            } else if (upcomingStaysResultValue is FailDataError || upcomingStaysResultValue is FailDataNone) {
                upcomingStayPlusDkShareStay.value = if(!dkReceiverSharedStayValue.isNullOrEmpty()) Success(dkReceiverSharedStayValue) else {
                    // FailDataError and FailDataNone are both published as a new FailDataNone when
                    // no shared stays exist.
                    FailDataNone()
                }
            } else {
                // Any Resource subtype not handled above throws instead of being ignored.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
