// Stands in for Realm's io.realm.RealmList (native library, not loadable here): a list field of a
// stored object; the in-memory store keeps it as it is.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
