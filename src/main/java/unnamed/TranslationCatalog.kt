package unnamed

/**
 * An [IssueRegistry] with maps of definitions and a string catalog used to
 * translate names.
 */
interface TranslationCatalog : IssueRegistry {
    /**
     * Mutable so addMessage can append to it.
     */
    override val issues: MutableList<Issue>

    /**
     * Retrieves the directive definition map from this catalog.
     */
    val typeMap: Map<String, DirectiveDefinition>

    /**
     * Retrieves the string catalog from this catalog.
     */
    val stringMap: Map<String, String>

    /**
     * Retrieves the schema object map from this catalog.
     */
    val schemaMap: Map<String, AbstractTypeDefinition>

    /**
     * Translates the string back to what’s in the string catalog,
     * or it returns the value itself if the string doesn’t appear in the catalog
     *
     * @param name the string value to pull from the catalog
     * @return translated string
     */
    fun translate(name: String): String {
        // A name missing from stringMap comes back unchanged.
        val translation = stringMap.get(name)
        return translation ?: name
    }

    /**
     * Looks up the "@"-prefixed name in the string catalog.
     *
     * @param name the value to pull from the string catalog
     * @return the stored value without its first character, or the value itself if nothing stored
     */
    fun lookupReference(name: String): String {
        val translation = stringMap.get("@$name")
        // The lookup key gets an "@" prefix. If "@x" maps to "#Foo", the result is "Foo". An empty
        // stored value makes substring(1) throw.
        return translation?.substring(1) ?: name
    }

    /**
     * Adds a message with its source location to the issues.
     *
     * @param message the message text
     * @param sourceLocation the source location of the message
     */
    fun addMessage(message: String, sourceLocation: SourceLocation?) {
        // A null source location is accepted and stored with the message.
        issues.add(SourcedMessage2(message, sourceLocation))
    }
}
