/*
 * Holds the app's search state in one lazily created singleton: the current SearchArguments in a
 * single-shot live event, plus the guest room list, the tax-price preference and a plain boolean
 * flag. Setters change the current arguments object in place and then post the same object again
 * so observers see the change. Switching the kind of search (hotel, location or place prediction)
 * builds a new arguments subclass and copies the shared fields across with fullFromOld. Room list
 * changes reach a forever observer that rewrites the guest totals on the arguments. Deep links,
 * bundle save and restore, and openSearchResults are the outside entry points.
 */
package cn.syvizo.android.hhonors.lib.search

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import cn.syvizo.android.hhonors.core.bean.autocomplete.PredictionAddress
import cn.syvizo.android.hhonors.core.bean.autocomplete.StructuredFormatting
import cn.syvizo.android.hhonors.core.bean.search.HotelsInput
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.result.SearchResultsScreenActivity
import java.time.LocalDate
import java.util.Locale
import unnamed.AccountHelper
import unnamed.DeepLinkHelper
import unnamed.EncryptedPrefs
import unnamed.LocationPermissionHelper
import unnamed.LocationRepository
import unnamed.PrefsHolder
import unnamed.SearchHistory
import unnamed.isTaxPriceEnabled
import unnamed.isTrue
import unnamed.isValidCorporateCode
import unnamed.isValidGroupCode
import unnamed.isValidPromotionCode
import unnamed.getLocationManager
import unnamed.setTaxPriceEnabled

class SearchHelper {

    /**
     * Overrides setValue only to call the parent, so it behaves exactly like SingleLiveEvent.
     */
    class SearchArgsLiveEvent<T> : SingleLiveEvent<T>() {
        override fun setValue(t: T?) {
            super.setValue(t)
        }

    }

    /**
     * Backed by the shared preferences holder; only selectSuggestion writes to it here.
     */
    private val searchHistory: SearchHistory = SearchHistory(PrefsHolder.getPreferences())

    private val argumentsLiveData = SearchArgsLiveEvent<SearchArguments>()
    /**
     * Written only by setFlag and read only by isFlagSet; no other code here uses it.
     */
    private val flagLiveData = SingleLiveEvent<Boolean>(false)
    private val roomsLiveData = SingleLiveEvent<ArrayList<GuestRoomInfo>>()
    /**
     * Mirrors the tax-price preference kept in the preferences holder; see setPreferenceFlag.
     */
    private val preferenceLiveData = SingleLiveEvent(false)
    /**
     * Each new room list is turned into guest totals on the current arguments.
     */
    private val roomsObserver: Observer<ArrayList<GuestRoomInfo>> = Observer { updateGuestCounts(it) }

    /**
     * The rooms observer is registered forever and never removed, which fits a process-wide
     * singleton. The preference flag is loaded from storage at creation.
     */
    init {
        roomsLiveData.observeForever(roomsObserver)
        setPreferenceFlag()
    }

    fun observeArguments(
        owner: LifecycleOwner,
        observer: Observer<SearchArguments>
    ) {
        // Creating the arguments first means a new observer is delivered a non-null value straight
        // away.
        ensureArguments()
        argumentsLiveData.observe(owner, observer)
    }

    fun removeArgumentsObserver(
        observer: Observer<SearchArguments>
    ) {
        if (argumentsLiveData.hasObservers()) {
            argumentsLiveData.removeObserver(observer)
        }
    }

    fun ensureArguments() {
        if (argumentsLiveData.value == null) {
            // The default is a location search at longitude 0.0 and latitude 0.0. getOrCreateRooms
            // then seeds one room if none exist, and through the rooms observer that room's counts
            // are written into these new arguments.
            argumentsLiveData.value = Factory.createDefaultLocationArguments()
            getOrCreateRooms()
        }
    }

    /**
     * Corporate and promotion codes are exclusive, so setting one clears the other. Passing notify
     * false lets several changes be published later by a single refreshArguments, as
     * applyDeepLinkData does.
     */
    fun setCorporateCode(corporateCode: String, notify: Boolean = true) {
        val a = getArguments()

        a.corporateCode = corporateCode
        a.promotionCode = ""

        if (notify) argumentsLiveData.value = a
    }

