/*
 * Shows a guest's e-mail addresses as RecyclerView rows, each switching between a masked display
 * row and an editable input. setEmails turns GuestEmail data into EmailScreenViewModel.EmailItem
 * entries, and each bind pushes one entry into its ViewHolder. The ViewHolder then reads the typed
 * text back for the view model's checks (isEmailUnchanged, isEmailTaken) or into a fresh item
 * through buildItem. The more and edit buttons each run a fixed chain: Host.requireTwoFa, then the
 * pending-edit check, then the two-factor change dialog, and only then a delayed view-model call.
 * The recyclerView field is shared with every holder and must be set by onAttachedToRecyclerView
 * before any holder is created.
 */
package cn.syvizo.android.hhonors.core.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import com.google.android.material.card.MaterialCardView
import unnamed.ContextUtils
import unnamed.EmailItemBinding
import unnamed.Logger2
import androidx.annotation.MainThread
import unnamed.PhoneFormatter
import unnamed.TextComparator
import unnamed.setClickListener
import unnamed.setEditTextVisible

/**
 * In choose mode, rows become checkable cards that report the chosen entry to
 * viewModel.selectItem. The adapter changes items in place, so a list passed in here is cleared
 * and refilled by setEmails.
 */
class EmailAdapter(
    private val activity: Host,
    private val viewModel: EmailScreenViewModel,
    private val chooseMode: Boolean,
    private val items: MutableList<EmailScreenViewModel.EmailItem> = mutableListOf()
) : RecyclerView.Adapter<EmailAdapter.ViewHolder>(), Logger2 {

    /** The page that holds the rows: the e-mail activity or its fragment in the account graph. */
    interface Host : EmailScreenViewModel.Navigator, LifecycleOwner {
        /**
         * Both row actions run their whole flow inside the callback given here, so nothing happens
         * unless the host invokes it.
         */
        fun requireTwoFa(cb: () -> Unit)
        /**
         * When this returns true, both row actions show showNoEmailDialog instead of the change
         * dialog.
         */
        fun hasPendingEdit(): Boolean
        fun showNoEmailDialog()
        fun showTwoFaChangeDialog(type: TwoFaVerificationScreenActivity.ItemType, validated: Boolean, cb: () -> Unit)
    }

    /**
     * Assigned only in onAttachedToRecyclerView and read in onCreateViewHolder; reading it before
     * attachment throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Replaces the whole list, and notifyDataSetChanged rebinds every row, so any text typed into
     * an open editor is overwritten by bind.
     */
    fun setEmails(newData: List<GuestEmail>) {
        items.clear()
        items.addAll(
            newData.map {
                EmailScreenViewModel.EmailItem.fromGuestEmail(it)
            }
        )
        notifyDataSetChanged()
    }

    /**
     * If the new blank entry has no emailId, bind opens its row straight in edit mode.
     */
    fun addBlankItem() {
        items.add(EmailScreenViewModel.EmailItem.emptyItem())
        notifyDataSetChanged()
    }

    /**
     * position must lie in 0 until itemCount, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EmailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, recyclerView, viewModel, activity)
    }

    /**
     * Each bind registers the holder with the host lifecycle, and no code here ever removes it, so
     * recycled holders stay registered.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lifecycle = activity.lifecycle
        holder.bind(items[position], chooseMode)
        lifecycle.addObserver(holder)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is just the position, so an entry's id shifts down by one when an entry before it is
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    class ViewHolder(
        val binding: EmailItemBinding,
        private val recyclerView: RecyclerView,
        val viewModel: EmailScreenViewModel,
        private val activity: Host
    ) : RecyclerView.ViewHolder(binding.root), LifecycleObserver, View.OnClickListener,
        PopupWindow.OnDismissListener, MaterialCardView.OnCheckedChangeListener {

        /**
         * Set only by bind; members that read it before the first bind throw, except
         * updateCheckedState, which checks isInitialized.
         */
        private lateinit var item: EmailScreenViewModel.EmailItem
        /**
         * Local toggle for card clicks in choose mode; bind resets it to false so a recycled row
         * starts unchecked.
         */
        private var checked: Boolean = false

        fun hasInput(): Boolean = !binding.emailInput.text.isNullOrBlank()

        @MainThread
        fun clearText() {
            binding.emailInput.setText("")
        }

        @MainThread
        fun requestEditFocus() {
            binding.emailInput.requestFocus()
        }

        @MainThread
        fun clearEditFocus() {
            binding.emailInput.clearFocus()
        }

        /**
         * Saves nothing itself: it returns the view model's isEmailUnchanged result for the
         * current text, this row's id and the checkbox state.
         */
        @MainThread
        fun saveEmail(): Boolean {
            val text = binding.emailInput.text.toString()

            return viewModel.isEmailUnchanged(
                address = text,
                id = item.emailId,
                preferred = binding.checkBox.isChecked
            )
        }

        @MainThread
        fun validateEmail(): Boolean {
            val text = binding.emailInput.text.toString()
            // Passes this row's id with the text, so the view model can tell which entry the text
            // belongs to.
            return viewModel.isEmailTaken(text, item.emailId)
        }

        fun resetText() {
            binding.emailInput.setText(item.emailAddress)
        }

        /**
         * The result is the negation of PhoneEmailValidator.isValid, so callers get true when that
         * check fails; isEmailFormatValid below works the same way with isFormatValid.
         */
        fun isEmailValid(): Boolean =
            !TextComparator.PhoneEmailValidator.isValid(binding.emailInput.text.toString())

        fun isInputEmpty(): Boolean = binding.emailInput.text.isNullOrBlank()

        fun isEmailFormatValid(): Boolean =
            !TextComparator.PhoneEmailValidator.isFormatValid(binding.emailInput.text.toString())

        fun hideEditor() {
            binding.displayRow.isVisible = true
            binding.editRow.isVisible = false
            binding.emailInput.setEditTextVisible(false)
            binding.helperRow.isGone = true
            ContextUtils.hideKeyboard(itemView.context, binding.emailInput)
        }

        /**
         * Throws ClassCastException if the list uses anything other than a LinearLayoutManager.
         * The keyboard and scroll steps are posted so they run after the visibility changes above
         * have gone through layout.
         */
        fun showEditor() {
            binding.displayRow.isGone = true
            binding.editRow.isVisible = true
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            binding.emailInput.setEditTextVisible(true)
            binding.emailInput.post { showKeyboard(this) }
            itemView.post { scrollToItem(layoutManager, this) }
        }

        fun showEmailError() {
            binding.errorText.isVisible = true
            binding.errorText.text =
                itemView.context.getString(R.string.pes_s7_0)
            binding.emailInput.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_error)
            )
        }

        /**
         * Same message as showEmailError, but it colours the hint instead of the text, for an
         * input that is still empty.
         */
        fun showHintError() {
            binding.errorText.isVisible = true
            binding.errorText.text =
                itemView.context.getString(R.string.pes_s7_0)
            binding.emailInput.setHintTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_error)
            )
        }

        private fun showTooLongError() {
            binding.errorText.isVisible = true
            binding.errorText.text =
                itemView.context.getString(R.string.pes_s8_0)
            binding.emailInput.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_error)
            )
        }

        fun showDuplicateError() {
            binding.errorText.isVisible = true
            binding.errorText.text =
                itemView.context.getString(R.string.pes_s7_1)
            binding.emailInput.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_error)
            )
        }

        fun showInvalidEmailError() {
            binding.errorText.isVisible = true
            binding.errorText.text =
                itemView.context.getString(R.string.pes_s10_0)
            binding.emailInput.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_error)
            )
        }

        fun isEditVisible(): Boolean = binding.emailInput.isVisible

        fun buildItem(): EmailScreenViewModel.EmailItem {
            val currentText = binding.emailInput.text.toString()
            val checked = binding.checkBox.isChecked
            val emailAddress = if (currentText.isEmpty()) {
                binding.maskedText.text.toString()
            } else {
                currentText
            }
            val emailAddressMasked = binding.maskedText.text.toString()
            return EmailScreenViewModel.EmailItem(
                emailId = item.emailId,
                emailAddress = emailAddress,
                preferred = checked,
                validated = item.validated,
                emailAddressMasked = emailAddressMasked
            )
        }

        fun updateCheckedState() {
            binding.checkBox.isChecked =
                this::item.isInitialized && item.isValid && item.preferred
        }

        /**
         * Clears any error styling left over from a previous bind. The card can be checked,
         * clicked or focused only in choose mode and only for entries that already have an
         * emailId.
         */
        fun updateCardState(chooseMode: Boolean) {
            binding.errorText.isGone = true
            binding.errorText.text = ""
            binding.emailInput.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_black)
            )
            binding.emailInput.setHintTextColor(
                ContextCompat.getColor(itemView.context, R.color.hh_lightGrey)
            )
            binding.card.isCheckable = chooseMode && item.emailId != null
            binding.card.isClickable = chooseMode && item.emailId != null
            binding.card.isFocusable = chooseMode && item.emailId != null
        }

        /**
         * item is assigned first because every later step reads it. The pending badge shows only
         * for validated entries whose position differs from the view model's selectedPosition.
         * executePendingBindings applies the data binding at once, before the editor is shown or
         * hidden.
         */
        fun bind(item: EmailScreenViewModel.EmailItem, chooseMode: Boolean): ViewHolder {
            this.item = item
            binding.emailInput.setText(item.emailAddress.ifEmpty { "" })
            binding.maskedText.text =
                PhoneFormatter.format(
                    item.emailAddress,
                    item.emailAddressMasked
                )
            binding.maskedText.transformationMethod =
                AddressTextTransforms.AlwaysMaskTransformation()
            binding.checkBox.isChecked = this.item.preferred
            binding.pendingBadge.isVisible =
                viewModel.selectedPosition.value != layoutPosition &&
                        item.validated
            if (chooseMode) {
                this.checked = false
                binding.card.setClickListener(this)
                binding.card.setOnCheckedChangeListener(this)
            }
            binding.moreButton.setOnClickListener { onCloseClick(this, it) }
            binding.editIcon.setOnClickListener { onEditIconClick(this, it) }
            binding.item = this.item
            binding.viewModel = this.viewModel
            binding.chooseMode = chooseMode
            binding.position = layoutPosition
            binding.lifecycleOwner = activity
            binding.executePendingBindings()

            // Items without an id are new entries and open directly in edit mode
            if (this.item.emailId == null) {
                showEditor()
            } else {
                hideEditor()
            }

            return this
        }

        /**
         * Only a change to checked reaches the view model; unchecking a card sends nothing.
         */
        override fun onCheckedChanged(card: MaterialCardView?, isChecked: Boolean) {
            if (isChecked) {
                viewModel.selectItem(item, layoutPosition)
            }
        }

        /**
         * Flipping the card's checked state here fires onCheckedChanged, which selects the item
         * when the card becomes checked.
         */
        override fun onClick(p0: View?) {
            checked = !checked
            binding.card.isChecked = checked
        }

        /**
         * Unchecks the more button when a popup using this listener closes.
         */
        override fun onDismiss() {
            binding.moreButton.isChecked = false
        }

        companion object {
            /**
             * After the change dialog's callback, the input is reset to the item's stored address
             * straight away, and selectItem runs 16 ms later, after that reset.
             */
            fun onCloseClick(holder: ViewHolder, view: View) {
                holder.activity.requireTwoFa {
                    if (holder.activity.hasPendingEdit()) {
                        holder.activity.showNoEmailDialog()
                    } else {
                        holder.activity.showTwoFaChangeDialog(
                            TwoFaVerificationScreenActivity.ItemType.EMAIL,
                            holder.item.validated
                        ) {
                            holder.binding.moreButton.postDelayed({
                                holder.viewModel.selectItem(
                                    holder.item,
                                    holder.layoutPosition
                                )
                            }, 16L)
                            holder.binding.emailInput.setText(holder.item.emailAddress)
                        }
                    }
                }
            }

            /**
             * Same gate as onCloseClick, but its callback only schedules onItemPrimaryAction, 16
             * ms later, and leaves the input text alone.
             */
            fun onEditIconClick(holder: ViewHolder, view: View) {
                holder.activity.requireTwoFa {
                    if (holder.activity.hasPendingEdit()) {
                        holder.activity.showNoEmailDialog()
                    } else {
                        holder.activity.showTwoFaChangeDialog(
                            TwoFaVerificationScreenActivity.ItemType.EMAIL,
                            holder.item.validated
                        ) {
                            holder.binding.editIcon.postDelayed({
                                holder.viewModel.onItemPrimaryAction(
                                    holder.item,
                                    holder.layoutPosition
                                )
                            }, 16L)
                        }
                    }
                }
            }

            private fun showKeyboard(holder: ViewHolder) {
                ContextUtils.showKeyboard(holder.itemView.context, holder.binding.emailInput)
            }

            /**
             * When the row is not the first fully visible one, its y position in the window
             * (location[1]) goes to viewModel.onRemoveClicked. A result of NO_POSITION also counts
             * as different, so the call is still made.
             */
            private fun scrollToItem(
                layoutManager: LinearLayoutManager,
                holder: ViewHolder
            ) {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != holder.layoutPosition) {
                    val location = IntArray(2)
                    holder.itemView.getLocationInWindow(location)
                    holder.viewModel.onRemoveClicked(location[1])
                }
            }
        }
    }

    /**
     * All Logger2 calls on this adapter are empty, so its log output is dropped.
     */
    override fun verbose(obj: Any?) {}

    override fun debug(obj: Any?) {}

    override fun error2(obj: Any?) {}
}
