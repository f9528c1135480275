/*
 * Writes a List-typed property as JSON, either as a named field through write or as a bare value
 * through writeValue. Both handle a null list first and then reference detection. When the writer
 * returns a path for the list, a reference is written instead of the elements, and popPath
 * balances each setPath.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public final class ListFieldWriter<T> extends FieldWriter<T> {
    public ListFieldWriter(String name, Type type, int ordinal, long features, String format, String label, Type fieldType, Class fieldClass, Field field) {
        super(name, type, ordinal, features, format, label, fieldType, fieldClass, field, null);
    }

    @Override
    public boolean write(JsonWriter3 writer, T object) {
        List list = (List) getFieldValue(object);
        final JsonWriter3.WriterConfig config = writer.config;

        // A null list produces output only if WriteNulls, NullAsDefaultValue or
        // WriteNullListAsEmpty is on in the field's mask or the writer's features. Returning false
        // tells the caller that nothing was written.
        if (list == null) {
            long mask = this.serializeMask | config.features;
            if ((mask & (JsonWriter3.Feature.WriteNulls.mask | JsonWriter3.Feature.NullAsDefaultValue.mask | JsonWriter3.Feature.WriteNullListAsEmpty.mask)) != 0) {
                writeFieldName(writer);
                writer.writeArrayNull();
                return true;
            }
            return false;
        }

        String refPath = writer.setPath(this, list);
        if (refPath != null) {
            writeFieldName(writer);
            writer.writeReference(refPath);
            writer.popPath(list);
            return true;
        }

        if (rawClass == String.class) {
            writeListStr(writer, true, list);
        } else {
            writeList(writer, true, list);
        }
        writer.popPath(list);
        return true;
    }

    @Override
    public void writeValue(JsonWriter3 writer, T object) {
        List list = (List) getFieldValue(object);
        if (list == null) {
            writer.writeNull();
            return;
        }

        // Unlike write, path tracking here happens only when the writer has reference detection
        // on, so popPath is called only in that case.
        boolean entryTypeRef = writer.isRefDetect();
        if (entryTypeRef) {
            String itemType = writer.setNamedPath(this.typeInfo, list);
            if (itemType != null) {
                writer.writeReference(itemType);
                writer.popPath(list);
                return;
            }
        }

        writeList(writer, false, list);

        if (entryTypeRef) {
            writer.popPath(list);
        }
    }

    public ListFieldWriter(String name, Type type, int ordinal, long features, String format, String label, Type fieldType, Class fieldClass, Field field,
            Method method) {
        super(name, type, ordinal, features, format, label, fieldType, fieldClass, field, method);
    }
}
