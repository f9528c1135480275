/*
 * Empty marker interface annotated with @ElementaryAnnotation; it declares no methods or
 * constants.
 */
package unnamed;

@ElementaryAnnotation
public interface ExtensionMarker {
}
