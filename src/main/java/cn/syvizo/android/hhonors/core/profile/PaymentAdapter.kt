/*
 * Shows a list of guest payment methods in a RecyclerView, binding each row's data-binding layout
 * to the shared PaymentScreenViewModel. The adapter owns the backing list, and replaceData swaps
 * its contents and redraws every row. In choose mode each card becomes checkable: a tap flips the
 * holder's own checked flag, and turning the card on reports the bound method to the view model as
 * selected. The delete box, the preferred checkbox and a long press each pass the bound item
 * straight to the view model. Every bound holder is also added as an observer of the screen's
 * lifecycle.
 */
package cn.syvizo.android.hhonors.core.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import com.google.android.material.card.MaterialCardView
import unnamed.PaymentItemBinding
import unnamed.PlaceholderFormatter
import unnamed.setClickListener

/**
 * If a caller passes its own list as mData, replaceData clears and refills that same list rather
 * than a copy.
 */
class PaymentAdapter(
    private val mScreen: LifecycleOwner,
    private val mViewModel: PaymentScreenViewModel,
    private val mChooseMode: Boolean,
    private val mData: MutableList<GuestPaymentMethod> = mutableListOf()
) : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {

    /**
     * Passed to bind as canChoose, where it only sets card.isEnabled in choose mode; outside
     * choose mode it changes nothing.
     */
    private var enabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PaymentItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            mViewModel
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData.size, mData[position], mScreen, mChooseMode, enabled)
        mScreen.lifecycle.addObserver(holder)
    }

    override fun getItemCount(): Int = mData.size

    /**
     * An empty newData leaves no rows; notifyDataSetChanged rebinds every visible holder with the
     * new items.
     */
    fun replaceData(newData: List<GuestPaymentMethod>) {
        mData.clear()
        mData.addAll(newData)
        notifyDataSetChanged()
    }

    fun getEnabled(): Boolean = enabled

    /**
     * Setting the value it already has returns early, with no redraw.
     */
    fun setEnabled(value: Boolean) {
        if (this.enabled == value) {
            return
        }
        notifyDataSetChanged()
        this.enabled = value
    }

    class ViewHolder(private val mBinding: PaymentItemBinding, private val mViewModel: PaymentScreenViewModel) :
        RecyclerView.ViewHolder(mBinding.root),
        LifecycleObserver,
        View.OnClickListener,
        MaterialCardView.OnCheckedChangeListener,
        PaymentOptionsPopup.ActionListener {

        private lateinit var mModel: GuestPaymentMethod
        private var checked: Boolean = false

        fun bind(
            itemCount: Int,
            item: GuestPaymentMethod,
            screen: LifecycleOwner,
            chooseMode: Boolean,
            canChoose: Boolean
        ) {
            mBinding.setItemCount(itemCount)
            mBinding.setModel(item)
            mBinding.setViewModel(mViewModel)
            mBinding.setChooseMode(chooseMode)
            // layoutPosition is read once here, so the row keeps the position it had at bind time
            // until it is bound again.
            mBinding.setPosition(layoutPosition)
            mBinding.lifecycleOwner = screen
            mBinding.detailText.transformationMethod = PlaceholderFormatter(0)
            mModel = item
            mBinding.deleteBox.setClickListener {
                // On the payment page, removal waits until the screen's cards are loaded, then runs
                // one delayed post later.
                if (screen is PaymentScreenActivity) screen.runAfterCardsLoaded { postSelect(this) } else postSelect(this)
            }
            mBinding.checkBox.setClickListener {
                mViewModel.selectPreferredPayment(mModel)
            }
            // A long press on an expired card only shows its notice; on other cards it is left unhandled.
            mBinding.root.setOnLongClickListener { mViewModel.checkExpiredPayment(mModel) }

            // checked is reset on every bind so that a recycled holder does not carry the previous
            // row's selection; mChooseMode is fixed per adapter, so rows never switch modes.
            if (chooseMode) {
                checked = false
                mBinding.card.isChecked = false
                mBinding.card.isCheckable = true
                mBinding.card.isClickable = true
                mBinding.card.isFocusable = true
                mBinding.card.setClickListener(this)
                mBinding.card.setOnCheckedChangeListener(this)
                mBinding.card.isEnabled = canChoose
            }

            // Applies the binding variables now instead of on the next frame, so the row shows
            // this item's values before it is drawn.
            mBinding.executePendingBindings()
        }

        /**
         * Only the preferred-payment checkbox is set here; the card's checked state stays as it
         * was.
         */
        fun setCheckedState(toggle: Boolean) {
            mBinding.checkBox.isChecked = toggle
        }

        /**
         * Taps on an unavailable payment are ignored and leave checked unchanged. Otherwise, going
         * from false to true sets card.isChecked, which fires onCheckedChanged(true) and calls
         * paymentSelected; going from true to false reports nothing.
         */
        override fun onClick(view: View?) {
            if (mViewModel.isPaymentUnavailable(mModel)) {
                return
            }
            checked = !checked
            mBinding.card.isChecked = checked
        }

        /**
         * Only a change to checked is reported, so unchecking a card never tells the view model.
         */
        override fun onCheckedChanged(card: MaterialCardView?, isChecked: Boolean) {
            if (isChecked) {
                mViewModel.paymentSelected(mModel)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        private fun autoDismissPopup() {
        }

        override fun onEdit() {
        }

        /**
         * Called by PaymentOptionsPopup after it has dismissed itself; deletes the method bound to
         * this holder.
         */
        override fun onDelete() {
            mViewModel.deleteRequested(mModel)
        }

        companion object {

            @JvmStatic
            fun postSelect(holder: ViewHolder) {
                // Waits 16 ms, about one frame at 60 Hz. mModel is read when the post is queued, not
                // when it runs.
                val model = holder.mModel
                holder.mBinding.deleteBox.postDelayed({ holder.mViewModel.deleteRequested(model) }, 16L)
            }

            @JvmStatic
            fun selectPayment(holder: ViewHolder) {
                holder.mViewModel.deleteRequested(holder.mModel)
            }
        }

    }

}
