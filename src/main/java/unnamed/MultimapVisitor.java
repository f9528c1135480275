package unnamed;

/**
 * Callback that receives a {@link KeyValueGroup}.
 */
@ApiMarker
@CompatibilityMarker
public interface MultimapVisitor<K, V> {
  /**
   * Visits {@code group}.
   *
   * @param group the group to visit
   */
  void visit(KeyValueGroup<K, V> group);
}
