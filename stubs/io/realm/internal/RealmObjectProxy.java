// Stands in for Realm's io.realm.internal.RealmObjectProxy (native library, not loadable here): the
// mark of a generated proxy, the class of each object that the store holds for a module's model.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    /** A detached copy made at depth minDepth. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
