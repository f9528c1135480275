/*
 * Raw-typed LinkedHashMap with no additions, so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InsertionOrderedMap extends LinkedHashMap {
}
