/*
 * Empty marker interface, itself tagged with ElementaryAnnotation.
 */
package unnamed;

@ElementaryAnnotation
public interface Marker5 {
}
