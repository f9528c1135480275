/*
 * A coroutine context element carrying a numeric id that tags the current thread's name while the
 * coroutine runs. updateThreadContext writes " @name#id" into the name and returns the previous
 * name, and that value must later be passed to restoreThreadContext to put it back. Equality and
 * hashing depend on id alone.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@PublishedApi
@IgnoreJRERequirement
internal data class CoroutineId(val id: Long) : AbstractCoroutineContextElement(CoroutineId), StateHolder2<String> {
    companion object Key2 : CoroutineContext.Key<CoroutineId>

    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }

    override fun updateThreadContext(context: CoroutineContext): String {
        // Uses "coroutine" as the name when the context lookup yields null.
        val coroutineName = context[a43.c]?.b ?: "coroutine"
        val currentThread = Thread.currentThread()
        val oldName = currentThread.name
        // Replaces any previous " @name#id" suffix of the thread name with this coroutine's one
        val lastIndex = oldName.lastIndexOf(" @").takeIf { it >= 0 } ?: oldName.length
        // With old name "main @io#3", coroutine name "net" and id 7, lastIndex is 4 and the thread
        // becomes "main @net#7"; the old name "main" also gives "main @net#7".
        currentThread.name =
            StringBuilder(lastIndex + coroutineName.length + 10).run {
                append(oldName, 0, lastIndex)
                append(" @").append(coroutineName).append('#').append(id.toString())
            }.toString()

        return oldName
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CoroutineId -> false
        else -> id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "CoroutineId($id)"
}
