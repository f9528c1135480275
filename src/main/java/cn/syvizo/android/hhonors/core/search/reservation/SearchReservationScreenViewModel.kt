/*
 * Backs the hotel reservation form: it holds the rooms being booked, the guest's chosen email,
 * phone, address and card, the guarantee and payment-type state, and the add-on, points and
 * marketing data, publishing them to the screen through LiveData and state holders.
 * initWithHotelDetail must run first, because it assigns the lateinit hotel, room list and
 * repositories that nearly every other method reads, and then derives the guarantee, totals and
 * payment options in that order. Network work goes through RequestHelper.launchInViewModel or
 * viewModelScope coroutines, with the shared loading flag raised before a request and cleared in
 * its callbacks. Profile lookups are cached in private fields that fall back to the preferred
 * entries in dataStore. Submissions go to ReservationPaymentSubmitter, and results are routed to
 * mNavigator, which the screen must set before any confirmation or MFA step.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.addons.AddOnDetailsInput
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.enroll.GuestEnrollmentMutationDataData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddress
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.shopavail.PamIncrementWrapper
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingData
import cn.syvizo.android.hhonors.core.bean.startup.MarketingDataAsset
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.payment.PaymentManager
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeResult
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.core.search.hotel.rate.HotelTaxUIDate
import cn.syvizo.android.hhonors.core.search.utils.DiscountRateMap
import cn.syvizo.android.hhonors.core.twofa.VerificationItem
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountHelper
import unnamed.Analytics
import unnamed.CaptchaSession
import unnamed.CoroutineBuilders
import kotlinx.coroutines.Job
import unnamed.DiscountRateLoader
import unnamed.EnrollRepository
import unnamed.ErrorKind
import unnamed.ErrorState
import unnamed.ExpiryChecker
import unnamed.FailException
import unnamed.GuestHelper
import unnamed.GuestProfileStore
import unnamed.PaymentMethodMapper
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.PhoneEmailValidator
import unnamed.PiplTermsManager
import unnamed.PrefsHolder
import unnamed.ReservationAddOnRepository
import unnamed.ReservationPaymentSubmitter
import unnamed.ReservationRequestFactory
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.StabilityMarker
import unnamed.StateFactory
import unnamed.StateHolder
import unnamed.Success
import unnamed.SmsCodeScene
import unnamed.SmsCodeSender
import unnamed.getActivePromotions
import unnamed.getEligiblePromotions
import unnamed.isTrue
import unnamed.orZeroDouble
import unnamed.orZeroInt
import unnamed.orZeroLong
import unnamed.toArrayList

/**
 * Screen-scoped state and actions for creating a reservation, driven by
 * ReservationFormScreenActivity through LiveData, SingleLiveEvent and StateHolder fields.
 */
class SearchReservationScreenViewModel : BaseScreenViewModel() {

    /**
     * These lateinit fields are assigned only in initWithHotelDetail; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var hotelDetail: HotelDetail
    lateinit var searchArguments: SearchArguments
    lateinit var mRepo: ReservationPaymentSubmitter
    lateinit var mReservationRepo: ReservationAddOnRepository
    lateinit var paymentManager: PaymentManager
    var guest: Guest? = null
    /**
     * The rooms currently being priced. updateHonourPrice swaps this for discounted copies or
     * restores roomInfos, and updateRoomCategories and updatePaymentOptions read it.
     */
    lateinit var guestRoomInfoList: List<GuestRoomInfo>

    /**
     * Cached profile choices. null means not resolved yet, so the matching getter fills it from
     * the preferred entry in dataStore on first use.
     */
    private var guestEmail: GuestEmail? = null
    private var guestPhone: GuestPhone? = null
    private var guestAddress: GuestAddress? = null
    private var guestPaymentMethod: GuestPaymentMethod? = null

    /**
     * Written only by updateRoomCategories, and only when some room is advance purchase;
     * updateLoginState reads it to decide whether enrollment is enabled.
     */
    private var isUsAddress = false
    var enrollmentData: GuestEnrollmentMutationDataData? = null
    var taxPeriods: List<HotelTaxUIDate>? = null
    var shopPaymentOptions: ShopPaymentOptions? = null
    var addOnsUI: AddOnsUI? = null
    var pamIncrements: List<PamIncrementWrapper>? = null
    var currencyCode: String? = null
    var piplTerms: List<PiplTermData>? = null

    /**
     * Must be set by the screen before showConfirmation, onReservationCreated or submitReservation
     * is called.
     */
    lateinit var mNavigator: Navigator
    /**
     * The untouched copy of the initial rooms, which updateHonourPrice restores when the
     * discounted price is turned off.
     */
    var roomInfos: List<GuestRoomInfo> = ArrayList()
    private var offer: GeneratedOffer? = null

    /**
     * The inactivity job started by startInactivityTimer. Only the latest job is kept, so
     * cancelLoadJob stops only that one.
     */
    private var loadJob: Job? = null
    var loginStatus: Boolean = false

    var reservationBedType: ReservationBedType? = null
    var reservationSmokingType: ReservationSmokingType? = null

    var isTermsChecked = false
    var isPrivacyChecked = false
    var isMarketingChecked = false
    var isPiplAccepted = false

    val messageLiveData = MutableLiveData<String>()
    var pamRooms: ArrayList<PamRoom>? = null

    val showHonourPriceLive = MutableLiveData<Boolean>()
    val enrollEnabledLive = MutableLiveData<Boolean>(false)
    var isDomestic = false
    var showCardLive = MutableLiveData<Boolean>(false)
    /**
     * Written by applyGuarantee and forced to "CC" for domestic bookings; getGuarMethodCode
     * returns it.
     */
    var currentGuarMethod: String = ""
    val cardTypeLive = MutableLiveData<String>("")
    var guarPolicy: String = ""
    var guarPolicyLive = MutableLiveData<String>("")

    /**
     * Set by updateLoginState and read through isAfter.
     */
    var afterSubmit = true

    // Special requests from ReservationSpecialRequestDialog, in its order: service pet, pet,
    // room and accessible room.
    var requestAccessibleRoom = false
    var requestPetFriendly = false
    var requestHighFloor = false
    var requestQuietRoom = false

