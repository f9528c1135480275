/*
 * Empty interface whose only content is the ApiMarker and ScopeMarker annotations.
 */
package unnamed;

@ApiMarker
@ScopeMarker
public interface AnnotatedMarker {}
