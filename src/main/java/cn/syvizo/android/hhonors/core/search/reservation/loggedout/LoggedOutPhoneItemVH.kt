/*
 * Keeps the phone number of a logged-out reservation form inside a list of typed payloads and
 * checks it. The companion helpers find the phone payload by its type tag 2. They validate it
 * through PhoneValidatorUtil and turn it into a joined number or an API input list. bind wires an
 * EditText whose TextWatcher cleans the input and writes it into the same payload's LiveData, so
 * the helpers read whatever the watcher last stored. The holder-level userEdited flag decides
 * whether a focus change recolours the field.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneType
import unnamed.ItemViewHolder
import unnamed.ItemSearchReservationNonLoginReservePhoneBinding
import unnamed.PhoneValidatorUtil
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.setClickListener

/**
 * ViewHolder for phone number input in logged-out reservation flow
 */
class LoggedOutPhoneItemVH(
    parent: ViewGroup,
    layout: Int = R.layout.item_search_reservation_non_login_reserve_phone
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationNonLoginReservePhoneBinding, LoggedOutPhoneItemVH.PhoneInputData?>(parent, layout) {

    /**
     * Set true after an edit is kept and reset when the text becomes empty or is cleared; focus
     * changes recolour the field only while it is true.
     */
    private var userEdited: Boolean = false

    /**
     * Data for phone input item
     */
    class PhoneInputData(
        var phoneCountryCode: MutableLiveData<String> = MutableLiveData("86"),
        var phone: MutableLiveData<String> = MutableLiveData(""),
        var showPhoneError: Boolean = false
    )

    companion object {

        /**
         * Create a default phone item payload
         */
        fun createPhoneItem(): TypedPayload {
            // Type 2 is the tag that findPhoneData, indexOfPhoneItem and validatePhoneInList
            // search for; the new data starts with country code "86" and an empty number.
            return TypedPayload(
                data = PhoneInputData(),
                type = 2
            )
        }

        /**
         * Check if phone is invalid
         */
        fun isPhoneInvalid(phoneInputData: PhoneInputData?): Boolean {
            // A missing payload counts as invalid, so callers treat absent data like bad input.
            if (phoneInputData == null) {
                return true
            }
            // Null LiveData values become empty strings before they reach the validator.
            val phoneNumber = phoneInputData.phone.value ?: ""
            val countryCode = phoneInputData.phoneCountryCode.value ?: ""

            return !isValidPhone(countryCode, phoneNumber)
        }

        /**
         * Validate phone number format
         */
        private fun isValidPhone(countryCode: String, phoneNumber: String): Boolean {
            // Any exception thrown by the validator is reported as an invalid number instead of
            // propagating.
            return try {
                PhoneValidatorUtil.isValidNumber(countryCode, phoneNumber)
            } catch (ignore: Exception) {
                false
            }
        }

        /**
         * Get full phone number
         */
        fun getFullPhoneNumber(adapter: ReservationFormDelegate): String? {
            // Returns null when there is no phone payload or the number is blank.
            val phoneInputData = findPhoneData(adapter.items) ?: return null
            if (phoneInputData.phone.value.isNullOrBlank()) {
                return null
            }
            // The code and the number are joined with no plus sign or separator, e.g. "86" and
            // "1234" give "861234".
            return phoneInputData.phoneCountryCode.value + phoneInputData.phone.value
        }

        /**
         * Get phone item position, 0 if there is none
         */
        fun indexOfPhoneItem(payloads: List<TypedPayload>): Int {
            // Gives 0 both when the phone item is first and when there is none.
            val payload = payloads.firstOrNull { it.type == 2 } ?: return 0
            return payloads.indexOf(payload)
        }

        /**
         * Validate phone in form and update its error state
         */
        fun validatePhoneInList(payloads: List<TypedPayload>): Boolean {
            // Returns true when the number is invalid and false when it is valid or there is no
            // phone item. It also stores the result in showPhoneError on the shared payload, so
            // the next bind or edit paints the matching colours.
            val phoneInputData = findPhoneData(payloads) ?: return false

            return if (isPhoneInvalid(phoneInputData)) {
                phoneInputData.showPhoneError = true
                true
            } else {
                phoneInputData.showPhoneError = false
                false
            }
        }

        /**
         * Convert phone data to phone input list for API
         */
        fun toPhoneInputList(adapter: ReservationFormDelegate): List<ReservationStayPhoneInput>? {
            // Uses the same null rules as getFullPhoneNumber and wraps the joined number in a
            // single HOME entry.
            val phoneInputData = findPhoneData(adapter.items) ?: return null
            if (phoneInputData.phone.value.isNullOrBlank()) {
                return null
            }
            return listOf(
                ReservationStayPhoneInput(
                    phoneNumber = "${phoneInputData.phoneCountryCode.value}${phoneInputData.phone.value}",
                    phoneType = ReservationStayPhoneType.HOME
                )
            )
        }

        /**
         * Find phone data from payloads list
         */
        fun findPhoneData(payloads: List<TypedPayload>): PhoneInputData? {
            // The safe cast yields null if the first type-2 payload does not carry PhoneInputData.
            val payload = payloads.firstOrNull { it.type == 2 }
            return payload?.data as? PhoneInputData
        }
    }

    /**
     * Set text color for phone field
     */
    private fun applyTextColor(editText: EditText, invalid: Boolean) {
        // Takes the invalid flag from the caller, unlike updateErrorColors, which reads it from
        // the payload.
        if (invalid) {
            editText.setTextColor(editText.context.getColor(R.color.hh_error))
            editText.setHintTextColor(editText.context.getColor(R.color.hh_error))
        } else {
            editText.setTextColor(editText.context.getColor(R.color.hh_black))
            editText.setHintTextColor(editText.context.getColor(R.color.hh_lightGrey))
        }
    }

    /**
     * Update error colors based on showPhoneError state
     */
    private fun updateErrorColors(item: PhoneInputData) {
        // Error colour for both the text and the hint when flagged; otherwise black text and a
        // light grey hint.
        if (item.showPhoneError) {
            binding.phoneInput.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.phoneInput.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.phoneInput.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.phoneInput.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
    }

    override fun bind(
        adapter: ReservationFormDelegate,
        position: Int,
        item: PhoneInputData?
    ) {
        // createPhoneItem always supplies data, so this only skips payloads that were built
        // another way.
        if (item == null) {
            return
        }

        // Remove old TextWatcher if exists
        (binding.phoneInput.tag as? TextWatcher)?.let {
            // The tag holds the watcher from the previous bind. Removing it before setText stops
            // the recycled watcher from reacting to this item's text and writing it into the old
            // item's payload.
            binding.phoneInput.removeTextChangedListener(it)
        }

        // Set phone number value
        binding.phoneInput.setText(item.phone.value)
        // Colours follow the stored error flag rather than a fresh validation.
        updateErrorColors(item)

        // Bind country code label
        bindCountryCodeLabel(binding.countryCodeText, item.phoneCountryCode.value ?: "", item)

        // Focus changed - show/hide clear button
        binding.phoneInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The clear button shows only while the field has focus and is not empty.
                if (binding.phoneInput.text?.toString().isNullOrEmpty()) {
                    binding.clearButton.visibility = View.INVISIBLE
                } else {
                    binding.clearButton.visibility = View.VISIBLE
                }
                // Asks the hosting form to scroll the focused field into view.
                adapter.formActivity.scrollToView(v)
            } else {
                binding.clearButton.visibility = View.INVISIBLE
            }
            // Before the user has edited, leaving the field does not turn it red.
            if (userEdited) {
                applyTextColor(binding.phoneInput, isPhoneInvalid(item))
            }
        }

        // Country code label click
        binding.countryCodeText.setClickListener {
            adapter.formActivity.chooseCountry()
        }

        // Phone number text watcher
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each rewrite through setPhoneNumberText fires this watcher again because it
                // stays attached. The early returns leave the rewritten text to the next pass.
                if (!s?.toString().isNullOrEmpty()) {
                    item.showPhoneError = false
                    binding.clearButton.visibility = View.VISIBLE

                    // Keep only digits, commas and plus signs
                    var formattedPhoneNumber: String = ""
                    val originalNumber = s.toString()
                    originalNumber.forEach {
                        // Worked example: "+86 12-34" becomes "+861234" and is written back. The
                        // next pass strips "+86" to "1234", and the pass after that stores "1234".
                        if (it.toString().matches("[0-9,\\+]".toRegex())) {
                            formattedPhoneNumber += it
                        }
                    }

                    if (formattedPhoneNumber != originalNumber) {
                        setPhoneNumberText(binding.phoneInput, formattedPhoneNumber, item)
                        return
                    }

                    // Remove country code prefix if entered by user
                    val prefixSign = "+${item.phoneCountryCode.value}"
                    // Drops the selected code when it is typed with a plus sign, since the code is
                    // kept separately.
                    if (originalNumber.startsWith(prefixSign)) {
                        setPhoneNumberText(binding.phoneInput, originalNumber.substringAfter(prefixSign), item)
                        return
                    }

                    // Remove "86" prefix if entered for Chinese numbers
                    if (item.phoneCountryCode.value == "86" && s?.startsWith("86") == true) {
                        setPhoneNumberText(binding.phoneInput, originalNumber.substringAfter("86"), item)
                        return
                    }

                    // Only text that survived every rewrite reaches the payload here.
                    item.phone.value = originalNumber
                    // While typing, an invalid number still gets normal colours. Error colours
                    // appear only through showPhoneError, which was cleared above.
                    if (isPhoneInvalid(item)) {
                        applyTextColor(binding.phoneInput, false)
                    }
                    userEdited = true
                } else {
                    // Empty text clears the stored number and resets userEdited, so leaving an
                    // empty field does not show an error.
                    binding.clearButton.visibility = View.INVISIBLE
                    item.phone.value = ""
                    userEdited = false
                }
                // Runs for both branches but is skipped by the early returns, whose next pass
                // reaches it.
                updateErrorColors(item)
            }
        }
        // Stored in the tag so that the next bind of this holder can detach it.
        binding.phoneInput.addTextChangedListener(watcher)
        binding.phoneInput.tag = watcher

        // Clear button for phone number
        binding.clearButton.setClickListener {
            // Passing null empties the field; the watcher then sees empty text and clears the
            // payload.
            setPhoneNumberText(binding.phoneInput, null, item)
            userEdited = false
        }
    }

    /**
     * Bind country code to view
     */
    fun bindCountryCodeLabel(text: TextView?, countryCode: String, item: PhoneInputData) {
        // The label is formatted from a string resource with the code.
        text?.apply {
            this.text = context?.getString(R.string.choose_country_country_code_text, countryCode)
        }
        // Also writes the code into the payload, so validation and export use the code shown on
        // the label.
        item.phoneCountryCode.value = countryCode
    }

    /**
     * Set phone number text and update item
     */
    private fun setPhoneNumberText(editText: EditText, text: String?, phone: PhoneInputData) {
        editText.setText(text)
        // Moves the cursor to the end so typing continues after the rewritten text.
        editText.setSelection(editText.length())
        phone.phone.value = text ?: ""
    }

    /**
     * Update user edited state
     */
    fun setUserEdited(isUserEdited: Boolean) {
        this.userEdited = isUserEdited
    }

    /**
     * Check if user has edited
     */
    fun isUserEdited(): Boolean {
        return this.userEdited
    }
}
