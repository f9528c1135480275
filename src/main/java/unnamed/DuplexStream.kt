package unnamed

import okhttp3.ExperimentalOkHttpApi
import okio.BufferedSink
import okio.BufferedSource

/**
 * A paired sink and source; [cancel] releases both.
 */
@ExperimentalOkHttpApi
interface DuplexStream {
    /**
     * Returns the sink to write data to.
     */
    fun getSink(): BufferedSink

    /**
     * Returns the source to read data from.
     */
    fun getSource(): BufferedSource

    /**
     * Cancels reading and writing.
     */
    fun cancel()
}
