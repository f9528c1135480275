// Stands in for Realm's io.realm.RealmResults (native library, not loadable here): the objects a
// query found, in the order they were stored.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
