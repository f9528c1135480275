/*
 * An empty interface with no methods, marked with ElementaryAnnotation.
 */
package unnamed;

@ElementaryAnnotation
public interface MarkerInterface {
}
