// Stands in for Realm's io.realm.internal.ColumnInfo (native library, not loadable here): the
// per-class column description that generated proxies define; the in-memory store reads fields
// by name instead.
package io.realm.internal;

public abstract class ColumnInfo {
}
