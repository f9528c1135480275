package unnamed

/** Suspending waits, in milliseconds. */
object Delay {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)
}
