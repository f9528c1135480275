/*
 * Wraps a single Schema instance in an internal holder class.
 */
package unnamed

internal class SchemaHolder(val __schema: Schema)