    /**
     * true only for ALI_PAY or WECHAT_PAY, as set by setPaymentCode.
     */
    val isPrepay = MutableLiveData<Boolean>(false)
    /**
     * Derived in updateTotalPair: true when the total in points is above zero.
     */
    val isPointsPayment = MutableLiveData<Boolean>(false)
    val isCashOnly = MutableLiveData<Boolean>(false)
    val pointsSelection = MutableLiveData<PamIncrementWrapper?>()
    val addOnsChanged = MutableLiveData<Boolean>(false)
    /**
     * Fired by setPaymentById after the selected card changes.
     */
    val paymentRefreshed = SingleLiveEvent<Boolean>()
    var curIncentiveHandled = false
    var addOnsIncentiveHandled = false

    /** A step the form screen runs once it is resumed. */
    fun interface UiAction {
        fun run(activity: ReservationFormScreenActivity)
    }

    /**
     * Each posted action is handed once to the form activity.
     */
    val uiAction = SingleLiveEvent<UiAction>()

    // Address fields of the logged-out form.
    val countryName = MutableLiveData<String>()
    val addressLine1 = MutableLiveData<String>()
    val addressLine2 = MutableLiveData<String>()
    val addressLine3 = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val state = MutableLiveData<String>()
    val district = MutableLiveData<String>()
    val postalCode = MutableLiveData<String>()

    /** Points can be used when the rooms offer points-and-money increments. */
    val isPointsEnabled: Boolean
        get() = !pamIncrements.isNullOrEmpty()

    /**
     * The first points-and-money increment, or null when pamIncrements is null or empty.
     */
    val defaultPointsSelection: PamIncrementWrapper?
        get() = pamIncrements?.firstOrNull()
    val ratePlanLive = MutableLiveData<Boolean>(false)

    /**
     * paymentTypeLive holds the type resolved by updatePaymentOptions. paymentTypeCode is the last
     * code the user picked through setPaymentCode, which updatePaymentOptions tries to keep.
     */
    val paymentTypeLive = MutableLiveData<Int>(PaymentType.UNSPECIFIED.value)
    var paymentTypeCode = PaymentType.UNSPECIFIED.value
    /**
     * Until updatePaymentOptions runs, credit card is the only option offered.
     */
    val paymentTypeOptionsLive = MutableLiveData<List<Int>>(listOf(PaymentType.CREDIT_CARD.value))

    /**
     * The first value is the guest's total cash after tax; the second is the total in points.
     */
    val totalPairLive = MutableLiveData<Pair<Double, Long>>()

    val marketingActivityLive = MutableLiveData<MarketingActivity>()
    val marketingFlagLive = MutableLiveData<Boolean>(false)
    val enrollTypeLive = MutableLiveData<Boolean>(false)
    val submitEnabledLive = MutableLiveData<Boolean>(false)

    /**
     * Exposed only through getShowErrorCodeEvent.
     */
    private val errorCodeEvent = SingleLiveEvent<Int>(0)
    var roomTypePair: Pair<Boolean, Boolean> = Pair(false, false)

    val dataStore: GuestProfileStore = PrefsHolder.guestProfileStore()

    /**
     * Filled by loadGuestRooms and read by updateHonourPrice to map each rate plan to its
     * discounted counterpart.
     */
    var discountRateMaps: ArrayList<DiscountRateMap> = ArrayList()
    val discountRateMapsLive = MutableLiveData<Resource<List<DiscountRateMap>>>()

    val domesticFlow: StateHolder<Boolean> = StateFactory.create(false)
    val loadingTitleLive: MutableLiveData<String> = MutableLiveData("中国大陆")
    val submitFlow: StateHolder<Boolean> = StateFactory.create(false)
    val paymentFlow: StateHolder<Boolean> = StateFactory.create(false)
    val enrollFlow: StateHolder<Boolean> = StateFactory.create(false)
    val completeFlow: StateHolder<Boolean> = StateFactory.create(false)

    val showPriceLive: StateHolder<Boolean> = StateFactory.create(false)
    val taxFlow: StateHolder<Boolean> = StateFactory.create(false)
    val showAddOnsFlow: StateHolder<Boolean> = StateFactory.create(false)

    /**
     * Starts as Empty. createReservation() replaces it with Success holding only the terms not yet
     * accepted.
     */
    val piplTermsFlow: StateHolder<Resource<List<PiplTermData>>> =
        StateFactory.create<Resource<List<PiplTermData>>>(StabilityMarker.Empty)

    val preAuthEnabledLive = MutableLiveData<Boolean>(false)

    var addOnEnabledLive = MutableLiveData<Boolean>(false)
    private val bannerUrlLive = MutableLiveData<String>()
    /**
     * A read-only view of bannerUrlLive, so only loadAppStartup can write the banner.
     */
    val bannerUrl: LiveData<String> = bannerUrlLive

    /**
     * true when no add-on UI was passed or add-ons are not enabled; setQuickEnroll can overwrite
     * it later.
     */
    var addOnsUnavailable = false
        private set
    /**
     * Returned by getPreAuthEnabled. It is set true when initWithHotelDetail finds add-ons not
     * enabled, and setEnrollmentReady can overwrite it.
     */
    private var postAuthEnabled = false

    /**
     * Created on first access, so the enrollment repository exists only if enrollAndPay runs.
     */
    val enrollHelper: EnrollRepository by lazy { EnrollRepository() }

    /**
     * Finds the activity whose type code is RETAIL_BANNER_QUICKENROLL and publishes its asset URL.
     * A missing activity, a parse exception and a failed request each publish an empty string, so
     * the banner observer gets a value on every path.
     */
    fun loadAppStartup() {
        RequestHelper.launchInViewModel(this, {
            scope.getQuickEnrollBanner().body()?.data
        }, {
            try {
                val banner = it?.marketingActivities?.find { obj: MarketingActivity ->
                    obj.activityType?.code == "RETAIL_BANNER_QUICKENROLL"
                }?.data?.assetUrl
                bannerUrlLive.value = banner ?: ""
            } catch (e: Exception) {
                bannerUrlLive.value = ""
            }
        }, {
            bannerUrlLive.value = ""
        })
    }

