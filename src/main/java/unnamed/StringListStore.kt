/*
 * A process-wide singleton holding a list of names, which stays empty until assigned.
 */
package unnamed

object StringListStore {

    var names: List<String> = emptyList()

    fun clear() {
    }
}
