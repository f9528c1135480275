/*
 * Declares the Retrofit endpoints the app calls. A few are plain REST routes: sign-in, SMS codes,
 * place autocomplete, card tokenizing and static JSON or package files. The rest are GraphQL
 * operations posted to either v4/graphql or app-middleware/graphql. Each GraphQL method posts a
 * GraphQLReqData body, tags the URL with a type (or source) query value naming the operation, and
 * decodes the reply into GraphQLResData around an operation-specific class. Many methods take an
 * Authorization header whose default is computed from the shared LoginSession on every call that
 * omits it. Suspend methods return Response, so HTTP error statuses come back as unsuccessful
 * Responses, while transport failures throw.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.api.SendSmsParameter
import cn.syvizo.android.hhonors.core.api.SendSmsResponse
import cn.syvizo.android.hhonors.core.bean.EncryptDataMutationData
import cn.syvizo.android.hhonors.core.bean.addons.GetReservationRoomAddOnsData
import cn.syvizo.android.hhonors.core.bean.addons.ShopPaymentOptionsForAddOnQueryData
import cn.syvizo.android.hhonors.core.bean.addons.UpdateReservationRoomAddOnsMutationData
import cn.syvizo.android.hhonors.core.bean.autocomplete.AutoCompleteResponse
import cn.syvizo.android.hhonors.core.bean.autocomplete.PopularCitiesResponse
import cn.syvizo.android.hhonors.core.bean.calendaravail.ShopCalendarAvail
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingList
import cn.syvizo.android.hhonors.core.bean.campaign.CreateCampaignRegistrationMutationData
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandData
import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnershipAndFastTracksData
import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnershipData
import cn.syvizo.android.hhonors.core.bean.dk.AllKeySSIConfigsQueryData
import cn.syvizo.android.hhonors.core.bean.dk.CreateDkeyMutationData
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQData
import cn.syvizo.android.hhonors.core.bean.dk.DkShareAcceptDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkShareCreateDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkShareDeleteDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigurationQueryData
import cn.syvizo.android.hhonors.core.bean.dk.HMSLoginData
import cn.syvizo.android.hhonors.core.bean.dk.HMSLogoutData
import cn.syvizo.android.hhonors.core.bean.dk.RenewLSNMutationData
import cn.syvizo.android.hhonors.core.bean.dk.RequestLSNMutationData
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreview
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewConfirm
import cn.syvizo.android.hhonors.core.bean.efapiao.FolioPDFIsReadyData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomerData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatusData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestsData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoicesData
import cn.syvizo.android.hhonors.core.bean.efapiao.RequestInvoicePreviewData
import cn.syvizo.android.hhonors.core.bean.enroll.GuestEnrollmentMutationData
import cn.syvizo.android.hhonors.core.bean.feature.AccountFeatureToggles
import cn.syvizo.android.hhonors.core.bean.filter.DcpFilterSortByBrand
import cn.syvizo.android.hhonors.core.bean.holiday.AppHolidayList
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotionData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetailQueryData
import cn.syvizo.android.hhonors.core.bean.latesthotel.CTAResourcesData
import cn.syvizo.android.hhonors.core.bean.latesthotel.LatestHotelLandingList
import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPResponseData
import cn.syvizo.android.hhonors.core.bean.layout.LayoutData
import cn.syvizo.android.hhonors.core.bean.logintoken.CreateScopedTokenResponse
import cn.syvizo.android.hhonors.core.bean.member.MemberZoneCTAData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplUploadDcpResponseData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPointActivitySummaryData
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordData
import cn.syvizo.android.hhonors.core.bean.profile.LinkAccountData
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccountData
import cn.syvizo.android.hhonors.core.bean.profile.UnLinkAccountData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestAccountEarningPreferences
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestBenefitPreferencesData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPersonalizationsMutationData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData
import cn.syvizo.android.hhonors.core.bean.push.RegisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.push.SetPushNotificationPreferenceData
import cn.syvizo.android.hhonors.core.bean.push.UnregisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.search.CampaignReservationQueryData
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffers
import cn.syvizo.android.hhonors.core.bean.search.SearchCtyhocnsQueryData
import cn.syvizo.android.hhonors.core.bean.search.SearchHotelsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopMultiPropAvailQueryData
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.FoodAndBeveragePromotionMarketingActivityData
import cn.syvizo.android.hhonors.core.bean.startup.GetAppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.startup.PromotionSlotsData
import cn.syvizo.android.hhonors.core.bean.stay.CancelReservationData
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStaysData
import cn.syvizo.android.hhonors.core.bean.stay.PastStayData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQrCodeData
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStaysData
import cn.syvizo.android.hhonors.core.bean.weather.WeatherForecastData
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptData
import cn.syvizo.android.hhonors.core.currency.CurrencyDataResponse
import cn.syvizo.android.hhonors.core.reservation.CreditCardResponse
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenize
import cn.syvizo.android.hhonors.lib.tierjson.TierJson

import com.google.gson.JsonArray

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds a proxy for this interface, and each abstract method becomes one HTTP call.
 * Kotlin fills in default arguments at the call site before the proxy is reached, so Retrofit only
 * ever sees concrete header strings. All paths are relative, with no leading slash, so they
 * resolve against whatever base URL the Retrofit instance was built with.
 */
