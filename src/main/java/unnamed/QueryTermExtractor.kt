/*
 * Parses query text and returns the names of the selection fields of every operation definition,
 * comma-joined. A null root or any parse exception gives an empty string.
 */
package unnamed

object QueryTermExtractor {
    fun joinMatchedKeys(queryText: String): String {
        return try {
            val definitionRoot = QueryParser.parse(queryText).value as DefinitionList?
                ?: return ""

            // A linked set keeps first-seen order and drops repeats, so fields a, b, a give "a,b".
            val terms = linkedSetOf<String>()
            for (definition in definitionRoot.definitions.filterIsInstance<OperationDefinition>()) {
                for (selection in definition.selections.filterIsInstance<SelectionField>()) {
                    terms += selection.name
                }
            }
            terms.joinToString(",")
        } catch (e: Exception) {
            ""
        }
    }
}
