/*
 * Turns a JSON string into a tree node by running a stream decoder in object mode over a new
 * lexer, using only the deserializer's descriptor. It then closes the lexer, and adds a lexer
 * helper that parses a read string.
 */
package unnamed

object JsonTreeDecoding {

    @InternalJsonApi
    fun <T> decodeToTree(
        json: Json,
        deserializer: DeserializationStrategy<T>,
        string: String
    ): JsonTreeNode {
        val lexer = LexerFactory.createLexer(json, string)

        val node = JsonStreamDecoder(json, DecodeMode.OBJ, lexer, deserializer.descriptor, null).decodeElement()
        lexer.close()
        return node
    }

    inline fun <T> JsonLexer.parseOrFail(typeNameForError: String, parser: (String) -> T): T {
        val content = readString()
        try {
            return parser(content)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException from the parser is turned into a lexer failure quoting
            // the type name and raw input; other exceptions propagate.
            fail("Failed to parse type '$typeNameForError' for input '$content'")
        }
    }

}
