/*
 * Holds add-on pricing data for display and builds it in three ways: from a shop-payment-options
 * query response, from the first room of a reservation, or by merging a reservation's add-ons into
 * an existing model. Each builder reads one source. It either formats amounts with
 * PriceUtil.formatDecimal or takes strings that are already formatted. A current AddOnsUI can be
 * passed in so its add-on list, room type name and other values carry over. The model moves
 * between Android components through a hand-written Parcelable implementation, whose write order
 * in writeToParcel must match the read order in CREATOR exactly.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.StayAddOnRetrievalDetails

import com.google.gson.Gson

import java.time.LocalDate

import unnamed.DateParser
import unnamed.PriceUtil
import unnamed.orZeroDouble
import unnamed.orZeroInt
import kotlinx.parcelize.parcelableCreator

@Keep
data class AddOnsUI(
        val addOnDetails: List<AddOnsDetail>,
        val amountBeforeTaxFmt: String,
        val roomDaily: List<AddOnsRoomDaily>,
        val totalAddOnsAmount: Double,
        val totalAddOnsAmountFmt: String,
        val selectedAddOnsDetails: List<SelectedAddOnsDetail>,
        val totalServiceChargesFmt: String,
        val serviceDetails: List<ServiceDetail>,
        val totalTaxesFmt: String,
        val taxDetails: List<ServiceDetail>,
        val guestTotalCostAfterTax: Double,
        val guestTotalCostAfterTaxFmt: String,
        val currencyCode: String,
        var roomTypeName: String,
        val reservation: Reservation? = null
) : Parcelable {

        /**
         * Only add-ons whose isSelected is exactly true count, so null and false are both skipped.
         * Codes are sorted before joining, so the result does not depend on list order. For
         * example, selected codes B and A give "A,B". No selection gives an empty string.
         */
        fun getSelectedAddOnCodeString(): String = addOnDetails.filter { it.isSelected == true }.sortedBy { it.addOnCode }.joinToString(separator = ",", transform = { it.addOnCode.toString() })

        /**
         * Serializes the whole model to JSON with Gson and parses it back, so the nested lists and
         * objects in the result are newly built instances. Every nested type, including
         * Reservation, must therefore be something Gson can write and read.
         */
        fun deepCopy(): AddOnsUI {
                val json = Gson().toJson(this)
                return Gson().fromJson(json, AddOnsUI::class.java)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The fields are written in constructor order, and createFromParcel reads them back in
         * that same order. Adding, removing or reordering a field here without the same change in
         * CREATOR shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // writes the list size followed by each element
                fun writeList(items: List<Parcelable>) {
                        // The size goes first so the reader knows how many elements follow. An
                        // empty list writes only a 0.
                        dest.writeInt(items.size)
                        for (item in items) {
                                // Each element is written without its class name, so the reader
                                // must use the creator of the exact element type for that list.
                                item.writeToParcel(dest, flags)
                        }
                }
                writeList(addOnDetails)
                dest.writeString(amountBeforeTaxFmt)
                writeList(roomDaily)
                dest.writeDouble(totalAddOnsAmount)
                dest.writeString(totalAddOnsAmountFmt)
                writeList(selectedAddOnsDetails)
                dest.writeString(totalServiceChargesFmt)
                writeList(serviceDetails)
                dest.writeString(totalTaxesFmt)
                writeList(taxDetails)
                dest.writeDouble(guestTotalCostAfterTax)
                dest.writeString(guestTotalCostAfterTaxFmt)
                dest.writeString(currencyCode)
                dest.writeString(roomTypeName)
                // A 0 or 1 marker records whether a Reservation follows, because a nullable
                // Parcelable cannot be written directly by this code.
                if (reservation == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        reservation.writeToParcel(dest, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddOnsUI> = object : Parcelable.Creator<AddOnsUI> {
                        // Rebuilds the model by reading values in exactly the order that
                        // writeToParcel wrote them.
                        override fun createFromParcel(parcel: Parcel): AddOnsUI {
                                // reads the list size followed by each element
                                fun <T> readList(creator: Parcelable.Creator<T>): List<T> {
                                        // This reads the count written by writeList, so each list
                                        // must be read at the same position where it was written.
                                        val size = parcel.readInt()
                                        // The list is presized to the count that was read. A count
                                        // of 0 yields an empty list and consumes nothing further.
                                        val items = ArrayList<T>(size)
                                        for (index in 0 until size) {
                                                items.add(creator.createFromParcel(parcel))
                                        }
                                        return items
                                }
                                // Kotlin evaluates constructor arguments left to right, which
                                // keeps the parcel reads in sequence. The !! on each string throws
                                // if a null string is read, but writeToParcel only ever writes
                                // non-null values here.
                                return AddOnsUI(
                                        readList(parcelableCreator<AddOnsDetail>()),
                                        parcel.readString()!!,
                                        readList(parcelableCreator<AddOnsRoomDaily>()),
                                        parcel.readDouble(),
                                        parcel.readString()!!,
                                        readList(SelectedAddOnsDetail.CREATOR),
                                        parcel.readString()!!,
                                        readList(ServiceDetail.CREATOR),
                                        parcel.readString()!!,
                                        readList(ServiceDetail.CREATOR),
                                        parcel.readDouble(),
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        if (parcel.readInt() == 0) null else Reservation.CREATOR.createFromParcel(parcel)
                                )
                        }

                        // Creates the typed array that the Parcelable contract requires for arrays
                        // of this class.
                        override fun newArray(size: Int): Array<AddOnsUI?> {
                                return arrayOfNulls(size)
                        }
                }

                // Builds the UI model from the add-on query response
                fun fromQueryData(
                        queryData: ShopPaymentOptionsForAddOnQueryData,
                        currentAddOnsUI: AddOnsUI? = null
                ): AddOnsUI {

                        // Flattens the add-ons of every availability category into one list and
                        // keeps only add-ons with a non-empty availability list. This list becomes
                        // the catalogue shown in addOnDetails.
                        val supportedList: List<ShopAddOnAvailDetail>? = queryData.shopAddOnAvailCategories?.map { it.addOns ?: listOf() }?.flatten()?.filter {
                                it.availability.isNotEmpty()
                        }
                        // Totals from the payment options hold everything currently priced,
                        // including the add-ons already chosen.
                        val selectedData = queryData.shopPaymentOptions?.totals
                        // Only the first room rate is read, so selections on any other room rate
                        // are ignored.
                        val selectedList: List<ShopAddOnAvailDetail>? = selectedData?.roomRates?.firstOrNull()?.addOnAvailCategories?.map { it.addOns ?: listOf() }?.flatten()
                        val selectedRoomRate = selectedData?.roomRates?.firstOrNull()

                        // An add-on counts as selected when its code appears in selectedList. If
                        // selectedList is null, the safe call leaves isSelected null rather than
                        // false. Only the first rate is used for the daily rate and the effective
                        // date.
                        var addOnDetails: List<AddOnsDetail> = supportedList?.map {
                                AddOnsDetail(
                                        it.addOnAvailType,
                                        it.addOnCode,
                                        it.categoryCode,
                                        it.addOnName,
                                        it.description,
                                        it.addOnPricing,
                                        it.rates.firstOrNull()?.averageDailyRate.orZeroDouble(),
                                        PriceUtil.formatDecimal(it.rates.firstOrNull()?.averageDailyRate.orZeroDouble()),
                                        it.rates.firstOrNull()?.rateDetails?.firstOrNull()?.effectiveDate,
                                        selectedList?.any { selectedAddOnDetail -> selectedAddOnDetail.addOnCode == it.addOnCode }
                                )
                        } ?: listOf()

                        // Formatted from the first room rate's amountBeforeTax, which is passed
                        // through orZeroDouble before formatting.
                        val amountBeforeTaxFmt = PriceUtil.formatDecimal(selectedData?.roomRates?.firstOrNull()?.amountBeforeTax.orZeroDouble())
                        // One entry per daily total, pairing a date string from formatDate with
                        // that day's formatted total rate amount.
                        val roomDaily =
                                selectedData?.dailyTotals?.map { AddOnsRoomDaily(
                                        formatDate(DateParser.instance.parse(it.effectiveDate ?: "")),
                                        PriceUtil.formatDecimal(it.totalRateAmount.orZeroDouble())
                                ) } ?: listOf()
                        // The raw total is kept beside its formatted string so callers can compute
                        // with it.
                        val totalAddOnsAmount = selectedData?.totalAddOnsAmount.orZeroDouble()
                        val totalAddOnsAmountFmt = PriceUtil.formatDecimal(selectedData?.totalAddOnsAmount.orZeroDouble())
                        // Lists the add-ons already in the priced totals, each with its number of
                        // days, formatted daily rate and formatted after-tax amount from its first
                        // rate.
                        var selectedAddOnsDetails: List<SelectedAddOnsDetail> = selectedList?.map {
                                SelectedAddOnsDetail(
                                        it.addOnAvailType,
                                        it.addOnCode,
                                        it.addOnPricing,
                                        it.addOnName,
                                        it.numAddOnDays,
                                        PriceUtil.formatDecimal(it.rates.firstOrNull()?.averageDailyRate.orZeroDouble()),
                                        PriceUtil.formatDecimal(it.rates.firstOrNull()?.amountAfterTax.orZeroDouble())
                                )
                        } ?: listOf()
                        val totalServiceChargesFmt = PriceUtil.formatDecimal(selectedData?.roomRates?.firstOrNull()?.totalServiceCharges.orZeroDouble())
                        // Only the first service charge period of the first room rate is read. Its
                        // charges keep just their descriptions, and a missing description becomes
                        // an empty string.
                        val serviceDetails: List<ServiceDetail> = selectedData?.roomRates?.firstOrNull()?.ratePlan?.serviceChargePeriods?.firstOrNull()?.charges?.map { ServiceDetail(it.description ?: "") } ?: listOf()
                        val totalTaxesFmt = PriceUtil.formatDecimal(selectedData?.roomRates?.firstOrNull()?.totalTaxes.orZeroDouble())
                        // Tax descriptions from every tax period are flattened into one list, in
                        // period order.
                        val taxDetails: List<ServiceDetail> = selectedData?.taxPeriods?.map { it.taxes ?: listOf() }?.flatten()?.map { ServiceDetail(it.description ?: "") } ?: listOf()
                        val guestTotalCostAfterTax = selectedData?.guestTotalCostAfterTax.orZeroDouble()
                        val guestTotalCostAfterTaxFmt = PriceUtil.formatDecimal(selectedData?.guestTotalCostAfterTax.orZeroDouble())
                        // A missing currency code becomes an empty string rather than null.
                        val currencyCode = selectedData?.currencyCode ?: ""

                        // reuse the current add-on details when available
                        if(currentAddOnsUI?.addOnDetails!=null){
                                // addOnDetails is a non-null list, so this branch runs whenever
                                // currentAddOnsUI is given. It then replaces the queried catalogue
                                // completely, including selection flags, and only the formatted
                                // daily rate is rebuilt from averageDailyRate.
                                addOnDetails = currentAddOnsUI.addOnDetails.map {
                                        AddOnsDetail(it.addOnAvailType,
                                                it.addOnCode,
                                                it.categoryCode,
                                                it.addOnName,
                                                it.addOnDescription,
                                                it.addOnPricing,
                                                it.averageDailyRate.orZeroDouble(),
                                                PriceUtil.formatDecimal(it.averageDailyRate.orZeroDouble()),
                                                it.effectiveDate,
                                                it.isSelected)
                                }
                        }


                        // roomTypeName prefers the current model's value, then the first room
                        // rate's room type, then an empty string. The reservation is left null on
                        // this path.
                        return AddOnsUI(
                                addOnDetails,
                                amountBeforeTaxFmt,
                                roomDaily,
                                totalAddOnsAmount,
                                totalAddOnsAmountFmt,
                                selectedAddOnsDetails,
                                totalServiceChargesFmt,
                                serviceDetails,
                                totalTaxesFmt,
                                taxDetails,
                                guestTotalCostAfterTax,
                                guestTotalCostAfterTaxFmt,
                                currencyCode,
                                roomTypeName = currentAddOnsUI?.roomTypeName ?: selectedRoomRate?.roomType?.roomTypeName ?: ""
                        )
                }

                // Builds the UI model from the first room of a reservation
                fun fromReservation(reservation: Reservation?, onlySelectedAddOns: Boolean = false, currentAddOnsUI: AddOnsUI? = null): AddOnsUI {
                        // Only the first room of the reservation is read. Its cost supplies the
                        // room-level prices.
                        val selectedRoomCost = reservation?.rooms?.firstOrNull()?.cost
                        val selectedData = reservation?.rooms?.firstOrNull()
                        val allSelectedAddOnDetails = selectedData?.addOns?.addOnDetails
                        // Add-ons with numAddOns greater than zero, after orZeroInt, count as
                        // booked.
                        val allSelectedList: List<StayAddOnRetrievalDetails>? = allSelectedAddOnDetails?.filter { it.numAddOns.orZeroInt() > 0 }
                        // When onlySelectedAddOns is true, addOnDetails shows only booked add-ons.
                        // Otherwise it shows every add-on listed on the room.
                        val selectedList = if (onlySelectedAddOns) allSelectedList else allSelectedAddOnDetails
                        // The formatted daily rate and other fields are passed by name, so
                        // averageDailyRate is left to the constructor's default. isSelected is
                        // true only for add-ons with a positive count. effectiveDate comes from
                        // the first count's fulfillmentDate.
                        var addOnDetails: List<AddOnsDetail> = selectedList?.map {
                                AddOnsDetail(
                                        it.addOnAvailType,
                                        it.addOnCode,
                                        it.categoryCode,
                                        it.addOnName,
                                        it.addOnDescription,
                                        it.addOnPricing,
                                        averageDailyRateFmt = it.averageDailyRateFmt,
                                        effectiveDate = it.counts.firstOrNull()?.fulfillmentDate,
                                        isSelected = it.numAddOns.orZeroInt() > 0
                                )
                        } ?: listOf()

                        // Unlike fromQueryData, this path takes strings that the reservation has
                        // already formatted, instead of calling PriceUtil.formatDecimal.
                        val amountBeforeTaxFmt = selectedRoomCost?.amountBeforeTaxFmt ?: ""
                        // One entry per rate detail of the room cost, pairing a date from
                        // formatDate with the already formatted room rate.
                        val roomDaily =
                                selectedRoomCost?.rateDetails?.map { AddOnsRoomDaily(
                                        formatDate(DateParser.instance.parse(it.effectiveDate ?: "")),
                                        it.roomRateFmt ?: ""
                                ) }
                                        ?: listOf()
                        // The add-on total and currency code come from the room's addOnCost, not
                        // from the room cost.
                        val totalAddOnsAmount = selectedData?.addOns?.addOnCost?.amountAfterTax.orZeroDouble()
                        val totalAddOnsAmountFmt = selectedData?.addOns?.addOnCost?.amountAfterTaxFmt ?: ""
                        // This list always uses only the booked add-ons, whatever
                        // onlySelectedAddOns says.
                        val selectedAddOnsDetails: List<SelectedAddOnsDetail> = allSelectedList?.map {
                                SelectedAddOnsDetail(
                                        it.addOnAvailType,
                                        it.addOnCode,
                                        it.addOnPricing,
                                        it.addOnName,
                                        it.numAddOnDays,
                                        it.averageDailyRateFmt,
                                        it.amountAfterTaxFmt
                                )
                        } ?: listOf()
                        val totalServiceChargesFmt = selectedRoomCost?.totalServiceChargesFmt ?: ""
                        // Service charge and tax descriptions are read from the first rate detail
                        // only.
                        val serviceDetails: List<ServiceDetail> = selectedRoomCost?.rateDetails?.firstOrNull()?.serviceCharges?.map { ServiceDetail(it.description ?: "") }
                                ?: listOf()
                        val totalTaxesFmt = selectedRoomCost?.totalTaxesFmt ?: ""
                        val taxDetails: List<ServiceDetail> = selectedRoomCost?.rateDetails?.firstOrNull()?.taxes?.map { ServiceDetail(it.description ?: "") }
                                ?: listOf()
                        val guestTotalCostAfterTax = selectedRoomCost?.guestTotalCostAfterTax.orZeroDouble()
                        val guestTotalCostAfterTaxFmt = selectedRoomCost?.guestTotalCostAfterTaxFmt ?: ""
                        // A missing addOnCost gives an empty currency code.
                        val currencyCode = selectedData?.addOns?.addOnCost?.currencyCode ?: ""

                        // reuse the current add-on details when available
                        if(currentAddOnsUI?.addOnDetails!=null){
                                // As in fromQueryData, any given current model replaces the add-on
                                // list built above, keeping its own selection flags and formatted
                                // rates.
                                addOnDetails = currentAddOnsUI.addOnDetails.map {
                                        AddOnsDetail(it.addOnAvailType,
                                                it.addOnCode,
                                                it.categoryCode,
                                                it.addOnName,
                                                it.addOnDescription,
                                                it.addOnPricing,
                                                averageDailyRateFmt = it.averageDailyRateFmt,
                                                effectiveDate = it.effectiveDate,
                                                isSelected = it.isSelected)
                                }
                        }

                        // The reservation is stored on the model so that mergeReservation can
                        // later copy it and update its rooms.
                        return AddOnsUI(
                                addOnDetails,
                                amountBeforeTaxFmt,
                                roomDaily,
                                totalAddOnsAmount,
                                totalAddOnsAmountFmt,
                                selectedAddOnsDetails,
                                totalServiceChargesFmt,
                                serviceDetails,
                                totalTaxesFmt,
                                taxDetails,
                                guestTotalCostAfterTax,
                                guestTotalCostAfterTaxFmt,
                                currencyCode,
                                currentAddOnsUI?.roomTypeName ?: selectedData?.roomType?.roomTypeName ?: "",
                                reservation = reservation
                        )
                }

                /**
                 * Builds a year-month-day string with the 年, 月 and 日 suffixes. Month and day are
                 * not zero-padded, so a single-digit month or day gives a single digit.
                 */
                fun formatDate(date: LocalDate): String {
                        return "" + date.year + "年" + date.monthValue + "月" + date.dayOfMonth + "日"
                }

                // Combines the add-ons of a reservation with the remaining values of the current UI model
                fun mergeReservation(reservation: Reservation, currentAddOnsUI: AddOnsUI? = null): AddOnsUI {
                        // Only the new reservation's first room provides add-on data and the guest
                        // total.
                        val selectedRoomCost = reservation.rooms?.firstOrNull()?.cost
                        val selectedData = reservation.rooms?.firstOrNull()
                        val allSelectedAddOnDetails = selectedData?.addOns?.addOnDetails
                        val allSelectedList: List<StayAddOnRetrievalDetails>? = allSelectedAddOnDetails?.filter { it.numAddOns.orZeroInt() > 0 }
                        // Unlike fromReservation, only booked add-ons are listed, and the current
                        // model's add-on list is not reused.
                        val addOnDetails: List<AddOnsDetail> = allSelectedList?.map {
                                AddOnsDetail(
                                        it.addOnAvailType,
                                        it.addOnCode,
                                        it.categoryCode,
                                        it.addOnName,
                                        it.addOnDescription,
                                        it.addOnPricing,
                                        averageDailyRateFmt = it.averageDailyRateFmt,
                                        effectiveDate = it.counts.firstOrNull()?.fulfillmentDate,
                                        isSelected = it.numAddOns.orZeroInt() > 0
                                )
                        } ?: listOf()

                        // The room price breakdown, service charges, taxes and currency are taken
                        // from the current model. Without one, they become empty strings and empty
                        // lists.
                        val amountBeforeTaxFmt = currentAddOnsUI?.amountBeforeTaxFmt ?: ""
                        val roomDaily = currentAddOnsUI?.roomDaily ?: listOf()
                        // The add-on total comes from the new reservation's addOnCost.
                        val totalAddOnsAmount = selectedData?.addOns?.addOnCost?.amountAfterTax.orZeroDouble()
                        val totalAddOnsAmountFmt = selectedData?.addOns?.addOnCost?.amountAfterTaxFmt ?: ""
                        val selectedAddOnsDetails: List<SelectedAddOnsDetail> = allSelectedList?.map {
                                SelectedAddOnsDetail(
                                        it.addOnAvailType,
                                        it.addOnCode,
                                        it.addOnPricing,
                                        it.addOnName,
                                        it.numAddOnDays,
                                        it.averageDailyRateFmt,
                                        it.amountAfterTaxFmt
                                )
                        } ?: listOf()
                        val totalServiceChargesFmt = currentAddOnsUI?.totalServiceChargesFmt ?: ""
                        val serviceDetails: List<ServiceDetail> = currentAddOnsUI?.serviceDetails ?: listOf()
                        val totalTaxesFmt = currentAddOnsUI?.totalTaxesFmt ?: ""
                        val taxDetails = currentAddOnsUI?.taxDetails ?: listOf()
                        // The guest total comes from the new reservation's room cost, so it
                        // reflects the changed add-ons.
                        val guestTotalCostAfterTax = selectedRoomCost?.guestTotalCostAfterTax.orZeroDouble()
                        val guestTotalCostAfterTaxFmt = selectedRoomCost?.guestTotalCostAfterTaxFmt ?: ""
                        val currencyCode = currentAddOnsUI?.currencyCode ?: ""

                        // roomTypeName comes only from the current model. The stored reservation
                        // is null when there is no current model or it has no reservation.
                        return AddOnsUI(
                                addOnDetails,
                                amountBeforeTaxFmt,
                                roomDaily,
                                totalAddOnsAmount,
                                totalAddOnsAmountFmt,
                                selectedAddOnsDetails,
                                totalServiceChargesFmt,
                                serviceDetails,
                                totalTaxesFmt,
                                taxDetails,
                                guestTotalCostAfterTax,
                                guestTotalCostAfterTaxFmt,
                                currencyCode,
                                currentAddOnsUI?.roomTypeName ?: "",
                                reservation = currentAddOnsUI?.reservation?.copy()?.apply {
                                        // Every room of the copied reservation is updated in place
                                        // through apply, and each one gets the new reservation's
                                        // first-room addOns.
                                        rooms = (rooms ?: listOf()).map { entity ->
                                                entity.apply {
                                                        addOns = selectedData?.addOns
                                                        // A room with no cost keeps a null cost. Otherwise
                                                        // only the two guest total fields are overwritten
                                                        // from the new reservation.
                                                        cost = cost?.apply {
                                                                this.guestTotalCostAfterTax = selectedRoomCost?.guestTotalCostAfterTax
                                                                this.guestTotalCostAfterTaxFmt = selectedRoomCost?.guestTotalCostAfterTaxFmt
                                                        }
                                                }
                                        }
                                }
                        )
                }

        }


}
