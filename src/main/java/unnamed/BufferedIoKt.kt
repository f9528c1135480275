/*
 * Exposes document parsing, normalization, schema building and output as top-level functions, each
 * forwarding its arguments unchanged to one of four helper objects: NodeConversions,
 * DocumentParsing, DocumentFiles or DocumentPaths. A typical path parses text, a File, a
 * BufferedSource or an okio Path into a ParsedDocument, turns it into a DocumentSchema with
 * toSchema and then into an OutputDocument, which toText renders as a string or writeTo writes to
 * a file.
 */
package unnamed

import java.io.File
import java.io.IOException
import okio.BufferedSource
import okio.Path

fun objectNodeOf(fields: Map<String, ValueNode>): ObjectNode = NodeConversions.objectNodeOf(fields)

fun nameOrNull(node: ObjectNode): String? = NodeConversions.nameOrNull(node)

@ExperimentalParserApi
fun normalize(document: ParsedDocument): ParsedDocument = DocumentParsing.normalize(document)

fun toDisplayString(node: ObjectNode): String = NodeConversions.toDisplayString(node)

fun stringField(node: ObjectNode, key: String): String? = NodeConversions.stringField(node, key)

fun descriptionOrNull(node: ObjectNode): String? = NodeConversions.descriptionOrNull(node)

fun toSchema(document: ParsedDocument): DocumentSchema = DocumentParsing.toSchema(document)

fun toOutputDocument(schema: DocumentSchema): OutputDocument = NodeConversions.toOutputDocument(schema)

@Throws(IOException::class)
fun parseDocument(file: File): ParsedDocument = DocumentFiles.parseDocument(file)

@Throws(IOException::class)
fun parseDocument(text: String): ParsedDocument = DocumentParsing.parseDocument(text)

@LegacyParserApi
@Throws(IOException::class)
fun parseDocument(source: BufferedSource, filePath: String? = null): ParsedDocument =
    DocumentParsing.parseDocument(source, filePath)

@LegacyParserApi
@Throws(IOException::class)
fun parseDocument(path: Path): ParsedDocument = DocumentPaths.parseDocument(path)

fun toText(document: OutputDocument): String = NodeConversions.toText(document)

@Throws(IOException::class)
fun writeTo(document: OutputDocument, file: File) {
    DocumentFiles.writeTo(document, file)
}
