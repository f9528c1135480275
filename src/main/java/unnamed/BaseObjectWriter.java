/*
 * Base for value writers that supplies the context-free write entry points by delegating to write
 * and writeBinary.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class BaseObjectWriter<T> implements ValueWriter<T> {
    @Override
    public void writeWithoutContext(JsonWriter3 jsonWriter, Object obj, Object obj2, Type type, long features) {
        // Discards the extra object, type and feature arguments, passing null, null and 0L
        // instead.
        write(jsonWriter, obj, null, null, 0L);
    }

    @Override
    public void writeBinaryWithoutContext(JsonWriter3 jsonWriter, Object obj, Object obj2, Type type, long features2) {
        writeBinary(jsonWriter, obj, null, null, 0L);
    }

    public Function5 getSchema() {
        return null;
    }
}
