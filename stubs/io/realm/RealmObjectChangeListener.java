// Stands in for Realm's io.realm.RealmObjectChangeListener (native library, not loadable here).
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    /** changeSet is null when an asynchronous query has delivered the object. */
    void onChange(T t, ObjectChangeSet changeSet);
}
