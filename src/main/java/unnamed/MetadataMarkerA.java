/*
 * Empty marker interface carrying only the ElementaryAnnotation annotation.
 */
package unnamed;

@ElementaryAnnotation
public interface MetadataMarkerA {}
