package unnamed;

/**
 * Marker interface with no members; only its annotation carries meaning.
 */
@Experimental2
public interface Internal {}
