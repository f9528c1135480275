/*
 * Reads a bean type that has exactly three field readers, from text JSON, from a binary stream as
 * an object, or as a positional array. Each incoming name hash is compared with the three cached
 * hashes; when smart match is on, a miss is retried with the lower-case hash against the alternate
 * hashes, and anything still unmatched goes to processExtra. Instances come from creator, or in
 * binary mode with FieldBased from allocateInstance. Defaults are applied on some paths when any
 * of the three readers has one.
 */
package unnamed;

import java.lang.reflect.Type;

public class BeanObjectReader<T> extends BaseReader<T> {
    public DescriptorFactory firstValueReader;
    public DescriptorFactory secondValueReader;
    public DescriptorFactory thirdValueReader;
    public final BeanFieldAccessor firstFieldReader;
    public final long firstNameHash;
    public final long firstNameHash64;
    public final BeanFieldAccessor secondFieldReader;
    public final long secondNameHash;
    public final long secondNameHash64;
    public final BeanFieldAccessor thirdFieldReader;
    public final long thirdNameHash;
    public final long thirdNameHash64;

    /**
     * At least three readers are needed, since indices 0 to 2 are read directly; fewer throws
     * ArrayIndexOutOfBoundsException. The whole array also goes to the base class. hasDefaultValue
     * is true when any one of the three has a non-null default, and it gates initDefaultValue in
     * the read paths.
     */
    public BeanObjectReader(Class cls, String str, String str2, long j, ValueFactory<T> objectSupplier, BuildFunction function, BeanFieldAccessor... fieldReaderArr) {
        super(cls, str, str2, j, objectSupplier, function, null, null, null, fieldReaderArr);
        this.firstFieldReader = fieldReaderArr[0];
        this.secondFieldReader = fieldReaderArr[1];
        this.thirdFieldReader = fieldReaderArr[2];
        this.firstNameHash = this.firstFieldReader.nameHashCode;
        this.secondNameHash = this.secondFieldReader.nameHashCode;
        this.thirdNameHash = this.thirdFieldReader.nameHashCode;
        this.firstNameHash64 = this.firstFieldReader.nameHashCodeAlt;
        this.secondNameHash64 = this.secondFieldReader.nameHashCodeAlt;
        this.thirdNameHash64 = this.thirdFieldReader.nameHashCodeAlt;
        this.hasDefaultValue = (this.firstFieldReader.defaultValue == null && this.secondFieldReader.defaultValue == null && this.thirdFieldReader.defaultValue == null) ? false : true;
    }

    @Override
    public void initDefaultValue(T t) {
        this.firstFieldReader.setDefault(t);
        this.secondFieldReader.setDefault(t);
        this.thirdFieldReader.setDefault(t);
    }

    /**
     * Compares in first, second, third order, so if two readers share a hash the earlier one wins;
     * returns null when none matches.
     */
    @Override
    public BeanFieldAccessor getFieldReader(long j) {
        if (j == this.firstNameHash) {
            return this.firstFieldReader;
        }
        if (j == this.secondNameHash) {
            return this.secondFieldReader;
        }
        if (j == this.thirdNameHash) {
            return this.thirdFieldReader;
        }
        return null;
    }

    /**
     * Same lookup against the alternate hashes, which the read methods compare with
     * getNameHashCodeLCase when smart match is enabled.
     */
    @Override
    public BeanFieldAccessor getFieldReaderLCase(long j) {
        if (j == this.firstNameHash64) {
            return this.firstFieldReader;
        }
        if (j == this.secondNameHash64) {
            return this.secondFieldReader;
        }
        if (j == this.thirdNameHash64) {
            return this.thirdFieldReader;
        }
        return null;
    }

    @Override
    public T readArrayMappingBinary(JsonStreamReader jsonReader, Type type, Object obj, long j) {
        if (!this.serializable) {
            jsonReader.checkSerializable(this.objectClass);
        }
        // Caller and reader feature bits are combined for the auto-type check; a reader that is
        // not this one and is for a different class takes over the whole read.
        DescriptorFactory autoTypeReader = checkAutoType(jsonReader, this.objectClass, j | this.features);
        if (autoTypeReader != null && autoTypeReader != this && autoTypeReader.getObjectClass() != this.objectClass) {
            return (T) autoTypeReader.readArrayMappingBinary(jsonReader, type, obj, j);
        }
        T t = (T) this.creator.get();
        // Elements are assigned by position: with count 5 the three readers take elements 0 to 2
        // and the inner loop skips 3 and 4; with count 2 only the first two fields are set and the
        // third keeps whatever the creator gave it.
        int count = jsonReader.startArray();
        int i = 3;
        if (count > 0) {
            this.firstFieldReader.writeValue(jsonReader, t);
            if (count > 1) {
                this.secondFieldReader.writeValue(jsonReader, t);
                if (count > 2) {
                    this.thirdFieldReader.writeValue(jsonReader, t);
                    for (; i < count; i++) {
                        jsonReader.skipValue();
                    }
                }
            }
        }
        while (i < count) {
            jsonReader.skipValue();
            i++;
        }
        BuildFunction function = this.buildFunction;
        // When a build function is set, the caller gets its result rather than the created
        // instance; the other read paths end the same way.
        return (function == null ? t : (T) function.apply(t));
    }

