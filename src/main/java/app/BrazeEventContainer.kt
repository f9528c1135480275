package app

/**
 * Holds a collection of [BrazeActionEvent] along with meta-data about the events.
 */
data class BrazeEventContainer(val eventsList: Set<BrazeActionEvent>) : EmptyCheckable {
    /**
     * Fixed when the container is built, since the set is read-only here.
     */
    override val isEmpty: Boolean = eventsList.isEmpty()

    /**
     * An empty set returns false.
     */
    fun containsSessionStart(): Boolean {
        for (event in eventsList) {
            if (event.eventType == EventType.SESSION_START) {
                return true
            }
        }
        return false
    }
}
