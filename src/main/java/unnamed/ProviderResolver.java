/*
 * Lookup contract that maps a name string to an AppLogger provider.
 */
package unnamed;

public interface ProviderResolver {
    AppLogger findProvider(String name);
}
