package unnamed

import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.api.SendSmsResponse
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingList
import cn.syvizo.android.hhonors.core.bean.dk.AllKeySSIConfigsQueryData
import cn.syvizo.android.hhonors.core.bean.dk.CreateDkeyMutationData
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQData
import cn.syvizo.android.hhonors.core.bean.dk.DkShareAcceptDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkShareCreateDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkShareDeleteDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigurationQueryData
import cn.syvizo.android.hhonors.core.bean.dk.RenewLSNMutationData
import cn.syvizo.android.hhonors.core.bean.dk.RequestLSNMutationData
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreview
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoicesData
import cn.syvizo.android.hhonors.core.bean.feature.AccountFeatureToggles
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotionData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetailQueryData
import cn.syvizo.android.hhonors.core.bean.latesthotel.CTAResourcesData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordData
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordInput
import cn.syvizo.android.hhonors.core.bean.profile.LinkAccountData
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccountData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPersonalizationsMutationData
import cn.syvizo.android.hhonors.core.bean.search.CampaignReservationQueryData
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffers
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffersCURInput
import cn.syvizo.android.hhonors.core.bean.search.GeocodeCoordinateInput
import cn.syvizo.android.hhonors.core.bean.search.SearchCtyhocnsQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopMultiPropAvailQueryData
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.CancelReservationData
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStaysData
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQrCodeData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStaysData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptRequest
import cn.syvizo.android.hhonors.core.currency.CurrencyDataResponse
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

/** The AccountApiService that serves its calls when they are made on another repository. */
private val sharedAccountApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountApiService(GraphQlQueriesMgr.instance) }

/**
 * The app's GraphQL and REST calls, as the screens and workers make them: each call builds its
 * request and hands back the server's reply. GraphQlQueries and AccountApiService each serve their
 * part of it; a call made on one that the other serves is handed to the other's shared instance.
 * Both also log through [Logger2].
 */
interface ApiRepository : Logger2 {

    suspend fun createUclpInfo2(input: UnlpEncryptRequest): Response<GraphQLResData<UnlpEncryptData>>? =
        GraphQlQueries.instance.createUclpInfo2(input)

    suspend fun getReservationQrCode(stayId: String): Response<GraphQLResData<ReservationQrCodeData>>? =
        GraphQlQueries.instance.getReservationQrCode(stayId)

    suspend fun deleteDkShare(stayId: String, lsn: String, guestId: String): Response<GraphQLResData<DkShareDeleteDKInvitation>>? =
        GraphQlQueries.instance.deleteDkShare(stayId, lsn, guestId)

    suspend fun getAllKeySsiConfigs(hotels: List<String>, deviceId: String): Response<GraphQLResData<AllKeySSIConfigsQueryData>>? =
        GraphQlQueries.instance.getAllKeySsiConfigs(hotels, deviceId)

    suspend fun updateGuestPersonalizations2(guestId: Long, language: String): Response<GraphQLResData<UpdateGuestPersonalizationsMutationData>>? =
        GraphQlQueries.instance.updateGuestPersonalizations2(guestId, language)

    suspend fun getSplashAd(): Response<GraphQLResData<AppStartupRes>>? =
        GraphQlQueries.instance.getSplashAd()

    suspend fun updateGuestPassword2(guestId: Long, guestSetPasswordInput: GuestSetPasswordInput): Response<GraphQLResData<GuestSetPasswordData>>? =
        GraphQlQueries.instance.updateGuestPassword2(guestId, guestSetPasswordInput)

    suspend fun deleteGuestAddress2(guestId: Long, addressId: Int): Response<GraphQLResData<DeleteGuestAddressData>>? =
        GraphQlQueries.instance.deleteGuestAddress2(guestId, addressId)

    suspend fun getUpcomingStay(guestId: Long, stayId: Long): Response<GraphQLResData<UpcomingStayData>>? =
        GraphQlQueries.instance.getUpcomingStay(guestId, stayId)

    suspend fun updateGuestPaymentMethod2(guestId: Long, input: GuestPaymentMethod): Response<GraphQLResData<UpdateGuestPaymentMethodData>>? =
        GraphQlQueries.instance.updateGuestPaymentMethod2(guestId, input)

    suspend fun deleteGuestEmail2(guestId: Long, emailId: Int, totp: String?): Response<GraphQLResData<DeleteGuestEmailData>>? =
        GraphQlQueries.instance.deleteGuestEmail2(guestId, emailId, totp)

    suspend fun getUpcomingStays(guestId: Long): Response<GraphQLResData<UpcomingStaysData>>? =
        GraphQlQueries.instance.getUpcomingStays(guestId)

    suspend fun fetchGeneratedOffers(input: GeneratedOffersCURInput): Response<GraphQLResData<GeneratedOffers>> =
        GraphQlQueries.instance.fetchGeneratedOffers(input)

    suspend fun fetchInvoices(requestId: String): Response<GraphQLResData<InvoicesData>> =
        GraphQlQueries.instance.fetchInvoices(requestId)

    suspend fun fetchFeatureToggles(): Response<GraphQLResData<AccountFeatureToggles>> =
        GraphQlQueries.instance.fetchFeatureToggles()

    suspend fun linkMobileAccount(phone : HashMap<String, Any>, validation: HashMap<String, Any>?): Response<GraphQLResData<LinkAccountData>> =
        GraphQlQueries.instance.linkMobileAccount(phone, validation)

