/*
 * Serializes enum constants for JsonWriter3 in text and binary form. The constructor precomputes
 * each constant's name and 64-bit hash, indexed by ordinal. write tries, in order, a value read
 * through an optional field or method, toString, the ordinal, a custom name by ordinal, and
 * finally the declared name. writeBinary may first write the enum's type name, then writes the
 * constant's encoded name raw, encoding names lazily and caching them per ordinal.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class EnumSerializer<E extends Enum<E>> extends BaseObjectWriter {
    public final Class holderClass;
    public final Class enumClass;
    public final long flags;
    public final Member member;

    public final Enum[] constants;
    public final String[] constantNames;
    public final long[] constantHashes;
    /**
     * Filled by writeBinary the first time type info is written; nameHash is set at the same time.
     */
    public byte[] nameBytes;
    /**
     * Per-ordinal cache of encoded constant names, allocated on the first binary write and filled
     * one slot at a time.
     */
    public byte[][] constantNameBytes;
    public long nameHash;
    /**
     * Optional names indexed by ordinal; a null slot or an ordinal past the end falls back to
     * name().
     */
    public String[] customNames;

    public EnumSerializer(Class holderClass, Class enumType, Member member, String[] annotationNames, long features) {
        this.holderClass = holderClass;
        this.enumClass = enumType;
        this.flags = features;
        this.member = member;

        // Opens a non-public field or method for reflection; a failure here is ignored, and an
        // access problem then shows up in write as the getEnumValue error.
        if (member instanceof AccessibleObject) {
            try {
                ((AccessibleObject) member).setAccessible(true);
            } catch (Throwable ignored) {
            }
        }

        constants = (Enum[]) enumType.getEnumConstants();
        constantNames = new String[constants.length];
        constantHashes = new long[constants.length];
        for (int i = 0; i < constants.length; ++i) {
            Enum e = constants[i];
            String name = e.name();
            constantNames[i] = name;
            // Index i holds constant i, which is its ordinal, because getEnumConstants returns
            // constants in declaration order.
            constantHashes[i] = Hash.hashCode64(name);
        }

        this.customNames = annotationNames;
    }


    @Override
    public void write(JsonWriter3 w, Object object, Object fieldName, Type fieldType, long features) {
        Enum value = (Enum) object;

        if (value == null) {
            w.writeNull();
            return;
        }

        // If the member yields something other than the constant itself, that value is written in
        // place of the enum; a member that returns the same object falls through to the rules
        // below.
        if (member != null) {
            try {
                Object fieldValue;
                if (member instanceof Field) {
                    // The member is read from the enum constant being written.
                    fieldValue = ((Field) member).get(object);
                } else {
                    fieldValue = ((Method) member).invoke(object);
                }
                if (fieldValue != object) {
                    w.writeAny(fieldValue);
                    return;
                }
            } catch (Exception e) {
                // After the report the failure is passed on to the caller.
                ErrorReporter.report("getEnumValue error", e);
                throw new IllegalStateException("getEnumValue error", e);
            }
        }

        // Unions the per-call features with the ones fixed at construction and passes them to
        // w.getFeatures, whose result decides the branches below.
        long features2 = w.getFeatures(features | this.flags);

        // toString wins over the ordinal when both bits are set, because it is tested first.
        if ((JsonWriter3.Feature.WriteEnumUsingToString.mask & features2) != 0) {
            w.writeString(value.toString());
            return;
        }

        if ((features2 & JsonWriter3.Feature.WriteEnumUsingOrdinal.mask) != 0) {
            w.writeInt(value.ordinal());
            return;
        }

        String strValue = null;
        if (customNames != null) {
            int ordinal = value.ordinal();
            // Example: with customNames of length 2, ordinal 3 is past the end, so name() is
            // written.
            if (ordinal < customNames.length) {
                strValue = customNames[ordinal];
            }
        }

        if (strValue == null) {
            strValue = value.name();
        }

        w.writeString(strValue);
    }

    @Override
    public void writeBinary(JsonWriter3 w, Object object, Object fieldName, Type fieldType, long features) {
        // When the writer asks for type info, the type name from enumClass goes out before the
        // value.
        if (w.isWriteTypeInfo(object, fieldType, features)) {
            if (nameBytes == null) {
                String typeName = Coercions.getTypeName(enumClass);
                nameBytes = StringBytes.encode(typeName);
                nameHash = Hash.hashCode64(typeName);
            }
            w.writeTypeName(nameBytes, nameHash);
        }
        Enum value = (Enum) object;

        // This checks the writer's own enabled state, not the merged bits that write uses.
        if (w.isEnabled(JsonWriter3.Feature.WriteEnumUsingToString)) {
            w.writeString(value.toString());
            return;
        }

        if (constantNameBytes == null) {
            constantNameBytes = new byte[constantNames.length][];
        }
        int ordinal = value.ordinal();

        byte[] nameBytes = constantNameBytes[ordinal];
        if (nameBytes == null) {
            String constantName = constantNames[ordinal];
            nameBytes = StringBytes.encode(constantName);
            constantNameBytes[ordinal] = nameBytes;
        }

        // Binary output writes the declared constant name whenever toString is not chosen.
        w.writeRaw(nameBytes);
    }
}
