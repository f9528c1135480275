/*
 * Wraps a Java Stream as a Flow through StreamFlowAdapter.
 */
package unnamed

import java.util.stream.Stream

fun <T> Stream<T>.asFlow(): Flow<T> = StreamFlowAdapter(this)
