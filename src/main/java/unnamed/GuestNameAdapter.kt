package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.reservation.AdditionalGuestsScreenActivity.AdditionalGuestItem
import kotlinx.coroutines.CoroutineScope

/**
 * The list of the additional guests screen, in [groups]: a title group, one group of guest rows
 * per room, and a last group holding the row that adds a guest. A guest row edits one guest's last
 * and first name; the add row gives the first room that has room left ([AdditionalGuestItem.maxAddNumber])
 * another row, and added rows can be deleted again. When a name field gets the focus, the row is
 * scrolled up through [onScrollTo] so the keyboard, [keyboardOffset] pixels high, does not hide it.
 */
class GuestNameAdapter(
    private val scope: CoroutineScope,
    private val keyboardOffset: Int,
    private val onCreated: (GuestNameAdapter) -> Unit,
    private val onScrollTo: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val groups = mutableListOf<MutableList<AdditionalGuestItem>>()

    /** True while a scroll asked for through [onScrollTo] has not been carried out yet. */
    var isScrolling = false

    private var showErrors = false

    private val rows: List<AdditionalGuestItem> get() = groups.flatten()

    private val guests: List<AdditionalGuestItem> get() = rows.filter { it.type == AdditionalGuestItem.TYPE_GUEST }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(itemGroups: MutableList<MutableList<AdditionalGuestItem>?>) {
        groups.clear()
        itemGroups.filterNotNull().forEach { groups.add(it) }
        notifyDataSetChanged()
        onCreated(this)
    }

    /** Whether any guest row has a name entered. */
    fun hasGuests(): Boolean = guests.any { !isBlank(it) }

    /** Every guest row is either left empty or has both its last and first name. */
    fun isValid(): Boolean = guests.all { isComplete(it) || isBlank(it) }

    /** Marks the rows with only one of the two names and scrolls to the first of them. */
    @SuppressLint("NotifyDataSetChanged")
    fun showValidationErrors() {
        showErrors = true
        notifyDataSetChanged()
        val first = rows.indexOfFirst { it.type == AdditionalGuestItem.TYPE_GUEST && !isComplete(it) && !isBlank(it) }
        if (first >= 0) {
            isScrolling = true
            onScrollTo(first)
        }
    }

    /** The names entered for [room], in the order of its rows; empty rows are left out. */
    fun collectNames(room: GuestRoomInfo): MutableList<GuestRoomInfo.Name> =
        guests.filter { it.roomInfo === room && isComplete(it) }
            .map { GuestRoomInfo.Name(it.lastName, it.lastPinYinName, it.firstName, it.firstPinYinName) }
            .toMutableList()

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (viewType) {
            AdditionalGuestItem.TYPE_TITLE -> R.layout.item_additional_guest_title
            AdditionalGuestItem.TYPE_ADD -> R.layout.item_additional_guest_click
            else -> R.layout.item_additional_guest_input
        }
        val view = inflater.inflate(layout, parent, false)
        return when (viewType) {
            AdditionalGuestItem.TYPE_TITLE -> TitleHolder(view)
            AdditionalGuestItem.TYPE_ADD -> AddHolder(view)
            else -> GuestHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows[position]
        when (holder) {
            is TitleHolder -> holder.title.text = item.text
            is AddHolder -> holder.itemView.setOnClickListener { addGuest() }
            is GuestHolder -> holder.bind(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addGuest() {
        val group = groups.firstOrNull { group ->
            val first = group.firstOrNull()
            first?.type == AdditionalGuestItem.TYPE_GUEST && group.size < first.maxAddNumber
        } ?: return
        val template = group.first()
        group.add(
            AdditionalGuestItem(
                type = AdditionalGuestItem.TYPE_GUEST,
                text = template.text,
                maxAddNumber = template.maxAddNumber,
                needDelete = true,
                roomInfo = template.roomInfo,
            )
        )
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteGuest(item: AdditionalGuestItem) {
        groups.forEach { it.remove(item) }
        notifyDataSetChanged()
    }

    private fun isBlank(item: AdditionalGuestItem) = item.lastName.isNullOrBlank() && item.firstName.isNullOrBlank()

    private fun isComplete(item: AdditionalGuestItem) = !item.lastName.isNullOrBlank() && !item.firstName.isNullOrBlank()

    private class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.guestTitleText)
    }

    private class AddHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class GuestHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val roomText: TextView = view.findViewById(R.id.guestRoomText)
        private val lastName: EditText = view.findViewById(R.id.guestLastNameInput)
        private val firstName: EditText = view.findViewById(R.id.guestFirstNameInput)
        private val delete: View = view.findViewById(R.id.guestDeleteIcon)
        private val error: View = view.findViewById(R.id.guestErrorText)
        private var item: AdditionalGuestItem? = null

        init {
            lastName.doAfterTextChanged { text -> item?.lastName = text?.toString() }
            firstName.doAfterTextChanged { text -> item?.firstName = text?.toString() }
            val focusListener = View.OnFocusChangeListener { field, hasFocus ->
                // A field low on the screen is scrolled up so the keyboard does not cover it.
                if (hasFocus && !isScrolling && field.bottom + itemView.top > itemView.rootView.height - keyboardOffset) {
                    isScrolling = true
                    onScrollTo(bindingAdapterPosition)
                }
            }
            lastName.onFocusChangeListener = focusListener
            firstName.onFocusChangeListener = focusListener
        }

        fun bind(guest: AdditionalGuestItem) {
            item = null
            roomText.text = guest.text
            lastName.setText(guest.lastName)
            firstName.setText(guest.firstName)
            item = guest
            delete.visibility = if (guest.needDelete) View.VISIBLE else View.GONE
            delete.setOnClickListener { deleteGuest(guest) }
            error.visibility = if (showErrors && !isComplete(guest) && !isBlank(guest)) View.VISIBLE else View.GONE
        }
    }
}
