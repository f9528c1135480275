/*
 * Serializer for String arrays. Both read paths delegate to the reader's readStringArray, and
 * createInstance converts an arbitrary collection into a String[]. It exposes a single shared
 * INSTANCE and a 64-bit type id hashed from a fixed name.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

public final class StringArraySerializer extends ArraySerializer {
    public static final StringArraySerializer INSTANCE = new StringArraySerializer();
    public static final long typeId = Hash.hashCode64("[String");

    public StringArraySerializer() {
        super(String[].class);
    }

    @Override // unnamed.ArraySerializer
    public Class getObjectClass() {
        return arrayClass;
    }

    @Override // unnamed.ArraySerializer
    public Object readJsonbObject(JsonReader3 jsonReader, Type type, Object obj, long j) {
        return jsonReader.readStringArray();
    }

    @Override // unnamed.ArraySerializer
    public Object readObject(JsonReader3 jsonReader, Type type, Object obj, long j) {
        return jsonReader.readStringArray();
    }

    @Override // unnamed.ArraySerializer
    public Object createInstance(Collection collection, long j) {
        String string;
        // The array is sized from size() before iterating, so the iterator must yield no more
        // elements than that. Example: [1, null, "a"] becomes {"1", null, "a"}.
        String[] strings = new String[collection.size()];
        Iterator it = collection.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (next == null) {
                string = null;
            } else if (next instanceof String) {
                string = (String) next;
            } else {
                string = next.toString();
            }
            strings[i] = string;
            i++;
        }
        return strings;
    }
}
