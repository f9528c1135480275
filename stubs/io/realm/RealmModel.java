// Stands in for Realm's io.realm.RealmModel (realm-android-library loads a native library that the
// JVM cannot load): the mark of a class that Realm stores.
package io.realm;

public interface RealmModel {
}