    /**
     * Must be called before any other method. It stores the inputs, decides add-on availability,
     * keeps a copy of the rooms, builds both repositories, then derives the guarantee and totals
     * before the payment options.
     */
    fun initWithHotelDetail(
        hotelDetail: HotelDetail,
        sa: SearchArguments,
        guestRoomInfoList: List<GuestRoomInfo>,
        pamRooms: ArrayList<PamRoom>?,
        paymentManager: PaymentManager,
        addOnsUI: AddOnsUI?,
        taxPeriods: List<HotelTaxUIDate>?,
        shopPaymentOptions: ShopPaymentOptions? = null,
        pamIncrementList: List<PamIncrementWrapper>? = null,
        generatedOffer: GeneratedOffer? = null,
        addOnsEnable: Boolean? = null
    ) {
        this.searchArguments = sa
        this.guestRoomInfoList = guestRoomInfoList
        this.hotelDetail = hotelDetail
        this.pamRooms = pamRooms
        this.paymentManager = paymentManager
        this.addOnsUI = addOnsUI
        this.taxPeriods = taxPeriods
        this.shopPaymentOptions = shopPaymentOptions
        pamIncrements = pamIncrementList
        offer = generatedOffer

        // Example: addOnsUI is present but addOnsEnable is null. The first line gives false, and
        // the isTrue check then flips addOnsUnavailable to true and sets postAuthEnabled to true.
        addOnsUnavailable = addOnsUI == null
        if (!addOnsEnable.isTrue()) {
            addOnsUnavailable = true
            postAuthEnabled = true
        }

        // The copies are new GuestRoomInfo objects, so later rate swaps on other copies leave
        // roomInfos alone. Their roomType and roomRate references are still shared.
        val copiedRooms = copyRoomInfos(guestRoomInfoList)
        roomInfos = ArrayList(copiedRooms)

        mRepo = ReservationPaymentSubmitter(this, scope)

        val currentGuest = GuestHelper.getGuest(AccountHelper.Companion)
        // The add-on repository is bound to the guest id known at init time, which is null when no
        // guest is found.
        mReservationRepo = ReservationAddOnRepository(scope, currentGuest?.guestId)
        // updateRoomCategories must run first, because it fills totalPairLive through
        // updateTotalPair, and updatePaymentOptions reads the points total from it.
        updateRoomCategories()
        updatePaymentOptions(false)
    }

    fun getVerificationItem(): VerificationItem? = dataStore.getVerificationItem()

    /**
     * Re-queries add-on options for the first room's rate plan, which throws if guestRoomInfoList
     * is empty. A null result or a failure calls reservation(false). Available categories refresh
     * addOnsUI and call shouldCreateReservationList. An empty category list calls
     * reservation(true).
     */
    fun loadAddOnsForEnrollment(
        shouldCreateReservationList: () -> Unit,
        reservation: (Boolean) -> Unit
    ) {
        this.loading.value = true
        RequestHelper.launchInViewModel(this, {
            // The generated offer is sent only while addOnEnabledLive is true; otherwise null is
            // passed.
            mReservationRepo.fetchAddOnPaymentOptions(
                hotelDetail.ctyhocn ?: "",
                guestRoomInfoList.first().roomRate?.ratePlan?.ratePlanCode,
                addOnsUI,
                true,
                true,
                if (addOnEnabledLive.value.isTrue()) offer else null
            )
        }, {
            loading.value = false
            if (it == null) {
                reservation(false)
            } else {
                if (!it.shopAddOnAvailCategories.isNullOrEmpty()) {
                    val updateAddOnsUI =
                        AddOnsUI.Companion.fromQueryData(it)
                    // Carries each old isSelected flag over to the new detail with the same
                    // addOnCode. Example: old code "X" was selected and the new list also has "X",
                    // so the new "X" stays selected. Codes missing from the new list are dropped.
                    addOnsUI.let { old ->
                        old?.addOnDetails?.forEach { old ->
                            updateAddOnsUI.addOnDetails.find {
                                it.addOnCode == old.addOnCode
                            }?.let { new ->
                                new.isSelected = old.isSelected
                            }
                        }
                    }
                    addOnsUI = updateAddOnsUI
                    shouldCreateReservationList()
                } else {
                    reservation(true)
                }
            }
        }, {
            loading.value = false
            reservation(false)
        })
    }

    fun getShowErrorCodeEvent(): SingleLiveEvent<Int> {
        return errorCodeEvent
    }

