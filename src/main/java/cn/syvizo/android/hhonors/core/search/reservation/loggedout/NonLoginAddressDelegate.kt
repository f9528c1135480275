/*
 * Binds a reservation form's home-address row for a guest who is not logged in: a country label, a
 * state picker or state text, a city picker or free city field, an address line and a postal code.
 * Every field reads from and writes to one mutable AddressFormState. bind runs bindCountry first,
 * which resolves country and state from region lookup JSON and, through applyState and applyCity,
 * fills the city values; then the city, address and postal fields attach their watchers and load
 * the stored text. The two LiveData holders keep the state and city arrays that the picker dialogs
 * read later, so a picker opens only after bindCountry or applyState has filled them. The
 * companion object finds the state in the form's item list, checks it for errors and turns it into
 * the single home stay-address input.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressType

import cn.syvizo.android.hhonors.core.dialog.SingleChoiceDialog as ChoiceDialog
import org.json.JSONArray
import org.json.JSONObject

import unnamed.AddressValidator
import unnamed.CountryLookup
import unnamed.ItemViewHolder
import unnamed.NonLoginReserveAddressBinding
import unnamed.RegionCodes
import unnamed.RegionLookup
import unnamed.ReservationFormDelegate
import unnamed.TextTruncator as StringTruncator
import unnamed.TypedPayload
import unnamed.onSingleClick

/**
 * Is a recycled list row, so each bind must swap out the listeners left by the previous item; the
 * text watchers are kept in each EditText's tag for that reason.
 */
class NonLoginAddressDelegate(parent: ViewGroup) : ItemViewHolder<ReservationFormDelegate, NonLoginReserveAddressBinding, NonLoginAddressDelegate.AddressFormState>(parent, R.layout.item_search_reservation_non_login_reserve_address) {
    /**
     * Holds the child regions of the current country and is set on every bindCountry, null when
     * the country is not in defaultCountries; showStatePicker returns without a dialog while it is
     * null.
     */
    val stateListData = MutableLiveData<JSONArray?>()
    /**
     * Holds the cities of the chosen state; only applyState fills it, and only for chinaOnly
     * countries whose state lists children, while bindCountry clears it for every other country.
     */
    val cityListData = MutableLiveData<JSONArray?>()

    override fun bind(adapter: ReservationFormDelegate, position: Int, data: AddressFormState?) {
        // A null state leaves the row showing whatever the previous item bound.
        if (data == null) {
            return
        }

        // Country runs first because it can rewrite city, cityPinYin and stateCode, and the later
        // field binds load their text from those values.
        bindCountry(data)

        bindCityField(c = data, adapter = adapter)

        bindAddressField(c = data, adapter = adapter)

        bindPostalField(c = data, adapter = adapter)
    }

    fun bindAddressField(c: AddressFormState, adapter: ReservationFormDelegate) {
        // Replaced on every bind, so the listener points at the adapter of the latest bind.
        binding.addressEdit.setOnFocusChangeListener { _, hasFocus -> onAddressFocusChange(adapter, hasFocus) }
        // The tag holds the watcher added by the previous bind of this recycled view; removing it
        // stops edits from being written into an item that no longer owns the row.
        val addressWatcher = binding.addressEdit.tag
        if (addressWatcher != null && addressWatcher is TextWatcher) {
            binding.addressEdit.removeTextChangedListener(addressWatcher)
        }
        val newAddressWatcher = object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit writes the text into the state and paints normal colours; non-empty text
            // also clears the stored error flag, while empty text leaves the flag as it was.
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()) {
                    binding.addressClearImage.visibility = View.INVISIBLE
                } else {
                    binding.addressClearImage.visibility = View.VISIBLE

                    c.showAddressError = false
                }

