/*
 * Pairs a definition of any Definition subtype with its linked schema.
 */
package unnamed

public class DefinitionWithSchema<T : Definition>(
    public val definition: T,
    public val linkedSchema: LinkedSchema
)
