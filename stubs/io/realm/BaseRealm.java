// Stands in for Realm's io.realm.BaseRealm (native library, not loadable here). The stand-in keeps
// each configuration's objects in memory, in a Store shared by every Realm opened on it: one list
// of stored objects per class, written under one write transaction at a time.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

abstract class BaseRealm implements java.io.Closeable {
    /** What a mediator's newInstance passes to the proxy it makes. */
    public static final class RealmObjectContext {
        BaseRealm realm;
        Row row;
        ColumnInfo columnInfo;
        boolean acceptDefaultValue;
        List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Store s = STORES.get(configuration.name);
            if (s == null) STORES.put(configuration.name, s = new Store());
            store = s;
        }
    }

    /** The objects of one configuration. */
    static final class Store {
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Set<Object> stored = Collections.newSetFromMap(new IdentityHashMap<>());
        final ReentrantLock writeLock = new ReentrantLock();
        /** Objects with change listeners, and their field values when last reported. */
        final Map<RealmObject, List<Object>> watched = new WeakHashMap<>();
        private Map<Class<?>, List<Object>> tablesAtBegin;
        private Map<Object, List<Object>> valuesAtBegin;

        synchronized List<Object> table(Class<?> modelClass) {
            return tables.computeIfAbsent(modelClass, c -> new ArrayList<>());
        }

        synchronized boolean contains(Object object) {
            return stored.contains(object);
        }

        synchronized void add(Object object) {
            table(modelClass(object.getClass())).add(object);
            stored.add(object);
        }

        synchronized void remove(Object object) {
            if (stored.remove(object)) {
                List<Object> table = table(modelClass(object.getClass()));
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        void begin() {
            writeLock.lock();
            synchronized (this) {
                tablesAtBegin = new HashMap<>();
                valuesAtBegin = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                    tablesAtBegin.put(e.getKey(), new ArrayList<>(e.getValue()));
                    for (Object o : e.getValue()) valuesAtBegin.put(o, values(o));
                }
            }
        }

        void commit() {
            checkInTransaction();
            synchronized (this) {
                tablesAtBegin = null;
                valuesAtBegin = null;
                for (Map.Entry<RealmObject, List<Object>> e : new ArrayList<>(watched.entrySet())) {
                    RealmObject object = e.getKey();
                    List<Object> now = values(object);
                    if (!stored.contains(object) || !now.equals(e.getValue())) {
                        if (stored.contains(object)) watched.put(object, now);
                        else watched.remove(object);
                        object.notifyListeners(new ObjectChangeSet() {
                        });
                    }
                }
            }
            writeLock.unlock();
        }

        /** Puts back the objects and field values that the store held when the transaction began. */
        void cancel() {
            checkInTransaction();
            synchronized (this) {
                tables.clear();
                tables.putAll(tablesAtBegin);
                stored.clear();
                for (Map.Entry<Object, List<Object>> e : valuesAtBegin.entrySet()) {
                    stored.add(e.getKey());
                    List<Field> fields = fields(e.getKey().getClass());
                    for (int i = 0; i < fields.size(); i++) {
                        Object value = e.getValue().get(i);
                        set(fields.get(i), e.getKey(), value instanceof ListValue ? ((ListValue) value).restore() : value);
                    }
                }
                tablesAtBegin = null;
                valuesAtBegin = null;
            }
            writeLock.unlock();
        }

        synchronized void watch(RealmObject object) {
            watched.put(object, values(object));
        }

        synchronized void unwatch(RealmObject object) {
            watched.remove(object);
        }
    }

    /** A list field's instance and its elements at the time of a snapshot. */
    private static final class ListValue {
        final List<Object> list;
        final List<Object> elements;

        ListValue(List<Object> list) {
            this.list = list;
            this.elements = new ArrayList<>(list);
        }

        List<Object> restore() {
            list.clear();
            list.addAll(elements);
            return list;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListValue && ((ListValue) other).list == list && ((ListValue) other).elements.equals(elements);
        }

        @Override
        public int hashCode() {
            return elements.hashCode();
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> values(Object object) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            values.add(value instanceof List ? new ListValue((List<Object>) value) : value);
        }
        return values;
    }

    /** The model class of a stored object: a generated proxy stands for its superclass. */
    @SuppressWarnings("unchecked")
    static <E> Class<E> modelClass(Class<?> clazz) {
        return (Class<E>) (RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz);
    }

    /** The stored fields of a model class: all but static, transient and @Ignore ones. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(modelClass(clazz), c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + modelClass(clazz).getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Handler currentThreadHandler() {
        Looper looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        return new Handler(looper);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Closing cancels a write transaction that this thread left open. */
    @Override
    public void close() {
        if (!closed && isInTransaction()) cancelTransaction();
        closed = true;
    }
}
