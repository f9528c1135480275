package unnamed

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The constructor is private, so create is the only way to get an instance with the recreator
 * wired in.
 */
class SavedStateController private constructor(
    private val delegate: SavedStateRegistryDelegate
) {

    /**
     * The registry is built over the same delegate that the perform methods forward to.
     */
    val savedStateRegistry = SavedStateRegistry(delegate)

    /**
     * Runs the delegate's attach step.
     */
    @MainThread
    fun performAttach() {
        delegate.performAttach()
    }

    /**
     * Restores saved registry state.
     *
     * @param savedStateBundle A previously saved state, or null.
     */
    @MainThread
    fun performRestore(savedStateBundle: Bundle?) {
        delegate.performRestore(savedStateBundle)
    }

    /**
     * Saves registry state.
     *
     * @param outBundle The Bundle in which to place a state.
     */
    @MainThread
    fun performSave(outBundle: Bundle) {
        delegate.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController {
            // The recreator setup is handed to the delegate as a callback rather than run here.
            val delegate = SavedStateRegistryDelegate(owner) { attachRecreator(owner) }
            return SavedStateController(delegate)
        }

        private fun attachRecreator(owner: SavedStateRegistryOwner) {
            val recreator = Recreator(owner)
            // The Recreator starts receiving the owner's lifecycle events from here on.
            owner.lifecycle.addObserver(recreator)
        }
    }
}
