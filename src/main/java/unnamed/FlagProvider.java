/*
 * An interface that pairs an enabled check with a KeyTemplate the implementation supplies.
 */
package unnamed;

@StableApi
public interface FlagProvider {
    boolean isEnabled();

    KeyTemplate getKeyTemplate();
}
