/*
 * Contract for types that expose a NavigationEventDispatcher through a read-only property.
 */
package unnamed

interface NavigationEventOwner {
    val navigationEventDispatcher: NavigationEventDispatcher
}
