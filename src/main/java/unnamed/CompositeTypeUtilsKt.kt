package unnamed

/**
 * Check if the given type is a composite type in a GraphQL schema.
 * @param type - The type to check
 * @returns - Whether the type is composite
 */
internal fun isCompositeType(type: AbstractTypeDefinition): Boolean {
    return when (type) {
        is ObjectTypeDefinition -> true
        is MethodNode -> true
        is ClassBodyNode -> true
        else -> false
    }
}

/**
 * Check if any of the possible types of the given type is an abstract type.
 * @param type - The type to check
 * @param schema - The schema
 * @returns - Whether an abstract possible type exists
 */
internal fun hasCompositeImplementation(
    type: AbstractTypeDefinition,
    schema: Schema2,
): Boolean {
    // Returns true at the first implementation that is a ClassBodyNode or MethodNode. An empty
    // implementation list gives false.
    val possibleTypeNames = schema.getImplementations(type.name)

    for (possibleTypeName in possibleTypeNames) {
        // Every implementation name must resolve to a type, or !! throws.
        val possibleType = schema.getType(possibleTypeName)!!
        if (isAbstractType(possibleType)) {
            return true
        }
    }
    return false
}

/**
 * Check if the given type is an abstract type in a GraphQL schema.
 * @param type - The type to check.
 * @returns - Whether the type is abstract.
 */
fun isAbstractType(type: AbstractTypeDefinition): Boolean {
    return type is ClassBodyNode || type is MethodNode
}

/**
 * Checks whether the field has the @nonnull directive with the field or not.
 * @param objectType - The object type in which the field resides
 * @param fieldName - The name of the field.
 */
fun isFieldMarkedNonnull(
    objectType: AbstractTypeDefinition,
    fieldName: String,
    schema: Schema2? = null,
): Boolean {
    // Only ObjectTypeDefinition and MethodNode have their directives checked. Any other type is
    // never nonnull here.
    val classBody: List<Directive> = when (objectType) {
        is ObjectTypeDefinition -> objectType.directives
        is MethodNode -> objectType.directives
        else -> return false
    }

    val nonnullDirective = classBody.find {
        // With a schema, an aliased directive name counts as nonnull. Without one, only the
        // literal name matches.
        val name = schema?.getAlias(it.name) ?: it.name
        name == "nonnull"
    }

    if (nonnullDirective == null) {
        return false
    }

    // Only the first argument is read, and first() throws if there are none. Its value is parsed
    // as JSON, and only the TypeNode entries give field names.
    val directiveArgVal = nonnullDirective.arguments.first().value as ValueNode
    val fieldsArg = JsonDecoder2.parse(directiveArgVal.value).value as List<Any>
    val fields = fieldsArg.filterIsInstance<TypeNode>()
    val fieldsNameArg = fields.map { it.name }

    return fieldsNameArg.contains(fieldName)
}

/**
 * Get the name of all the possible types for the given abstract type.
 * @param type - The abstract type
 * @param schema - The schema
 * @returns - The possible type names
 */
fun getPossibleTypeNames(type: AbstractTypeDefinition, schema: Schema2): Set<String> {
    return schema.getPossibleTypes(type)
}

/**
 * Check whether the two types overlap or not.
 * @param type1 - The first type
 * @param type2 - Second type
 * @param schema - The schema
 * @returns - Whether the types overlap.
 */
fun typesOverlap(
    type1: AbstractTypeDefinition,
    type2: AbstractTypeDefinition,
    schema: Schema2,
): Boolean {
    // The types overlap when their possible-type sets share at least one name.
    return schema.getPossibleTypes(type1).intersect(schema.getPossibleTypes(type2)).isNotEmpty()
}