    fun setPromotionCode(promotionCode: String, notify: Boolean = true) {
        val a = getArguments()

        a.corporateCode = ""
        a.promotionCode = promotionCode

        if (notify) argumentsLiveData.value = a
    }

    fun setGroupCode(groupCode: String, notify: Boolean = true) {
        val a = getArguments()

        a.groupCode = groupCode

        if (notify) argumentsLiveData.value = a
    }

    fun setSeniorEnable(senior: Boolean, notify: Boolean = true) {
        val a = getArguments()

        a.seniorEnable = senior

        if (notify) argumentsLiveData.value = a
    }

    /**
     * Resets corporate, group and promotion codes to their defaults.
     */
    fun resetCodes() {
        val a = getArguments()
        // Values are read back from storage rather than cleared, and the result is always posted
        // to observers.
        a.corporateCode = SearchArguments.getStoredCorporateCode()
        a.groupCode = SearchArguments.getStoredGroupCode()
        a.promotionCode = SearchArguments.getStoredPromotionCode()
        argumentsLiveData.value = a
    }

    /**
     * Turning the flag on has an effect only when the signed-in account is not already FFTP.
     * Turning it off always works. Unlike the code setters, this defaults to not notifying.
     */
    fun setFFTP(isFFTP: Boolean, notify: Boolean = false) {
        val a = getArguments()
        if (!isFFTP) {
            a.FFTP = false
        } else {
            if (AccountHelper.getInstance().isFFTP.not()) {
                a.FFTP = true
            }
        }
        if (notify) argumentsLiveData.value = a
    }

    /**
     * Same rule as setFFTP, checked against the account's TMTP state.
     */
    fun setTMTP(isTMTP: Boolean, notify: Boolean = false) {
        val a = getArguments()
        if (!isTMTP) {
            a.TMTP = false
        } else {
            if (AccountHelper.getInstance().isTMTP.not()) {
                a.TMTP = true
            }
        }
        if (notify) argumentsLiveData.value = a
    }

    fun setRooms(rooms: ArrayList<GuestRoomInfo>) {
        // Going through the live data triggers the rooms observer, which recomputes the guest
        // totals.
        roomsLiveData.value = rooms
    }

    fun clearRoomNames() {
        // Changes the rooms in place without posting again, so no observer fires. It does nothing
        // when no room list exists.
        roomsLiveData.value?.forEach {
            it.names = null
        }
    }

    fun setDates(arrivalDate: LocalDate, leaveDate: LocalDate) {
        val a: SearchArguments = getArguments()

        a.arrivalDate = arrivalDate
        a.leaveDate = leaveDate

        argumentsLiveData.value = a
    }

    /**
     * Returns the shared live object itself, so callers that mutate it change global state without
     * notifying anyone. The elvis fallback only applies if the value is still null after
     * ensureArguments.
     */
    fun getArguments(): SearchArguments {
        ensureArguments()
        return argumentsLiveData.value ?: Factory.createDefaultLocationArguments()
    }

    fun fillHotelName(hotelName: String?) {
        val a: SearchArguments = getArguments()
        if (a is SearchHotelArguments) {
            val b = a as SearchHotelArguments
            // An existing hotel name is kept; only an empty one is filled in.
            if (b.hotel.isEmpty()) {
                b.hotel = hotelName ?: ""
                argumentsLiveData.value = a
            }
        } else {
            // A place or location search becomes a search for the hotel's name.
            setHotel(hotelName, "")
        }
    }

    /**
     * Null inputs become empty strings. A non-hotel search is replaced by new hotel arguments that
     * take the shared fields from the old ones.
     */
    fun setHotel(hotelName: String?, ctyhocn: String?) {
        val a: SearchArguments = getArguments()
        if (a is SearchHotelArguments) {
            (a as SearchHotelArguments).hotel = hotelName ?: ""
            (a as SearchHotelArguments).ctyhocn = ctyhocn ?: ""
            argumentsLiveData.value = a
        } else {
            val b = Factory.createHotelArguments(hotelName ?: "", ctyhocn ?: "")
            b.fullFromOld(a)
            argumentsLiveData.value = b
        }
    }

