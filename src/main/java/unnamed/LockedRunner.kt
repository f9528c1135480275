/*
 * Runs blocks one at a time under this instance's monitor lock.
 */
package unnamed

class LockedRunner {
    fun <Answer> runSynchronized(block: () -> Answer): Answer = synchronized(this, block)
}
