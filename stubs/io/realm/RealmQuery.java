// Stands in for Realm's io.realm.RealmQuery (native library, not loadable here): finds stored
// objects of one class whose fields equal the given values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(BaseRealm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(BaseRealm.get(fields.get(i), object), values.get(i))) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (Object object : realm.store.table(clazz)) {
                if (matches(object)) found.add((E) object);
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The first match, delivered to its change listeners on this thread's looper. When nothing
     * matches, the object returned stands for no object: once delivered it is loaded but not valid.
     */
    public E findFirstAsync() {
        E first = findFirst();
        RealmObject result = (RealmObject) (first != null ? first : realm.newObject(clazz));
        if (first == null) {
            result.loaded = false;
            result.found = false;
        }
        BaseRealm.currentThreadHandler().post(() -> {
            result.loaded = true;
            result.notifyListeners(null);
        });
        @SuppressWarnings("unchecked") E e = (E) result;
        return e;
    }
}
