/*
 * Reads and writes files through okio. Opening wraps a buffered file source with the file's
 * absolute path, and writing stores the toJson output as UTF-8, with use closing the sink.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import okio.buffer
import okio.sink
import okio.source

@Throws(IOException::class)
fun File.openBufferedSource(): SourceReader =
    BufferedSourceFactory.create(FileInputStream(this).source().buffer(), absolutePath)

@Throws(IOException::class)
fun SchemaHolder.writeToFile(file: File) {
    FileOutputStream(file)
        .sink()
        .buffer()
        .use {
            it.writeUtf8(toJson(this))
        }
}
