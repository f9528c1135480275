/*
 * Adapts an ObservableList for a RecyclerView, binding each row to a list element and turning list
 * change events into adapter notifications. Binding resolves the element through toDataPosition
 * and passes it to the onBindItem or onBindItemWithPayloads hooks, which subclasses override. The
 * change callback is registered on attach and removed on detach, so list edits reach the adapter
 * only while it is attached to a RecyclerView.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.databinding.ObservableList
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView

abstract class ObservableListAdapter<E, VB : ViewBinding>(
    val dataList: ObservableList<E>,
) : BaseBindingAdapter<VB>(0) {

    /**
     * Identity by default; an override must return an index in 0 until dataList.size, since
     * getItemCount reports the full list size and dataList[...] throws otherwise.
     */
    open fun toDataPosition(listPosition: Int): Int = listPosition

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        super.onBindViewHolder(holder, position)
        onBindItem(holder, position, holder.viewBinding, dataList[toDataPosition(position)])
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        onBindItemWithPayloads(holder, position, holder.viewBinding, dataList[toDataPosition(position)], payloads)
    }

    open fun onBindItem(holder: BindingViewHolder<VB>, position: Int, viewBinding: VB, item: E) {}

    open fun onBindItemWithPayloads(holder: BindingViewHolder<VB>, position: Int, viewBinding: VB, item: E, payloads: List<Any>) {}

    /**
     * Kept as one instance so the object removed on detach is the same one added on attach.
     */
    val callback = ListChangedCallback()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        dataList.addOnListChangedCallback(callback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        dataList.removeOnListChangedCallback(callback)
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ListChangedCallback : ObservableList.OnListChangedCallback<ObservableList<E>>() {

        override fun onChanged(sender: ObservableList<E>?) {
            notifyDataSetChanged()
        }

        /**
         * Positions are forwarded unmapped, so these range notifications assume adapter and list
         * positions match, as with the default toDataPosition.
         */
        override fun onItemRangeChanged(sender: ObservableList<E>?, positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<E>?, positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableList<E>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Moves are not mapped to item moves; the whole list is refreshed.
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableList<E>?, positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }
}
