package unnamed;

/**
 * Declares no members; it is used only as a marker type.
 */
@MarkerAnnotation
public interface PlainMarker {
}
