package unnamed

/**
 * Holds no element (null), a single element, or an [ArrayList] of elements.
 */
@JvmInline
value class InlineList<out E> @PublishedApi internal constructor(@PublishedApi internal val holder: Any? = null) {

    @Suppress("UNCHECKED_CAST")
    operator fun plus(element: @UnsafeVariance E): InlineList<E> = when {
        // An empty holder becomes the element itself, so no list is allocated.
        holder == null -> InlineList(element)
        holder is ArrayList<*> -> {
            holder as ArrayList<E>
            // This appends in place, so any InlineList sharing this holder also sees the new
            // element.
            holder.add(element)
            InlineList(holder)
        }
        else -> {
            // On the second element, promote to a list that keeps the first element at index 0.
            InlineList(ArrayList<E>(4).also { list ->
                list.add(holder as E)
                list.add(element)
            })
        }
    }

    // elements of a list are visited from the last to the first
    inline fun forEach(action: (E) -> Unit) {
        when {
            holder == null -> return
            holder is ArrayList<*> -> {
                for (i in holder.indices.reversed()) {
                    @Suppress("UNCHECKED_CAST") val element = holder[i] as E
                    action(element)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val element = holder as E
                action(element)
            }
        }
    }
}
