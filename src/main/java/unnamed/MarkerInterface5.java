/*
 * Empty marker interface that carries only SerializableAnnotation and ElementaryAnnotation.
 */
package unnamed;

@SerializableAnnotation
@ElementaryAnnotation
public interface MarkerInterface5 {
}
