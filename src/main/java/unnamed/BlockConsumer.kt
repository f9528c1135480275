/*
 * Adapts a Kotlin lambda to Consumer2, passing each received list of activity stacks straight to
 * it.
 */
package unnamed

import androidx.window.extensions.embedding.ActivityStack
import androidx.window.reflection.Consumer2

class BlockConsumer(@JvmField val block: (List<ActivityStack>) -> Unit) :
    Consumer2<List<ActivityStack>> {
    override fun accept(value: List<ActivityStack>) {
        block(value)
    }
}
