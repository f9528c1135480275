/*
 * Writes an AtomicIntegerArray as a JSON array of 32-bit integers through JsonWriter3, and writes
 * a null value as an array null. write separates elements with commas and closes the array.
 * writeContent declares the element count up front and writes no separators.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArraySerializer extends BaseObjectWriter {
    /**
     * Shared instance built through the int constructor, whose argument is ignored.
     */
    public final static AtomicIntegerArraySerializer INSTANCE = new AtomicIntegerArraySerializer(0);

    public AtomicIntegerArraySerializer() {}

    @Override
    public void write(JsonWriter3 jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        if (object == null) {
            jsonWriter.writeArrayNull();
            return;
        }

        AtomicIntegerArray array = (AtomicIntegerArray) object;
        jsonWriter.startArray();
        // Each element is read separately with get, so a concurrent update can land between two
        // reads; for [3, 5] the output is [3,5].
        for (int i = 0; i < array.length(); ++i) {
            if (i != 0) {
                jsonWriter.writeComma();
            }
            jsonWriter.writeInt32(array.get(i));
        }
        jsonWriter.endArray();
    }

    @Override
    public void writeContent(JsonWriter3 jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        if (object == null) {
            jsonWriter.writeArrayNull();
            return;
        }

        AtomicIntegerArray array = (AtomicIntegerArray) object;
        // The size is passed up front, for example 2 for a two-element array, so no writeComma
        // calls are made between elements.
        jsonWriter.startArrayWithSize(array.length());
        for (int i = 0; i < array.length(); ++i) {
            jsonWriter.writeInt32(array.get(i));
        }
    }

    public AtomicIntegerArraySerializer(int i) {}
}