    @Override
    public T readBinaryObject(JsonStreamReader jsonReader, Type type, Object obj, long j) {
        if (!this.serializable) {
            jsonReader.checkSerializable(this.objectClass);
        }
        // A binary array is read positionally, with no auto-type check and no initDefaultValue,
        // unlike the object path below.
        if (jsonReader.isArray()) {
            T t = (T) this.creator.get();
            int count = jsonReader.startArray();
            if (count > 0) {
                this.firstFieldReader.writeValue(jsonReader, t);
                if (count > 1) {
                    this.secondFieldReader.writeValue(jsonReader, t);
                    if (count > 2) {
                        this.thirdFieldReader.writeValue(jsonReader, t);
                        for (int i = 3; i < count; i++) {
                            jsonReader.skipValue();
                        }
                    }
                }
            }
            BuildFunction function = this.buildFunction;
            return (function == null ? t : (T) function.apply(t));
        }
        // This check uses this type's name hash and delegates whenever the resolved reader's class
        // differs.
        DescriptorFactory autoTypeReader = jsonReader.checkAutoType(this.objectClass, getTypeNameHash(), this.features | j);
        if (autoTypeReader != null && autoTypeReader.getObjectClass() != this.objectClass) {
            return (T) autoTypeReader.readBinaryObject(jsonReader, type, obj, j);
        }
        // Any token other than the byte matched here is rejected with an expect-object error that
        // names the actual type.
        if (!jsonReader.nextIfMatch((byte) -90)) {
            Errors.raise(jsonReader.describe("expect object, but " + StringBytes.typeName(jsonReader.getType())));
            return null;
        }
        T t2 = null;
        // Without a creator, an instance is allocated without running a constructor only when
        // FieldBased is set in the context or call features; otherwise t2 stays null.
        if (this.creator != null) {
            t2 = (T) this.creator.get();
        } else if (((jsonReader.context.features | j) & JsonStreamReader.Feature.FieldBased.mask) != 0) {
            try {
                t2 = (T) UnsafeHolder.UNSAFE.allocateInstance(this.objectClass);
            } catch (InstantiationException e) {
                WrappedErrors.raise(jsonReader.describe("create instance error"), e);
                return null;
            }
        }
        if (t2 != null && this.hasDefaultValue) {
            initDefaultValue(t2);
        }
        // Fields are read until nextIfMatch consumes the terminating byte; a name hash of 0 is
        // passed over without dispatch.
        while (!jsonReader.nextIfMatch((byte) -91)) {
            long hash = jsonReader.readFieldNameHashCode();
            if (hash != 0) {
                if (hash == this.firstNameHash) {
                    this.firstFieldReader.writeValue(jsonReader, t2);
                } else if (hash == this.secondNameHash) {
                    this.secondFieldReader.writeValue(jsonReader, t2);
                } else if (hash == this.thirdNameHash) {
                    this.thirdFieldReader.writeValue(jsonReader, t2);
                } else if (!jsonReader.isSupportSmartMatch(this.features | j)) {
                    processExtra(jsonReader, t2, j);
                } else {
                    long hashLCase = jsonReader.getNameHashCodeLCase();
                    if (hashLCase == this.firstNameHash64) {
                        this.firstFieldReader.writeValue(jsonReader, t2);
                    } else if (hashLCase == this.secondNameHash64) {
                        this.secondFieldReader.writeValue(jsonReader, t2);
                    } else if (hashLCase == this.thirdNameHash64) {
                        this.thirdFieldReader.writeValue(jsonReader, t2);
                    } else {
                        processExtra(jsonReader, t2, j);
                    }
                }
            }
        }
        BuildFunction function2 = this.buildFunction;
        return (function2 == null ? t2 : (T) function2.apply(t2));
    }

