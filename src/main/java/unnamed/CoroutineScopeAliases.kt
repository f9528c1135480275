package unnamed

import androidx.annotation.CallSuper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** A coroutine scope, under the name the map views and loaders use. */
typealias e43 = CoroutineScope

/** Overrides must call the super method, under the name the map views use. */
typealias gl1 = CallSuper

/** Builds coroutine scopes. */
object f43 {
    /** A scope on the main thread with a supervisor job, as kotlinx's MainScope(). */
    @JvmStatic
    fun b(): CoroutineScope = MainScope()
}