interface GraphQlApiService {
    companion object {
        /**
         * The route is shared by login and firstTimeLogin, so changing it moves both calls at
         * once.
         */
        const val loginPath = "app-middleware/api/guests/login"
    }

    /**
     * Posts the LogInReqData body with no Authorization parameter. A 4xx or 5xx status arrives as
     * a Response with isSuccessful false and an errorBody, not as an exception.
     */
    @RuntimeFunction
    @POST(loginPath)
    suspend fun login(@Body data: LogInReqData): Response<LogInResData>

    /**
     * Uses the same loginPath and the same LogInResData result as login. The two requests differ
     * only in the JSON body produced from FirstTimeLogInReqData.
     */
    @RuntimeFunction
    @POST(loginPath)
    suspend fun firstTimeLogin(@Body data: FirstTimeLogInReqData): Response<LogInResData>

    /**
     * Returns an unstarted Call that sends nothing until execute() or enqueue() is invoked, and a
     * given Call can run only once (clone() gives a fresh one). The route is written out as a
     * literal rather than loginPath, so editing the constant leaves this method unchanged.
     */
    @RuntimeFunction
    @POST("app-middleware/api/guests/login")
    fun loginSync(@Body data: LogInReqData): Call<LogInResData>

    /**
     * 发送验证码，非graphql请求接口
     */
    @RuntimeFunction
    @POST("app-middleware/api/guests/sendSms")
    suspend fun sendSms(
        @Body body: SendSmsParameter,
        @HeaderMap headerMap: Map<String, String>
    ): Response<SendSmsResponse>

    /**
     * 退出登录
     */
    @POST("app-middleware/api/guests/{guestId}/logout")
    suspend fun logout(@Path("guestId") guestId: Long?, @Header("Authorization") accessTokenV4: String): Response<ResponseBody>

