/*
 * Marker interface with no members, annotated as Experimental.
 */
package unnamed;

@Experimental
public interface Flagged {
}