    fun setLocation(location: Location?) {
        val a: SearchArguments = getArguments()
        if (a is SearchLocationArguments) {
            // A null location keeps the current coordinates here, but a new location search built
            // in the else branch starts at 0.0, 0.0.
            if (location != null) {
                (a as SearchLocationArguments).longitude = location.longitude
                (a as SearchLocationArguments).latitude = location.latitude
            }

            argumentsLiveData.value = a
        } else {
            val b = SearchLocationArguments(location?.longitude ?: 0.0, location?.latitude ?: 0.0)
            b.fullFromOld(a)
            argumentsLiveData.value = b
        }
    }

    /**
     * Place predictions go into SearchPoiArguments, reusing the current object when it is already
     * that type.
     */
    fun setPrediction2(prediction: Prediction) {
        val a: SearchArguments = getArguments()
        if (a is SearchPoiArguments) {
            (a as SearchPoiArguments).prediction = prediction
            argumentsLiveData.value = a
        } else {
            val b = SearchPoiArguments(prediction)
            b.fullFromOld(a)
            argumentsLiveData.value = b
        }
    }

    /**
     * Free text is wrapped as a geocode prediction with the text as the city, so a keyword search
     * takes the same path as a picked suggestion.
     */
    fun setKeyword(keyword: String) {
        setPrediction2(
            Prediction(structuredFormatting = StructuredFormatting(keyword, null), description = keyword, type = "geocode",
                address = PredictionAddress(city = keyword))
        )
    }

    /**
     * The prediction comes from createRegionPrediction, so it follows the same description rule.
     */
    fun setRegion(region: String, country: String? = null) {
        val a: SearchArguments = getArguments()
        if (a is SearchPoiArguments) {
            (a as SearchPoiArguments).prediction = Factory.createRegionPrediction(region, country)
            argumentsLiveData.value = a
        } else {
            val b = SearchPoiArguments(Factory.createRegionPrediction(region, country))
            b.fullFromOld(a)
            argumentsLiveData.value = b
        }
    }

    fun setCity(city: String) {
        val a: SearchArguments = getArguments()
        if (a is SearchPoiArguments) {
            (a as SearchPoiArguments).prediction = Factory.createCityPrediction(city)
            argumentsLiveData.value = a
        } else {
            val b = SearchPoiArguments(Factory.createCityPrediction(city))
            b.fullFromOld(a)
            argumentsLiveData.value = b
        }
    }

    /**
     * The suggestion is saved to history before it becomes the active search.
     */
    fun selectSuggestion(suggestion: Prediction) {
        searchHistory.saveSuggestion(suggestion)
        setPrediction2(suggestion)
    }

    /**
     * With an argument, the choice is stored in preferences and mirrored in live data. With none,
     * live data is reloaded from preferences.
     */
    fun setPreferenceFlag(isSelected: Boolean? = null) {
        if (isSelected != null) {
            PrefsHolder.getPreferences().setTaxPriceEnabled(isSelected)
            preferenceLiveData.value = isSelected
        } else {
            preferenceLiveData.value = PrefsHolder.getPreferences().isTaxPriceEnabled()
        }
    }

    fun setPamEnabled(isPamSelected: Boolean) {
        val a: SearchArguments = getArguments()
        a.pamEnabled = isPamSelected
        argumentsLiveData.value = a
    }

    fun setFlag(flag: Boolean) {
        flagLiveData.value = flag
    }

