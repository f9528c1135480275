package unnamed

/**
 * Validates this operation together with the given fragments against [schema]
 * and returns the issues found.
 */
@Deprecated(message = "Use GQLDocument.validate() instead")
@Suppress("DeprecatedCallableAddReplaceWith")
fun OperationDefinition.resolveFragments(
  schema: Schema2,
  fragments: Map<String, FragmentDefinition>
) = validateDocument(
  DefinitionList(definitions = (fragments.values + this), null), schema).issues

/**
 * Returns the schema's root type definition for this operation's type, or null if unknown.
 */
fun OperationDefinition.rootTypeOf(schema: Schema2): AbstractTypeDefinition? = when (operationType) {
  "query" -> schema.queryType
  "mutation" -> schema.mutationType
  "subscription" -> schema.subscriptionType
  else -> null
}