                c.address = s?.toString()
                applyAddressError(false)
            }
        }
        binding.addressEdit.addTextChangedListener(newAddressWatcher)
        // Stored so the next bind can find and remove this watcher.
        binding.addressEdit.tag = newAddressWatcher

        binding.addressClearImage.onSingleClick { onAddressClear(c) }

        // This runs after the watcher is attached, so setText fires afterTextChanged. That writes
        // the same text back into c.address and resets the colour. The stored showAddressError is
        // kept aside and restored afterwards, and the error colour is applied again after that.
        val keepAddressError = c.showAddressError
        binding.addressEdit.setText(c.address)
        c.showAddressError = keepAddressError

        applyAddressError(c.showAddressError)
    }

    /**
     * Switches text and hint between the error colour and normal black text with a light grey
     * hint; the flag only drives colour, and no message is shown.
     */
    fun applyAddressError(editError: Boolean) {
        if (editError) {
            binding.addressEdit.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.addressEdit.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.addressEdit.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.addressEdit.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
    }

    /**
     * On focus, the clear button reflects whether there is text, and the form scrolls the field
     * into view; losing focus always hides the button. Unlike the city and postal fields, leaving
     * this field does not recheck validity.
     */
    private fun onAddressFocusChange(adapter: ReservationFormDelegate, hasFocus: Boolean) {
        if (hasFocus) {
            if (binding.addressEdit.text?.toString().isNullOrEmpty()) {
                binding.addressClearImage.visibility = View.INVISIBLE
            } else {
                binding.addressClearImage.visibility = View.VISIBLE
            }

            adapter.formActivity.scrollToView(binding.addressEdit)
        } else {
            binding.addressClearImage.visibility = View.INVISIBLE
        }
    }

    /**
     * Setting empty text also fires the watcher, which writes the empty string again and hides the
     * clear button.
     */
    private fun onAddressClear(c: AddressFormState) {
        c.address = ""
        binding.addressEdit.setText("")
    }

    /**
     * Wires both the state and city pickers as well as the free-text city field.
     */
    fun bindCityField(c: AddressFormState, adapter: ReservationFormDelegate) {

        binding.stateText.onSingleClick { showStatePicker(it, c) }
        binding.stateArrowImage.onSingleClick { showStatePicker(it, c) }

        binding.cityText.onSingleClick { showCityPicker(it, c) }
        binding.cityArrowImage.onSingleClick { showCityPicker(it, c) }

        // Gaining focus with text present clears the city error flag without repainting; leaving
        // the field rechecks the stored city and paints the result.
        binding.cityEdit.setOnFocusChangeListener { _, focus ->
            if (focus){
                if (binding.cityEdit.text?.toString().isNullOrEmpty()) {
                    binding.cityClearImage.visibility = View.INVISIBLE
                }else{
                    binding.cityClearImage.visibility = View.VISIBLE
                    c.showCityEditError = false
                }

                adapter.formActivity.scrollToView(binding.cityEdit)
            }else{
                binding.cityClearImage.visibility = View.INVISIBLE

                // The city is passed through StringTruncator.truncate with 30 before the check,
                // the same limit buildStayAddressInputs uses for a typed city.
                c.showCityEditError = isCityInvalid(city = StringTruncator.truncate(c.city ?: "", 30))
                applyCityError(c.showCityEditError)
            }
        }
        val cityWatcher = binding.cityEdit.tag
        if (cityWatcher != null && cityWatcher is TextWatcher) {
            binding.cityEdit.removeTextChangedListener(cityWatcher)
        }
        // Unlike the address watcher, this one never touches showCityEditError; only the bind and
        // focus-loss paths recompute it.
        val newCityWatcher = object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()) {
                    binding.cityClearImage.visibility = View.INVISIBLE
                } else {
                    binding.cityClearImage.visibility = View.VISIBLE
                }

                c.city = s?.toString()
                applyCityError(false)
            }
        }
        binding.cityEdit.addTextChangedListener(newCityWatcher)
        binding.cityEdit.tag = newCityWatcher

        binding.cityClearImage.onSingleClick { onCityClear(c) }

        // Fires the new watcher, which writes the same city back and resets the colour before the
        // check below repaints.
        binding.cityEdit.setText(c.city)

        // Recomputed on every bind, so the error colour can appear before the user touches the
        // field.
        c.showCityEditError = isCityInvalid(city = StringTruncator.truncate(c.city ?: "", 30))
        applyCityError(c.showCityEditError)
    }

    /**
     * Resolves the country code against CountryLookup and chooses how the state row looks: a
     * picker for defaultCountries, a text field for greaterChinaRegions, hidden otherwise.
     */
    fun bindCountry(data: AddressFormState) {
        val addressCode = data.addressCountryCode.value
        val countryLookup = CountryLookup.countryLookup
        val country = RegionLookup.findRegionObject(addressCode, countryLookup)
        // The label comes from the labelCn key; an unknown code leaves country null, so the
        // country text shows empty.
        data.country = country?.optString("labelCn")

        var stateList: JSONArray? = null
        if (RegionCodes.defaultCountries.contains(addressCode)) {
            binding.stateContainer.visibility = View.VISIBLE
            binding.stateText.visibility = View.VISIBLE
            binding.stateArrowImage.visibility = View.VISIBLE
            // Searches the child regions for the stored stateCode. A match does not stop the loop,
            // so duplicate codes apply each match in turn and the last one wins.
            var hasChanged = false
            stateList = country?.let { RegionLookup.getChildRegions(it) }
            stateList?.let {
                for (i in 0 until it.length()) {
                    val state = it.optJSONObject(i)
                    if (state?.optString("RegionOrStateCode") == data.stateCode) {
                        hasChanged = true
                        applyState(state, data)
                    }
                }
            }
            // With no match, for example after a country change, the first state is applied; if
            // stateList is null or empty, optJSONObject(0) is null and applyState clears state and
            // stateCode.
            if (!hasChanged) {
                applyState(stateList?.optJSONObject(0), data)
            }
        } else {
            // Other countries clear the state first; applyState with null also rewrites the city
            // views unless the country is in chinaOnly.
            applyState(null, data)
            if (RegionCodes.greaterChinaRegions.contains(addressCode)) {
                binding.stateContainer.visibility = View.VISIBLE
                binding.stateText.visibility = View.GONE
                binding.stateArrowImage.visibility = View.GONE
            } else {
                binding.stateContainer.visibility = View.GONE
            }
        }
        if (RegionCodes.greaterChinaRegions.contains(addressCode)) {
            // The country code itself becomes the stateCode shown in the state text field,
            // overwriting whatever applyState left.
            data.stateCode = addressCode
            binding.stateEdit.visibility = View.VISIBLE
        } else {
            binding.stateEdit.visibility = View.GONE
        }
        // Runs even when the field is hidden, so its text mirrors stateCode.
        binding.stateEdit.setText(data.stateCode)

        stateListData.value = stateList
        // Any country outside chinaOnly switches to the free-text city and drops the pinyin, so
        // buildStayAddressInputs falls back to the typed city.
        if (!RegionCodes.chinaOnly.contains(addressCode)) {
            cityListData.value = null
            data.cityPinYin = null
            binding.citySelectLayout.visibility = View.GONE
            binding.cityEditLayout.visibility = View.VISIBLE
        }

        // isPostalRequired is true only for US and CA, and it decides which hint appears.
        if (data.isPostalRequired) {
            binding.postalNewEdit.setHint(R.string.search_reservation_address_postal_hint)
        } else {
            binding.postalNewEdit.setHint(R.string.search_reservation_address_postal_optional_hint)
        }

        binding.countryText.setText(data.country)
    }

    /**
     * Writes the chosen state's name and code, then refreshes the city; a null stateObject leaves
     * state and stateCode null.
     */
    fun applyState(stateObject: JSONObject?, data: AddressFormState) {
        val stateCode = stateObject?.optString("RegionOrStateCode")
        // Prefers region_name_chinese and falls back to RegionOrState when that key is missing.
        data.state = stateObject?.optString("region_name_chinese", stateObject.optString("RegionOrState"))
        data.stateCode = stateCode

        // For chinaOnly countries the city comes from the state's children list; if the state has
        // no children, nothing in this branch runs and the city views keep their previous layout.
        if (RegionCodes.chinaOnly.contains(data.addressCountryCode.value)) {
            stateObject?.optJSONArray("children")?.let { cities ->
                cityListData.value = cities
                var hasChanged = false
                // needChange is set by showStatePicker, so after a manual state pick the stored
                // city is ignored and the first city of the new state is chosen.
                if (!data.needChange) {
                    for (i in 0 until cities.length()) {
                        val city = cities.optJSONObject(i)
                        if (city.optString("name", "") == data.city) {
                            hasChanged = true
                            applyCity(city, data)
                        }
                    }
                }
                if (!hasChanged) {
                    applyCity(cities.getJSONObject(0), data)
                }
                binding.citySelectLayout.visibility = View.VISIBLE
                binding.cityEditLayout.visibility = View.GONE
            }
        } else {
            // Outside chinaOnly, a manual state pick empties the city; otherwise the typed city
            // stays and is written back into both views.
            if (data.needChange) {
                data.city = ""
                data.cityPinYin = ""
            }
            binding.cityText.setText(data.city)
            binding.cityEdit.setText(data.city)
        }
        // Reset here so that only the one applyState call following a picker choice sees it.
        data.needChange = false

        binding.stateText.setText(data.state)
    }

    /**
     * Lists every city name and preselects the one whose namePinyin matches the stored cityPinYin,
     * defaulting to the first; the dialog callback receives the picked index.
     */
    fun showCityPicker(view: View, data: AddressFormState) {
        val cities = cityListData.value ?: return
        val list = mutableListOf<String>()
        var selected = 0
        for (i in 0 until cities.length()) {
            val city = cities.getJSONObject(i)
            val name = city.optString("name", "")
            val cityPinyin = city.optString("namePinyin", "")
            if (cityPinyin == data.cityPinYin) {
                selected = i
            }
            list.add(name)
        }
        val dialog = ChoiceDialog(view.context, list.toTypedArray(), selected) {
            val cityObject = cities.getJSONObject(it)
            applyCity(cityObject, data)
        }
        dialog.show()
    }

    /**
     * Preselects by either the displayed name or the code, so a state matched only by code is
     * still highlighted; if several rows match, the last one wins.
     */
    fun showStatePicker(view: View, data: AddressFormState) {
        val states = stateListData.value ?: return
        val list = mutableListOf<String>()
        var selected = 0
        for (i in 0 until states.length()) {
            val state = states.getJSONObject(i)
            val stateCn = state.optString("region_name_chinese", state.optString("RegionOrState"))
            val stateCode = state.optString("RegionOrStateCode")
            if (stateCn == data.state || stateCode == data.stateCode) {
                selected = i
            }
            list.add(stateCn)
        }
        val dialog = ChoiceDialog(view.context, list.toTypedArray(), selected) {
            // Marks the choice as manual so applyState resets the city for the new state.
            data.needChange = true
            val stateObject = states.getJSONObject(it)
            applyState(stateObject, data)
        }
        dialog.show()
    }

    /**
     * Setting empty text also fires the city watcher, which stores the empty string again and
     * resets the colour.
     */
    private fun onCityClear(c: AddressFormState) {
        c.city = ""
        binding.cityEdit.setText("")
    }

    fun applyCityError(cityEditError: Boolean) {
        if (cityEditError) {
            binding.cityEdit.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.cityEdit.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.cityEdit.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.cityEdit.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
    }

    /**
     * Both city views get the name: the picker text shown for chinaOnly, and the edit text, whose
     * watcher then writes the name back into data.city.
     */
    fun applyCity(cityObject: JSONObject, data: AddressFormState) {
        data.city = cityObject.optString("name", "")
        // When non-empty, this pinyin is what buildStayAddressInputs sends as the city.
        data.cityPinYin = cityObject.optString("namePinyin", "")

        binding.cityText.setText(data.city)
        binding.cityEdit.setText(data.city)
    }

    /**
     * Follows the same watcher swap as the address and city fields, but the error colour comes
     * straight from the stored flag instead of a fresh check.
     */
    fun bindPostalField(c: AddressFormState, adapter: ReservationFormDelegate) {

        binding.postalNewEdit.setOnFocusChangeListener { _, hasFocus -> onPostalFocusChange(adapter, c, hasFocus) }
        val postalCodeWatcher = binding.postalNewEdit.tag
        if (postalCodeWatcher != null && postalCodeWatcher is TextWatcher) {
            binding.postalNewEdit.removeTextChangedListener(postalCodeWatcher)
        }
        val newPostalCodeWatcher = object :TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrEmpty()) {
                        binding.postalCodeClearImage.visibility = View.INVISIBLE
                    } else {
                        binding.postalCodeClearImage.visibility = View.VISIBLE
                    }

                    c.postalCode = s?.toString()
                    applyPostalError(false)
                }
            }
        binding.postalNewEdit.addTextChangedListener(newPostalCodeWatcher)
        binding.postalNewEdit.tag = newPostalCodeWatcher

        binding.postalCodeClearImage.onSingleClick { onPostalClear(c) }

        // Fires the watcher, which writes the text back and resets the colour without changing the
        // stored flag, so the next line restores the error colour.
        binding.postalNewEdit.setText(c.postalCode)

        applyPostalError(c.showPostalError)

        // Handles the keyboard's enter, next and done actions for the last address field.
        binding.postalNewEdit.setOnEditorActionListener { v, actionId, event ->
            onPostalEditorAction(adapter, v, actionId, event)
        }
    }

    private fun onPostalFocusChange(adapter: ReservationFormDelegate, c: AddressFormState, hasFocus: Boolean) {
        if (hasFocus) {
            if (binding.postalNewEdit.text?.toString().isNullOrEmpty()) {
                binding.postalCodeClearImage.visibility = View.INVISIBLE
            } else {
                binding.postalCodeClearImage.visibility = View.VISIBLE
                c.showPostalError = false
            }

            adapter.formActivity.scrollToView(binding.postalNewEdit)
        } else {
            binding.postalCodeClearImage.visibility = View.INVISIBLE

            // For example, with country DE and an empty postal code, isPostalRequired is false, so
            // no error is shown; with US and an empty code, the empty string goes to
            // AddressValidator.
            c.showPostalError = isPostalInvalid(c.isPostalRequired, c.postalCode)
            applyPostalError(c.showPostalError)
        }
    }

    private fun onPostalClear(c: AddressFormState) {
        c.postalCode = ""
        binding.postalNewEdit.setText("")
    }

    fun applyPostalError(editError: Boolean) {
        if (editError) {
            binding.postalNewEdit.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.postalNewEdit.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.postalNewEdit.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.postalNewEdit.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
    }

    // Moves focus to the credit card field if it can take it, otherwise closes the keyboard
    private fun onPostalEditorAction(adapter: ReservationFormDelegate, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL covers the enter key. These actions return true to consume them, and any other
        // action returns false so the system handles it.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            val activity = adapter.formActivity
            val nameEdit = activity.findViewById<EditText>(R.id.creditCardNewEdit)
            // The card field lives outside this row, so it is looked up on the activity and
            // focused only when it is visible on screen, enabled and focusable; the cursor goes to
            // the end of any existing text.
            if (nameEdit != null && nameEdit.visibility == View.VISIBLE && nameEdit.isShown && nameEdit.isEnabled && nameEdit.isFocusable) {
                nameEdit.requestFocus()
                val length = nameEdit.text?.length ?: 0
                if (length > 0) {
                    nameEdit.setSelection(length)
                }
            } else {
                // Otherwise the keyboard is closed and focus leaves the postal field, which also
                // runs the focus-loss validity check in onPostalFocusChange.
                val inputMethod = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethod.hideSoftInputFromWindow(binding.postalNewEdit.windowToken, 0)
                binding.postalNewEdit.clearFocus()
            }
            return true
        }

        return false
    }

    /**
     * Per-item form state that outlives the recycled row: the view writes into it through watchers
     * and pickers, and the companion reads it for validation and for the request.
     */
    class AddressFormState(
        var addressCountryCode: MutableLiveData<String> = MutableLiveData("CN"),
        var country: String? = null,
        var city: String? = null,
        var cityPinYin: String? = null,
        var address: String? = null,
        var postalCode: String? = null,
        var state: String? = null,
        var stateCode: String? = null,
        var needChange: Boolean = false,
        var showCityEditError: Boolean = false,
        var showAddressError: Boolean = false,
        var showPostalError: Boolean = false
    ) {
        /**
         * Recomputed on each read from the current country code.
         */
        val isPostalRequired: Boolean
            get() = addressCountryCode.value == "US" || addressCountryCode.value == "CA"
    }

    companion object {
        // Address items are stored in the form list with type 6
        fun findAddressItem(list: List<TypedPayload>): AddressFormState? {
            // Returns the first item of type 6, or null if there is none or its data is not an
            // AddressFormState.
            val item = list.find { it.type == 6 } ?: return null
            return item.data as? AddressFormState
        }

        fun findAddressIndex(list: List<TypedPayload>): Int {
            // Returns 0, not -1, when no such item exists, so callers cannot tell a missing item
            // from one at the start of the list.
            val item = list.find { it.type == 6 } ?: return 0
            return list.indexOf(item)
        }

        fun createEmptyItem(): TypedPayload {
            // Starts with country CN and every other field empty.
            return TypedPayload(6, AddressFormState())
        }

        /**
         * Always returns exactly one HOME entry; if no address item exists, that entry carries
         * only its type.
         */
        fun buildStayAddressInputs(adapter: ReservationFormDelegate): List<ReservationStayAddressInput> {
            val homeStayAddress = ReservationStayAddressInput(addressType = ReservationStayAddressType.HOME)
            val addressForm = findAddressItem(adapter.items)
            if (addressForm != null) {
                val country = addressForm.addressCountryCode.value
                var addressLine = addressForm.address
                // The address line passes through truncate with 35 before sending; empty values
                // are left unset instead of being sent as empty strings.
                addressLine = StringTruncator.truncate(addressLine ?: "", 35)
                if (addressLine?.isNotEmpty() == true) {
                    homeStayAddress.addressLine1 = addressLine
                }
                if (addressForm.stateCode?.isNotEmpty() == true) {
                    homeStayAddress.state = addressForm.stateCode
                }
                // A picked city sends its pinyin. A typed city, with cityPinYin null or empty,
                // sends truncate(city, 30) instead.
                val city = if (addressForm.cityPinYin.isNullOrEmpty()) {
                    StringTruncator.truncate(addressForm.city ?: "", 30)
                } else {
                    addressForm.cityPinYin
                }
                if (city?.isNotEmpty() == true) {
                    homeStayAddress.city = city
                }
                if (addressForm.postalCode?.isNotEmpty() == true) {
                    homeStayAddress.postalCode = addressForm.postalCode
                }
                // The country code is copied as is, with no non-empty check.
                homeStayAddress.country = country
            }
            return listOf(homeStayAddress)
        }

        /**
         * Returns true when at least one field is invalid, and false when no address item exists.
         * Each failing field sets its show flag and appends a key to errorStr in the order city,
         * addressLine, postal, so the next bind paints the errors.
         */
        fun validate(list: List<TypedPayload>, errorStr: ArrayList<String>): Boolean {
            var hasError = false
            val address = findAddressItem(list) ?: return false
            if (isCityInvalid(city = StringTruncator.truncate(address.city ?: "", 30))) {
                address.showCityEditError = true
                hasError = true
                errorStr.add("city")
            }
            if (isAddressInvalid(address = address.address)) {
                address.showAddressError = true
                hasError = true
                errorStr.add("addressLine")
            }
            if (isPostalInvalid(address.isPostalRequired, address.postalCode)) {
                address.showPostalError = true
                hasError = true
                errorStr.add("postal")
            }
            return hasError
        }

        /**
         * An empty postal code passes when the code is optional; a required code, or any non-empty
         * one, must satisfy AddressValidator, and a required null is checked as the empty string.
         */
        private fun isPostalInvalid(forcePostal: Boolean, postalCode: String?): Boolean {
            if (!forcePostal && postalCode.isNullOrEmpty()) {
                return false
            }

            return !AddressValidator.isValidPostalCode(postalCode ?: "")
        }

        private fun isCityInvalid(city: String): Boolean {
            return !AddressValidator.isValidCity(city)
        }

        private fun isAddressInvalid(address: String?): Boolean {
            return !AddressValidator.isValidAddress(address ?: "")
        }
    }
}
