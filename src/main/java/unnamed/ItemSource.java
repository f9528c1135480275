/*
 * Item source whose defaults yield nothing: create returns an EmptyItemSource, and getItems
 * returns an empty list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public interface ItemSource {

    static ItemSource create() {
        return new EmptyItemSource(0);
    }

    default Collection<Item> getItems() {
        return Collections.emptyList();
    }
}
