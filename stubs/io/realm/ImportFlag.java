// Stands in for Realm's io.realm.ImportFlag (native library, not loadable here).
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
