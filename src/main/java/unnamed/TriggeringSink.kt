/*
 * An okio Sink that forwards at most triggerByteCount bytes to its delegate and calls trigger once
 * when exactly that many have been written. Every later byte is consumed from the source and
 * dropped. close, flush and timeout pass straight through to the delegate.
 */
package unnamed

import java.io.IOException

import kotlin.math.min

import okio.Buffer
import okio.Sink
import okio.Timeout

class TriggeringSink(
    private val delegate: Sink,
    private val triggerByteCount: Long,
    private val trigger: () -> Unit,
) : Sink {
    private var bytesWritten = 0L

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (byteCount == 0L) {
            return
        }
        if (bytesWritten == triggerByteCount) {
            source.skip(byteCount)
            return
        }

        // Example: with a limit of 10, 7 bytes already written and a write of 5, this line gives
        // 3. bytesWritten then reaches 10, trigger fires, and the final skip drops the remaining
        // 2.
        val bytesToWrite = min(byteCount, triggerByteCount - bytesWritten)
        bytesWritten += bytesToWrite
        delegate.write(source, bytesToWrite)
        if (bytesWritten == triggerByteCount) {
            trigger()
        }
        source.skip(byteCount - bytesToWrite)
    }
}
