package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KFunction

/**
 * A list adapter over typed rows: the type of each [TypedPayload] row picks the view holder that
 * [registerViewHolders] maps it to (or, for a single-type list, the one [getViewHolderCreator]
 * gives), and the holder is bound with this adapter, the row's position and the row's data.
 * A position past the rows counts as a row of type 1 with no data.
 */
open class CampaignSectionAdapter : RecyclerView.Adapter<ItemViewHolder<*, *, *>>() {

    val items: MutableList<TypedPayload> = mutableListOf()

    private val creators: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>> by lazy {
        HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>().also { registerViewHolders(it) }
    }

    /** Maps each view type to the constructor of its view holder, which takes the parent view. */
    open fun registerViewHolders(map: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>) {
    }

    /** The view holder constructor for every type that [registerViewHolders] does not map. */
    open fun getViewHolderCreator(): KFunction<ItemViewHolder<*, *, *>>? = null

    /** Replaces all rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(list: List<TypedPayload>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItems(list: List<TypedPayload>) = submitItems(list)

    fun submitList(list: List<TypedPayload>) = submitItems(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items.getOrNull(position)?.type ?: 1

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *, *> {
        val creator = creators[viewType] ?: getViewHolderCreator()
            ?: throw IllegalArgumentException("No view holder for view type $viewType")
        return (creator as (ViewGroup) -> ItemViewHolder<*, *, *>).invoke(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*, *, *>, position: Int) {
        // A row without data (Unit) binds as null.
        holder.bindPayload(this, position, items.getOrNull(position)?.data?.takeIf { it != Unit })
    }
}

/** The multi-type list adapter, under the name the key screens use. */
typealias BaseMultiTypeAdapter = CampaignSectionAdapter

/** A typed row of a [CampaignSectionAdapter]. */
typealias MultiTypeItem = TypedPayload

typealias ItemPayload = TypedPayload