    /**
     * Rebuilds a MarketingActivity from the JSON form of the activity data. JSONObject.getString
     * and getJSONObject throw on a missing key, so an object without, say, campaignFaq or
     * bookingBannerUrl returns null.
     */
    private fun parseMarketingActivity(
        obj: JSONObject,
        campaignName: String?
    ): MarketingActivity? {
        return try {
            val code = obj.getString("code")
            val campaignFaq = obj.getString("campaignFaq")
            val campaignTac = obj.getString("campaignTac")
            val heroBannerUrlStr =
                obj.getJSONObject("heroBannerUrl").getString("asset")
            val bookingBanner = obj.getJSONObject("bookingBannerUrl").getString("asset")
            val marketingActivity = MarketingActivity()
            val marketingData = MarketingData()
            marketingData.campaignFaq = campaignFaq
            marketingData.code = code
            marketingData.campaignTac = campaignTac
            val marketingDataAsset = MarketingDataAsset()
            marketingDataAsset.asset = heroBannerUrlStr ?: ""
            marketingData.heroBannerUrl = marketingDataAsset
            val marketingDataAsset2 = MarketingDataAsset()
            marketingDataAsset2.asset = bookingBanner ?: ""
            marketingData.bookingBannerUrl = marketingDataAsset2
            marketingActivity.data = marketingData
            marketingActivity.name = campaignName ?: ""
            marketingActivity
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Takes the first marketing activity whose data carries a non-empty booking banner asset,
     * publishes it and updates the submit flag. Whether the request succeeds, fails or throws
     * while parsing, createReservation() runs afterwards, so the PIPL terms load anyway.
     */
    fun loadCampaignReservation() {
        this.loading.value = true
        RequestHelper.launchInViewModel(this, {
            scope.fetchMarketingActivities().body()?.data
        }, {
            this.loading.value = false
            if (it != null) {
                try {
                    val activities = it.marketingActivities
                    if (activities != null) {
                        val filteredActivity =
                            activities.find { activity ->
                                hasBookingBannerUrl(
                                    activity.data
                                )
                            }
                        if (filteredActivity != null) {
                            val dataObj = filteredActivity.data
                            val campaignName = filteredActivity.campaignName
                            // The data bean is serialised with Gson and reparsed, so the same key
                            // lookups used in hasBookingBannerUrl apply here.
                            val marketingJSON = JSONObject(Gson().toJson(dataObj))
                            val marketingActivity =
                                parseMarketingActivity(
                                    marketingJSON, campaignName
                                )
                            if (marketingActivity != null) {
                                marketingActivityLive.value = marketingActivity
                                updateMarketingBanner()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            createReservation()
        }, {
            createReservation()
        })
    }

    /**
     * Builds one pricing input per room, with its guest counts, its cash rate plan code as the
     * rate plan and its room type. Every room gets the same list of selected add-ons, or none when
     * updateAddOnsEmptyPrice is true. A null room list gives an empty list.
     */
    private fun buildRoomRateCodeInputs(
        roomInfoList: List<GuestRoomInfo>?,
        updateAddOnsEmptyPrice: Boolean = false
    ): List<ShopRoomRateCodeInput> {
        return if (roomInfoList != null) {
            roomInfoList.map { roomInfo ->
                val itemAddOnsList = addOnsUI?.addOnDetails?.filter { addon ->
                    addon.isSelected != null && addon.isSelected == true
                }
                val adult = roomInfo.adultNum
                val child = roomInfo.childNum
                val pamCashRatePlanCode = roomInfo.roomRate?.pamCashRatePlanCode
                val roomTypeCode = roomInfo.roomType?.roomTypeCode
                val addOnDetails = if (updateAddOnsEmptyPrice) {
                    listOf()
                } else {
                    itemAddOnsList?.let { with(AddOnDetailsInput) { it.fromAddOnsDetails() } } ?: listOf()
                }
                val shopAddOnInput = ShopAddOnInput(addOnDetails)
                ShopRoomRateCodeInput(
                    numAdults = adult,
                    numChildren = child,
                    ratePlanCode = pamCashRatePlanCode,
                    roomTypeCode = roomTypeCode,
                    addOns = shopAddOnInput
                ).apply {
                    // The flag is written only for adjoining rooms; other rooms keep whatever
                    // ShopRoomRateCodeInput defaults to.
                    if (roomInfo.roomType?.adjoiningRoom == true) {
                        adjoiningRoom = true
                    }
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * A null id, or a stored method that is expired or whose card the hotel does not accept, falls
     * back to findDefaultPaymentMethod.
     */
    fun findPaymentMethodById(id: Int?): GuestPaymentMethod? {
        return if (id != null) {
            val methodCandidate = dataStore.findPaymentMethodById(id)
            if (isValidPaymentMethod(methodCandidate)) methodCandidate else findDefaultPaymentMethod()
        } else findDefaultPaymentMethod()
    }

    /**
     * Requests pricing for the given rooms using the arguments held by the SearchHelper singleton,
     * not the searchArguments field. A success whose shopPaymentOptions is null is reported as a
     * failure, and loading is cleared on both paths.
     */
    fun loadShopPaymentOptions(
        roomInfoList: List<GuestRoomInfo>?,
        onSuccess: (ShopPaymentOptions) -> Unit,
        statusCallbackFailure: () -> Unit,
        updateAddOnsEmptyPrice: Boolean = false
    ) {
        val currentGuest = GuestHelper.getGuest(AccountHelper.Companion)
        val currentGuestId = currentGuest?.guestId.orZeroLong()
        loading.value = true
        RequestHelper.launchInViewModel(this, {
            val arguments = SearchHelper.getInstance().getArguments()
            scope.getShopPaymentOptions(
                arguments,
                currentGuestId,
                hotelDetail.ctyhocn ?: "",
                buildRoomRateCodeInputs(roomInfoList, updateAddOnsEmptyPrice)
            ).body()?.data
        }, { data ->
            loading.value = false
            if (data?.shopPaymentOptions != null) {
                data.shopPaymentOptions?.let { onSuccess.invoke(it) }
            } else {
                statusCallbackFailure.invoke()
            }
        }, {
            loading.value = false
            statusCallbackFailure.invoke()
        })
    }

    /**
     * Cached after the first call. The preferred method's id goes through findPaymentMethodById,
     * so an expired or unaccepted preferred card is replaced by the default pick.
     */
    fun getGuestPaymentMethod(): GuestPaymentMethod? {
        if (guestPaymentMethod != null) return guestPaymentMethod
        val pref = dataStore.getPreferredPaymentMethod()
        val method = findPaymentMethodById(pref?.paymentId)
        guestPaymentMethod = method
        return guestPaymentMethod
    }

    /**
     * findPaymentMethodById falls back to the default method, so an unknown id can still select
     * the default. The refresh event and cb fire only when some method resolves.
     */
    fun setPaymentById(id: Int, cb: () -> Unit) {
        if (findPaymentMethodById(id) != null) {
            guestPaymentMethod = findPaymentMethodById(id)
            paymentRefreshed.value = true
            cb()
        }
    }

    /**
     * Runs in viewModelScope's context and calls its hooks in a fixed order: preTry, then the
     * request, then onErrors when errors are non-empty or otherwise onData, onCatch on an
     * exception, and onFinal in every case.
     */
    suspend fun requestGuest2FATotp(
        deliveryId: Int,
        deliveryMethod: Guest2FADeliveryMethod,
        onData: suspend (CreateGuest2FATotpMutationData) -> Unit = {},
        onErrors: suspend (List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (e: Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {},
    ) {
        CoroutineBuilders.withContext(viewModelScope.coroutineContext) {
            preTry()
            try {
                val body = scope.createGuest2FATotp(deliveryId, deliveryMethod).body()
                val errors = body?.errors
                if (!errors.isNullOrEmpty()) {
                    onErrors(errors)
                } else {
                    // When the body or its data is null and there are no errors, neither onErrors
                    // nor onData runs.
                    body?.data?.let { onData(it) }
                }
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                onFinal()
            }
        }
    }

    /**
     * Sends the code through SendVerificationCodeCoroutine: loading shows meanwhile, and a failure
     * reports a general error instead of calling totpSuccess.
     */
    fun requestTotp(item: VerificationItem, totpSuccess: () -> Unit) {
        CoroutineBuilders.launch(viewModelScope) {
            SendVerificationCodeCoroutine(item, this@SearchReservationScreenViewModel, totpSuccess)
        }
    }

    /**
     * Cached once found. If there is no preferred phone the field stays null, and each call
     * queries dataStore again.
     */
    fun getGuestPhone(): GuestPhone? {
        if (guestPhone != null) return guestPhone
        guestPhone = dataStore.getPreferredPhone()
        return guestPhone
    }

    /**
     * An id with no matching phone falls back to the preferred phone.
     */
    fun setPhoneById(id: Int) {
        guestPhone = dataStore.findPhoneById(id) ?: dataStore.getPreferredPhone()
    }

    /**
     * Waits on ExpiryChecker with the hotel detail's update timestamp and posts INACTIVITY once it
     * has expired.
     */
    fun startInactivityTimer() {
        loadJob = CoroutineBuilders.launch(viewModelScope) {
            val dateString = hotelDetail.updateAtStr
            ExpiryChecker.runWhenExpired(dateString) {
                events.postValue(ErrorKind.INACTIVITY)
            }
        }
    }

    /**
     * Acts only when the requested state differs from showHonourPriceLive. Turning it on prices
     * copies of the search rooms at their discount rate plans, and turning it off restores
     * roomInfos. The toggle is published on both success and failure, while shopPaymentOptions is
     * replaced only on success.
     */
    fun updateHonourPrice(
        isShowHonourPrice: Boolean,
        shopPaymentOptionsComplete: () -> Unit = {},
    ) {
        if (isShowHonourPrice != showHonourPriceLive.value.isTrue()) {
            if (isShowHonourPrice) {
                val copiedRooms = copyRoomInfos(SearchHelper.getInstance().getOrCreateRooms())
                copiedRooms.forEach { copiedRoom ->
                    val roomType = copiedRoom.roomType
                    val roomRate = copiedRoom.roomRate
                    // Example: a room on plan "A" and a map entry from "A" to discount plan "B".
                    // If the room type lists a rate with code "B", the copy takes that rate and
                    // its points data; otherwise it keeps "A". With no maps loaded, the copies are
                    // unchanged.
                    discountRateMaps.forEach { rateMap ->
                        if (roomRate?.ratePlan?.ratePlanCode == rateMap.ratePlanCode) {
                            val hhonorsPlan =
                                roomType?.roomRates?.find { it.ratePlan?.ratePlanCode == rateMap.hhonorsDiscountRatePlanCode }
                            hhonorsPlan?.let { itCopyRoomInfo ->
                                copiedRoom.setRoomRateAndPam(itCopyRoomInfo)
                                copiedRoom.roomRate = copiedRoom.roomRate
                            }
                        }
                    }
                }
                guestRoomInfoList = copiedRooms
            } else {
                guestRoomInfoList = roomInfos
            }
            loadShopPaymentOptions(
                guestRoomInfoList,
                {
                    shopPaymentOptions = it
                    shopPaymentOptionsComplete()
                    showHonourPriceLive.value = isShowHonourPrice
                },
                {
                    shopPaymentOptionsComplete()
                    showHonourPriceLive.value = isShowHonourPrice
                },
                false
            )
        }
    }

    /**
     * Copies each room's counts, type, rate, names and selection into a new object; the nested
     * objects themselves are shared, not copied.
     */
    private fun copyRoomInfos(guestRoomInfoList: List<GuestRoomInfo>): List<GuestRoomInfo> {
        return guestRoomInfoList.map { original ->
            GuestRoomInfo().apply {
                adultNum = original.adultNum
                childNum = original.childNum
                roomType = original.roomType
                roomRate = original.roomRate
                names = original.names
                itemSelected = original.itemSelected
            }
        }
    }

    fun isAfter(): Boolean {
        return afterSubmit
    }

    /**
     * Card display follows the domestic flag. setShowCard writes the same field that
     * updateRoomCategories recomputes.
     */
    fun isShowCard(): Boolean {
        return isDomestic
    }

    fun setShowCard(showCard: Boolean) {
        isDomestic = showCard
    }

    fun getGuarMethodCode(): String {
        return currentGuarMethod
    }

    /**
     * true unless the card type is "4P" or "6P"; a null card type also gives true. Only
     * updateLoginState, when not after submission, can put those codes there.
     */
    fun isNotFourOrSixPerson(): Boolean {
        return !listOf("4P", "6P").contains(cardTypeLive.value)
    }

    /**
     * Stores the user's choice in both fields and marks ALI_PAY or WECHAT_PAY as prepay.
     */
    fun setPaymentCode(code: Int) {
        paymentTypeCode = code
        paymentTypeLive.value = code
        isPrepay.value = code == PaymentType.ALI_PAY.value || code == PaymentType.WECHAT_PAY.value
    }

    /**
     * Only for a logged-in guest with a loaded activity. Submission is enabled when the campaign
     * code is eligible and not already active. Example: eligible ["X"] and active [] give true;
     * active ["X"] gives false. In other cases submitEnabledLive is left as it was.
     */
    fun updateMarketingBanner() {
        val guest = GuestHelper.getGuest(AccountHelper.Companion)
        if (guest != null) {
            val storage = PrefsHolder.appLocalStorage()
            val eligible = storage.getEligiblePromotions()
            val activePromotions = storage.getActivePromotions()
            val marketingActivity = marketingActivityLive.value
            if (marketingActivity != null) {
                val code = marketingActivity.data?.code
                submitEnabledLive.value =
                    activePromotions.none { it == code } && eligible.any { it == code }
            }
        }
    }

    /**
     * postValue lets this run from background threads. A null title posts an empty message.
     */
    fun setLoading(loading: Boolean, title: String? = null) {
        messageLiveData.postValue(title.orEmpty())
        this.loading.postValue(loading)
    }

    /**
     * Opens the order confirmation with an empty string for a null confirmation number, then
     * clears loading.
     */
    fun onReservationCreated(confNumber: String?, isQuickEnroll: Boolean, orderId: String?) {
        mNavigator.navigateToOrderConfirmation(
            confNumber.orEmpty(),
            hotelDetail.address?.postalCode,
            isQuickEnroll,
            orderId
        )
        loading.postValue(false)
    }

    fun getOffer(): GeneratedOffer? {
        return this.offer
    }

    fun setOffer(offer: GeneratedOffer?) {
        this.offer = offer
    }

    fun getPreAuthEnabled(): Boolean {
        return postAuthEnabled
    }

    fun getEnrollData(): GuestEnrollmentMutationDataData? {
        return enrollmentData
    }

    /** The hotel being booked, sent with the reservation error analytics events. */
    fun trackingData(): Map<String, String> = mapOf(
        "hm.hotel.brand" to (hotelDetail.brandCode ?: ""),
        "products" to (hotelDetail.ctyhocn ?: "")
    )

    fun setQuickEnroll(enroll: Boolean) {
        addOnsUnavailable = enroll
    }

    fun setEnrollmentReady(ready: Boolean) {
        postAuthEnabled = ready
    }

    /**
     * Fetches the PIPL terms under the tag "createReservation", stores the full list and publishes
     * only the terms still to be accepted. Loading is cleared inside the callback. This overload
     * does not submit anything.
     */
    fun createReservation() {
        this.loading.value = true
        PiplTermsManager.fetchPiplTerms(
            viewModelScope,
            "createReservation"
        ) { terms ->
            piplTerms = terms
            piplTermsFlow.value =
                Success(
                    PiplTermsManager.filterUnacceptedTerms(
                        terms
                    )
                )
            this.loading.value = false
        }
    }

    /**
     * Missing totals count as zero. Example: 1200.0 cash and 0 points makes isPointsPayment false;
     * 20000 points makes it true.
     */
    fun updateTotalPair() {
        totalPairLive.value = Pair(
            shopPaymentOptions?.totals?.guestTotalCostAfterTax.orZeroDouble(),
            shopPaymentOptions?.totals?.totalCostPoints.orZeroLong()
        )
        isPointsPayment.value = totalPairLive.value?.second.orZeroLong() > 0L
    }

    /**
     * Any missing bookingBannerUrl object or asset key, or a null data value, gives false.
     */
    private fun hasBookingBannerUrl(data: Any?): Boolean {
        return if (data == null) false else {
            val jsonStringObj = Gson().toJson(data)
            try {
                val marketJsonObj = JSONObject(jsonStringObj)
                val banner =
                    marketJsonObj.getJSONObject("bookingBannerUrl").getString("asset")
                banner.isNotEmpty()
            } catch (e: JSONException) {
                false
            }
        }
    }

    /**
     * A valid preferred method is returned. Otherwise the first valid stored method wins. If none
     * is valid and the preferred card is not accepted, the first accepted card is taken, even if
     * expired. Example: a preferred card that is expired but accepted, with no other valid card,
     * is still returned.
     */
    fun findDefaultPaymentMethod(): GuestPaymentMethod? {
        val paymentMethods = dataStore.getPaymentMethods2()
        val defaultPayment = dataStore.getPreferredPaymentMethod()
        if (!isValidPaymentMethod(defaultPayment)) {
            paymentMethods?.find { isValidPaymentMethod(it) }?.let { return it }
            if (!isCreditCardSupported(defaultPayment)) {
                paymentMethods?.find { isCreditCardSupported(it) }?.let { return it }
            }
        }
        return defaultPayment
    }

    fun setAddressById(id: Int) {
        // An id with no matching address falls back to the preferred address.
        guestAddress = dataStore.findAddressById(id) ?: dataStore.getPreferredAddress()
    }

    fun getGuestAddress(): GuestAddress? {
        if (guestAddress != null) return guestAddress
        guestAddress = dataStore.getPreferredAddress()
        return guestAddress
    }

    /**
     * createInput is called inside the coroutine, so an exception from building the input is
     * caught along with submission errors; either one clears loading and posts GENERAL.
     */
    fun createReservation(quickEnrollInput: Boolean, createInput: () -> ReservationInput) {
        loading.value = true
        CoroutineBuilders.launch(viewModelScope) {
            try {
                mRepo.submitReservation(createInput(), quickEnrollInput)
            } catch (e: Exception) {
                loading.value = false
                events.value = ErrorKind.GENERAL
            }
        }
    }

    fun setEmailById(id: Int) {
        guestEmail = dataStore.findEmailById(id) ?: dataStore.getPreferredEmail()
    }

    fun getGuestEmail(): GuestEmail? {
        if (guestEmail != null) return guestEmail
        guestEmail = dataStore.getPreferredEmail()
        return guestEmail
    }

    /**
     * Does nothing when no job was started or the job is already cancelled.
     */
    fun cancelLoadJob() {
        loadJob?.let {
            if (it.isCancelled) return
            it.cancel()
        }
    }

    /**
     * Needs a loaded activity and a marketing flag that is explicitly true; an enroll type of true
     * turns it off.
     */
    fun isMarketingActive(): Boolean {
        return marketingActivityLive.value != null && marketingFlagLive.value == true && enrollTypeLive.value != true
    }

    /**
     * Does not submit. It hands the input and MFA value to the navigator for the verification
     * step.
     */
    fun submitReservation(mfa: String?, input: ReservationInput) {
        mNavigator.navigateToMfa(
            mfa,
            input
        )
    }

    fun isLoginStatus(): Boolean {
        return loginStatus
    }

    /**
     * The card is tokenised before the input is built; after a quick enrollment the card is also
     * stored for the new member before the reservation is submitted (ReservationSubmitCoroutine).
     */
    fun enrollWithCard(
        quickEnrollment: Boolean,
        cardInfo: Triple<String, String, String>,
        buildReservationInputFromLoggedOutCb: (CreditCardTokenizeResult, AddOnsUI?) -> ReservationInput,
        errorCodeCb: (Int?) -> Unit
    ) {
        loading.value = true
        // Loading is raised before the coroutine starts. The coroutine gets this view model, the
        // card fields and errorCodeCb for reporting failures.
        CoroutineBuilders.launch(viewModelScope, block = ReservationSubmitCoroutine(cardInfo, buildReservationInputFromLoggedOutCb, this, quickEnrollment, errorCodeCb))
    }

    fun resolveAddress(addressId: Int?) {
        // Keeps the current selection, or else takes the preferred address.
        this.guestAddress = this.guestAddress ?: dataStore.getPreferredAddress()
    }

    fun resolveEmail(emailId: Int?) {
        this.guestEmail = this.guestEmail ?: dataStore.getPreferredEmail()
    }

    /**
     * Builds a payment-reservation input from the cached or preferred contact details and
     * pamRooms. If email, phone or address cannot be resolved, nothing is submitted.
     */
    fun submitProfile() {
        CoroutineBuilders.launch(viewModelScope) {
            val email = getGuestEmail()
            val phone = getGuestPhone()
            val address = getGuestAddress()
            if (email != null && phone != null && address != null) {
                val input = ReservationRequestFactory.buildPaymentReservationInput(
                    GuestHelper.getGuest(AccountHelper.Companion),
                    email,
                    phone,
                    address,
                    this@SearchReservationScreenViewModel,
                    this@SearchReservationScreenViewModel.pamRooms
                )
                mRepo.submitPaymentReservation(input)
            }
        }
    }

    /**
     * The callback gets the method before validation, while the stored field gets
     * findPaymentMethodById's checked result, which may be the default card instead.
     */
    fun resolvePaymentMethod(paymentId: Int?, cb: (GuestPaymentMethod?) -> Unit) {
        val method = this.guestPaymentMethod ?: dataStore.getPreferredPaymentMethod()
        this.guestPaymentMethod = findPaymentMethodById(method?.paymentId)
        cb(method)
    }

    fun resolvePhone(phoneId: Int?) {
        this.guestPhone = this.guestPhone ?: dataStore.getPreferredPhone()
    }

    fun payWithReservation(input: PaymentReservationInput, flag: Boolean) {
        CoroutineBuilders.launch(viewModelScope) {
            mRepo.submitPaymentReservation(input, flag)
        }
    }

    /**
     * With enrollFlow set, it opens the quick-enroll screen and clears loading. Otherwise it opens
     * the confirmation and then, through onReservationCreated, the order confirmation. Both paths
     * clear the senior selection in SearchHelper.
     */
    fun showConfirmation(
        confNumber: String?,
        isQuickEnroll: Boolean,
        orderId: String? = null
    ) {
        if (enrollFlow.value) {
            mNavigator.navigateToQuickEnroll(
                confNumber.orEmpty(),
                hotelDetail.address?.postalCode,
                isQuickEnroll
            )
            this.loading.postValue(false)
        } else {
            mNavigator.navigateToConfirmation(
                confNumber.orEmpty(),
                hotelDetail.address?.postalCode,
                isQuickEnroll
            )
            onReservationCreated(confNumber, isQuickEnroll, orderId)
        }
        SearchHelper.getInstance().clearSenior()
    }

    /**
     * Email, phone and address must all resolve. The payment method may be null and is passed
     * through together with the token and add-ons.
     */
    fun submitWithPayment(token: String?) {
        CoroutineBuilders.launch(viewModelScope) {
            val email = getGuestEmail()
            val phone = getGuestPhone()
            val address = getGuestAddress()
            val pay = getGuestPaymentMethod()
            if (email != null && phone != null && address != null) {
                val input = ReservationRequestFactory.buildReservationInput(
                    GuestHelper.getGuest(AccountHelper.Companion),
                    email,
                    phone,
                    address,
                    pay,
                    token,
                    this@SearchReservationScreenViewModel,
                    this@SearchReservationScreenViewModel.pamRooms,
                    this@SearchReservationScreenViewModel.addOnsUI
                )
                mRepo.submitReservation(input)
            }
        }
    }

    /**
     * Picks which room's guarantee drives the form. A domestic booking uses the first room.
     * Otherwise it uses the first advance-purchase room that is not 4PM or 6PM, and failing that
     * the first room that is not 4PM or 6PM. Example: rooms [4PM, advance purchase] are not all
     * 4PM, so the advance-purchase room's guarantee is applied.
     */
    fun updateRoomCategories() {
        // All rooms with a 4PM or all with a 6PM guarantee count as domestic
        isDomestic = false
        if (guestRoomInfoList.all { it.is4Pm() }) {
            isDomestic = true
        }
        if (guestRoomInfoList.all { it.is6Pm() }) {
            isDomestic = true
        }

        val selected = if (isDomestic) {
            val info = guestRoomInfoList.first()
            applyGuarantee(info.guarMethodCode, info.guarPolicyCode)
            info.roomRate
        } else if (guestRoomInfoList.any { it.roomRate?.isAdvancePurchase() == true }) {
            val advanceRoom = guestRoomInfoList.firstOrNull { it.roomRate?.isAdvancePurchase() == true && !it.is4PmOr6Pm() }
            advanceRoom?.let {
                applyGuarantee(it.guarMethodCode, it.guarPolicyCode)
            }
            advanceRoom?.roomRate
        } else {
            val firstNotLocal = guestRoomInfoList.firstOrNull { !it.is4PmOr6Pm() }
            firstNotLocal?.let {
                applyGuarantee(it.guarMethodCode, it.guarPolicyCode)
            }
            firstNotLocal?.roomRate
        }

        // If nothing was picked, or the picked room has no rate, the first room's guarantee is
        // applied. This throws if the list is empty.
        if (selected == null) {
            val fallback = guestRoomInfoList.first()
            applyGuarantee(fallback.guarMethodCode, fallback.guarPolicyCode)
        }

        // Empty when pricing is not loaded yet.
        currencyCode = shopPaymentOptions?.totals?.currencyCode.orEmpty()
        ratePlanLive.value = false
        updateTotalPair()

        // Enrollment is enabled only when some room is advance purchase and the hotel has a US
        // address.
        val anyAdvance = guestRoomInfoList.any { it.roomRate?.isAdvancePurchase() == true }
        var enable = false
        if (anyAdvance) {
            isUsAddress = hotelDetail.isUSAddress
            enable = isUsAddress
        }
        enrollEnabledLive.value = enable
        showCardLive.value = isDomestic
    }

    fun updatePaymentOptions(fromPointChange: Boolean) {
        // Adjoining rooms turn off both pre-authorisation and digital payments.
        val hasAdoining = guestRoomInfoList.any { it.roomType?.isAdjoiningRoom() == true }
        // Pre-authorisation needs the hotel to enable it and no adjoining rooms. Every room must
        // also be non-confidential, not advance purchase and free of points, and its rate plan
        // must not match the special-rate check.
        val shouldUsePreAuth = hotelDetail.extended?.preAuthEnable().isTrue() && !hasAdoining
        val preAuthMatch =
            shouldUsePreAuth && guestRoomInfoList.all {
                !it.roomRate?.ratePlan?.confidentialRates.isTrue()
                        && !it.roomRate?.isAdvancePurchase().isTrue()
                        && it.totalCostPoints.orZeroInt() <= 0
                        && !it.roomRate?.ratePlan?.isGoHiltonRate().isTrue()
            }
        preAuthEnabledLive.value = preAuthMatch

        val options = mutableListOf<Int>(PaymentType.CREDIT_CARD.value)
        if (preAuthEnabledLive.value == true) options.add(PaymentType.ALI_PAY_PRE_AUTH.value)
        // Digital payments only when every room is advance purchase, none adjoining and no points are used
        if (guestRoomInfoList.all { it.roomRate?.isAdvancePurchase() == true }
            && !hasAdoining
            && ((totalPairLive.value?.second ?: 0L) == 0L)
        ) {
            hotelDetail.extended?.digitalPaymentOptions()?.forEach { options.add(PaymentMethodMapper.toPaymentMethod(it).value) }
            if (options.size > 1) {
                options.sortWith(compareBy<Int> { it })
            }
        }
        paymentTypeOptionsLive.value?.let {
            if (options.size != it.size) {
            }
        }
        // Options are kept in ascending numeric order of their payment type values.
        if (options.size > 1) {
            options.sortWith(compareBy<Int> { it })
        }
        paymentTypeOptionsLive.value = options

        // With a single option there is nothing to choose, so that option is applied directly.
        if (options.size == 1) {
            paymentTypeLive.value = options.first()
            return
        }

        val hasPreAuth = options.contains(PaymentType.ALI_PAY_PRE_AUTH.value)
        val hasAliPay = options.contains(PaymentType.ALI_PAY.value)
        val hasWechat = options.contains(PaymentType.WECHAT_PAY.value)

        // Priority: a 4P or 6P card type forces credit card, then the user's earlier pick if it is
        // still offered, then pre-auth, then Alipay. Example: options [credit card, pre-auth], no
        // earlier pick and no adjoining rooms give pre-auth. If nothing matches, the current value
        // is kept.
        paymentTypeLive.value = when {
            !isNotFourOrSixPerson() -> PaymentType.CREDIT_CARD.value
            !hasAdoining && paymentTypeCode == PaymentType.ALI_PAY_PRE_AUTH.value && hasPreAuth -> PaymentType.ALI_PAY_PRE_AUTH.value
            paymentTypeCode == PaymentType.ALI_PAY.value && hasAliPay -> PaymentType.ALI_PAY.value
            paymentTypeCode == PaymentType.WECHAT_PAY.value && hasWechat -> PaymentType.WECHAT_PAY.value
            paymentTypeCode == PaymentType.CREDIT_CARD.value -> PaymentType.CREDIT_CARD.value
            !hasAdoining && hasPreAuth -> PaymentType.ALI_PAY_PRE_AUTH.value
            hasAliPay -> PaymentType.ALI_PAY.value
            else -> paymentTypeLive.value
        }
    }

    /**
     * After submission, the card type is "CC" and enrollment follows the US-address flag. Before
     * it, the card type takes guarPolicy, and 4P or 6P marks the rate plan. A user action then
     * forces credit card for such plans or recomputes the payment options.
     */
    fun updateLoginState(isAfter: Boolean, byUserActive: Boolean = false) {
        enrollEnabledLive.value = if (isAfter) isUsAddress else false
        if (isAfter) {
            cardTypeLive.value = "CC"
            ratePlanLive.value = false
        } else {
            cardTypeLive.value = guarPolicy
            ratePlanLive.value =
                guarPolicy == "4P" || guarPolicy == "6P"
        }
        afterSubmit = isAfter
        if (byUserActive) {
            if (ratePlanLive.value == true) paymentTypeLive.value = PaymentType.CREDIT_CARD.value else updatePaymentOptions(
                false
            )
        }
    }

    /**
     * A domestic booking always ends with the "CC" method and card type, whatever code was passed.
     * Null codes become empty strings.
     */
    fun applyGuarantee(guarMethodCodeStr: String?, guarPolicyCodeStr: String?) {
        currentGuarMethod = guarMethodCodeStr.orEmpty()
        guarPolicy = guarMethodCodeStr.orEmpty()
        guarPolicyLive.value = guarPolicyCodeStr.orEmpty()
        if (isDomestic) currentGuarMethod = "CC"
        cardTypeLive.value = currentGuarMethod
    }

    /**
     * On success, the callback runs only when the response has a cnCreateGuest result. It records
     * the analytics event, keeps the enrollment data and passes the new member number and the
     * password to successCb.
     */
    fun enrollAndPay(
        aliTigerHelper: CaptchaSession,
        enrollInput: EnrollInput,
        password: String,
        failedCb: (ErrorState) -> Unit,
        successCb: (CaptchaSession, String, String) -> Unit
    ) {
        enrollHelper.launchEnroll(
            viewModelScope,
            enrollInput,
            { loading.postValue(it) },
            failedCb
        ) {
            it?.let {
                val data = it.cnCreateGuest
                if (data != null) {
                    Analytics.trackEnrollment()
                    val enrollData = data.data
                    enrollmentData = enrollData
                    successCb(aliTigerHelper, enrollData?.hhonorsNumber.toString(), password)
                }
            }
        }
    }

    fun validateAliTigerPhone(
        aliTigerHelper: CaptchaSession,
        phone: String,
        phoneCountryCode: String,
        failedCb: (ErrorState) -> Unit,
        successfulCb: (String) -> Unit
    ) {
        // An invalid phone number triggers neither callback, so the caller gets no response.
        if (PhoneEmailValidator.isValidPhone(phoneCountryCode, phone)) {
            SmsCodeSender.sendCode(
                viewModelScope,
                aliTigerHelper,
                phoneCountryCode,
                phone,
                SmsCodeScene,
                false,
                onLoading = { loading.postValue(it) },
                onError = failedCb,
                onSuccess = successfulCb
            )
        }
    }

    fun isCreditCardSupported(paymentMethod: GuestPaymentMethod?): Boolean {
        // A null method gives false. A missing card code is checked as an empty string.
        return paymentMethod?.let { hotelDetail.isCcSupported(it.cardCode ?: "") } ?: false
    }

    fun isValidPaymentMethod(paymentMethod: GuestPaymentMethod?): Boolean {
        // Valid means present, not expired and a card type the hotel accepts.
        return if (paymentMethod != null && !paymentMethod.isExpired() && hotelDetail.isCcSupported(
                paymentMethod.cardCode ?: ""
            )
        ) {
            true
        } else {
            false
        }
    }

    /**
     * A successful load replaces discountRateMaps and publishes it. Any other result publishes a
     * failure and keeps the previous maps.
     */
    fun loadGuestRooms() {
        DiscountRateLoader.loadDiscountRates(this) {
            if (it is Success<List<DiscountRateMap>>) {
                discountRateMapsLive.value = it
                discountRateMaps = it.data.toArrayList()
            } else {
                discountRateMapsLive.value = FailException(Exception())
            }
        }
    }

    /**
     * Implemented by the screen to open the result and verification destinations chosen by this
     * view model.
     */
    interface Navigator {
        fun navigateToQuickEnroll(
            confNumber: String,
            postalCode: String?,
            isQuickEnroll: Boolean
        )

        fun navigateToConfirmation(
            confNumber: String,
            postalCode: String?,
            isQuickEnroll: Boolean
        )

        fun navigateToOrderConfirmation(
            confNumber: String,
            postalCode: String?,
            isQuickEnroll: Boolean,
            orderId: String?
        )

        fun navigateToMfa(
            mfa: String?,
            input: ReservationInput
        )
    }
}