    @Override
    public T readObject(JsonStreamReader jsonReader, Type type, Object obj, long j) {
        if (!this.serializable) {
            jsonReader.checkSerializable(this.objectClass);
        }
        // Binary input is handled entirely by readBinaryObject.
        if (jsonReader.binary) {
            return readBinaryObject(jsonReader, type, obj, j);
        }
        // A null value also consumes a following comma, leaving the enclosing reader at the next
        // element.
        if (jsonReader.nextIfNull()) {
            jsonReader.nextIfComma();
            return null;
        }
        // l1 merges caller, reader and context features, and the array and string-init checks
        // below test l1.
        long l1 = jsonReader.combineFeatures(j | this.features);
        if (jsonReader.isArray()) {
            // With SupportArrayToBean, exactly three values are read in field order and the array
            // must end right after them; a fourth element leads to the end error.
            if ((l1 & JsonStreamReader.Feature.SupportArrayToBean.mask) != 0) {
                jsonReader.nextIfArrayStart();
                T t = this.creator.get();
                if (this.hasDefaultValue) {
                    initDefaultValue(t);
                }
                this.firstFieldReader.writeValue(jsonReader, t);
                this.secondFieldReader.writeValue(jsonReader, t);
                this.thirdFieldReader.writeValue(jsonReader, t);
                if (jsonReader.nextIfArrayEnd()) {
                    jsonReader.nextIfComma();
                    BuildFunction function = this.buildFunction;
                    return (function == null ? t : (T) function.apply(t));
                }
                Errors.raise(jsonReader.describe("array to bean end error"));
                return null;
            }
            // Without that feature the array goes to readArrayMappingObject with the merged
            // features.
            return readArrayMappingObject(jsonReader, type, obj, l1);
        }
        jsonReader.nextIfObjectStart();
        Object obj2 = (T) this.creator.get();
        if (this.hasDefaultValue) {
            initDefaultValue((T) obj2);
        }
        // Empty-string initialisation runs after defaults, on the created instance.
        if (obj2 != null && (l1 & JsonStreamReader.Feature.InitStringFieldAsEmpty.mask) != 0) {
            initStringFieldAsEmpty(obj2);
        }
        // i counts loop passes, so the constant-hash check below applies only to the first field.
        int i = 0;
        while (!jsonReader.nextIfObjectEnd()) {
            long hash = jsonReader.readFieldNameHashCode();
            if (hash != 0) {
                // The else branch runs only when the first field's hash equals the constant; a
                // later field with that hash goes through normal matching.
                if (i != 0 || hash != 435678704704L) {
                    if (hash == this.firstNameHash) {
                        this.firstFieldReader.writeValue(jsonReader, obj2);
                    } else if (hash == this.secondNameHash) {
                        this.secondFieldReader.writeValue(jsonReader, obj2);
                    } else if (hash == this.thirdNameHash) {
                        this.thirdFieldReader.writeValue(jsonReader, obj2);
                    } else if (!jsonReader.isSupportSmartMatch(this.features | j)) {
                        processExtra(jsonReader, obj2, j);
                    } else {
                        long hashLCase = jsonReader.getNameHashCodeLCase();
                        if (hashLCase == this.firstNameHash64) {
                            this.firstFieldReader.writeValue(jsonReader, obj2);
                        } else if (hashLCase == this.secondNameHash64) {
                            this.secondFieldReader.writeValue(jsonReader, obj2);
                        } else if (hashLCase == this.thirdNameHash64) {
                            this.thirdFieldReader.writeValue(jsonReader, obj2);
                        } else {
                            processExtra(jsonReader, obj2, j);
                        }
                    }
                } else {
                    // a type key as the first field hands reading over to the matching reader
                    long typeHash = jsonReader.readTypeHashCode();
                    JsonStreamReader.Context context = jsonReader.context;
                    // The provider is tried by hash first; only on a miss is the name read as a
                    // string and resolved with objectClass as the expected type.
                    DescriptorFactory reader = context.provider.getObjectReader(typeHash);
                    if (reader == null) {
                        reader = context.getObjectReaderAutoType(jsonReader.getString(), this.objectClass);
                    }
                    // A different reader reads the rest of the input, its result replaces the
                    // instance already created, and the loop stops; if no reader is found or it is
                    // this one, reading goes on with the next field.
                    if (reader != null && reader != this) {
                        obj2 = reader.readObject(jsonReader, type, obj, j);
                        break;
                    }
                }
            }
            i++;
        }
        // The trailing comma is consumed on both the normal and the delegated path, and a
        // delegated result still passes through this reader's buildFunction.
        jsonReader.nextIfComma();
        BuildFunction function2 = this.buildFunction;
        return (function2 == null ? (T) obj2 : (T) function2.apply(obj2));
    }
}
