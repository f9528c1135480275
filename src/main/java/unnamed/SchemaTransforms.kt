/*
 * Converts a node against an expected type and schema, then throws the first matching error from
 * the values gathered in the builder.
 */
package unnamed

private fun ignoreValue(value: Value2): Unit {
}

private fun addValueTo(builder: SchemaBuilder, value: Value2) {
    builder.values.add(ValueConverter.convert(value))
}

fun Node.transformWithSchema(expectedType: BoundNode, schema: Schema2): Node {
    val builder = SchemaBuilder(schema)
    // Values reported during conversion are discarded here, so only entries the conversion itself
    // puts in builder.values are checked.
    val node = ValueConverter.convertNode(builder, this, expectedType, false, false, ::ignoreValue)
    throwFirstMatchingError(builder.values)
    return node
}

fun Node.transformWithSchemaAndBuilder(expectedType: BoundNode, schema: Schema2): Node {
    val builder = SchemaBuilder(schema)
    // Each reported value is converted and appended to builder.values, so it is included in the
    // error check that follows.
    val node = ValueConverter.convertNode(builder, this, expectedType, false, false) {
        addValueTo(builder, it)
    }
    throwFirstMatchingError(builder.values)
    return node
}
