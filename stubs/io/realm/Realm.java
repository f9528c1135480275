// Stands in for Realm's io.realm.Realm (native library, not loadable here): a Realm opened on a
// configuration's in-memory store (shared by every Realm opened on the same name). Objects of a
// module's classes are made, copied and detached through the module's mediator
// (io.realm.<Module>Mediator) as the library does; classes of a configuration with no mediator
// are stored as they are.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    private final List<RealmProxyMediator> mediators = new ArrayList<>();
    private final RealmSchema schema = new RealmSchema(this);

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        List<String> names = new ArrayList<>();
        for (Object module : configuration.modules) names.add(module.getClass().getSimpleName());
        if (names.isEmpty()) names.add("DefaultRealmModule");
        for (String name : names) {
            try {
                Constructor<?> c = Class.forName("io.realm." + name + "Mediator").getDeclaredConstructor();
                c.setAccessible(true);
                mediators.add((RealmProxyMediator) c.newInstance());
            } catch (ReflectiveOperationException ignored) {
                // no mediator built for this module: its classes are stored as they are
            }
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        return new Realm(new RealmConfiguration.Builder().build());
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs transaction in a write transaction, cancelled if it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    RealmProxyMediator mediator(Class<?> clazz) {
        for (RealmProxyMediator mediator : mediators) {
            if (mediator.getModelClasses().contains(clazz)) return mediator;
        }
        if (!mediators.isEmpty()) throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        return null;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        mediator(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /** A new object of clazz, not yet stored: the mediator's proxy, or clazz itself. */
    @SuppressWarnings("unchecked")
    <E> E newObject(Class<E> clazz) {
        RealmProxyMediator mediator = mediator(clazz);
        if (mediator != null) {
            Class<? extends RealmModel> c = (Class<? extends RealmModel>) clazz;
            return (E) mediator.newInstance(c, this, null, schema.getColumnInfo(c), true, Collections.emptyList());
        }
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz, e);
        }
    }

    private void store(Object object) {
        if (object instanceof RealmObject) ((RealmObject) object).store = store;
        store.add(object);
    }

    private Object findByPrimaryKey(Class<?> clazz, Field primaryKey, Object value) {
        synchronized (store) {
            for (Object object : store.table(clazz)) {
                if (java.util.Objects.equals(get(primaryKey, object), value)) return object;
            }
        }
        return null;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        Field primaryKey = primaryKey(clazz);
        if (primaryKey == null) throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
        if (findByPrimaryKey(clazz, primaryKey, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = newObject(clazz);
        set(primaryKey, object, primaryKeyValue);
        store(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Copies object in, or onto the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <E extends RealmModel> E copy(E object, boolean update) {
        store.checkInTransaction();
        RealmProxyMediator mediator = mediator(modelClass(object.getClass()));
        Map cache = new HashMap<>();
        if (mediator != null) {
            return (E) mediator.copyOrUpdate(this, object, update, cache, EnumSet.noneOf(ImportFlag.class));
        }
        return (E) copyOrUpdate(object, update, cache);
    }

    /**
     * The stored copy of object: object itself when stored already, else the stored object with its
     * primary key (when update allows) or a new one, given object's field values; objects it refers
     * to are copied in the same way.
     */
    @SuppressWarnings("unchecked")
    Object copyOrUpdate(Object object, boolean update, Map<Object, Object> cache) {
        if (store.contains(object)) return object;
        Object copied = cache.get(object);
        if (copied != null) return copied;
        Class<?> clazz = modelClass(object.getClass());
        Field primaryKey = primaryKey(clazz);
        Object target = primaryKey == null ? null : findByPrimaryKey(clazz, primaryKey, get(primaryKey, object));
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(primaryKey, object));
        }
        boolean isNew = target == null;
        if (isNew) target = newObject(clazz);
        cache.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyOrUpdate(value, update, cache);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<Object>) value) {
                    list.add(element instanceof RealmModel ? copyOrUpdate(element, update, cache) : element);
                }
                value = list;
            }
            set(field, target, value);
        }
        if (isNew) store(target);
        return target;
    }

    /** An unmanaged copy of a stored object, with the objects it refers to copied down to maxDepth. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        RealmProxyMediator mediator = mediator(modelClass(realmObject.getClass()));
        if (mediator != null) return mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<>());
        return detachedCopy(realmObject, 0, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static <E> E detachedCopy(E object, int depth, int maxDepth, Map<Object, Object> cache) {
        if (depth > maxDepth || object == null) return null;
        Object copied = cache.get(object);
        if (copied != null) return (E) copied;
        Class<E> clazz = modelClass(object.getClass());
        E copy;
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            copy = c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz, e);
        }
        cache.put(object, copy);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = detachedCopy(value, depth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = null;
                if (depth < maxDepth) {
                    list = new RealmList<>();
                    for (Object element : (List<Object>) value) {
                        list.add(element instanceof RealmModel ? detachedCopy(element, depth + 1, maxDepth, cache) : element);
                    }
                }
                value = list;
            }
            set(field, copy, value);
        }
        return copy;
    }

    public void deleteAll() {
        store.checkInTransaction();
        synchronized (store) {
            for (Object object : new ArrayList<>(store.stored)) store.remove(object);
        }
    }
}
