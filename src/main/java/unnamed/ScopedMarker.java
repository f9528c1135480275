/*
 * Interface with no members whose only content is the ScopedAnnotation marker.
 */
package unnamed;

@ScopedAnnotation
public interface ScopedMarker {
}
