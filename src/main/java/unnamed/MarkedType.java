/*
 * An empty marker interface carrying the Marked annotation; it declares no methods.
 */
package unnamed;

@Marked
public interface MarkedType {
}
