/*
 * Empty marker interface that carries the ElementaryAnnotation annotation.
 */
package unnamed;

@ElementaryAnnotation
public interface ConfigMarker {}
