/*
 * Writes a UUID through JsonWriter3, or a JSON null for a null value. Field and top-level writes
 * behave the same and ignore the field name, type and feature flags.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.UUID;

public final class UuidSerializer2 extends BaseObjectWriter {
    public UuidSerializer2() {}

    @Override
    public void writeField(JsonWriter3 writer, Object value, Object fieldName, Type fieldType, long features) {
        if (value == null) {
            writer.writeNull();
            return;
        }

        // A non-null value that is not a UUID throws ClassCastException.
        writer.writeUuid((UUID) value);
    }

    @Override
    public void writeValue(JsonWriter3 writer, Object value, Object fieldName, Type fieldType, long features) {
        if (value == null) {
            writer.writeNull();
            return;
        }

        writer.writeUuid((UUID) value);
    }

    public UuidSerializer2(int ignored) {}

    /**
     * Shared instance built with the int constructor, whose argument is ignored.
     */
    public static final UuidSerializer2 INSTANCE = new UuidSerializer2(0);
}
