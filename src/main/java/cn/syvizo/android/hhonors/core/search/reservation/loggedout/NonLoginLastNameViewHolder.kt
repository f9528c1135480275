/*
 * Edits the guest-name row of a reservation form for a guest who is not logged in: last name,
 * first name and a pinyin field for each. bind copies a shared NameInputState into four EditTexts,
 * colors each one by its error flag, and gives each field a watcher. The watcher passes typed text
 * to a companion handler, which filters it, writes it into the state and, for a name field, fills
 * the matching pinyin field. Companion helpers find the state in the adapter's TypedPayload list
 * by type 1, validate it, and build the booking name from the pinyin fields. validate only sets
 * flags in the state, so its error colors appear the next time applyErrorColors runs, on bind or
 * on a keystroke.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.ReservationStandardNameInput
import java.util.Locale
import unnamed.ItemViewHolder
import unnamed.NameFormatter
import unnamed.NonLoginLastNameBinding
import unnamed.ReservationFormDelegate
import unnamed.TextJoiner
import unnamed.TypedPayload
import unnamed.setClickListener

class NonLoginLastNameViewHolder(
    parent: ViewGroup,
    layoutRes: Int
) : ItemViewHolder<ReservationFormDelegate, NonLoginLastNameBinding, NonLoginLastNameViewHolder.NameInputState>(parent, layoutRes) {

    constructor(parent: ViewGroup) : this(parent, R.layout.item_search_reservation_non_login_reserve_last_name)

    /**
     * Mutable and held by the adapter item, so text written here by the handlers survives
     * rebinding; validate sets the error flags, and the matching change handler clears them.
     */
    class NameInputState(
        var lastName: String = "",
        var lastPinYinName: String = "",
        var firstName: String = "",
        var firstPinYinName: String = "",
        var showLastNameError: Boolean = false,
        var showLastPinYinError: Boolean = false,
        var showFirstNameError: Boolean = false,
        var showFirstPinYinError: Boolean = false
    )

    override fun bind(adapter: ReservationFormDelegate, position: Int, data: NameInputState?) {
        // A row without state binds nothing.
        data ?: return
        val binding = this.binding

        applyErrorColors(binding, data)

        // Each field gets a fresh watcher whose lambda captures this data and binding, so a
        // recycled holder writes only into the item it is bound to now.
        bindTextField(adapter, binding.firstNameInput, binding.firstNameClear, data.firstName) { text -> onFirstNameChanged(data, this, binding, text) }
        bindTextField(adapter, binding.lastNameInput, binding.lastNameClear, data.lastName) { text -> onLastNameChanged(data, this, binding, text) }
        bindTextField(adapter, binding.firstPinYinInput, binding.firstPinYinClear, data.firstPinYinName) { text -> onFirstPinYinChanged(data, this, binding, text) }
        bindTextField(adapter, binding.lastPinYinInput, binding.lastPinYinClear, data.lastPinYinName) { text -> onLastPinYinChanged(data, this, binding, text) }
    }

    /**
     * When a flag is set, both text and hint turn to the error color; otherwise the text is black
     * and the hint light grey. It runs on every bind and on every change handler call.
     */
    fun applyErrorColors(binding: NonLoginLastNameBinding, data: NameInputState) {
        if (data.showFirstNameError) {
            binding.firstNameInput.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.firstNameInput.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.firstNameInput.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.firstNameInput.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
        if (data.showFirstPinYinError) {
            binding.firstPinYinInput.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.firstPinYinInput.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.firstPinYinInput.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.firstPinYinInput.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
        if (data.showLastNameError) {
            binding.lastNameInput.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.lastNameInput.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.lastNameInput.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.lastNameInput.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
        if (data.showLastPinYinError) {
            binding.lastPinYinInput.setTextColor(binding.root.context.getColor(R.color.hh_error))
            binding.lastPinYinInput.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
        } else {
            binding.lastPinYinInput.setTextColor(binding.root.context.getColor(R.color.hh_black))
            binding.lastPinYinInput.setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
        }
    }

    fun bindTextField(
        adapter: ReservationFormDelegate,
        editText: EditText,
        clearBtn: android.widget.ImageView,
        text: String,
        onChanged: (Editable?) -> Unit
    ) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The watcher from the previous bind, kept in the view's tag, is removed just above, so
        // this setText fires no handler and cannot write into another item's state or clear its
        // pinyin.
        editText.setText(text)

        val watcher = NameTextWatcher(onChanged, this, editText, clearBtn)
        // The tag holds the watcher so that the next bind can find and detach it.
        editText.tag = watcher
        editText.addTextChangedListener(watcher)

        editText.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(adapter, this, editText, clearBtn, v, hasFocus)
        }

        // Clearing goes through setText(null), so the field's watcher then takes the usual
        // empty-input path; the lambda's view argument is passed to clearText, which does not use
        // it.
        clearBtn.setClickListener { text ->  clearText(editText, text) }
    }

    /**
     * Only afterTextChanged acts: it runs the field's handler, then updates the clear button.
     */
    class NameTextWatcher(
        private val block: (Editable?) -> Unit,
        private val holder: NonLoginLastNameViewHolder,
        private val editText: EditText,
        private val imageView: ImageView
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            block.invoke(s)
            // Reads editText.text rather than s, because the handler may have replaced the text
            // with a filtered version.
            holder.updateClearVisibility(editText, editText.text, imageView)
        }
    }

    /**
     * The clear button shows only while the field has focus and holds text; INVISIBLE keeps its
     * space in the layout.
     */
    private fun updateClearVisibility(editView: View, editable: Editable?, clear: View) {
        if (!editView.hasFocus() || editable.isNullOrEmpty()) {
            clear.visibility = View.INVISIBLE
        } else {
            clear.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Gaining focus scrolls the form activity to the field. Both gaining and losing focus
         * recompute the clear button, so it hides once focus leaves.
         */
        fun onFocusChanged(
            adapter: ReservationFormDelegate,
            holder: NonLoginLastNameViewHolder,
            editText: EditText,
            clearBtn: android.widget.ImageView,
            v: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                adapter.formActivity.scrollToView(v)
            }
            holder.updateClearVisibility(editText, editText.text, clearBtn)
        }

        fun clearText(editText: EditText, view: View) {
            editText.setText(null)
        }

        /**
         * Typing clears this field's error flag and recolors the row. Blank input, spaces
         * included, stores an empty string and empties the pinyin field. If filterName changes the
         * text, the handler writes it back without storing it. That setText fires the watcher
         * again, and this second pass finds the text unchanged, so it stores it. As a result the
         * state only ever holds filtered text. Setting the pinyin field triggers that field's own
         * handler, so firstPinYinName passes filterPinYin before it is stored.
         */
        fun onFirstNameChanged(data: NameInputState, holder: NonLoginLastNameViewHolder, binding: NonLoginLastNameBinding, editable: Editable?) {
            data.showFirstNameError = false
            holder.applyErrorColors(binding, data)
            if (editable.isNullOrBlank()) {
                data.firstName = ""
                binding.firstPinYinInput.setText(null)
            } else {
                val old = editable.toString()
                val replace = NameFormatter.filterName(old)
                if (replace != old) {
                    binding.firstNameInput.setText(replace)
                } else {
                    data.firstName = replace
                    binding.firstPinYinInput.setText(NameFormatter.toPinYin(old))
                }
            }
        }

        /**
         * Same flow as onFirstNameChanged, applied to the last name and its pinyin field.
         */
        fun onLastNameChanged(data: NameInputState, holder: NonLoginLastNameViewHolder, binding: NonLoginLastNameBinding, editable: Editable?) {
            data.showLastNameError = false
            holder.applyErrorColors(binding, data)
            if (editable.isNullOrBlank()) {
                data.lastName = ""
                binding.lastPinYinInput.setText(null)
            } else {
                val old = editable.toString()
                val replace = NameFormatter.filterName(old)
                if (replace != old) {
                    binding.lastNameInput.setText(replace)
                } else {
                    data.lastName = replace
                    binding.lastPinYinInput.setText(NameFormatter.toPinYin(old))
                }
            }
        }

        /**
         * Like the name handlers, but it uses filterPinYin and has no dependent field. It also
         * runs when a name handler fills this field, so auto-filled pinyin is filtered the same
         * way.
         */
        fun onFirstPinYinChanged(data: NameInputState, holder: NonLoginLastNameViewHolder, binding: NonLoginLastNameBinding, editable: Editable?) {
            data.showFirstPinYinError = false
            holder.applyErrorColors(binding, data)
            if (editable.isNullOrBlank()) {
                data.firstPinYinName = ""
            } else {
                val old = editable.toString()
                val replace = NameFormatter.filterPinYin(old)
                if (replace != old) {
                    binding.firstPinYinInput.setText(replace)
                } else {
                    data.firstPinYinName = replace
                }
            }
        }

        fun onLastPinYinChanged(data: NameInputState, holder: NonLoginLastNameViewHolder, binding: NonLoginLastNameBinding, editable: Editable?) {
            data.showLastPinYinError = false
            holder.applyErrorColors(binding, data)
            if (editable.isNullOrBlank()) {
                data.lastPinYinName = ""
            } else {
                val old = editable.toString()
                val replace = NameFormatter.filterPinYin(old)
                if (replace != old) {
                    binding.lastPinYinInput.setText(replace)
                } else {
                    data.lastPinYinName = replace
                }
            }
        }
        /**
         * Returns true when at least one field is blank, and false when all are filled or when no
         * type-1 item exists. errorStr gets at most one key per name pair, last before first.
         * Example: lastName filled, lastPinYinName blank and firstName blank set three flags, add
         * "lastName" and then "firstName", and return true.
         */
        fun validate(itemData: List<TypedPayload>, errorStr: ArrayList<String>): Boolean {
            var result = false
            val data = findFormItem(itemData) ?: return false
            if (data.lastName.isBlank()) {
                data.showLastNameError = true
                result = true
                errorStr.add("lastName")
            } else {
                data.showLastNameError = false
            }
            if (data.lastPinYinName.isBlank()) {
                data.showLastPinYinError = true
                result = true
                // A blank pinyin is reported under its name's key, which is added only if the name
                // check did not add it already.
                if (!errorStr.contains("lastName"))errorStr.add("lastName")
            } else {
                data.showLastPinYinError = false
            }
            if (data.firstName.isBlank()) {
                data.showFirstNameError = true
                result = true
                errorStr.add("firstName")
            } else {
                data.showFirstNameError = false
            }
            if (data.firstPinYinName.isBlank()) {
                data.showFirstPinYinError = true
                result = true
                if (!errorStr.contains("firstName"))errorStr.add("firstName")
            } else {
                data.showFirstPinYinError = false
            }
            return result
        }

        /**
         * Type 1 marks the item that findFormItem and findPosition search for.
         */
        fun createEmptyItem(): TypedPayload {
            return TypedPayload(1, NameInputState())
        }

        fun findFormItem(allList: List<TypedPayload>): NameInputState? {
            // Takes the first type-1 item; the result is null when none exists or when its data is
            // not a NameInputState.
            return allList.find { it.type == 1 }?.data as? NameInputState
        }

        fun findPosition(allList: List<TypedPayload>): Int {
            // A missing item yields 0, the same value as an item found at index 0.
            val index = allList.find { it.type == 1 } ?: return 0
            return allList.indexOf(index)
        }

        /**
         * Joins the last and first pinyin with a space, each with its first character uppercased
         * under Locale.ROOT; for example "zhang" and "san" give "Zhang San".
         */
        fun getBookName(adapter: ReservationFormDelegate): String {
            val form = findFormItem(adapter.items)
            val lastPinYin = form?.lastPinYinName?.capitalize(Locale.ROOT)
            val firstPinYin = form?.firstPinYinName?.capitalize(Locale.ROOT)
            return TextJoiner.concat(lastPinYin, " ", firstPinYin)
        }

        /**
         * Unlike getBookName, this passes the pinyin uncapitalized. It falls back to empty strings
         * when no form exists, and the constructor takes the given name first.
         */
        fun getReservationStandardNameInput(adapter: ReservationFormDelegate): ReservationStandardNameInput {
            val form = findFormItem(adapter.items)
            val familyName = form?.lastPinYinName ?: ""
            val givenName = form?.firstPinYinName ?: ""
            return ReservationStandardNameInput(givenName, familyName)
        }
    }
}
