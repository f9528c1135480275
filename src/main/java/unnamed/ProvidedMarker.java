/*
 * Interface with no members that only carries the ProvidesAnnotation and TypeAnnotation8
 * annotations.
 */
package unnamed;

@ProvidesAnnotation
@TypeAnnotation8
public interface ProvidedMarker {
}