    /**
     * Applies search parameters (codes, senior flag, guest counts) passed in from an external link
     * and stores the accepted codes in preferences.
     */
    fun applyDeepLinkData(data: Map<String, String>) {
        // DeepLinkHelper fills the arguments first; the steps below then override the senior flag,
        // the codes and the guests.
        val a: SearchArguments = getArguments()
        DeepLinkHelper.instance.fillSearchArguments(a, data)
        val prefs = PrefsHolder.getPreferences()

        val from = data["appLocalFrom"]
        // The marker is persisted only when it equals exactly "fromSclp".
        if (!from.isNullOrEmpty() && from == "fromSclp") {
            (prefs as EncryptedPrefs).setString("appLocalFrom", from)
        }

        // Only the exact strings "true" and "false" parse. Any other value counts as absent, and
        // for "fromSclp" links an absent value turns senior off. setSeniorEnable posts at once
        // because its notify defaults to true.
        val senior = data["senior"]?.toBooleanStrictOrNull()
        if (senior == null) {
            if (data["appLocalFrom"] == "fromSclp") {
                setSeniorEnable(false)
            }
        } else {
            setSeniorEnable(senior)
        }

        val corporateCode = data["corporateCode"]
        val groupCode = data["groupCode"]
        val promotionCode = data["promotionCode"]

        // Codes are upper-cased with the English locale before validation, and invalid codes are
        // silently ignored. For "fromSclp" links, a missing code clears the stored one.
        if (!promotionCode.isNullOrEmpty()) {
            if (isValidPromotionCode(promotionCode.uppercase(Locale.ENGLISH))) {
                val code = promotionCode.uppercase(Locale.ENGLISH)
                setPromotionCode(code, false)
                (prefs as EncryptedPrefs).setString("string_corporate_code", "")
                prefs.setString("string_promotion_code", code)
            }
        } else if (data["appLocalFrom"] == "fromSclp") {
            setPromotionCode("", false)
            (prefs as EncryptedPrefs).setString("string_promotion_code", "")
        }

        // Corporate runs after promotion, so it wins when both are valid. For example,
        // promotionCode "abc" and corporateCode "xyz" end with corporate "XYZ" and promotion "",
        // both in the arguments and in preferences.
        if (!corporateCode.isNullOrEmpty()) {
            if (isValidCorporateCode(corporateCode.uppercase(Locale.ENGLISH))) {
                val code = corporateCode.uppercase(Locale.ENGLISH)
                setCorporateCode(code, false)
                (prefs as EncryptedPrefs).setString("string_corporate_code", code)
                prefs.setString("string_promotion_code", "")
            }
        } else if (data["appLocalFrom"] == "fromSclp") {
            setCorporateCode("", false)
            (prefs as EncryptedPrefs).setString("string_corporate_code", "")
        }

        if (!groupCode.isNullOrEmpty()) {
            if (isValidGroupCode(groupCode.uppercase(Locale.ENGLISH))) {
                val code = groupCode.uppercase(Locale.ENGLISH)
                setGroupCode(code, false)
                (prefs as EncryptedPrefs).setString("string_group_code", code)
            }
        } else if (data["appLocalFrom"] == "fromSclp") {
            setGroupCode("", false)
            (prefs as EncryptedPrefs).setString("string_group_code", "")
        }
        // Publishes the changes made above with notify false in one update.
        refreshArguments()

        // Non-numeric values parse to null. When only one count is given, the other defaults
        // below; for example, numAdults=3 alone gives one room with 3 adults and 0 children.
        var adults = data["numAdults"]?.toIntOrNull()
        var children = data["numChildren"]?.toIntOrNull()
        if (adults == null && children == null && data["appLocalFrom"] == "fromSclp") {
            adults = 1
            children = 0
        }
        // Without any guest data, the existing room list is left as it is.
        if (adults == null && children == null) return

        val newRooms = arrayListOf<GuestRoomInfo>()
        val room = GuestRoomInfo()
        room.adultNum = adults ?: 1
        room.childNum = children ?: 0
        newRooms.add(room)
        // Replaces every room with this single room, which triggers the guest total update.
        roomsLiveData.value = newRooms
    }

    fun getOrCreateRooms(): ArrayList<GuestRoomInfo> {
        val rooms = roomsLiveData.value
        // A missing or empty list is replaced by one default room and posted, so callers always
        // get at least one room.
        if (rooms != null && rooms.isNotEmpty()) return rooms

        val newRooms = arrayListOf<GuestRoomInfo>()
        newRooms.add(GuestRoomInfo())
        roomsLiveData.value = newRooms
        return newRooms
    }