    suspend fun fetchCouponCURs(id: Long): Response<GraphQLResData<GuestData>> =
        GraphQlQueries.instance.fetchCouponCURs(id)

    suspend fun fetchLinkedAccount(): Response<GraphQLResData<LinkedAccountData>> =
        GraphQlQueries.instance.fetchLinkedAccount()

    suspend fun fetchCampaignLandings(code: String): Response<GraphQLResData<CampaignLandingList>> =
        GraphQlQueries.instance.fetchCampaignLandings(code)

    suspend fun fetchMarketingActivities(): Response<GraphQLResData<AppStartupRes>> =
        GraphQlQueries.instance.fetchMarketingActivities()

    suspend fun firstTimeLogIn(data: FirstTimeLogInReqData): Response<LogInResData> =
        GraphQlQueries.instance.firstTimeLogIn(data)

    suspend fun fetchLoyaltyCampaign(): Response<GraphQLResData<CampaignReservationQueryData>> =
        GraphQlQueries.instance.fetchLoyaltyCampaign()

    suspend fun logIn(data: LogInReqData): Response<LogInResData> =
        GraphQlQueries.instance.logIn(data)

    suspend fun fetchCancelledStays(guestId: Long): Response<GraphQLResData<CancelledStaysData>> =
        GraphQlQueries.instance.fetchCancelledStays(guestId)

    suspend fun requestLogout(guestId: Long?,accessToken : String): Response<ResponseBody> =
        GraphQlQueries.instance.requestLogout(guestId, accessToken)

    suspend fun fetchCurrencies(): Response<GraphQLResData<CurrencyDataResponse>> =
        GraphQlQueries.instance.fetchCurrencies()

    suspend fun fetchOperationTerms(operation: String): Response<GraphQLResData<PiplData>> =
        GraphQlQueries.instance.fetchOperationTerms(operation)

    suspend fun fetchNewHotels(): Response<GraphQLResData<CTAResourcesData>> =
        GraphQlQueries.instance.fetchNewHotels()

    suspend fun searchPoiGeocode(address: String?, placeId: String?, location: GeocodeCoordinateInput?): Response<GraphQLResData<SearchCtyhocnsQueryData>> =
        GraphQlQueries.instance.searchPoiGeocode(address, placeId, location)

    suspend fun acceptDigitalKeyInvitation(shareId: String, deviceId: String): Response<GraphQLResData<DkShareAcceptDKInvitation>> =
        GraphQlQueries.instance.acceptDigitalKeyInvitation(shareId, deviceId)

    suspend fun fetchDcpHotelPromotions(ctyhocn: String): Response<GraphQLResData<DcpHotelPromotionData>> =
        GraphQlQueries.instance.fetchDcpHotelPromotions(ctyhocn)

    suspend fun previewInvoice(confNumber: String, arrivalDate: String): Response<GraphQLResData<EFapiaoPreview>> =
        GraphQlQueries.instance.previewInvoice(confNumber, arrivalDate)

    suspend fun fetchDigitalKeyFaq(): Response<GraphQLResData<DKeyFAQData>> =
        GraphQlQueries.instance.fetchDigitalKeyFaq()

    suspend fun getShopMultiPropAvail(ctyhocns: List<String>, searchArguments: SearchArguments, guestId: Long, enableCache: Boolean): Response<GraphQLResData<ShopMultiPropAvailQueryData>> =
        sharedAccountApi.getShopMultiPropAvail(ctyhocns, searchArguments, guestId, enableCache)

    suspend fun cancelReservation2(confNumber: String, gnrNumber: Long, guestId: Long): Response<GraphQLResData<CancelReservationData>> =
        sharedAccountApi.cancelReservation2(confNumber, gnrNumber, guestId)

    suspend fun createCollection2(inputVariables: HashMap<String, Any>): Response<GraphQLResData<Any>> =
        sharedAccountApi.createCollection2(inputVariables)

    suspend fun renewLsn(deviceId: String): Response<GraphQLResData<RenewLSNMutationData>> =
        sharedAccountApi.renewLsn(deviceId)

    suspend fun createDkInvitation(stayId: String, shareName: String, totp: String?, method: String?, deviceId: String): Response<GraphQLResData<DkShareCreateDKInvitation>> =
        sharedAccountApi.createDkInvitation(stayId, shareName, totp, method, deviceId)

    suspend fun getHotelDetail(ctyhocn: String, enableCache: Boolean): Response<GraphQLResData<HotelDetailQueryData>> =
        sharedAccountApi.getHotelDetail(ctyhocn, enableCache)

    suspend fun requestLsn(deviceId: String): Response<GraphQLResData<RequestLSNMutationData>> =
        sharedAccountApi.requestLsn(deviceId)

    suspend fun sendSms(prefix: String, mobile: String, type: String): Response<SendSmsResponse> =
        sharedAccountApi.sendSms(prefix, mobile, type)

    suspend fun createDkey2(guestId: Long, stayId: Long, lsn: String, dkeyOptIn: Boolean): Response<GraphQLResData<CreateDkeyMutationData>> =
        sharedAccountApi.createDkey2(guestId, stayId, lsn, dkeyOptIn)

    suspend fun queryDkUiConfiguration(stays: List<DkUIConfigItemInput>): Response<GraphQLResData<DkUIConfigurationQueryData>> =
        sharedAccountApi.queryDkUiConfiguration(stays)
}
