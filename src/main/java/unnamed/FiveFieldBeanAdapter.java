/*
 * Reads a bean of type T whose properties are set through exactly five field accessors, from text
 * JSON objects, from arrays read by position, or from the binary format. The constructor splits
 * the accessor array into five fixed slots and caches each accessor's name hash and alternate
 * hash. The read loops then match an incoming name with plain long comparisons instead of a map
 * lookup. Every read path creates an instance through the creator, lets the matching accessor
 * write each value, sends unmatched names to processExtra, and finally passes the object through
 * buildFunction when one is set. getFieldByHash and getFieldByOffset expose the same cached
 * matching.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * 持有五个字段访问器的Bean读取器（按字段名匹配）
 */
public class FiveFieldBeanAdapter<T>
        extends BaseReader<T> {
    /**
     * Name hashes copied from the accessors. They are compared in slot order from first to fifth,
     * so if two slots ever shared a hash, the earlier slot would always take the value.
     */
    public final long firstNameHash;
    public final long secondNameHash;
    public final long thirdNameHash;
    public final long fourthNameHash;
    public final long fifthNameHash;

    /**
     * Each holds the accessor's nameHashCodeAlt rather than a position. The read loops compare
     * these against getNameHashAlt only when smart matching is enabled for the call.
     */
    public final long firstOffset;
    public final long secondOffset;
    public final long thirdOffset;
    public final long fourthOffset;
    public final long fifthOffset;
    /**
     * The accessors in the order they were passed. Array and index reads fill them by position in
     * exactly this order.
     */
    public final BeanFieldAccessor firstField;
    public final BeanFieldAccessor secondField;
    public final BeanFieldAccessor thirdField;
    public final BeanFieldAccessor fourthField;
    public final BeanFieldAccessor fifthField;

    public DescriptorFactory fieldAdapter0;
    public DescriptorFactory fieldAdapter1;
    public DescriptorFactory fieldAdapter2;
    public DescriptorFactory fieldAdapter3;
    public DescriptorFactory fieldAdapter4;

    /**
     * Needs at least five accessors: indexes 0 to 4 are read with no length check, so a shorter
     * array throws ArrayIndexOutOfBoundsException. Any accessor after the fifth reaches only the
     * superclass.
     */
    public FiveFieldBeanAdapter(
            Class beanType,
            String typeName,
            String feildName,
            long features,
            ValueFactory<T> contextObjectCreator_,
            Function5 buildFunction,
            BeanFieldAccessor... beanFieldAccessors
    ) {
        super(
                beanType,
                typeName,
                feildName,
                features,
                contextObjectCreator_,
                buildFunction,
                null,
                null,
                null,
                beanFieldAccessors
        );

        this.firstField = beanFieldAccessors[0];
        this.secondField = beanFieldAccessors[1];
        this.thirdField = beanFieldAccessors[2];
        this.fourthField = beanFieldAccessors[3];
        this.fifthField = beanFieldAccessors[4];

        this.firstNameHash = firstField.nameHashCode;
        this.secondNameHash = secondField.nameHashCode;
        this.thirdNameHash = thirdField.nameHashCode;
        this.fourthNameHash = fourthField.nameHashCode;
        this.fifthNameHash = fifthField.nameHashCode;

        this.firstOffset = firstField.nameHashCodeAlt;
        this.secondOffset = secondField.nameHashCodeAlt;
        this.thirdOffset = thirdField.nameHashCodeAlt;
        this.fourthOffset = fourthField.nameHashCodeAlt;
        this.fifthOffset = fifthField.nameHashCodeAlt;

        // True when at least one of the five has a default, so the read paths can skip
        // applyDefaults entirely for beans without defaults.
        this.hasDefaultValue
                = this.firstField.defaultValue != null
                || this.secondField.defaultValue != null
                || this.thirdField.defaultValue != null
                || this.fourthField.defaultValue != null
                || this.fifthField.defaultValue != null
        ;
    }

    /**
     * Form without a type name or field name; the five readers are forwarded as the varargs array,
     * in this order.
     */
    public FiveFieldBeanAdapter(
            Class beanType,
            ValueFactory<T> initialValueCreator_,
            long defaultFeatures,
            Function5 buildFunction,
            BeanFieldAccessor firstFieldReader,
            BeanFieldAccessor secondFieldReader,
            BeanFieldAccessor thirdFieldReader,
            BeanFieldAccessor fourthFieldReader,
            BeanFieldAccessor fifthFieldReader
    ) {
        this(
                beanType,
                null,
                null,
                defaultFeatures,
                initialValueCreator_,
                buildFunction,
                firstFieldReader,
                secondFieldReader,
                thirdFieldReader,
                fourthFieldReader,
                fifthFieldReader
        );
    }

    /**
     * Text-mode entry point. Binary input goes to readBinary, and JSON null gives null. An array
     * is mapped by position when SupportArrayToBean is on. Otherwise the object's fields are
     * scanned by name hash.
     */
    @Override
    public T read(JsonReader3 jsonReader, Type fieldType, Object fieldName, long features) {
        // Unless trusted, the reader is asked to check objectClass before any token is consumed.
        if (!trusted) {
            jsonReader.checkType(objectClass);
        }

        if (jsonReader.binary) {
            return readBinary(jsonReader, fieldType, fieldName, features);
        }

        // The following comma is consumed as well, so a null element inside an enclosing array
        // leaves the reader at the next element.
        if (jsonReader.nextIfNull()) {
            jsonReader.nextIfComma();
            return null;
        }

        // contextFeatures is what the reader's getFeatures derives from this reader's flags and
        // the caller's flags. Only this merged value decides SupportArrayToBean and
        // InitStringFieldAsEmpty below.
        long contextFeatures = jsonReader.getFeatures(readerFeatures | features);

        if (jsonReader.isArray()) {
            JsonReader3.Feature continueReadToObject = JsonReader3.Feature.SupportArrayToBean;
            // With SupportArrayToBean, an input like [a,b,c,d,e] sets the five slots in order. A
            // sixth element leaves the reader short of the array end, and the check below then
            // raises "array to bean end error".
            if ((continueReadToObject.mask & contextFeatures) != 0) {
                jsonReader.nextIfArrayStart();
                T object = creator.get();

                if (this.hasDefaultValue) {
                    applyDefaults(object);
                }

                this.firstField.writeValue(jsonReader, object);
                this.secondField.writeValue(jsonReader, object);
                this.thirdField.writeValue(jsonReader, object);
                this.fourthField.writeValue(jsonReader, object);
                this.fifthField.writeValue(jsonReader, object);

                if (jsonReader.nextIfArrayEnd()) {
                    jsonReader.nextIfComma();

                    Function5 function = this.buildFunction;
                    if (function != null) {
                        object = (T) function.apply(
                                object
                        );
                    }
                } else {
                    Errors.raise(jsonReader.errorMessage("array to bean end error"));
                    object = null;
                }
                return object;
            }

            // Arrays read without SupportArrayToBean go to readFromArray with the merged features.
            return readFromArray(jsonReader, fieldType, fieldName, contextFeatures);
        }

        jsonReader.nextIfObjectStart();

        // Defaults are applied before any field is read, so values in the input overwrite them.
        // The empty-string initialisation runs after the defaults and is skipped when the creator
        // returns null.
        T object = creator.get();
        if (this.hasDefaultValue) {
            applyDefaults(object);
        }

        if (object != null
                && (contextFeatures & JsonReader3.Feature.InitStringFieldAsEmpty.mask) != 0
        ) {
            initStringFieldAsEmpty(object);
        }

        // i counts the names read so far. Only the first name is tested against the auto-type
        // hash, so a type key that appears later is handled as an ordinary field.
        for (int i = 0; !jsonReader.nextIfObjectEnd(); ++i) {
            long nameHash = jsonReader.readFieldNameHash();

            if (i == 0) {
                // hash of the auto-type field name
                if (nameHash == 435678704704L) {
                    long typeHash = jsonReader.readTypeHash();
                    DescriptorFactory autoTypeObjectReader_
                            = jsonReader.context.provider.getReaderByHash(typeHash);

                    if (autoTypeObjectReader_ == null) {
                        autoTypeObjectReader_ = jsonReader.context.getReaderByTypeName(
                                jsonReader.getTypeName()
                                , objectClass
                        );
                    }

                    // When a reader other than this one is found, it reads the rest of the input
                    // and its result replaces object. The loop then breaks, so the nextIfComma and
                    // buildFunction after the loop still apply to that result.
                    if (autoTypeObjectReader_ != null
                            && autoTypeObjectReader_ != this
                    ) {
                        object = (T) autoTypeObjectReader_.read(
                                jsonReader
                                , fieldType
                                , fieldName
                                , features
                        );
                        break;
                    }
                    // With no other reader, the type value has already been consumed by
                    // readTypeHash, and scanning goes on with the next name.
                    continue;
                }
            }

            // A name hash of -1 stops the scan early, and the object is returned with whatever has
            // been written so far.
            if (nameHash == -1) {
                break;
            }

            if (nameHash == this.firstNameHash) {
                this.firstField.writeValue(jsonReader, object);
                continue;
            }

            if (nameHash == this.secondNameHash) {
                this.secondField.writeValue(jsonReader, object);
                continue;
            }

            if (nameHash == this.thirdNameHash) {
                this.thirdField.writeValue(jsonReader, object);
                continue;
            }

            if (nameHash == this.fourthNameHash) {
                this.fourthField.writeValue(jsonReader, object);
                continue;
            }

            if (nameHash == this.fifthNameHash) {
                this.fifthField.writeValue(jsonReader, object);
                continue;
            }

            // Names that do not match exactly go to processExtra unless smart matching is enabled.
            // In that case the alternate hash from getNameHashAlt gets a second try against the
            // five cached alternates.
            if (!jsonReader.supportsSmartMatch(readerFeatures | features)) {
                processExtra(jsonReader, object, features);
                continue;
            }

            long offset = jsonReader.getNameHashAlt();

            if (offset == this.firstOffset) {
                this.firstField.writeValue(jsonReader, object);
                continue;
            }
            if (offset == this.secondOffset) {
                this.secondField.writeValue(jsonReader, object);
                continue;
            }
            if (offset == this.thirdOffset) {
                this.thirdField.writeValue(jsonReader, object);
                continue;
            }
            if (offset == this.fourthOffset) {
                this.fourthField.writeValue(jsonReader, object);
                continue;
            }
            if (offset == this.fifthOffset) {
                this.fifthField.writeValue(jsonReader, object);
                continue;
            }

            processExtra(jsonReader, object, features);
        }

        // Consumes a separator after the object, so an element of an enclosing array leaves the
        // reader at the next one. buildFunction then maps the filled object to the value returned.
        jsonReader.nextIfComma();
        Function5 function = this.buildFunction;
        if (function != null) {
            return (T) function.apply(
                    object
            );
        }
        return object;
    }

    /**
     * Each accessor sets its own default on object. The paths in read call this right after
     * creating the instance, and only when hasDefaultValue is set.
     */
    @Override
    public void applyDefaults(T object) {
        this.firstField.setDefault(object);
        this.secondField.setDefault(object);
        this.thirdField.setDefault(object);
        this.fourthField.setDefault(object);
        this.fifthField.setDefault(object);
    }

    /**
     * Returns the first slot, checked from first to fifth, whose name hash equals hash, or null
     * for the hash of a name this bean does not have.
     */
    @Override
    public BeanFieldAccessor getFieldByHash(long hash) {
        if (hash == this.firstNameHash) {
            return this.firstField;
        }

        if (hash == this.secondNameHash) {
            return this.secondField;
        }

        if (hash == this.thirdNameHash) {
            return this.thirdField;
        }

        if (hash == this.fourthNameHash) {
            return this.fourthField;
        }

        if (hash == this.fifthNameHash) {
            return this.fifthField;
        }

        return null;
    }

    /**
     * The same lookup, run over the alternate hashes held in the offset fields.
     */
    @Override
    public BeanFieldAccessor getFieldByOffset(long offset) {
        if (offset == this.firstOffset) {
            return this.firstField;
        }

        if (offset == this.secondOffset) {
            return this.secondField;
        }

        if (offset == this.thirdOffset) {
            return this.thirdField;
        }

        if (offset == this.fourthOffset) {
            return this.fourthField;
        }

        if (offset == this.fifthOffset) {
            return this.fifthField;
        }

        return null;
    }

    @Override
    public T readByIndex(JsonReader3 jsonReader, Type fieldType, Object fieldName, long features) {
        if (!trusted) {
            jsonReader.checkType(objectClass);
        }

        // Redirects only when the reader found is neither this one nor one for the same
        // objectClass, so an equivalent reader is never re-entered.
        DescriptorFactory autoTypeObjectReader_ = findAutoTypeReader(jsonReader, objectClass, readerFeatures | features);
        if (autoTypeObjectReader_ != null
                && autoTypeObjectReader_ != this
                && autoTypeObjectReader_.getObjectClass() != objectClass
        ) {
            return (T) autoTypeObjectReader_.readByIndex(
                    jsonReader
                    , fieldType
                    , fieldName
                    , features
            );
        }

        T object = creator.get();
        // startArray returns the element count, and the nested checks fill only as many slots as
        // there are elements. With 3 elements, the first three fields are set and the last two
        // keep their created values. With 7, all five are set and two values are skipped. A count
        // of 0 or less writes nothing, but the created object still goes through buildFunction.
        int entryCnt = jsonReader.startArray();
        if (entryCnt > 0) {
            this.firstField.writeValue(jsonReader, object);
            if (entryCnt > 1) {
                this.secondField.writeValue(jsonReader, object);
                if (entryCnt > 2) {
                    this.thirdField.writeValue(jsonReader, object);
                    if (entryCnt > 3) {
                        this.fourthField.writeValue(jsonReader, object);
                        if (entryCnt > 4) {
                            this.fifthField.writeValue(jsonReader, object);
                            for (int i = 5; i < entryCnt; ++i) {
                                jsonReader.skipValue();
                            }
                        }
                    }
                }
            }
        }
        Function5 function = this.buildFunction;
        if (function != null) {
            return (T) function.apply(
                    object
            );
        }
        return object;
    }

    /**
     * Binary-format entry point. An array is read by position, as in readByIndex. Otherwise
     * checkAutoType may redirect to another class's reader. Anything else must start with marker
     * byte -90, after which name-hashed fields are read until -91 is matched.
     */
    @Override
    public T readBinary(JsonReader3 jsonReader, Type fieldType, Object fieldName, long features) {
        if (!trusted) {
            jsonReader.checkType(objectClass);
        }

        // This array branch does no auto-type lookup and applies no defaults, matching readByIndex
        // except for that lookup.
        if (jsonReader.isArray()) {
            T object = creator.get();
            int entryCnt = jsonReader.startArray();
            if (entryCnt > 0) {
                this.firstField.writeValue(jsonReader, object);
                if (entryCnt > 1) {
                    this.secondField.writeValue(jsonReader, object);

                    if (entryCnt > 2) {
                        this.thirdField.writeValue(jsonReader, object);
                        if (entryCnt > 3) {
                            this.fourthField.writeValue(jsonReader, object);
                            if (entryCnt > 4) {
                                this.fifthField.writeValue(jsonReader, object);
                                for (int i = 5; i < entryCnt; ++i) {
                                    jsonReader.skipValue();
                                }
                            }
                        }
                    }
                }
            }
            Function5 function = this.buildFunction;
            if (function != null) {
                return (T) function.apply(
                        object
                );
            }
            return object;
        }

        DescriptorFactory autoTypeObjectReader_ = jsonReader.checkAutoType(this.objectClass
                , this.getTypeHash()
                , this.readerFeatures | features);

        // Redirects whenever the reader found targets a class other than objectClass. Unlike
        // readByIndex, there is no separate comparison with this.
        if (autoTypeObjectReader_ != null
                && autoTypeObjectReader_.getObjectClass() != objectClass
        ) {
            return (T) autoTypeObjectReader_.readBinary(
                    jsonReader
                    , fieldType
                    , fieldName
                    , features
            );
        }

        if (jsonReader.nextIfMatch((byte) -90)) {
            T object;
            // Without a creator, an instance is made only under FieldBased, through
            // allocateInstance, which runs no constructor, so fields start at JVM zero values.
            // Otherwise object stays null, and each writeValue below receives null.
            ValueFactory<T> initialValueCreator_ = this.creator;
            if (initialValueCreator_ != null) {
                object = initialValueCreator_.get();
            } else {
                if (((jsonReader.context.features | features)
                        & JsonReader3.Feature.FieldBased.mask) == 0
                ) {
                    object = null;
                } else {
                    try {
                        object = (T) UnsafeHolder.unsafe.allocateInstance(objectClass);
                    } catch (InstantiationException e1) {
                        // A failed allocation is passed to ErrorReporter.raise, and the method
                        // returns null without reading the fields.
                        ErrorReporter.raise(jsonReader.errorMessage("create instance error"), e1);
                        return null;
                    }
                }
            }

            if (object != null
                    && this.hasDefaultValue
            ) {
                applyDefaults(object);
            }

            while (!jsonReader.nextIfMatch((byte) -91)) {
                long nameHash = jsonReader.readFieldNameHash();
                // A zero name hash is passed over, and the loop goes on to the next name.
                if (nameHash == 0) {
                    continue;
                }

                if (nameHash == this.firstNameHash) {
                    this.firstField.writeValue(jsonReader, object);
                    continue;
                }

                if (nameHash == this.secondNameHash) {
                    this.secondField.writeValue(jsonReader, object);
                    continue;
                }

                if (nameHash == this.thirdNameHash) {
                    this.thirdField.writeValue(jsonReader, object);
                    continue;
                }

                if (nameHash == this.fourthNameHash) {
                    this.fourthField.writeValue(jsonReader, object);
                    continue;
                }

                if (nameHash == this.fifthNameHash) {
                    this.fifthField.writeValue(jsonReader, object);
                    continue;
                }

                // The same exact-then-alternate matching as in read, with processExtra for any
                // name that still does not match.
                if (!jsonReader.supportsSmartMatch(this.readerFeatures | features)) {
                    processExtra(jsonReader, object, features);
                    continue;
                }

                long offset = jsonReader.getNameHashAlt();
                if (offset == this.firstOffset) {
                    this.firstField.writeValue(jsonReader, object);
                    continue;
                }

                if (offset == this.secondOffset) {
                    this.secondField.writeValue(jsonReader, object);
                    continue;
                }

                if (offset == this.thirdOffset) {
                    this.thirdField.writeValue(jsonReader, object);
                    continue;
                }

                if (offset == this.fourthOffset) {
                    this.fourthField.writeValue(jsonReader, object);
                    continue;
                }

                if (offset == this.fifthOffset) {
                    this.fifthField.writeValue(jsonReader, object);
                    continue;
                }

                processExtra(jsonReader, object, features);
            }

            Function5 function = this.buildFunction;
            if (function != null) {
                return (T) function.apply(
                        object
                );
            }
            return object;
        }

        // Input that is neither an array nor a -90 object is reported with the reader's current
        // type name. The null return is reached only if raise returns normally.
        MessageErrors.raise(
                "expect object, but ",
                StringBytes.typeName(jsonReader.getType())
        );
        return null;
    }
}