    /**
     * Updates adults and children counter for the entire search
     * Bases on counters in the rooms
     *
     * It should take into account following extreme cases for rooms list:
     *  1. Empty
     *  2. Only 1 room with any amount of adults and children
     *  2. Many rooms with any amount of adults and children
     */
    private fun updateGuestCounts(guestRoomInfoList: ArrayList<GuestRoomInfo>) {
        if (guestRoomInfoList.isEmpty()) {
            // An empty list still counts one adult and one room, but the search counts are zero.
            val adultsNumber = 1
            val searchAdultsNumber = 0
            val childrenNumber = 0
            val searchChildrenNumber = 0
            val roomsNumber = 1

            updateGuestCounts(adultsNumber, searchAdultsNumber, childrenNumber, searchChildrenNumber, roomsNumber)
            return
        } else if (guestRoomInfoList.size == 1) {
            val room = guestRoomInfoList[0]
            val adultsNumber = room.adultNum
            val searchAdultsNumber = adultsNumber
            val childrenNumber = room.childNum
            val searchChildrenNumber = childrenNumber
            val roomsNumber = 1

            updateGuestCounts(adultsNumber, searchAdultsNumber, childrenNumber, searchChildrenNumber, roomsNumber)
        } else {
            // Totals add up every room. The search counts come from the room with the most guests.
            // Because the comparison is strict, the first room wins a tie. For example, rooms
            // (1A,0C), (2A,2C), (3A,0C) have 1, 4 and 3 guests, so the search uses 2 adults and 2
            // children, with totals of 6 adults, 2 children and 3 rooms.
            var adultsNumber = 0
            var childrenNumber = 0
            var searchRoom: GuestRoomInfo? = null
            var maxRoomGuests = 0

            for (room in guestRoomInfoList) {
                val roomGuests = room.adultNum + room.childNum
                if (roomGuests > maxRoomGuests) {
                    searchRoom = room
                    maxRoomGuests = roomGuests
                }

                adultsNumber += room.adultNum
                childrenNumber += room.childNum
            }

            // If every room has zero guests, no room beats 0, so the first room is used.
            if (searchRoom == null) {
                searchRoom = guestRoomInfoList[0]
            }

            updateGuestCounts(adultsNumber, searchRoom.adultNum, childrenNumber, searchRoom.childNum, guestRoomInfoList.size)
        }
    }

    private fun updateGuestCounts(adultsNumber: Int, searchAdultsNumber: Int, childrenNumber: Int,
                                  searchChildrenNumber: Int, roomsNumber: Int) {
        val a: SearchArguments = getArguments()
        // Posts only when a value actually changed, which avoids extra notifications each time the
        // room list is set again.
        if(a.adultsNumber != adultsNumber ||
            a.searchAdultsNumber != searchAdultsNumber ||
            a.childrenNumber != childrenNumber ||
            a.searchChildrenNumber != searchChildrenNumber ||
            a.roomsNumber != roomsNumber) {
            val newArgs = getArguments()
            newArgs.adultsNumber = adultsNumber
            newArgs.searchAdultsNumber = searchAdultsNumber
            newArgs.childrenNumber = childrenNumber
            newArgs.searchChildrenNumber = searchChildrenNumber
            newArgs.roomsNumber = roomsNumber

            argumentsLiveData.value = newArgs
        }
    }

    fun clearRoomSelections() {
        // Like clearRoomNames, this changes the rooms in place and notifies nobody.
        roomsLiveData.value?.forEach {
            it.clearMultiRoomSelection()
        }
    }

    fun refreshArguments() {
        val a: SearchArguments = getArguments()
        // Posts the same object again so observers pick up changes made without notifying.
        argumentsLiveData.value = a
    }

    fun isPreferenceSet(): Boolean {
        return preferenceLiveData.value.isTrue()
    }

    fun isFlagSet(): Boolean {
        return flagLiveData.value.isTrue()
    }

    fun clearSenior() {
        val a: SearchArguments = getArguments()
        a.seniorEnable = false
        argumentsLiveData.value = a
    }

    /**
     * Location searches need permission and a known position before results open. Hotel and place
     * searches open directly, and any other arguments type does nothing.
     */
    fun openSearchResults(activity: CoreBaseActivity) {
        val a: SearchArguments = getArguments()

        if (a is SearchLocationArguments) {
            if (with(LocationPermissionHelper) { activity.hasLocationPermission() }) {
                val repo = LocationRepository.getInstance()
                val value = repo.currentLocation.value

                if (value != null) {
                    // The cached position is copied into the arguments before the results screen
                    // reads them.
                    setLocation(value)
                    SearchResultsScreenActivity.start(activity)
                } else {
                    tryStartLocationRequest(activity)
                }
            } else {
                with(LocationPermissionHelper) { activity.showPermissionDialog() }
            }
        } else if (a is SearchHotelArguments) {
            SearchResultsScreenActivity.start(activity)
        } else if (a is SearchPoiArguments) {
            SearchResultsScreenActivity.start(activity)
        }
    }

