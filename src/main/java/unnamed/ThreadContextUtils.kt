/*
 * Saves and restores thread-local state for the StateHolder2 elements of a coroutine context.
 * countThreadElements sizes the work, updateThreadContext2 installs values and returns the old
 * state, and restoreThreadContext2 must get that same result and context back.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = ThreadLocalKey("NO_THREAD_ELEMENTS")

/**
 * Folds from 0: the first holder replaces 0 with itself, and a second turns that element into 2,
 * then 3 and so on. Other elements pass the accumulator through unchanged.
 */
private val ACCUMULATE_COUNT: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    when (element) {
        is StateHolder2<*> -> {
            val count = countOrElement as? Int ?: 1
            when (count) {
                0 -> element
                else -> count + 1
            }
        }
        else -> countOrElement
    }
}

private val FIND_THREAD_CONTEXT: (StateHolder2<*>?, CoroutineContext.Element) -> StateHolder2<*>? =
    { found, element ->
        found ?: element as? StateHolder2<*>
    }

private val UPDATE_STATE: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is StateHolder2<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.append(element, oldValue)
    }
    state
}

internal fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, ACCUMULATE_COUNT)!!

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
internal fun updateThreadContext2(context: CoroutineContext, countOrElement: Any?): Any? {
    val count = countOrElement ?: countThreadElements(context)
    // Zero holders return the marker. An Int count folds all holders into a ThreadState, while a
    // single holder passed in place of a count updates directly and its old value is returned.
    return if (count === 0) {
        NO_THREAD_ELEMENTS
    } else {
        when (count) {
            is Int -> context.fold(ThreadState(context, count), UPDATE_STATE)
            else -> (count as StateHolder2<Any?>).updateThreadContext(context)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext2(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path
        oldState is ThreadState -> {
            oldState.restore(context)
            return
        }

        else -> {
            // Any other old state is a single holder's previous value, restored on the first
            // holder found in the context.
            val state = context.fold(null, FIND_THREAD_CONTEXT)
                    as StateHolder2<Any?>
            state.restoreThreadContext(context, oldState)
        }
    }
}

internal fun findThreadContextElement(
    found: StateHolder2<*>?,
    element: CoroutineContext.Element,
): StateHolder2<*>? = throw NullPointerException()
