// Stands in for Realm's io.realm.ObjectChangeSet (native library, not loadable here).
package io.realm;

public interface ObjectChangeSet {
}
