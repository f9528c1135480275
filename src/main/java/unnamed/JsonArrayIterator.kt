package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.ReaderJsonLexer
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.TC_BEGIN_LIST
import kotlinx.serialization.json.internal.TC_END_LIST
import kotlinx.serialization.json.internal.WriteMode

/*
 * Iterates over the elements of a single JSON array, decoding each element with [StreamingJsonDecoder].
 */
internal class JsonArrayIterator<T>(
    private val json: Json,
    private val lexer: ReaderJsonLexer,
    private val deserializer: DeserializationStrategy<T>
) : Iterator<T> {

    /**
     * Once the closing bracket is consumed, hasNext keeps returning false without reading again.
     */
    private var done = false
    /**
     * The lexer is expected to sit just after '['. A comma is required only before the second and
     * later elements.
     */
    private var first = true
    override fun hasNext(): Boolean {
        return when {
            done -> false
            // After ']' only end of input may follow. A second array gets its own error message.
            lexer.peekNextToken() == TC_END_LIST -> {
                done = true
                lexer.consumeNextToken(TC_END_LIST) // Consume the end of the current list
                // If the tokenizer could have more tokens, there is more than one stream
                // Consuming it to prohibit new streams
                if (lexer.isNotEof()) {
                    val next = lexer.peekNextToken()
                    if (next == TC_BEGIN_LIST) {
                        lexer.fail("There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\n" +
                                "If you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.")
                    }
                    lexer.expectEof()
                }
                // Do nothing, iterator is exhausted, input is consumed
                false
            }
            // Input that ends before ']' fails here.
            !lexer.isNotEof() && !done -> lexer.fail(TC_END_LIST)
            else -> true
        }
    }

    override fun next(): T {
        if (first) {
            first = false
        } else {
            lexer.consumeNextToken(',')
        }
        // Each element gets a fresh decoder over the shared lexer, so every decode moves the same
        // input position forward.
        val decoder = StreamingJsonDecoder(json, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        return decoder.decodeSerializableValue(deserializer)
    }
}
