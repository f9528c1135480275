/*
 * Writes a boxed Long[] as a JSON array through JsonWriter3. write turns a null array into [] when
 * the writer has either feature it tests enabled, and into null otherwise. It separates elements
 * with commas and writes a null element as null. Other elements are written as 64-bit integers, or
 * as strings when the features argument has WriteNonStringValueAsString. writeContent starts a
 * sized array instead of using commas and may write a type name before it.
 */
package unnamed;

import java.lang.reflect.Type;

public final class LongArraySerializer
        extends BaseObjectWriter {
    public final static LongArraySerializer INSTANCE = new LongArraySerializer(0);
    /**
     * The type name's bytes and its 64-bit hash are computed once and reused for every type header
     * that writeContent writes.
     */
    public final static byte[] CLASS_NAME_BYTES = StringBytes.toBytes("[Long");
    public final static long CLASS_NAME_HASH = Hash.hash64("[Long");

    public LongArraySerializer() {}

    @Override
    public void write(JsonWriter3 jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        Long[] array;
        final boolean writeNonStringValueAsString;
        if (object == null) {
            // A null array becomes an empty array under the tested features, and the literal null
            // otherwise.
            if (jsonWriter.isEnabled(JsonWriter3.Feature.NullAsDefaultValue.mask | JsonWriter3.Feature.WriteNullListAsEmpty.mask)) {
                jsonWriter.startArray();
                jsonWriter.endArray();
                return;
            }

            jsonWriter.writeNull();
            return;
        }

        array = (Long[]) object;
        // The flag is read from the features argument, not from the writer's own settings. For [1,
        // null, 3] with the bit set this writes ["1",null,"3"], and without it [1,null,3].
        writeNonStringValueAsString = (features & JsonWriter3.Feature.WriteNonStringValueAsString.mask) != 0;
        jsonWriter.startArray();
        for (int i = 0; i < array.length; ++i) {
            if (i != 0) {
                jsonWriter.writeComma();
            }
            Long item = array[i];
            if (item == null) {
                jsonWriter.writeNull();
                continue;
            }

            // Unboxing is safe here because null elements were handled above.
            long itemInt = item;
            if (writeNonStringValueAsString) {
                jsonWriter.writeLongAsString(itemInt);
            } else {
                jsonWriter.writeInt64(itemInt);
            }
        }
        jsonWriter.endArray();
    }

    @Override
    public void writeContent(JsonWriter3 jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        Long[] array;
        final boolean hasObject, writeNonStringValueAsString;
        if (object == null) {
            // Unlike write, a null array here always becomes null, with no empty-array option.
            jsonWriter.writeNull();
            return;
        }

        // isWriteTypeInfo decides whether the "[Long" type name precedes the elements.
        hasObject = jsonWriter.isWriteTypeInfo(object, fieldType);
        if (hasObject) {
            jsonWriter.writeTypeName(CLASS_NAME_BYTES, CLASS_NAME_HASH);
        }

        array = (Long[]) object;
        writeNonStringValueAsString = (features & JsonWriter3.Feature.WriteNonStringValueAsString.mask) != 0;

        // The count covers null elements too; for [1, null] it is 2.
        jsonWriter.startArrayWithSize(array.length);
        for (int i = 0; i < array.length; ++i) {
            Long item = array[i];
            if (item == null) {
                jsonWriter.writeNull();
                continue;
            }

            long itemInt = item;
            if (writeNonStringValueAsString) {
                jsonWriter.writeLongAsString(itemInt);
            } else {
                jsonWriter.writeInt64(itemInt);
            }
        }
    }

    public LongArraySerializer(int i) {}
}
