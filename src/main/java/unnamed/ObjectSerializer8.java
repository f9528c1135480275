/*
 * Serializes objects of a class that has exactly eight field writers, keeping them in fields so
 * that writing and lookup need no loop over the list. write first merges feature flags and then
 * picks one path. The paths are binary output, either as an array or as an object, text array
 * mapping, null or an error for a non-serializable type, or a filtered write. Otherwise it writes
 * a plain object: optional type info followed by the eight fields in list order. findFieldWriter
 * matches a field name hash against each writer in turn.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

public class ObjectSerializer8<T> extends ObjectSerializer<T> {
    public final AbstractFieldWriter fieldOne;
    public final AbstractFieldWriter fieldTwo;
    public final AbstractFieldWriter fieldThree;
    public final AbstractFieldWriter fieldFour;
    public final AbstractFieldWriter fieldFive;
    public final AbstractFieldWriter fieldSix;
    public final AbstractFieldWriter fieldSeven;
    public final AbstractFieldWriter fieldEight;

    /**
     * The list must hold at least eight writers, or get throws IndexOutOfBoundsException. Entries
     * after the eighth are only kept by the superclass, and this class never writes or looks them
     * up itself.
     */
    public ObjectSerializer8(Class<T> objectType, String typeKey, String typeName, long typeNameHashcode, List<AbstractFieldWriter> fieldWriters) {
        super(objectType, typeKey, typeName, typeNameHashcode, fieldWriters);
        this.fieldOne = fieldWriters.get(0);
        this.fieldTwo = fieldWriters.get(1);
        this.fieldThree = fieldWriters.get(2);
        this.fieldFour = fieldWriters.get(3);
        this.fieldFive = fieldWriters.get(4);
        this.fieldSix = fieldWriters.get(5);
        this.fieldSeven = fieldWriters.get(6);
        this.fieldEight = fieldWriters.get(7);
    }

    @Override
    public void write(JsonStreamWriter writer, Object object, Object fieldName, Type fieldType, long features) {
        // objectFeatures adds the serializer's own flags to the caller's, and allFeatures also
        // adds the writer context's. Example: BeanToArray set only in the context still makes
        // beanToArray true.
        long objectFeatures = features | this.features;
        long allFeatures = objectFeatures | writer.context.features;
        boolean beanToArray = (JsonStreamWriter.Feature.BeanToArray.mask & allFeatures) != 0;
        if (writer.binary) {
            if (beanToArray) {
                // Both binary paths receive the caller's features as passed, while the text array
                // path below gets objectFeatures.
                writeArrayMappingBinary(writer, object, fieldName, fieldType, features);
                return;
            } else {
                writeBinary(writer, object, fieldName, fieldType, features);
                return;
            }
        }
        if (beanToArray) {
            writeArrayMapping(writer, object, fieldName, fieldType, objectFeatures);
            return;
        }
        // A non-serializable type with neither the error flag nor the ignore flag set falls
        // through and is written like any other object.
        if (!serializable) {
            // If both flags are set, the error flag is checked first, so it wins.
            if ((allFeatures & JsonStreamWriter.Feature.ErrorOnNoneSerializable.mask) != 0) {
                throwNotSerializable();
                throw null;
            } else if ((allFeatures & JsonStreamWriter.Feature.IgnoreNoneSerializable.mask) != 0) {
                writer.writeNull();
                return;
            }
        }
        boolean filtered = hasFilter(writer);
        if (filtered) {
            // The filtered path is given 0L as its features, not the merged flags.
            writeWithFilter(writer, object, fieldName, fieldType, 0L);
            return;
        }
        writer.startObject();
        // Type info is added when WriteClassName is in the serializer's or the caller's flags, or
        // when the writer asks for it. Context-only flags are not checked here.
        if (((this.features | features) & JsonStreamWriter.Feature.WriteClassName.mask) != 0 || writer.isWriteTypeInfo(object, features)) {
            writeTypeInfo(writer);
        }
        // Fields come out in the order of the original list, from index 0 to 7.
        this.fieldOne.write(writer, object);
        this.fieldTwo.write(writer, object);
        this.fieldThree.write(writer, object);
        this.fieldFour.write(writer, object);
        this.fieldFive.write(writer, object);
        this.fieldSix.write(writer, object);
        this.fieldSeven.write(writer, object);
        this.fieldEight.write(writer, object);
        writer.endObject();
    }

    @Override
    public final AbstractFieldWriter findFieldWriter(long fieldNameHash) {
        // Checks run from the first writer to the eighth, so if two writers share a hash the
        // earlier one is returned. An unmatched hash returns null.
        if (fieldNameHash == this.fieldOne.hash) {
            return this.fieldOne;
        }
        if (fieldNameHash == this.fieldTwo.hash) {
            return this.fieldTwo;
        }
        if (fieldNameHash == this.fieldThree.hash) {
            return this.fieldThree;
        }
        if (fieldNameHash == this.fieldFour.hash) {
            return this.fieldFour;
        }
        if (fieldNameHash == this.fieldFive.hash) {
            return this.fieldFive;
        }
        if (fieldNameHash == this.fieldSix.hash) {
            return this.fieldSix;
        }
        if (fieldNameHash == this.fieldSeven.hash) {
            return this.fieldSeven;
        }
        if (fieldNameHash == this.fieldEight.hash) {
            return this.fieldEight;
        }
        return null;
    }
}