    private fun tryStartLocationRequest(activity: CoreBaseActivity){
        val repo = LocationRepository.getInstance()
        val manager: LocationManager = activity.getLocationManager()

        // When location services are on, a new position is requested and a tip is shown. Otherwise
        // a dialog asks the user to turn them on.
        if (LocationManagerCompat.isLocationEnabled(manager)) {
            LocationRepository.getInstance().requestLocation(activity)
            activity.showLocationPermissionTipMd()
        } else {
            activity.showLocationS4Dialog(
                activity.getString(R.string.hh_loc_perms_s4_1),
                activity.getString(R.string.hh_loc_perms_s4_2)
            )
        }
    }

    fun restoreArguments(fromRestore: SearchArguments?) {
        if (fromRestore != null) {
            // Restored arguments are used only when none exist yet, so state already in memory
            // wins over saved state. A null value falls back to the defaults.
            if (argumentsLiveData.value == null) {
                argumentsLiveData.value = fromRestore
            }
        } else {
            ensureArguments()
        }
    }

    companion object Factory {
        const val TAG = "SearchHelper"

        const val ARGUMENTS_KEY = "KEY_SEARCH_ARGUMENTS"
        const val ARGUMENTS_TYPE_KEY = "KEY_SEARCH_ARGUMENTS_TYPE"

        /**
         * Synchronized lazy creation means concurrent first calls still build only one instance.
         */
        private val LAZY_INSTANCE: Lazy<SearchHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SearchHelper() }

        fun createCityPrediction(city: String): Prediction {
            return Prediction(structuredFormatting = StructuredFormatting(city, ""), description = city, type = "geocode",
                address = PredictionAddress(city = city))
        }

        fun createHotelArguments(hotelName: String, hotelId: String): SearchArguments {
            return SearchHotelArguments(hotelName, hotelId)
        }

        fun getInstance(): SearchHelper {
            return LAZY_INSTANCE.value
        }

        fun createDefaultLocationArguments(longitude: Double = 0.0, latitude: Double = 0.0): SearchLocationArguments {
            return SearchLocationArguments(longitude, latitude)
        }

        fun createPoiArguments(prediction: Prediction): SearchPoiArguments {
            return SearchPoiArguments(prediction)
        }

        fun createRegionPrediction(region: String, country: String?): Prediction {
            // The description joins region and country only when the country is non-empty. For
            // example, ("Ontario", "Canada") gives "Ontario, Canada", while a null or empty
            // country gives "Ontario".
            return Prediction(structuredFormatting = StructuredFormatting(region, country),
                description = if (country?.isNotEmpty() == true) "$region, $country" else region,
                type = "geocode",
                address = PredictionAddress(stateName = region, countryName = country)
            )
        }

        fun createHotelsInput(ctyhocns: List<String>?): HotelsInput {
            return HotelsInput(ctyhocns)
        }

        fun restoreFromBundle(savedInstanceState: Bundle) {
            // Only the type strings "location" and "poi" read the parcel. Any other type string,
            // or none, restores default location arguments, which restoreArguments adopts only if
            // nothing is loaded.
            val type = savedInstanceState.getString(ARGUMENTS_TYPE_KEY)
            val restored = when (type) {
                "location" -> savedInstanceState.getParcelable<SearchArguments>(ARGUMENTS_KEY)
                "poi" -> savedInstanceState.getParcelable<SearchArguments>(ARGUMENTS_KEY)
                else -> createDefaultLocationArguments()
            }

            getInstance().restoreArguments(restored)
        }

        fun saveToBundle(outState: Bundle) {
            // Reads the raw value without ensureArguments, so null may be saved, and its type key
            // is then null as well.
            val searchArguments = LAZY_INSTANCE.value.argumentsLiveData.value
            outState.putString(ARGUMENTS_TYPE_KEY, searchArguments?.typeAsAnalyticsString())
            outState.putParcelable(ARGUMENTS_KEY, LAZY_INSTANCE.value.argumentsLiveData.value)
        }
    }
}
