/*
 * Holds the form state of one guest address card as LiveData for binding, in two copies. The saved
 * copy is addressCountryLabel, stateLabel, city, addressLine1 and postalCode, plus
 * defaultCountryCode, stateCode and countryObject. The working copy is countryLabel, regionName,
 * cityName, addressLine1Input, postalCodeInput, countryCode and selectedCountryObject.
 * loadGuestAddress fills only the saved copy, and resetFields copies it into the working copy, so
 * a reset reflects whatever was loaded before it. setCountry cascades into setState, and that into
 * setCity, filling stateList and cityList from the countries JSON. validateAndSave and save check
 * the working copy, using isChanged, before passing this instance to AddressItemHandler, which
 * does the picking, submitting and discarding.
 */
package cn.syvizo.android.hhonors.core.profile

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddress
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AddressValidator
import unnamed.RegionCodes
import unnamed.RegionLookup
import unnamed.TextTruncator

/**
 * itemId is written out as addressId by toJson, and countries is the array every
 * RegionLookup.findCountry call searches.
 */
class AddressItemViewModel(
    val itemId: Int,
    val countries: JSONArray,
    val itemHandler: AddressItemHandler
) {

    /**
     * Callbacks that hand picking, submitting, confirming and discarding to the owner; each passes
     * this instance so one handler can serve many cards.
     */
    interface AddressItemHandler {
        fun onPickCountry(itemViewModel: AddressItemViewModel)
        fun onPickState(itemViewModel: AddressItemViewModel)
        fun onPickCity(itemViewModel: AddressItemViewModel)
        fun onSubmitAddress(activity: ProfileAddressScreenActivity, itemViewModel: AddressItemViewModel)
        fun onDiscard(itemViewModel: AddressItemViewModel)
        fun onConfirmPreferred(activity: ProfileAddressScreenActivity, itemViewModel: AddressItemViewModel)
        fun onSaveChanges(itemViewModel: AddressItemViewModel)
        fun onEditField(itemViewModel: AddressItemViewModel)
        /**
         * Called by save before the change check, with no card argument.
         */
        fun onBeforeSave()
    }


    /**
     * Working-copy country object, set by setCountry and copied from countryObject by resetFields.
     */
    var selectedCountryObject: JSONObject? = null

    val missingFieldError: MutableLiveData<Boolean> = MutableLiveData()
    val stateError: MutableLiveData<Boolean> = MutableLiveData()
    val cityError: MutableLiveData<Boolean> = MutableLiveData()
    val addressError: MutableLiveData<Boolean> = MutableLiveData()
    val postalError: MutableLiveData<Boolean> = MutableLiveData()
    val postalCodeVisible: MutableLiveData<Boolean> = MutableLiveData()

    val addressCountryLabel: MutableLiveData<String> = MutableLiveData()
    val stateLabel: MutableLiveData<String> = MutableLiveData()
    val city: MutableLiveData<String> = MutableLiveData()
    val addressLine1: MutableLiveData<String> = MutableLiveData()
    val postalCode: MutableLiveData<String> = MutableLiveData()

    val preferred: MutableLiveData<Boolean> = MutableLiveData()
    val editMode: MutableLiveData<Boolean> = MutableLiveData()
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as "CN" so a card that never loaded an address compares against CN; loadGuestAddress
     * overwrites it, possibly with null.
     */
    var defaultCountryCode: String? = "CN"
    var stateCode: String? = null

    /**
     * Saved country's JSON, looked up in loadGuestAddress and left as it was when the loaded
     * address has no country.
     */
    var countryObject: JSONObject? = null

    val countryLabel: MutableLiveData<String> = MutableLiveData()
    val regionName: MutableLiveData<String> = MutableLiveData()
    val cityName: MutableLiveData<String> = MutableLiveData()
    /**
     * Second form of the city name, used alongside cityName when matching the saved city in
     * isChanged and resetFields.
     */
    val cityPinyin: MutableLiveData<String> = MutableLiveData()

    val stateList: MutableLiveData<JSONArray?> = MutableLiveData()
    val stateSelection: MutableLiveData<String?> = MutableLiveData()

    val cityList: MutableLiveData<JSONArray?> = MutableLiveData()

    val addressLine1Input: MutableLiveData<String?> = MutableLiveData()
    val postalCodeInput: MutableLiveData<String?> = MutableLiveData()

    /**
     * When true, validateAndSave treats an empty postal code as a missing field.
     */
    val usOrCanada: MutableLiveData<Boolean> = MutableLiveData()
    val regionSupported: MutableLiveData<Boolean> = MutableLiveData()

    fun getStateLabelValue(): String {
        return stateLabel.value ?: ""
    }

    /**
     * Working country code; setCountry assigns it before calling setState, which reads it to
     * choose the CHINA_ONLY branch.
     */
    var countryCode: String? = null


    // 判断地址是否有改动
    fun isChanged(): Boolean {
        val editing = editMode.value == true
        var changed = true // 默认表示有变化
        // In edit mode there is no saved copy to compare, so only the exact combination CN, BJ,
        // BEIJINGSHI with empty address line and postal code counts as unchanged; any other value
        // gives true. Otherwise each working field is compared to its saved one, and the city
        // differs only if neither cityName nor cityPinyin equals the saved city, because the saved
        // city may be stored in either form.
        if (editing) {
            // 北京特殊情况判断条件组合
            val isBeijing = countryCode == "CN"
                    && stateSelection.value  == "BJ"
                    && cityPinyin.value == "BEIJINGSHI"
                    && addressLine1Input.value.isNullOrEmpty()
                    && postalCodeInput.value.isNullOrEmpty()

            changed = !isBeijing
        } else {
            // 一次性比较多个字段
            changed = countryCode != defaultCountryCode ||
                    stateSelection.value != stateCode ||
                    (cityName.value != city.value && cityPinyin.value != city.value) ||
                    addressLine1Input.value != addressLine1.value  ||
                    postalCodeInput.value != postalCode.value
        }
        return changed
    }



    /**
     * resetFields runs before setCountry("CN") so the CN cascade overwrites the copied country,
     * state and city; the reverse order would leave the saved values in place.
     */
    fun initNewAddress() {
        preferred.value = false
        editMode.value = true
        resetFields()
        setCountry("CN")
    }

    /**
     * Fills the saved copy only; the form fields keep their values until resetFields runs.
     */
    fun loadGuestAddress(guestAddress: GuestAddress) {
        defaultCountryCode = guestAddress.country

        if (defaultCountryCode != null) {
            countryObject = RegionLookup.findCountry(defaultCountryCode!!, countries)
            addressCountryLabel.value = countryObject?.getString("labelCn")
        }

        stateCode = guestAddress.state
        if (stateCode != null) {
            if (countryObject != null) {
                val state = RegionLookup.findState(stateCode, countryObject!!)
                // Uses the state's Chinese name, falling back to the code when the key is absent;
                // a state not found gives null, which the next check replaces with the code, e.g.
                // an unknown "XX" shows as "XX".
                stateLabel.setValue(state?.optString("region_name_chinese", stateCode))
            }

            if (stateLabel.value.isNullOrEmpty()) {
                stateLabel.value = stateCode
            }
        }

        city.value = guestAddress.city ?: ""
        addressLine1.value = guestAddress.addressLine1 ?: ""
        postalCode.value = guestAddress.postalCode ?: ""

        preferred.value = guestAddress.preferred

        // Loaded addresses start in view mode with saving disabled.
        editMode.value = false
        saveEnabled.value = false

        // 根据邮编存在情况控制可见性
        postalCodeVisible.value = !postalCode.value.isNullOrEmpty()
    }


    fun isRegionCountry(): Boolean {
        return RegionCodes.GREATER_CHINA_REGIONS.contains(countryCode)
    }

    /**
     * Checks the full current text on every change, so postalError clears as soon as the text
     * passes; the position arguments are not used.
     */
    fun onPostalCodeTextChanged(
        cs: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        var inputCodeError = false
        val postalCodeStr = cs.toString()

        if (!AddressValidator.validatePostalCode(postalCodeStr)
        ) {
            inputCodeError = true
        }

        postalError.setValue(inputCodeError)
    }


    /**
     * An unchanged card in view mode is simply discarded. A missing city or address line, or a
     * missing postal code for US or CA, sets missingFieldError and returns before the other
     * checks, so their flags keep earlier values.
     */
    fun validateAndSave(activity: ProfileAddressScreenActivity) {
        if(editMode.value != true && !isChanged()){
            discard()
            return
        }

        var verifyOK = true
        if (cityName.value.isNullOrEmpty() || addressLine1Input.value.isNullOrEmpty()) {
            missingFieldError.value = true
            return
        } else {
            if (usOrCanada.value == true && postalCodeInput.value.isNullOrEmpty()) {
                missingFieldError.value = true
                return
            } else {
                missingFieldError.value = false
            }
            // Every check runs even after an earlier one fails, so each bad field gets its flag.
            // Each flag is set from its own check, so a corrected field clears its flag.
            val regionAvailable = AddressValidator.validateRegionName(stateSelection.value ?: "")
            stateError.value = !regionAvailable
            verifyOK = verifyOK && regionAvailable
            val cityAvailable =
                AddressValidator.validateCityName(TextTruncator.truncate(cityName.value!!, 30))
            cityError.value = !cityAvailable
            verifyOK = verifyOK && cityAvailable

            val addressAvailable = AddressValidator.validateAddressLine1Input(addressLine1Input.value!!)
            addressError.value = !addressAvailable
            verifyOK = verifyOK && addressAvailable

            val postalCodeAvailable: Boolean = if (!postalCodeInput.value.isNullOrEmpty()) {
                // 校验Postal Code码
                AddressValidator.validatePostalCode(postalCodeInput.value!!)
            } else {
                // An empty postal code passes here, since the US and CA case already returned
                // above.
                true
            }
            postalError.value = !postalCodeAvailable
            verifyOK = verifyOK && postalCodeAvailable

            if (verifyOK) {
                // The handler is reached only when all four checks pass.
                itemHandler.onSubmitAddress(activity, this)
            }
        }
    }

    /**
     * Keys missing from the city object give empty strings.
     */
    fun setCity(cityObject: JSONObject) {
        cityName.value = cityObject.optString("name", "")
        // 拼音数据
        cityPinyin.value = cityObject.optString("namePinyin", "")
    }

    /**
     * For DEFAULT_COUNTRIES the first state is preselected, and setState then preselects its first
     * city for CHINA_ONLY; an empty or missing state array passes null and clears the state. Other
     * countries get no state list.
     */
    fun setCountry(regionOrCountryCode: String) {
        countryCode = regionOrCountryCode
        selectedCountryObject = RegionLookup.findCountry(regionOrCountryCode, countries)

        countryLabel.setValue(selectedCountryObject?.getString("labelCn"))

        if (RegionCodes.DEFAULT_COUNTRIES.contains(regionOrCountryCode)) {
            val stateArray = if (selectedCountryObject != null) {
                RegionLookup.getStateArray(selectedCountryObject!!)
            } else {
                null
            }
            setState(stateArray?.optJSONObject(0))
            stateList.value = stateArray
        } else {
            stateList.value = null
            setState(null)
        }

        // Runs after setState so the region's own code wins over any state selection it made.
        if (RegionCodes.GREATER_CHINA_REGIONS.contains(regionOrCountryCode)) {
            regionName.value = regionOrCountryCode
            stateSelection.value = regionOrCountryCode

            regionSupported.value = true
        } else {
            regionSupported.value = false
        }


        usOrCanada.value = regionOrCountryCode == "US" || regionOrCountryCode == "CA"

        // setState clears only the city name for non-CHINA_ONLY countries, so the city list is
        // cleared here.
        if (!RegionCodes.CHINA_ONLY.contains(regionOrCountryCode)) {
            cityList.value = null
        }
    }

    /**
     * A null state gives stateSelection "" and regionName null. For CHINA_ONLY countries the first
     * child becomes the city, and getJSONObject(0) throws JSONException on an empty children
     * array. A state without children leaves the previous city list and city in place. countryCode
     * must be set before the call.
     */
    @Throws(JSONException::class)
    fun setState(stateObject: JSONObject?) {
        stateSelection.value = stateObject?.optString("RegionOrStateCode") ?: ""

        regionName.value = stateObject?.optString(
            "region_name_chinese",
            stateSelection.value ?: ""
        )

        if (RegionCodes.CHINA_ONLY.contains(countryCode)) {
            if (stateObject != null) {
                val children: JSONArray? = stateObject.optJSONArray("children")
                if (children != null) {
                    cityList.value = children
                    setCity(children.getJSONObject(0))
                }
            }
        } else {
            cityName.value = ""
            cityPinyin.value = null
        }
    }

    fun openRegionPicker(activity: ProfileAddressScreenActivity) {
        // Asks the handler for confirmation only when the card is not already preferred.
        if (preferred.value != true) {
            itemHandler.onConfirmPreferred(activity, this)
        }
    }

    fun save() {
        // onBeforeSave always runs first, whether or not anything changed.
        itemHandler.onBeforeSave()
        if (isChanged()) {
            itemHandler.onSaveChanges(this)
        } else {
            discard()
        }
    }

    fun discard() {
        // In edit mode the handler removes or closes the card; in view mode only saving is
        // disabled and the fields stay.
        if (editMode.value == true) {
            itemHandler.onDiscard(this)
        } else {
            saveEnabled.value = false
        }
    }

    fun pickCountry() {
        itemHandler.onPickCountry(this)
    }

    fun pickState() {
        itemHandler.onPickState(this)
    }

    fun pickCity() {
        itemHandler.onPickCity(this)
    }

    fun editPostalCode() {
        itemHandler.onEditField(this)
    }

    /** The saved address as JSON text, as a chosen address is handed back. */
    fun toJson(): String = JSONObject().put("addressId", itemId).put("country", defaultCountryCode)
        .put("state", stateCode).put("city", city.value).put("addressLine1", addressLine1.value)
        .put("postalCode", postalCode.value).put("preferred", preferred.value == true).toString()

    /**
     * Copies the saved copy into the working copy and rebuilds the state and city lists from
     * countryObject.
     */
    fun resetFields() {
        countryLabel.value = addressCountryLabel.value
        regionName.value = stateLabel.value
        stateSelection.value = stateCode
        cityName.value = city.value
        addressLine1Input.value = addressLine1.value
        postalCodeInput.value = postalCode.value
        countryCode = defaultCountryCode
        selectedCountryObject = countryObject

        stateList.value =
            if (defaultCountryCode in RegionCodes.DEFAULT_COUNTRIES)
                countryObject?.let { RegionLookup.getStateArray(it) }
            else
                null
        cityList.value =
            if (defaultCountryCode in RegionCodes.CHINA_ONLY && countryObject != null) {
                RegionLookup.findState(stateSelection.value, countryObject!!)?.optJSONArray("children")
            } else
                null


        // Picks the last city whose name or pinyin equals cityName; with no match, index 0 stays
        // and the first city replaces cityName.
        cityList.value?.apply {
            var index = 0;
            for (i in 0 until length()) {
                val item = getJSONObject(i)
                if (cityName.value == item.optString("name") || cityName.value == item.optString("namePinyin")) {
                    index = i;
                }
            }
            setCity(getJSONObject(index))
        }



        usOrCanada.value = defaultCountryCode == "US" || defaultCountryCode == "CA"
        missingFieldError.value = false
        // Only missingFieldError is cleared; the per-field error flags keep their values.
        saveEnabled.value = true
    }


}
