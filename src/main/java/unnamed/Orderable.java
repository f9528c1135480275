/*
 * A Sortable that can also be put into a given Ordering, which may reject it with
 * InvalidOrderingException.
 */
package unnamed;

import org.junit.runner.manipulation.InvalidOrderingException;

public interface Orderable extends Sortable {
    void order(Ordering ordering) throws InvalidOrderingException;
}
