/*
 * Returns a new ThreadLocal whose value starts as null on each thread.
 */
package unnamed

fun <T : Any?> createThreadLocal(name: ThreadLocalKey): ThreadLocal<T> = ThreadLocal()
