/*
 * Declares a member-less marker interface carrying two annotations.
 */
package unnamed;

@ElementaryAnnotation
@SerializableAnnotation
public interface Marker2 {
}
