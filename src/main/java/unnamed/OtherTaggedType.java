/*
 * An empty interface with the Tagged annotation and no members of its own.
 */
package unnamed;

@Tagged
public interface OtherTaggedType {
}
