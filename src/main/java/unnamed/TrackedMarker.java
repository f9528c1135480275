/*
 * Marker interface with no members, annotated with ElementaryAnnotation.
 */
package unnamed;

@ElementaryAnnotation
public interface TrackedMarker {
}
