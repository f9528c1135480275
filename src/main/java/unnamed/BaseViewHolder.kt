package unnamed

/** A row of a multi-type adapter, under the name the key screens use: the same as [ItemViewHolder]. */
typealias BaseViewHolder<A, B, D> = ItemViewHolder<A, B, D>
