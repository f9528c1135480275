package unnamed

import java.io.File
import java.io.FileNotFoundException
import okio.BufferedSink

/**
 * Prints this node to a string.
 *
 * @param newlineChar The newline character to use.
 */
fun AstNode.print(
    newlineChar: String = System.lineSeparator(),
): String =
    DocumentPrinter.print(this, newlineChar)

/**
 * Writes this node to a file.
 *
 * @param destination The file to write to.
 * @param newlineChar The newline character to use.
 * @throws FileNotFoundException If [destination] cannot be opened for writing
 */
@Throws(FileNotFoundException::class)
fun AstNode.writeToFile(
    destination: File,
    newlineChar: String = System.lineSeparator(),
) = DocumentFileWriter.writeToFile(this, destination, newlineChar)

/**
 * Writes this node to a sink.
 *
 * @param out Sink to write to.
 * @param newlineChar The newline character to use.
 */
@ExperimentalSinkApi
fun AstNode.writeTo(
    out: BufferedSink,
    newlineChar: String = System.lineSeparator(),
) = DocumentPrinter.writeTo(this, out, newlineChar)
