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

/**
 * The app's GraphQL and REST calls, as the screens and workers make them: each call builds its
 * request and hands back the server's reply. GraphQlQueries and AccountApiService each serve a
 * part of it; both also log through [Logger2].
 */
interface ApiRepository : Logger2 {
    suspend fun createUclpInfo2(input: UnlpEncryptRequest): Response<GraphQLResData<UnlpEncryptData>>?

    suspend fun getReservationQrCode(stayId: String): Response<GraphQLResData<ReservationQrCodeData>>?

    suspend fun deleteDkShare(stayId: String, lsn: String, guestId: String): Response<GraphQLResData<DkShareDeleteDKInvitation>>?

    suspend fun getAllKeySsiConfigs(hotels: List<String>, deviceId: String): Response<GraphQLResData<AllKeySSIConfigsQueryData>>?

    suspend fun updateGuestPersonalizations2(guestId: Long, language: String): Response<GraphQLResData<UpdateGuestPersonalizationsMutationData>>?

    suspend fun getSplashAd(): Response<GraphQLResData<AppStartupRes>>?

    suspend fun updateGuestPassword2(guestId: Long, guestSetPasswordInput: GuestSetPasswordInput): Response<GraphQLResData<GuestSetPasswordData>>?

    suspend fun deleteGuestAddress2(guestId: Long, addressId: Int): Response<GraphQLResData<DeleteGuestAddressData>>?

    suspend fun getUpcomingStay(guestId: Long, stayId: Long): Response<GraphQLResData<UpcomingStayData>>?

    suspend fun updateGuestPaymentMethod2(guestId: Long, input: GuestPaymentMethod): Response<GraphQLResData<UpdateGuestPaymentMethodData>>?

    suspend fun deleteGuestEmail2(guestId: Long, emailId: Int, totp: String?): Response<GraphQLResData<DeleteGuestEmailData>>?

    suspend fun getUpcomingStays(guestId: Long): Response<GraphQLResData<UpcomingStaysData>>?

    suspend fun fetchGeneratedOffers(input: GeneratedOffersCURInput): Response<GraphQLResData<GeneratedOffers>>

    suspend fun fetchInvoices(requestId: String): Response<GraphQLResData<InvoicesData>>

    suspend fun fetchFeatureToggles(): Response<GraphQLResData<AccountFeatureToggles>>

    suspend fun linkMobileAccount(phone : HashMap<String, Any>, validation: HashMap<String, Any>?): Response<GraphQLResData<LinkAccountData>>

    suspend fun fetchCouponCURs(id: Long): Response<GraphQLResData<GuestData>>

    suspend fun fetchLinkedAccount(): Response<GraphQLResData<LinkedAccountData>>

    suspend fun fetchCampaignLandings(code: String): Response<GraphQLResData<CampaignLandingList>>

    suspend fun fetchMarketingActivities(): Response<GraphQLResData<AppStartupRes>>

    suspend fun firstTimeLogIn(data: FirstTimeLogInReqData): Response<LogInResData>

    suspend fun fetchLoyaltyCampaign(): Response<GraphQLResData<CampaignReservationQueryData>>

    suspend fun logIn(data: LogInReqData): Response<LogInResData>

    suspend fun fetchCancelledStays(guestId: Long): Response<GraphQLResData<CancelledStaysData>>

    suspend fun requestLogout(guestId: Long?,accessToken : String): Response<ResponseBody>

    suspend fun fetchCurrencies(): Response<GraphQLResData<CurrencyDataResponse>>

    suspend fun fetchOperationTerms(operation: String): Response<GraphQLResData<PiplData>>

    suspend fun fetchNewHotels(): Response<GraphQLResData<CTAResourcesData>>

    suspend fun searchPoiGeocode(address: String?, placeId: String?, location: GeocodeCoordinateInput?): Response<GraphQLResData<SearchCtyhocnsQueryData>>

    suspend fun acceptDigitalKeyInvitation(shareId: String, deviceId: String): Response<GraphQLResData<DkShareAcceptDKInvitation>>

    suspend fun fetchDcpHotelPromotions(ctyhocn: String): Response<GraphQLResData<DcpHotelPromotionData>>

    suspend fun previewInvoice(confNumber: String, arrivalDate: String): Response<GraphQLResData<EFapiaoPreview>>

    suspend fun fetchDigitalKeyFaq(): Response<GraphQLResData<DKeyFAQData>>

    suspend fun getShopMultiPropAvail(ctyhocns: List<String>, searchArguments: SearchArguments, guestId: Long, enableCache: Boolean): Response<GraphQLResData<ShopMultiPropAvailQueryData>>

    suspend fun cancelReservation2(confNumber: String, gnrNumber: Long, guestId: Long): Response<GraphQLResData<CancelReservationData>>

    suspend fun createCollection2(inputVariables: HashMap<String, Any>): Response<GraphQLResData<Any>>

    suspend fun renewLsn(deviceId: String): Response<GraphQLResData<RenewLSNMutationData>>

    suspend fun createDkInvitation(stayId: String, shareName: String, totp: String?, method: String?, deviceId: String): Response<GraphQLResData<DkShareCreateDKInvitation>>

    suspend fun getHotelDetail(ctyhocn: String, enableCache: Boolean): Response<GraphQLResData<HotelDetailQueryData>>

    suspend fun requestLsn(deviceId: String): Response<GraphQLResData<RequestLSNMutationData>>

    suspend fun sendSms(prefix: String, mobile: String, type: String): Response<SendSmsResponse>

    suspend fun createDkey2(guestId: Long, stayId: Long, lsn: String, dkeyOptIn: Boolean): Response<GraphQLResData<CreateDkeyMutationData>>

    suspend fun queryDkUiConfiguration(stays: List<DkUIConfigItemInput>): Response<GraphQLResData<DkUIConfigurationQueryData>>
}
