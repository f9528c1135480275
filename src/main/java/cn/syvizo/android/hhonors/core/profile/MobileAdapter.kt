/*
 * Shows a guest's phone numbers as editable rows in a RecyclerView and passes row actions to a
 * host page. replaceItems turns GuestPhone data into PhoneItem rows and marks the one tied to the
 * linked account. onBindViewHolder then binds each row and registers it as an observer of the
 * host's lifecycle. Clicks enter ViewHolder.onClick and go through companion helpers that call
 * host gates, dialogs or navigator callbacks, then rebind the row. Rows share the items list and
 * signal progress through viewModel.loadingEvent. The RecyclerView must be attached before any
 * holder is created, because each holder gets the recycler field.
 */
package cn.syvizo.android.hhonors.core.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import com.google.android.material.card.MaterialCardView
import unnamed.AccountHelper
import unnamed.ItemMobileBinding
import unnamed.Logger2
import unnamed.PhoneFormatter
import unnamed.TextComparator
import unnamed.getPhoneCountrySymbol
import unnamed.getPhoneSymbolForCode
import unnamed.isTrue
import unnamed.setClickListener
import unnamed.setEditTextVisible
import unnamed.showKeyboard

/**
 * chooseMode is passed to every holder so that it shows a choose card. items is changed in place
 * by the add, remove and replace methods, and each of those ends with a full notifyDataSetChanged.
 */
