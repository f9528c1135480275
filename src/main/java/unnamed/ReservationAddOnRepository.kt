/*
 * Builds GraphQL inputs for reservation room add-ons and sends them through the GraphQlQueries
 * client, returning the response data, or null when RequestHelper reports GraphQL errors. Fetching
 * and updating a reservation's add-ons use the same inputs: the guest id as auth, plus the
 * selected add-ons converted by fromAddOnsDetails, or an empty list when none are given. The
 * payment options query reads dates, guest counts and the first room from the SearchHelper
 * singleton, so that search state must be filled in before it is called. Only
 * fetchReservationRoomAddOns catches request exceptions; the other two methods let them reach the
 * caller.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.addons.AddOnDetailsInput.Companion.fromAddOnsDetails
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsDetail
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.addons.GetReservationRoomAddOnsData
import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailCategoryQueryInput
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnInput
import cn.syvizo.android.hhonors.core.bean.addons.ShopPaymentOptionsForAddOnQueryData
import cn.syvizo.android.hhonors.core.bean.addons.UpdateReservationRoomAddOnsMutationData
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryInput
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.ReservationAuthInput
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper

import retrofit2.Response

class ReservationAddOnRepository(
    val apiManager: GraphQlQueries,
    val guestId: Long?
) {

    suspend fun fetchReservationRoomAddOns(
        confNumber: String,
        gnrNumber: Long,
        selectedAddOns: List<AddOnsDetail>? = null
    ): GetReservationRoomAddOnsData? {
        val addOnInput = ReservationAuthInput(guestId)
        // A null selection becomes an empty add-on list, so the request always carries a list
        // rather than null.
        val addOnsDetail = ReservationAddOnBookingInput(selectedAddOns?.let { it.fromAddOnsDetails() } ?: emptyList())
        var response:Response<GraphQLResData<GetReservationRoomAddOnsData>>? = null
        try {
            response = apiManager.getReservationRoomAddOns(
                addOnInput,
                confNumber,
                gnrNumber,
                addOnsDetail
            )
        } catch (e: Exception) {
            // a failed request leaves the result null
        }
        var data: GetReservationRoomAddOnsData? = null
        // Data is returned only when a response arrived and has no GraphQL errors; a thrown
        // request or an error response both give null.
        if (response != null && !RequestHelper.hasGraphQLErrors(response)) {
            data = response.body()?.data
        }
        return data
    }

    /**
     * Combines add-on availability and payment-option inputs into one query; the two Boolean flags
     * are passed through unchanged to the client.
     */
    suspend fun fetchAddOnPaymentOptions(
        ctyhocn: String,
        ratePlanCode: String?,
        currentAddOnsUI: AddOnsUI? = null,
        withShopAddOnAvailCategories: Boolean,
        withShopPaymentOptions: Boolean,
        generatedOffer: GeneratedOffer? = null,
        fromCurAddonChecked: Boolean = false
    ): ShopPaymentOptionsForAddOnQueryData? {
        val searchArguments: SearchArguments = SearchHelper.getInstance().getArguments()
        val room = SearchHelper.getInstance().getOrCreateRooms().firstOrNull()
        val arrivalDate = searchArguments.arrivalDateStr
        val departureDate = searchArguments.leaveDateStr
        // With an offer, its room type code is used, and a missing code becomes an empty string;
        // without an offer, the first search room's code is used, which may be null.
        val gType: String? = if (generatedOffer != null) {
            generatedOffer.offeredRoomTypeCode ?: ""
        } else {
            room?.roomType?.roomTypeCode
        }
        val addOnAvailInput: ShopAddOnAvailCategoryQueryInput =
            ShopAddOnAvailCategoryQueryInput(
                arrivalDate, departureDate,
                guestId,
                ratePlanCode,
                gType
            )
        // Keeps only add-ons whose isSelected equals true; a null currentAddOnsUI or detail list
        // leaves this null, which later becomes an empty add-on list.
        val selectAddOnsDetail: List<AddOnsDetail>? = currentAddOnsUI?.addOnDetails?.filter {
            it.isSelected  == true
        }

        val adults: Int = searchArguments.adultsNumber
        val children: Int = searchArguments.childrenNumber
        // Unlike gType, this code always comes from the search room, even when a generated offer
        // is present.
        val roomTypeCode = room?.roomType?.roomTypeCode
        val qualifyingCertificateOfferId = generatedOffer?.offerId

        // When fromCurAddonChecked is true, the query is sent with no add-ons, whatever the
        // current selection is.
        val addOns = if (fromCurAddonChecked) {
            emptyList()
        } else {
            selectAddOnsDetail?.let { it.fromAddOnsDetails() } ?: emptyList()
        }
        val shopReservationInput: ShopAddOnInput = ShopAddOnInput(addOns)
        // A single room rate entry is built from the overall adult and child counts and the first
        // search room; the null arguments are left unset.
        val roomRateCodes: List<ShopRoomRateCodeInput> = listOf(
            ShopRoomRateCodeInput(
                null,
                null,
                adults,
                children,
                null,
                null,
                ratePlanCode,
                roomTypeCode,
                shopReservationInput,
                qualifyingCertificateOfferId
            )
        )
        val shopSpecialRateInput:ShopSpecialRateInput = buildShopSpecialRateInput(searchArguments)
        val shopPaymentOptionsQueryInput:ShopPaymentOptionsQueryInput = ShopPaymentOptionsQueryInput(
            arrivalDate,
            departureDate,
            roomRateCodes,
            shopSpecialRateInput )
        val response = apiManager.fetchShopAddOnsAndPaymentOptions(
            ctyhocn,
            addOnAvailInput,
            guestId,
            shopPaymentOptionsQueryInput,
            withShopAddOnAvailCategories,
            withShopPaymentOptions
        )
        // Any GraphQL error makes the result null, even if the body also holds data.
        if (RequestHelper.hasGraphQLErrors(response)) {
            return null
        }
        return response?.body()?.data
    }

    suspend fun updateReservationRoomAddOns(
        confNumber: String,
        gnrNumber: Long,
        selectedAddOns: List<AddOnsDetail>? = null
    ): UpdateReservationRoomAddOnsMutationData? {
        val addOnInput = ReservationAuthInput(guestId)
        val addOnsDetail = ReservationAddOnBookingInput(selectedAddOns?.let { it.fromAddOnsDetails() } ?: emptyList())
        // Exceptions from this request are not caught here and reach the caller.
        val response = apiManager.updateReservationRoomAddOns(
            addOnInput,
            confNumber,
            gnrNumber,
            addOnsDetail
        )
        if (RequestHelper.hasGraphQLErrors(response)) {
            return null
        }
        return response.body()?.data
    }
}
