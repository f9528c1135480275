// Stands in for Realm's io.realm.RealmObject (native library, not loadable here): the base of the
// stored classes. An object that a Realm returns is the one its in-memory store holds, so changes
// made to it inside a transaction are what later queries see.
package io.realm;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object; null while it is not stored. */
    transient BaseRealm.Store store;
    /** False until the asynchronous query that returned this object has run. */
    transient boolean loaded = true;
    /** Set when an asynchronous query found nothing: the object it returned stands for no object. */
    transient boolean found = true;
    private transient List<Object[]> listeners;

    public final boolean isValid() {
        return found && (store == null || store.contains(this));
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.remove(this);
    }

    /** The listener is called on this thread's looper when the object changes (or its query delivers it). */
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        synchronized (this) {
            if (listeners == null) listeners = new ArrayList<>();
            listeners.add(new Object[]{listener, BaseRealm.currentThreadHandler()});
        }
        if (store != null) store.watch(this);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmObjectChangeListener<E> listener) {
        synchronized (this) {
            if (listeners != null) listeners.removeIf(l -> l[0] == listener);
        }
    }

    public final void removeAllChangeListeners() {
        synchronized (this) {
            listeners = null;
        }
        if (store != null) store.unwatch(this);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    final void notifyListeners(ObjectChangeSet changeSet) {
        List<Object[]> current;
        synchronized (this) {
            if (listeners == null) return;
            current = new ArrayList<>(listeners);
        }
        for (Object[] l : current) {
            ((Handler) l[1]).post(() -> {
                synchronized (this) {
                    if (listeners == null || !listeners.contains(l)) return;
                }
                ((RealmObjectChangeListener) l[0]).onChange(this, changeSet);
            });
        }
    }
}
