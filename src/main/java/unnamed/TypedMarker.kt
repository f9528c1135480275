/*
 * Declares an empty generic interface that carries only its annotations.
 */
package unnamed

@Final
@ExperimentalApi
interface TypedMarker<T>