class MobileAdapter(
    private val activity: Host,
    private val viewModel: MobileScreenViewModel,
    private val chooseMode: Boolean,
    private val items: MutableList<MobileScreenViewModel.PhoneItem> = mutableListOf()
) : RecyclerView.Adapter<MobileAdapter.ViewHolder>(), Logger2 {

    /** The page that holds the rows: the phone activity or its fragment in the account graph. */
    interface Host : MobileScreenViewModel.Navigator, LifecycleOwner {
        /**
         * onVerifyClicked and onSaveClicked scan these holders, including the clicked one, for
         * linked rows with unsaved edits.
         */
        val viewHolders: List<ViewHolder>
        /**
         * Verify and save run only inside this callback, so the host decides whether they happen
         * at all.
         */
        fun checkPolicy(cb: () -> Unit)
        fun onItemSelected(item: MobileScreenViewModel.PhoneItem)
        fun showUnbindDialog()
        fun showInfoDialog()
        /**
         * cb runs after the dialog. Verify uses it to rebind the row, and save uses it to delete
         * the phone.
         */
        fun showTwoFaChangeDialog(type: TwoFaVerificationScreenActivity.ItemType, validated: Boolean, cb: () -> Unit)
        fun showDeleteDialog(item: MobileScreenViewModel.PhoneItem)
        fun scrollToBottom()
        fun deleteMobile(item: MobileScreenViewModel.PhoneItem)
    }

    /**
     * Assigned in onAttachedToRecyclerView. onCreateViewHolder reads it, so creating a holder
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Binds one PhoneItem and acts as the binding's handler, so layout clicks reach onClick. In
     * chosen mode it also listens to the choose card.
     */
    class ViewHolder(
        val binding: ItemMobileBinding,
        private val parent: RecyclerView,
        private val activity: Host,
        private val viewModel: MobileScreenViewModel,
        val chosenMode: Boolean = false
    ) : RecyclerView.ViewHolder(binding.root), LifecycleObserver, View.OnClickListener,
        PopupWindow.OnDismissListener, MaterialCardView.OnCheckedChangeListener {

        /**
         * Set only by bindItem. The change checks test isInitialized and return false before the
         * first bind, but the click paths read it directly.
         */
        private lateinit var mItem: MobileScreenViewModel.PhoneItem
        /**
         * The country text waiting for a picked country. A country or flag click sets it,
         * bindCountry uses it once, and bindItem clears it so a pick that arrives after a rebind
         * is dropped.
         */
        var countryLabel: TextView? = null
            private set

        /**
         * The !! cast throws if the layout manager is missing or not linear. Posting the keyboard
         * and the scroll lets them run after the current layout pass, once the input is visible.
         */
        private fun focusAndScroll() {
            (parent.layoutManager!! as LinearLayoutManager).run {
                binding.phoneInput.setEditTextVisible(true)
                this@ViewHolder.apply {
                    binding.phoneInput.post {
                        itemView.context.showKeyboard(binding.phoneInput)
                    }
                    itemView.post {
                        scrollToIfNeeded(this@run, this@ViewHolder)
                    }
                }
            }
        }

        /**
         * True when the shown country and number do not pass TextComparator.isValidPhone. Always
         * false before the first bind.
         */
        fun hasTextChanged() =
            ::mItem.isInitialized && !TextComparator.isValidPhone(
                binding.countryText.text.toString(),
                binding.phoneInput.text.toString()
            )

        fun isCheckedChanged() =
            ::mItem.isInitialized && binding.checkBox.isChecked != mItem.isPrimary

        /**
         * Rebinding from a copy of the stored item puts the stored values back into the views and
         * drops what was typed.
         */
        fun refreshItem() {
            hideMessage()
            viewModel.loadingEvent.postValue(true)
            bindItem(mItem.copy(), viewModel)
        }

        fun focusInput() {
            binding.phoneInput.requestFocus()
        }

        fun bindCheckbox() {
            binding.checkBox.isChecked = mItem.isPrimary
        }

        fun showMessage(messageId: Int) {
            binding.messageText.apply {
                setText(messageId)
                visibility = View.VISIBLE
            }
        }

        /**
         * Clearing the label after writing makes a second call do nothing until another country or
         * flag click.
         */
        fun bindCountry(country: Country) {
            countryLabel?.text = itemView.context.getPhoneCountrySymbol(country)
            countryLabel = null
        }

        /**
         * Resets the pending label and message before storing the item. executePendingBindings
         * runs before focusing, so the views already hold the new values.
         */
        fun bindItem(item: MobileScreenViewModel.PhoneItem, vm: MobileScreenViewModel) {
            countryLabel = null
            hideMessage()
            this.mItem = item

            binding.item = item
            val maskedText =
                PhoneFormatter.format(
                    item.number,
                    item.countryCode,
                    item.phoneNumberMasked,
                    true,
                    true,
                    false
                )
            // An empty number leaves the input blank and masks the shown text. For example, number
            // "" gives input "" and ConditionalMaskTransformation(true); any other number puts the
            // formatted text in the input too.
            val transformMask = item.number.isEmpty()
            binding.maskedText.apply {
                setText(maskedText)
                transformationMethod = AddressTextTransforms.ConditionalMaskTransformation(transformMask)
            }
            if (transformMask) {
                binding.phoneInput.setText("")
            } else {
                binding.phoneInput.setText(maskedText)
            }
            // The clear button shows only for linked items whose formatted text is non-empty.
            if (maskedText.isNotEmpty() && item.isLinked) {
                binding.clearButton.visibility = View.VISIBLE
            } else {
                binding.clearButton.visibility = View.GONE
            }
            binding.viewModel = vm
            binding.handler = this
            // The card and its listener exist only in chosen mode, so onCheckedChanged fires only
            // there.
            binding.chooseCard.visibility = if (chosenMode) View.VISIBLE else View.GONE
            if (chosenMode) {
                binding.chooseCard.setOnCheckedChangeListener(this)
            }
            binding.lifecycleOwner = activity
            binding.executePendingBindings()

            // Linked rows take focus and raise the keyboard every time they are bound.
            if (item.isLinked) focusAndScroll()
            binding.countryText.setClickListener({ v ->
                onCountryClick(this, v)
            })
            binding.flagImage.setClickListener({ v ->
                onFlagClick(this, v)
            })
        }

        /** Leaves editing: the row shows its stored values again. */
        fun exitEditMode() {
            bindItem(mItem.clearEditing(), viewModel)
        }

        fun hideMessage() {
            binding.apply {
                messageText.setText("")
                messageText.visibility = View.GONE
            }
        }

        /**
         * Only checking reports a choice; unchecking the card is ignored.
         */
        override fun onCheckedChanged(card: MaterialCardView?, isChecked: Boolean) {
            if (isChecked) {
                activity.onItemChosen(mItem)
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                binding.tapArea.id -> {
                }
                // Tapping the box on a non-primary phone unchecks it at once and asks the host to
                // make this phone preferred. The box shows the primary flag again only after
                // bindItem or bindCheckbox.
                binding.checkBox.id -> {
                    mItem.apply {
                        if (!isPrimary) {
                            binding.checkBox.isChecked = false
                            activity.onPreferredChanged(
                                item = this,
                                position = layoutPosition,
                                id = id,
                                countryCode = countryCode,
                                number = PhoneFormatter.format(number, phoneNumberMasked, false, false),
                                preferred = true
                            )
                        }
                    }
                }
                binding.phoneInput.id -> {
                    if (mItem.isLinked) {
                    }
                }
                binding.clearButton.id -> {
                    binding.phoneInput.text?.clear()
                }
                binding.verifyButton.id -> {
                    activity.checkPolicy {
                        onVerifyClicked(this)
                    }
                }
                binding.saveButton.id -> {
                    activity.checkPolicy {
                        onSaveClicked(this)
                    }
                }
                binding.removeButton.id -> {
                    activity.onSettingsRequested {
                        onRemoveClicked(this)
                    }
                }
                binding.editSaveButton.id -> {
                    // The country text starts with "+", which is dropped before saving
                    when (mItem.isNew) {
                        // For example, a country text of " +86 " trims to "+86" and substring(1,
                        // 3) gives "86". New rows go to verification by position; existing rows
                        // are saved with their id and current primary flag.
                        true ->
                            activity.onVerifyRequested(
                                layoutPosition,
                                binding.countryText.text.trim()
                                    .substring(1, binding.countryText.text.trim().length).toString(),
                                binding.phoneInput.text.toString().trim()
                            )
                        false ->
                            activity.onSaveRequested(
                                item = mItem,
                                position = layoutPosition,
                                id = mItem.id,
                                countryCode = binding.countryText.text.trim()
                                    .substring(1, binding.countryText.text.trim().length).toString(),
                                number = binding.phoneInput.text.toString().trim(),
                                preferred = mItem.isPrimary
                            )
                    }
                }
                binding.selectButton.id -> {
                    activity.onItemSelected(mItem)
                }
                binding.unbindButton.id -> {
                    activity.showUnbindDialog()
                }
                else -> binding.chooseCard.setChecked(true)
            }
        }

        override fun onDismiss() {
        }

        fun clearInputFocus() {
            binding.phoneInput.clearFocus()
        }

        /**
         * A plain string comparison with the stored number, so a number that differs only in
         * formatting also counts as changed.
         */
        fun isNumberChanged() =
            ::mItem.isInitialized && binding.phoneInput.text.toString() != mItem.number
        /**
         * The stored code is compared with a "+" prefix: code "86" matches the text "+86".
         */
        fun isCodeChanged() =
            ::mItem.isInitialized && binding.countryText.text.toString() != "+" + mItem.countryCode
        /**
         * Reads binding.item, not mItem, and tells whether the bound item is linked.
         */
        fun hasRequiredItem() = binding.item?.isLinked.isTrue()
        /**
         * Returns the view model's duplicate check. Once bound, the row's own id is passed so the
         * row is not matched against itself.
         */
        fun isValid(): Boolean {
            return if (::mItem.isInitialized) {
                viewModel.isDuplicatePhone(
                    binding.countryText.text.toString(),
                    binding.phoneInput.text.toString(),
                    mItem.id
                )
            } else {
                viewModel.isDuplicatePhone(
                    binding.countryText.text.toString(),
                    binding.phoneInput.text.toString()
                )
            }
        }

        /**
         * Unlike isCodeChanged, this compares the country text with getPhoneSymbolForCode instead
         * of a "+" prefix.
         */
        fun isUnmodified(context: Context): Boolean {
            return ::mItem.isInitialized &&
                    (binding.countryText.text.toString() ==
                            context.getPhoneSymbolForCode(mItem.countryCode)) &&
                    (binding.phoneInput.text.toString() == mItem.number)
        }

        companion object {
            /**
             * Runs only while the input is enabled. It records which label bindCountry should
             * fill, then asks the host for a country picker.
             */
            fun onCountryClick(vh: ViewHolder, v: View) {
                if (vh.binding.phoneInput.isEnabled) {
                    vh.countryLabel = vh.binding.countryText
                    vh.activity.onCountryPickRequested()
                }
            }

            fun onFlagClick(vh: ViewHolder, v: View) {
                if (vh.binding.phoneInput.isEnabled) {
                    vh.countryLabel = vh.binding.countryText
                    vh.activity.onCountryPickRequested()
                }
            }

            /**
             * Blocks with the info dialog while any linked row has a changed code or number.
             * Otherwise it opens the two-factor dialog with the item's needsVerification flag and
             * rebinds afterwards.
             */
            fun onVerifyClicked(vh: ViewHolder) {
                // Another linked row still has unsaved changes
                if (vh.activity.viewHolders.let { holders ->
                        holders.isNotEmpty() && holders.any { holder ->
                            holder.hasRequiredItem() && (
                                    holder.isCodeChanged() ||
                                            holder.isNumberChanged())
                        }
                    }
                ) {
                    vh.activity.showInfoDialog()
                    return
                }
                vh.activity.showTwoFaChangeDialog(
                    TwoFaVerificationScreenActivity.ItemType.MOBILE, vh.mItem.needsVerification
                ) {
                    rebindDelayed(vh)
                }
            }

            /**
             * Same guard as verify. With needsVerification set, the two-factor dialog runs first
             * and the delete follows after a delay; otherwise the host's delete dialog opens.
             */
            fun onSaveClicked(vh: ViewHolder) {
                if (vh.activity.viewHolders.let { holders ->
                        holders.isNotEmpty() && holders.any { holder ->
                            holder.hasRequiredItem() && (
                                    holder.isCodeChanged() ||
                                            holder.isNumberChanged())
                        }
                    }
                ) {
                    vh.activity.showInfoDialog()
                    return
                }
                vh.mItem.apply {
                    if (needsVerification) {
                        vh.activity.showTwoFaChangeDialog(
                            TwoFaVerificationScreenActivity.ItemType.MOBILE, needsVerification
                        ) {
                            actionDelayed(vh)
                        }
                    } else {
                        vh.activity.showDeleteDialog(this)
                    }
                }
            }

            /**
             * New rows are removed by position through the host. Existing rows are only rebound
             * from a copy, which drops the edits.
             */
            fun onRemoveClicked(vh: ViewHolder) {
                vh.mItem.apply {
                    if (isNew) {
                        vh.activity.onRemoveRequested(vh.layoutPosition)
                    } else {
                        vh.bindItem(copy(), vh.viewModel)
                    }
                    vh.hideMessage()
                    vh.viewModel.loadingEvent.postValue(true)
                }
            }

            /**
             * Runs only when this row is not the first completely visible one, and then asks the
             * host to scroll to the bottom.
             */
            fun scrollToIfNeeded(
                layoutManager: LinearLayoutManager,
                vh: ViewHolder
            ) {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != vh.layoutPosition) {
                    val location = IntArray(2)
                    vh.itemView.getLocationInWindow(location)
                    vh.activity.scrollToBottom()
                }
            }


            /**
             * Posted 16 ms later on the input's handler, so the rebind runs after the dialog
             * callback has returned.
             */
            private fun rebindDelayed(vh: ViewHolder) {
                vh.binding.phoneInput.postDelayed({ rebindItem(vh) }, 16)
            }

            private fun actionDelayed(vh: ViewHolder) {
                vh.binding.phoneInput.postDelayed({ performItemAction(vh) }, 16)
            }

            private fun performItemAction(holder: ViewHolder) {
                holder.activity.deleteMobile(holder.mItem)
            }

            /**
             * Turns loading off, then binds a reset copy of the item so the row shows its stored
             * state.
             */
            private fun rebindItem(holder: ViewHolder) {
                holder.viewModel.loadingEvent.postValue(false)
                holder.bindItem(holder.mItem.reset(), holder.viewModel)
            }
        }
    }

    /**
     * Appends a blank row at the end and turns loading off.
     */
    fun addNewItem() {
        viewModel.loadingEvent.postValue(false)
        items.add(MobileScreenViewModel.PhoneItem.createEmpty())
        notifyDataSetChanged()
    }

    /**
     * Positions at or beyond the list size are ignored.
     */
    fun removeItem(position: Int) {
        if (items.size > position) {
            viewModel.loadingEvent.postValue(true)
            items.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * Each phone is converted with the linked account's id, or null when there is no account.
     * applyAccountSelection then sets the selection and notifies.
     */
    fun replaceItems(newData: List<GuestPhone>) {
        items.clear()
        val account = AccountHelper.instance.linkedAccountLiveData.value?.data
        items.addAll(newData.map { guest ->
            guest.asItem(account?.id)
        })
        applyAccountSelection()
    }

    // Marks the phone that belongs to the linked account as selected
    fun applyAccountSelection() {
        // A phone matches when the account id ends with its unmasked formatted number. One match
        // is selected; among several, the first that needs verification; with none, no row.
        // Without an account every row is unselected. For example, id "x13800000000" selects the
        // single phone "13800000000".
        try {
            val account = AccountHelper.instance.linkedAccountLiveData.value?.data
            val list = mutableListOf<MobileScreenViewModel.PhoneItem>()
            if (account == null) {
                items.forEach {
                    it.isSelected = false
                    list.add(it)
                }
            } else {
                val filteredByUserSelection =
                    items.filter {
                        account.id.orEmpty()
                            .endsWith(PhoneFormatter.format(it.number, it.phoneNumberMasked, false, false))
                    }
                val activePhone = if (filteredByUserSelection.size == 1) {
                    filteredByUserSelection.first()
                } else {
                    filteredByUserSelection.firstOrNull { it.needsVerification }
                }
                items.forEach { phoneItem ->
                    phoneItem.isSelected = phoneItem == activePhone
                    list.add(phoneItem)
                }
            }
            // Refills items with the same objects in the same order, now with their isSelected
            // flags set.
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        } catch (ex: Exception) {
        }
    }

    /**
     * Binding runs on every scroll reuse. Adding an observer that is already registered has no
     * effect in LifecycleRegistry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items[position], viewModel)
        activity.lifecycle.addObserver(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The RecyclerView attaches the row view itself, so inflate does not attach it to the
        // parent.
        with(ItemMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            return ViewHolder(this, mRecyclerView, activity, this@MobileAdapter.viewModel, chooseMode)
        }
    }

    override fun getItemCount() = items.size
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * The Logger2 methods v, d and e are overridden to do nothing.
     */
    override fun v(msg: Any?) {}

    override fun d(msg: Any?) {}

    override fun e(msg: Any?) {}

}
