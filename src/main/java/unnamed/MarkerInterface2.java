/*
 * Declares no members. Its only content is the TypeMarker annotation.
 */
package unnamed;

@TypeMarker
public interface MarkerInterface2 {
}
