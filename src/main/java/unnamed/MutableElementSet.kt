/*
 * Interface that combines Set and CountedCollection and adds no members of its own.
 */
package unnamed

interface MutableElementSet<E> : Set<E>, CountedCollection<E>
