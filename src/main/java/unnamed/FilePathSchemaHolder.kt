/*
 * Pairs a SchemaDefinition with an optional file path as a ThreadSafeSource2.
 */
package unnamed

internal class FilePathSchemaHolder(
    val __schema: SchemaDefinition,
    val filePath: String?
) : ThreadSafeSource2
