/*
 * Wraps an existing Set as a MutableElementSet by handing it to DelegatingCollection.
 */
package unnamed

internal class ReadOnlySet<out E> internal constructor(
    impl: Set<E>
) : DelegatingCollection<E>(impl), MutableElementSet<E>
