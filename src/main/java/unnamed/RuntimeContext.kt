/*
 * Bundles the ID generator, settings and clock for runtime code.
 */
package unnamed

@ExperimentalApi
public interface RuntimeContext : TracingContext {

    public val random: IdGenerator

    public val settings: RuntimeSettings

    public val clock: Clock
}