    /**
     * 查询当前客户酒店偏好
     */
    @POST("v4/graphql?type=queryGuestBenefitPreferences")
    suspend fun getMyWayBenefits(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestData>>

    /**
     * 查询当前客户信息
     */
    @POST("v4/graphql?type=guestInfo")
    suspend fun getGuestInfo(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestData>>

    /**
     * 查询当前客户全量积分并更新到用户信息
     */
    @POST("v4/graphql?type=refreshGuestTotalPoints")
    suspend fun refreshGuestTotalPoints(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestData>>

    /**
     * 查询当前客户账户信息
     */
    @POST("app-middleware/graphql?type=getCURs")
    suspend fun getCURs(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestData>>

    /**
     * Decodes into GuestData like getGuestInfo but is posted to app-middleware rather than v4. The
     * Authorization default is evaluated afresh on each call that omits it.
     */
    @POST("app-middleware/graphql?type=triggerRefreshEMSGToken")
    suspend fun triggerRefreshEMSGToken(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestData>>

    /**
     * The result type parameter here is Guest itself, not the GuestData used by the other guest
     * queries, so the data payload must match Guest's fields directly.
     */
    @POST("v4/graphql?type=guestCollections")
    suspend fun queryCollections(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<Guest>>

    /**
     * The result type is Any, so the data is decoded into whatever generic structure the converter
     * builds for untyped values. Callers have to inspect or cast it rather than read typed fields.
     */
    @POST("v4/graphql?type=createCollection")
    suspend fun createCollection(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<Any>>

    /**
     * 更新点性格
     */
    @POST("v4/graphql?type=updateGuestPersonalizations")
    suspend fun updateGuestPersonalizations(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<UpdateGuestPersonalizationsMutationData>>

    /**
     * 更新当前客户的住宿偏好
     */
    @POST("v4/graphql?type=updateGuestBenefitPreferences")
    suspend fun updateGuestBenefitPreferences(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<UpdateGuestBenefitPreferencesData>>

    /**
     * This preference update is routed to app-middleware, while the neighbouring personalization
     * and benefit updates go to v4. The variables map is sent inside the GraphQLReqData body
     * unchanged.
     */
    @POST("app-middleware/graphql?type=updateGuestAccountEarningPreferences")
    suspend fun updateGuestAccountEarningPreferences(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<UpdateGuestAccountEarningPreferences>>

    /**
     * 创建2FA访问令牌
     */
    @POST("v4/graphql?type=createGuest2FATotp")
    suspend fun createGuest2FATotp(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<CreateGuest2FATotpMutationData>>

    /**
     * 设置客户密码
     */
    @POST("v4/graphql?type=updateGuestPassword")
    suspend fun updateGuestPassword(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestSetPasswordData>>

    /**
     * Decodes into PiplUploadDcpResponseData and sends the Authorization default, whereas
     * getOperationTerms just below declares no Authorization parameter at all.
     */
    @POST("v4/graphql?type=updateGuestTermResponses")
    suspend fun updateGuestTermResponses(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<PiplUploadDcpResponseData>>

    /**
     * Takes typed GraphQLVariablesInput instead of a HashMap and declares no Authorization header,
     * so nothing session-derived is attached by this method.
     */
    @POST("app-middleware/graphql?type=operationTerms")
    suspend fun getOperationTerms(@Body data: GraphQLReqData<GraphQLVariablesInput>): Response<GraphQLResData<PiplData>>

    /**
     * Enrollment still sends the Authorization default read from LoginSession at call time. Pass
     * accessTokenV4 explicitly to send a different value.
     */
    @POST("app-middleware/graphql?type=enroll")
    suspend fun enroll(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestEnrollmentMutationData>>

    /**
     * Posted to v4 with typed GraphQLVariablesInput and the current Authorization value. The
     * result is CreateScopedTokenResponse rather than a guest type.
     */
    @POST("v4/graphql?type=createScopedToken")
    suspend fun createScopedToken(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateScopedTokenResponse>>

    /**
     * 更新通知偏好设置
     */
    @POST("app-middleware/graphql?type=setNotificationPreference")
    suspend fun setNotificationPreference(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<SetPushNotificationPreferenceData>>

    /**
     * 查询通知偏好查询
     */
    @POST("app-middleware/graphql?type=getNotificationPreferences")
    suspend fun getNotificationPreferences(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<NotificationPreferencesData>>

    /**
     * 注册ua
     */
    @POST("app-middleware/graphql?type=registerPushNotificationMutation")
    suspend fun registerPushNotification(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<RegisterPushNotificationData>>

    /**
     * 注销ua
     */
    @POST("app-middleware/graphql?type=unregisterPushNotificationMutation")
    suspend fun unregisterPushNotification(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UnregisterPushNotificationData>>

    /**
     * 创建当前登录的guest的地址
     */
    @POST("v4/graphql?type=createGuestAddress")
    suspend fun createGuestAddress(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateGuestAddressData>>

    /**
     * 更新当前登录的guest的地址
     */
    @POST("v4/graphql?type=updateGuestAddress")
    suspend fun updateGuestAddress(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpdateGuestAddressData>>

    /**
     * 删除当前登录的guest的地址
     */
    @POST("v4/graphql?type=deleteGuestAddress")
    suspend fun deleteGuestAddress(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DeleteGuestAddressData>>

    /**
     * Email, phone and payment-method edits follow the address pattern above: separate v4 create,
     * update and delete mutations, each with a HashMap variables body, its own result class and
     * the session-derived Authorization default.
     */
    @POST("v4/graphql?type=createGuestEmail")
    suspend fun createGuestEmail(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateGuestEmailData>>

    /**
     * Same body shape as createGuestEmail; only the type query value and the UpdateGuestEmailData
     * result differ.
     */
    @POST("v4/graphql?type=updateGuestEmail")
    suspend fun updateGuestEmail(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpdateGuestEmailData>>

    /**
     * Deletion is its own operation with DeleteGuestEmailData as the result; the variables map
     * alone tells the server which entry is meant.
     */
    @POST("v4/graphql?type=deleteGuestEmail")
    suspend fun deleteGuestEmail(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DeleteGuestEmailData>>

    /**
     * Phone mutations mirror the email trio, with the type values createGuestPhone,
     * updateGuestPhone and deleteGuestPhone.
     */
    @POST("v4/graphql?type=createGuestPhone")
    suspend fun createGuestPhone(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateGuestPhoneData>>

    /**
     * Decodes into UpdateGuestPhoneData; the Authorization default is read from the session when
     * the call is made, not when the interface is created.
     */
    @POST("v4/graphql?type=updateGuestPhone")
    suspend fun updateGuestPhone(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpdateGuestPhoneData>>

    /**
     * Decodes into DeleteGuestPhoneData, following the same HashMap-body pattern as the other
     * deletions.
     */
    @POST("v4/graphql?type=deleteGuestPhone")
    suspend fun deleteGuestPhone(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DeleteGuestPhoneData>>

    /**
     * Payment-method mutations complete the create, update and delete pattern, still on the v4
     * endpoint.
     */
    @POST("v4/graphql?type=createGuestPaymentMethod")
    suspend fun createGuestPaymentMethod(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateGuestPaymentMethodData>>

    /**
     * Decodes into UpdateGuestPaymentMethodData; the body is a free-form HashMap, so no
     * compile-time check covers the variable names.
     */
    @POST("v4/graphql?type=updateGuestPaymentMethod")
    suspend fun updateGuestPaymentMethod(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpdateGuestPaymentMethodData>>

    /**
     * Decodes into DeleteGuestPaymentMethodData with the same Authorization default as the rest of
     * the profile group.
     */
    @POST("v4/graphql?type=deleteGuestPaymentMethod")
    suspend fun deleteGuestPaymentMethod(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DeleteGuestPaymentMethodData>>

    /**
     * 当前客户全量activity summary 的数据
     */
    @POST("app-middleware/graphql?type=guestActivitySummary")
    suspend fun getGuestActivitySummary(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GuestPointActivitySummaryData>>

    /**
     * Typed GraphQLVariablesInput body with Authorization. It pairs with hMSLogoutMutation below;
     * each has its own result class.
     */
    @POST("app-middleware/graphql?type=hMSLoginMutation")
    suspend fun hMSLoginMutation(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<HMSLoginData>>

    /**
     * Logout counterpart of hMSLoginMutation on the same app-middleware endpoint, decoded into
     * HMSLogoutData.
     */
    @POST("app-middleware/graphql?type=hMSLogoutMutation")
    suspend fun hMSLogoutMutation(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<HMSLogoutData>>

    /**
     * Sends a HashMap body with Authorization and decodes into UnlpEncryptData from the web bean
     * package.
     */
    @POST("app-middleware/graphql?type=createUclpInfo")
    suspend fun createUclpInfo(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UnlpEncryptData>>

    /**
     * Only posts GraphQLVariablesInput and decodes EncryptDataMutationData; any encryption happens
     * on the server, since this method does none itself.
     */
    @POST("app-middleware/graphql?type=encryptData")
    suspend fun encryptData(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<EncryptDataMutationData>>

    /**
     * 搜索渲染首页的服务卡片数据
     * 可不用登录
     */
    @POST("app-middleware/graphql?type=homeLayoutConfig")
    suspend fun getHomeLayoutConfig(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<LayoutData>>

    /**
     * Has the same LayoutData result as getHomeLayoutConfig; only the type query value differs,
     * and neither method declares an Authorization header.
     */
    @POST("app-middleware/graphql?type=stayCardLayoutConfig")
    suspend fun getStayCardLayoutConfig(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<LayoutData>>

    /**
     * getSplashAd, getLoyaltyCampaign, getQuickEnrollBanner and getMarketingActivities all decode
     * into AppStartupRes, so that class must hold the fields of every one of these responses.
     */
    @POST("app-middleware/graphql?type=splashAd")
    suspend fun getSplashAd(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<AppStartupRes>>

    /**
     * Shares its exact URL with getLoyaltyCampaignReservation. Which result class applies depends
     * only on which method the caller picks, so the query in the body has to match that choice.
     */
    @POST("app-middleware/graphql?type=loyaltyCampaign")
    suspend fun getLoyaltyCampaign(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<AppStartupRes>>

    /**
     * Same endpoint and type value as getLoyaltyCampaign, but the reply is decoded as
     * CampaignReservationQueryData instead of AppStartupRes.
     */
    @POST("app-middleware/graphql?type=loyaltyCampaign")
    suspend fun getLoyaltyCampaignReservation(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<CampaignReservationQueryData>>

    /**
     * Decodes into the shared AppStartupRes and sends no Authorization parameter.
     */
    @POST("app-middleware/graphql?type=quickEnrollBanner")
    suspend fun getQuickEnrollBanner(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<AppStartupRes>>

    /**
     * Also decodes into AppStartupRes, so changes to that class affect this call as well as the
     * three before it.
     */
    @POST("app-middleware/graphql?type=marketingActivities")
    suspend fun getMarketingActivities(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<AppStartupRes>>

    /**
     * Goes to v4 rather than app-middleware and decodes into GetAppStartupRes, a different class
     * from the AppStartupRes used by the calls above.
     */
    @POST("v4/graphql?type=getAppStartup")
    suspend fun getAppStartup(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<GetAppStartupRes>>

    /**
     * Declares no Authorization parameter, even though the result class is AccountFeatureToggles.
     */
    @POST("app-middleware/graphql?type=featureToggles")
    suspend fun getFeatureToggles(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<AccountFeatureToggles>>

    /**
     * v4 endpoint with a typed GraphQLVariablesInput body and no Authorization header; the result
     * is AppHolidayList.
     */
    @POST("v4/graphql?type=holidays")
    suspend fun getHolidays(@Body data: GraphQLReqData<GraphQLVariablesInput>): Response<GraphQLResData<AppHolidayList>>

    /**
     * Reads the campaign landing list without any Authorization parameter.
     */
    @POST("app-middleware/graphql?type=campaignLandings")
    suspend fun getCampaignLandings(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<CampaignLandingList>>

    /**
     * Unlike the campaign landing read just above, this mutation sends the Authorization default
     * from LoginSession.
     */
    @POST("v4/graphql?type=createCampaignRegistration")
    suspend fun createCampaignRegistration(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateCampaignRegistrationMutationData>>

    /**
     * Typed GraphQLVariablesInput body and no Authorization; the reply decodes into
     * LatestHotelLandingList.
     */
    @POST("app-middleware/graphql?type=newHotelPromotion")
    suspend fun getNewHotelPromotion(@Body data: GraphQLReqData<GraphQLVariablesInput>): Response<GraphQLResData<LatestHotelLandingList>>

    /**
     * HashMap body with no Authorization; the reply decodes into CTAResourcesData rather than a
     * hotel list class.
     */
    @POST("app-middleware/graphql?type=queryNewHotels")
    suspend fun queryNewHotels(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<CTAResourcesData>>

    /**
     * Decodes into SCLPResponseData from the same latesthotel bean package as the two calls above.
     */
    @POST("app-middleware/graphql?type=querySCLP")
    suspend fun querySCLP(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<SCLPResponseData>>

    /**
     * Typed GraphQLVariablesInput body and no Authorization; the result is
     * FoodAndBeveragePromotionMarketingActivityData.
     */
    @POST("app-middleware/graphql?type=foodAndBeveragePromotion")
    suspend fun getFoodAndBeveragePromotion(@Body data: GraphQLReqData<GraphQLVariablesInput>): Response<GraphQLResData<FoodAndBeveragePromotionMarketingActivityData>>

    /**
     * Weather calls go to v4 with no Authorization parameter. Current conditions and the forecast
     * are separate operations with separate result classes.
     */
    @POST("v4/graphql?type=weatherNow")
    suspend fun getWeatherNow(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<WeatherNowData>>

    /**
     * Forecast counterpart of getWeatherNow, decoded into WeatherForecastData.
     */
    @POST("v4/graphql?type=weatherForecast")
    suspend fun getWeatherForecast(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<WeatherForecastData>>

    /**
     * 获取当前汇率列表
     */
    @POST("app-middleware/graphql?type=currencies")
    suspend fun getCurrencies(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<CurrencyDataResponse>>

    /**
     * Search页面获取热门城市
     */
    @POST("app-middleware/graphql?type=getPopularCities")
    suspend fun getPopularCities(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<PopularCitiesResponse>>

    /**
     * Plain REST GET, not GraphQL. The three arguments become the input, language and timestamp
     * query parameters, which Retrofit URL-encodes. The body decodes straight into
     * AutoCompleteResponse without the GraphQLResData wrapper.
     */
    @GET("api/v4/poi/autocomplete")
    suspend fun autoComplete(@Query("input") input: String, @Query("language") language: String, @Query("timestamp") timestamp: Long): Response<AutoCompleteResponse>

    /**
     * The static JSON file must be a bare array of strings at the top level; any other shape fails
     * to decode into List<String>.
     */
    @GET("static/go-example-rates.json")
    suspend fun getRateCodes(): Response<List<String>>

    /**
     * Returned as an untyped Gson JsonArray, so callers walk the elements themselves and no model
     * class checks their shape.
     */
    @GET("static/config-exampleDiscountRateMapping.json")
    suspend fun getDiscountRateMapping(): Response<JsonArray>

    /**
     * The caller supplies the If-Modified-Since value. A 304 Not Modified reply falls outside
     * Retrofit's 2xx range, so the Response is unsuccessful with a null body and no TierJson is
     * decoded.
     */
    @GET("static/example-tiers.json")
    suspend fun getTiers(@Header("If-Modified-Since") sign: String): Response<TierJson>

    /** The installation package file; the body is its raw bytes. */
    @GET("static/app-release.apk")
    suspend fun downloadApk(): Response<ResponseBody>

    /**
     * 客户关联新的账号，v4/graphql?type=linkAccount
     */
    @POST("v4/graphql?type=linkAccount")
    suspend fun linkAccount(
        @Body data: GraphQLReqData<GraphQLVariablesInput>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<LinkAccountData>>

    /**
     * 客户解绑账号，v4/graphql?type=unlinkAccount
     */
    @POST("v4/graphql?type=unlinkAccount")
    suspend fun unlinkAccount(
        @Body data: GraphQLReqData<GraphQLVariablesInput>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<UnLinkAccountData>>

    /**
     * 获取客户关联的账号，v4/graphql?type=linkedAccount
     */
    @POST("v4/graphql?type=linkedAccount")
    suspend fun linkedAccount(
        @Body data: GraphQLReqData<GraphQLVariablesInput>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<LinkedAccountData>>

    /**
     * 获取品牌列表
     */
    @POST("app-middleware/graphql?type=brandDisplayOrder")
    suspend fun getBrandDisplayOrder(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<DcpFilterSortByBrand>>

    /**
     * 搜索结果页获取酒店
     */
    @POST("app-middleware/graphql?type=searchHotels")
    suspend fun searchHotels(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<SearchHotelsQueryData>>

    /**
     * 获取地址坐标
     */
    @POST("app-middleware/graphql?type=poiGeocode")
    suspend fun searchPoiGeocode(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<SearchCtyhocnsQueryData>>

    /**
     * Multi-property availability that sends the session-derived Authorization default, whereas
     * searchHotels and searchPoiGeocode above declare none.
     */
    @RuntimeFunction
    @POST("app-middleware/graphql?type=shopMultiPropAvail")
    suspend fun shopMultiPropAvail(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<ShopMultiPropAvailQueryData>>

    /**
     * 日历房价
     */
    @RuntimeFunction
    @POST("app-middleware/graphql?type=shopCalendarPropAvail")
    suspend fun queryShopCalendarPropAvail(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<ShopCalendarAvail>>

    /**
     * Besides the fixed type=shopAvail, every QueryMap entry is appended to the URL as its own
     * query parameter. A map key named type adds a second type parameter rather than replacing the
     * first.
     */
    @POST("app-middleware/graphql?type=shopAvail")
    suspend fun shopAvail(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @QueryMap map: Map<String, String>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<ShopAvailQueryData>>

    /**
     * Same ShopAvailQueryData result as shopAvail but with no QueryMap, so type=shopAvailMini is
     * the only query value on the URL.
     */
    @POST("app-middleware/graphql?type=shopAvailMini")
    suspend fun shopAvailMini(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<ShopAvailQueryData>>

    /**
     * Tagged with source=shopCalendar instead of a type value, so the URL names no operation and
     * the body alone decides what is queried. The reply still decodes as ShopAvailQueryData.
     */
    @POST("app-middleware/graphql?source=shopCalendar")
    suspend fun shopAvailForCalendar(
        @Body data: GraphQLReqData<HashMap<String, Any>>,
        @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())
    ): Response<GraphQLResData<ShopAvailQueryData>>

    /**
     * The type value is generatedOffersCUR while the method is named generatedOffers. Search by
     * the query value when matching this call to its operation.
     */
    @POST("v4/graphql?type=generatedOffersCUR")
    suspend fun generatedOffers(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GeneratedOffers>>

    /**
     * 获取推广轮播卡片slots
     */
    @POST("app-middleware/graphql?type=promotionSlots")
    suspend fun getPromotionSlots(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<PromotionSlotsData>>

    /**
     * This call and the next two all decode into ShopPaymentOptionsForAddOnQueryData, so that
     * class covers the combined response as well as each separate part.
     */
    @POST("app-middleware/graphql?type=shopAddOnAvailCategoriesAndPaymentOptions")
    suspend fun shopAddOnAvailCategoriesAndPaymentOptions(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ShopPaymentOptionsForAddOnQueryData>>

    /**
     * Fetches the categories on their own, under a different type value from the combined call
     * above, with the same result class.
     */
    @POST("app-middleware/graphql?type=shopAddOnAvailCategories")
    suspend fun shopAddOnAvailCategories(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ShopPaymentOptionsForAddOnQueryData>>

    /**
     * Payment options for add-ons alone, again decoded into the shared
     * ShopPaymentOptionsForAddOnQueryData.
     */
    @POST("app-middleware/graphql?type=shopPaymentOptionsForAddOn")
    suspend fun shopPaymentOptionsForAddOn(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ShopPaymentOptionsForAddOnQueryData>>

    /**
     * Reads the add-ons already on a reservation room, with Authorization from the session
     * default.
     */
    @POST("app-middleware/graphql?type=reservationRoomAddOns")
    suspend fun getReservationRoomAddOns(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<GetReservationRoomAddOnsData>>

    /**
     * Mutation counterpart of getReservationRoomAddOns, decoded into
     * UpdateReservationRoomAddOnsMutationData.
     */
    @POST("app-middleware/graphql?type=updateReservationRoomAddOns")
    suspend fun updateReservationRoomAddOns(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpdateReservationRoomAddOnsMutationData>>

    //==========================创建预留单相关接口=================================
    /**
     * 新增房晚
     */
    @POST("app-middleware/graphql?type=createReservation")
    suspend fun createReservation(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateReservationMutationData>>

    /**
     * 创建支付单
     */
    @POST("app-middleware/graphql?type=createPaymentReservation")
    suspend fun createPaymentReservation(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreatePaymentReservationMutationData>>

    /**
     * shopPaymentOptions, shopPaymentIncrements and shopPaymentOptionsForPolicy all decode into
     * ShopPaymentOptionsQueryData and differ only in their type value.
     */
    @POST("app-middleware/graphql?type=shopPaymentOptions")
    suspend fun shopPaymentOptions(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ShopPaymentOptionsQueryData>>

    /**
     * Shares the ShopPaymentOptionsQueryData result with its neighbours, so a field added for one
     * of them appears in all three.
     */
    @POST("app-middleware/graphql?type=shopPaymentIncrements")
    suspend fun shopPaymentIncrements(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ShopPaymentOptionsQueryData>>

    /**
     * Third variant on the same result class, with the Authorization default.
     */
    @POST("app-middleware/graphql?type=shopPaymentOptionsForPolicy")
    suspend fun shopPaymentOptionsForPolicy(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ShopPaymentOptionsQueryData>>

    /**
     * 获取卡号tokenize
     */
    @POST("api/v4/card/tokens")
    suspend fun tokenizeCreditCard(@Body body: CreditCardTokenize): Response<CreditCardResponse>

    /**
     * 获取支付单详情
     */
    @POST("app-middleware/graphql?type=paymentDetail")
    suspend fun paymentDetail(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<PaymentDetailQueryData>>

    /**
     * Decodes into PaymentReservationQueryData and is distinct from the paymentDetail query above.
     */
    @POST("app-middleware/graphql?type=paymentReservation")
    suspend fun paymentReservation(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<PaymentReservationQueryData>>

    /**
     * 获取单个酒店Dcp促销
     */
    @POST("app-middleware/graphql?type=dcpHotelPromotions")
    suspend fun getDcpHotelPromotions(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DcpHotelPromotionData>>

    /**
     * 当前登录客户预订查询
     */
    @POST("app-middleware/graphql?type=reservation")
    suspend fun reservation(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ReservationQueryData>>

    /**
     * Uses a typed GraphQLVariablesInput body, unlike the HashMap used by the reservation query
     * above, and decodes into ReservationQrCodeData.
     */
    @POST("app-middleware/graphql?type=reservationQrCode")
    suspend fun getReservationQrCode(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<ReservationQrCodeData>>

    /**
     * Cancels through app-middleware and decodes into CancelReservationData.
     */
    @POST("app-middleware/graphql?type=cancelReservation")
    suspend fun cancelReservation(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CancelReservationData>>

    /**
     * The method is removeRoom but the type value is deleteReservationRoom. It reuses
     * CancelReservationData as its result class.
     */
    @POST("app-middleware/graphql?type=deleteReservationRoom")
    suspend fun removeRoom(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CancelReservationData>>

    //=========================卡密相关==========================
    @POST("app-middleware/graphql?type=requestLSN")
    suspend fun requestLSN(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<RequestLSNMutationData>>

    /**
     * Pairs with requestLSN above; both send the Authorization default and decode their own
     * mutation classes.
     */
    @POST("app-middleware/graphql?type=renewLSN")
    suspend fun renewLSN(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<RenewLSNMutationData>>

    /**
     * Configuration query for the key feature, sent with Authorization and decoded into
     * AllKeySSIConfigsQueryData.
     */
    @POST("app-middleware/graphql?type=allKeySSIConfigsQuery")
    suspend fun allKeySSIConfigsQuery(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<AllKeySSIConfigsQueryData>>

    /**
     * 创建dkey
     */
    @POST("app-middleware/graphql?type=createDkey")
    suspend fun createDkey(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CreateDkeyMutationData>>

    /**
     * 查询卡密faq
     */
    @POST("app-middleware/graphql?type=dKeyFAQ")
    suspend fun getDkeyFaq(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<DKeyFAQData>>

    /**
     * Like getDkeyFaq, it declares no Authorization parameter; the result is
     * DkUIConfigurationQueryData.
     */
    @POST("app-middleware/graphql?type=dkUIConfiguration")
    suspend fun getDkUIConfiguration(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<DkUIConfigurationQueryData>>

    /**
     * The invitation calls use typed GraphQLVariablesInput for create and accept, each with its
     * own result class.
     */
    @POST("app-middleware/graphql?type=createDKInvitation")
    suspend fun createDKInvitation(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DkShareCreateDKInvitation>>

    /**
     * Accept counterpart of createDKInvitation, decoded into DkShareAcceptDKInvitation.
     */
    @POST("app-middleware/graphql?type=acceptDKInvitation")
    suspend fun acceptDKInvitation(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DkShareAcceptDKInvitation>>

    /**
     * The variables map here is HashMap<String, String>, so every value must be a string; numbers
     * or nested objects cannot be put into this body.
     */
    @POST("app-middleware/graphql?type=deleteDKInvitation")
    suspend fun deleteDKInvitation(@Body data: GraphQLReqData<HashMap<String, String>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DkShareDeleteDKInvitation>>

    //========================订单相关====================
    /**
     * 查询过往入住
     */
    @POST("app-middleware/graphql?type=pastStays")
    suspend fun getPastStays(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<PastStayData>>

    /**
     * The singular upComingStay decodes into UpcomingStayData, while the plural upcomingStays just
     * below uses UpcomingStaysData; note the differing capitalisation of the two type values.
     */
    @POST("app-middleware/graphql?type=upComingStay")
    suspend fun getUpcomingStay(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpcomingStayData>>

    /**
     * Plural upcoming-stays query, decoded into UpcomingStaysData.
     */
    @POST("app-middleware/graphql?type=upcomingStays")
    suspend fun getUpcomingStays(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<UpcomingStaysData>>

    /**
     * Cancelled stays arrive as CancelledStaysData, with the same Authorization default as the
     * other stay queries.
     */
    @POST("app-middleware/graphql?type=cancelledStays")
    suspend fun getCancelledStays(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CancelledStaysData>>

    //====================开票相关====================
    @POST("app-middleware/graphql?type=invoices")
    suspend fun invoices(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<InvoicesData>>

    /**
     * The singular invoiceRequest decodes into InvoiceRequestStatusData, while the plural
     * invoiceRequests below uses InvoiceRequestsData.
     */
    @POST("app-middleware/graphql?type=invoiceRequest")
    suspend fun invoiceRequest(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<InvoiceRequestStatusData>>

    /**
     * Plural request list, decoded into InvoiceRequestsData.
     */
    @POST("app-middleware/graphql?type=invoiceRequests")
    suspend fun invoiceRequests(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<InvoiceRequestsData>>

    /**
     * Reads the invoice customer data with the session Authorization default.
     */
    @POST("app-middleware/graphql?type=invoiceCustomer")
    suspend fun invoiceCustomer(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<InvoiceCustomerData>>

    /**
     * Decodes into RequestInvoicePreviewData and is separate from the previewInvoice call below.
     */
    @POST("app-middleware/graphql?type=requestInvoicePreview")
    suspend fun requestInvoicePreview(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<RequestInvoicePreviewData>>

    /**
     * Typed GraphQLVariablesInput body; the reply decodes into EFapiaoPreview.
     */
    @POST("app-middleware/graphql?type=previewInvoice")
    suspend fun previewInvoice(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<EFapiaoPreview>>

    /**
     * HashMap body; the reply decodes into FolioPDFIsReadyData rather than a preview class.
     */
    @POST("app-middleware/graphql?type=previewInvoiceAndFiloExists")
    suspend fun previewInvoiceAndFiloExists(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<FolioPDFIsReadyData>>

    /**
     * Typed GraphQLVariablesInput body; the reply decodes into EFapiaoPreviewConfirm.
     */
    @POST("app-middleware/graphql?type=confirmPreviewAndIssueInvoice")
    suspend fun confirmPreviewAndIssueInvoice(@Body data: GraphQLReqData<GraphQLVariablesInput>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<EFapiaoPreviewConfirm>>

    /**
     * Partnership query that returns both partnership and fast-track data in one
     * DidiPartnershipAndFastTracksData result.
     */
    @POST("app-middleware/graphql?type=didiPartnershipAndFastTracks")
    suspend fun didiPartnershipAndFastTracks(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DidiPartnershipAndFastTracksData>>

    /**
     * Partnership-only variant, decoded into DidiPartnershipData.
     */
    @POST("app-middleware/graphql?type=didiPartnership")
    suspend fun didiPartnership(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessTokenV4: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<DidiPartnershipData>>

    /**
     * The header parameter here is named accessToken, not accessTokenV4, so callers passing it by
     * name must use that spelling; the default value is computed the same way.
     */
    @POST("app-middleware/graphql?type=cobrand")
    suspend fun cobrand(@Body data: GraphQLReqData<HashMap<String, Any>>, @Header("Authorization") accessToken: String = getAccessTokenForV4(LoginSession.getInstance())): Response<GraphQLResData<CoBrandData>>

    /**
     * 获取专区
     */
    @POST("app-middleware/graphql?type=memberZone")
    suspend fun getMemberZone(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<MemberZoneCTAData>>

    /**
     * getHotel and getHotelDetail both decode into HotelDetailQueryData and declare no
     * Authorization, differing only in their type value.
     */
    @POST("app-middleware/graphql?type=hotel")
    suspend fun getHotel(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<HotelDetailQueryData>>

    /**
     * Detail variant on the same HotelDetailQueryData result; the body determines how much of that
     * class is filled.
     */
    @POST("app-middleware/graphql?type=hotelDetail")
    suspend fun getHotelDetail(@Body data: GraphQLReqData<HashMap<String, Any>>): Response<GraphQLResData<HotelDetailQueryData>>

}
