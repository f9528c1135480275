package unnamed

/**
 * Only prettyPrint decides which writer wraps the given one.
 */
internal object PresenterFactory {
    /**
     * Creates a [JsonWriter] for [writer], an indenting one when [json] is configured for pretty printing.
     */
    fun create(writer: JsonWriter2, json: Json): JsonWriter =
        if (json.config.prettyPrint) IndentingJsonWriter(writer, json) else JsonWriter(writer)
}
