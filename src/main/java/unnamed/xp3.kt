package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The coroutine dispatchers under their shortened names: a the default pool, c IO, e the main thread. */
object xp3 {
    @JvmStatic
    fun a(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun c(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun e(): MainCoroutineDispatcher = Dispatchers.Main
}

/** A cold flow, under its shortened name. */
typealias ql5<T> = Flow<T>
