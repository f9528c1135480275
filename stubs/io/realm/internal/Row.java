// Stands in for Realm's io.realm.internal.Row (native library, not loadable here): the in-memory
// store keeps objects, not rows, so it hands mediators no row.
package io.realm.internal;

public interface Row {
}
