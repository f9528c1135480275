package unnamed;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base class for accessors of a bean field or property.
 *
 * <p>Values are set either through the subclass setter or, when available, with the Unsafe offset
 * of the field. Readers are cached lazily in volatile fields without locks.
 *
 * @param <T> the type of the object containing this field
 */
public abstract class BeanFieldAccessor<T> implements Comparable<BeanFieldAccessor> {

  /** Field or property name. */
  public final String name;

  /** Generic type of the field or property. */
  public final Type type;

  /** Raw class of the field type. */
  public final Class fieldClass;

  /**
   * Whether the field class is primitive, String, List, Serializable or an interface.
   */
  public final boolean serializable;

  /** Bit mask of feature flags. */
  public final long features;

  /** Hash of the field name. */
  public final long nameHashCode;

  /** Alternative hash of the field name. */
  public final long nameHashCodeAlt;

  /** Ordinal position, used for sorting fields. */
  public final int ordinal;

  /** Format pattern (nullable). */
  public final String format;

  /** Locale for formatting (nullable). */
  public final Locale locale;

  /** Value set by {@link #setDefault}, if not null. */
  public final Object defaultValue;

  /** Method used for property access, or null. */
  public final Method method;

  /** Field used for direct access, or null. */
  public final Field field;

  /** Cached raw class of {@link #genericType}. */
  public Class rawClass;

  /** Whether the field is declared final or the final feature bit is set. */
  public final boolean fieldFinal;

  /** Unsafe offset of the field, or -1 if it is not used. */
  public final long fieldOffset;

  /**
   * Whether the field class is a non-primitive, non-String, non-List, non-Map, non-enum type that
   * needs conversion for its declaring class.
   */
  public final boolean needsConversion;

  /** Generic type used for the context reader. */
  public Type genericType;

  /** Cached field name object. */
  public volatile FieldName fieldNameCache;

  /** Cached reader for {@link #genericType}. */
  public volatile DescriptorFactory readerCache;

  /** Cached reader for {@link #type}. */
  public volatile DescriptorFactory writerCache;

  /**
   * Creates a new field accessor with the given metadata.
   *
   * <p>This constructor initializes all immutable state and performs setup operations like Unsafe
   * field offset calculation.
   *
   * @param name the field or property name
   * @param fieldType the generic field type
   * @param fieldClass the raw field class
   * @param ordinal the position in sort order
   * @param features feature bits
   * @param format format pattern (nullable)
   * @param locale locale for formatting (nullable)
   * @param defaultValue default value (nullable)
   * @param method method for property access (nullable)
   * @param field field for direct access (nullable)
   */
  public BeanFieldAccessor(
      String name,
      Type fieldType,
      Class fieldClass,
      int ordinal,
      long features,
      String format,
      Locale locale,
      Object defaultValue,
      Method method,
      Field field) {
    this.name = name;
    this.type = fieldType;
    this.fieldClass = fieldClass;
    // A null fieldClass gives false. List matches only the exact List class, and any interface
    // counts.
    this.serializable =
        fieldClass != null
            && (fieldClass.isPrimitive()
                || fieldClass == String.class
                || fieldClass == List.class
                || Serializable.class.isAssignableFrom(fieldClass)
                || Modifier.isInterface(fieldClass.getModifiers()));
    this.features = features;

    this.nameHashCode = Hash.hash(name);
    this.nameHashCodeAlt = Hash.hashAlt(name);

    this.ordinal = ordinal;
    this.format = format;
    this.locale = locale;
    this.defaultValue = defaultValue;
    this.method = method;
    this.field = field;
    // True for a field declared final, or when bit 0x100000000000000L is set, even if access goes
    // through a method.
    this.fieldFinal =
        (field != null && Modifier.isFinal(field.getModifiers()))
            || (0x100000000000000L & features) != 0;

    // An offset is taken only for a real field with bit 0x80000000000000L clear. Below API 24 the
    // type must also be a reference, int or long; for example, a boolean field on API 23 gets -1.
    this.fieldOffset =
        field != null
                && (features & 0x80000000000000L) == 0
                && (Platform.API_LEVEL >= 24
                    || !fieldClass.isPrimitive()
                    || (fieldClass == int.class || fieldClass == long.class))
            ? Platform.UNSAFE.objectFieldOffset(field)
            : -1;

    // Without an offset or a setter method, reflective field access is left, so access is opened
    // here. A failure is ignored and leaves the field as it was.
    if (fieldOffset == -1 && field != null && method == null) {
      try {
        field.setAccessible(true);
      } catch (Throwable e) {
        // ignored
      }
    }

    // False for null, primitive, String, List, Map and enum types. Otherwise ReflectionUtil
    // decides, using the method's declaring class first, then the field's, then null.
    this.needsConversion =
        fieldClass != null
            && !fieldClass.isPrimitive()
            && fieldClass != String.class
            && fieldClass != List.class
            && fieldClass != Map.class
            && !fieldClass.isEnum()
            && ReflectionUtil.requiresConversion(
                method != null
                    ? method.getDeclaringClass()
                    : field != null ? field.getDeclaringClass() : null,
                fieldClass);
  }

  /**
   * Reads the value for this field.
   *
   * @param parser the reader to read from
   * @return the value read
   */
  public abstract Object readValue(JsonReader3 parser);

  /**
   * Sets the field value on the given object instance.
   *
   * @param object the object to modify
   * @param value the value to write
   */
  public abstract void setFieldValue(T object, Object value);

  /**
   * Reads the value for this field into the given object.
   *
   * @param parser the reader to read from
   * @param object the object containing the field
   */
  public abstract void writeValue(JsonReader3 parser, T object);

  /**
   * Returns true if this field is final.
   *
   * @return whether the field is final
   */
  public boolean isFinal() {
    return fieldFinal;
  }

  /**
   * Checks whether feature bit {@code 0x2000000000000L} is set.
   *
   * @return whether the bit is set
   */
  public boolean hasFlag() {
    return (features & 0x2000000000000L) != 0;
  }

  /**
   * Calls {@code writeNull} on the parser.
   *
   * @param parser the parser
   * @param object unused object context
   */
  public void writeNull(JsonReader3 parser, Object object) {
    parser.writeNull();
  }

  /**
   * Delegates to {@link #writeValue}.
   *
   * @param parser the parser
   * @param object the object instance
   */
  public void writeFieldValue(JsonReader3 parser, T object) {
    writeValue(parser, object);
  }

  /**
   * Checks if the declared field class matches the given class.
   *
   * @param fieldClass the class to check against
   * @return true if fieldClass matches this field's declared type
   */
  public boolean isDeclaredClass(Class fieldClass) {
    return this.fieldClass == fieldClass;
  }

  /**
   * Sets byte value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setByte(T object, byte value) {
    setFieldValue(object, value);
  }

  /**
   * Sets char value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setChar(T object, char value) {
    setFieldValue(object, value);
  }

  /**
   * Sets double value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setDouble(T object, double value) {
    setFieldValue(object, value);
  }

  /**
   * Sets float value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setFloat(T object, float value) {
    setFieldValue(object, value);
  }

  /**
   * Sets int value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setInt(T object, int value) {
    setFieldValue(object, value);
  }

  /**
   * Sets long value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setLong(T object, long value) {
    setFieldValue(object, value);
  }

  /**
   * Sets short value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setShort(T object, short value) {
    setFieldValue(object, value);
  }

  /**
   * Sets boolean value. Base implementation delegates to Object-based setter.
   *
   * @param object target object
   * @param value value to assign
   */
  public void setBoolean(T object, boolean value) {
    setFieldValue(object, value);
  }

  /**
   * Sets the field value with type conversion.
   *
   * <p>Handles type conversion between compatible types and applies the given features.
   *
   * @param object the object instance to modify
   * @param value the value to set (will be converted if type mismatch)
   * @param featureMask feature bits used for the conversion
   */
  public void setObjectValue(T object, Object value, long featureMask) {
    // Conversion runs in two stages: first by raw class against fieldClass, then by generic type
    // against type. A null value passes through unchanged.
    NameParser provider = ReaderConfig.PROVIDER;

    // Set false only for a String going into a Date field. That skips the converter lookup and the
    // final re-read branch.
    boolean measureMatch = true;
    if (value != null) {
      Class<?> valueClass = value.getClass();

      if (!isDeclaredClass(valueClass)) {
        // A String for a Date field skips the converter lookup and the reader below
        measureMatch = !(valueClass == String.class && this.fieldClass == Date.class);

        // Only with NonZeroNumberCastToBooleanAsTrue: 0 becomes false and 5 becomes true. Without
        // the feature the Integer goes on to the converter lookup.
        if (valueClass == Integer.class
            && (this.fieldClass == boolean.class || this.fieldClass == Boolean.class)
            && (featureMask & JsonReader3.Feature.NonZeroNumberCastToBooleanAsTrue.mask) != 0) {
          value = ((Integer) value).intValue() != 0;
        }

        if (valueClass != this.fieldClass && measureMatch) {
          Function5 converter = provider.findConverter(valueClass, this.fieldClass);
          // With no registered converter the value is kept as is.
          if (converter != null) {
            value = converter.apply(value);
          }
        }
      }
    }

    // A parameterized type never equals a Class, so a field typed List<String> always enters this
    // stage.
    if (value != null && type != value.getClass()) {
      if (value instanceof SmartMatchable) {
        // SupportSmartMatch is the only feature handed on; other bits in the mask are dropped
        // here.
        JsonReader3.Feature[] features =
            (featureMask & JsonReader3.Feature.SupportSmartMatch.mask) != 0
                ? new JsonReader3.Feature[] {JsonReader3.Feature.SupportSmartMatch}
                : new JsonReader3.Feature[0];
        value = ((SmartMatchable) value).convert(type, features);
      } else if (value instanceof ConvertibleValue) {
        value = ((ConvertibleValue) value).convert(type, featureMask);
      } else if (featureMask == 0 && !this.fieldClass.isInstance(value) && this.format == null) {
        DescriptorFactory typedReader = getDefaultReader();
        if (typedReader != null) {
          value =
              typedReader.read(
                  JsonReader3.ofValue(ReaderSources.fromObject(value)), null, null, featureMask);
        } else {
          value = Coercions.coerce(value, this.fieldClass, provider);
        }
      } else if (measureMatch) {
        try (JsonReader3 newJsonReader =
            JsonReader3.of(
                ReaderSources.fromObject(value), ReaderConfig.toContextFeatures(featureMask))) {
          value = getWriter(newJsonReader).read(newJsonReader, null, name, featureMask);
        }
      }
    }

    // A String bound for a Date field with a non-zero mask reaches this point unconverted.
    setFieldValue(object, value);
  }

  /**
   * Sets the default value on the field if a default value is configured.
   *
   * @param object the object instance to modify
   */
  public void setDefault(T object) {
    // A null default means nothing is written, so a field can never be defaulted to null this way.
    if (defaultValue != null) {
      setFieldValue(object, defaultValue);
    }
  }

  /**
   * Does nothing by default.
   *
   * @param object the object
   * @param name the name
   * @param value the value
   */
  public void onMissing(Object object, String name, Object value) {}

  /**
   * Passes this accessor, the object and the cached field name for {@code name} to the parser.
   *
   * @param parser the parser
   * @param object the object containing the field
   * @param name the field name
   */
  public void writeWithName(JsonReader3 parser, Object object, String name) {
    FieldName fieldName;
    // Cache holding a single name: alternating names create a new FieldName each time.
    FieldName cached = this.fieldNameCache;
    if (cached != null && cached.name.equals(name)) {
      fieldName = cached;
    } else {
      this.fieldNameCache = fieldName = FieldName.of(name);
    }
    parser.writeField(this, object, fieldName);
  }

  /**
   * Passes a list element with an explicit name to the parser.
   *
   * @param parser the parser
   * @param list the list instance being processed
   * @param index the current position index in the list
   * @param name the field name
   */
  public void writeListElement(JsonReader3 parser, List list, int index, String name) {
    // No caching here, so every call builds a new FieldName.
    parser.writeElement(list, index, FieldName.of(name));
  }

  /**
   * Returns null by default.
   *
   * @param parser the parser
   * @return a reader for this field, or null
   */
  public DescriptorFactory getContextReader(JsonReader3 parser) {
    return null;
  }

  /**
   * Compares fields for a deterministic order.
   *
   * <p>Different names are ordered by ordinal, then by name. For equal names, non-final fields
   * come first, then the order depends on the declaring classes, the setter parameter types, the
   * {@link FieldHint} annotation, the method names, the default reader, primitive types and
   * {@code java.*} types.
   *
   * @param other the other field to compare with
   * @return negative if this field sorts before other, positive if after, zero if equal
   */
  @Override
  public int compareTo(BeanFieldAccessor other) {
    // Different names are ordered by ordinal, and only equal ordinals fall back to the name. For
    // example, "b" with ordinal 1 sorts before "a" with ordinal 2.
    int o = name.compareTo(other.name);
    if (o != 0) {
      if (ordinal < other.ordinal) {
        return -1;
      } else if (ordinal > other.ordinal) {
        return 1;
      }
      return o;
    }

    int finalCompare;
    // For the same name, the non-final accessor sorts first.
    if (isFinal() == other.isFinal()) {
      finalCompare = 0;
    } else if (isFinal()) {
      finalCompare = 1;
    } else {
      finalCompare = -1;
    }
    if (finalCompare != 0) {
      return finalCompare;
    }

    // A field against a method: the member declared in the subclass sorts first.
    Member thisMember = field == null ? method : field;
    Member otherMember = other.field == null ? other.method : other.field;
    if (thisMember != null && otherMember != null) {
      if (thisMember.getClass() != otherMember.getClass()) {
        Class otherClass = otherMember.getDeclaringClass();
        Class thisClass = thisMember.getDeclaringClass();

        if (thisClass != otherClass) {
          if (thisClass.isAssignableFrom(otherClass)) {
            return 1;
          } else if (otherClass.isAssignableFrom(thisClass)) {
            return -1;
          }
        }
      }
    }

    // Two fields: the one declared in a subclass sorts after the superclass one, which is the
    // opposite of the method rule below.
    if (field != null && other.field != null) {
      Class thisFieldClass = field.getDeclaringClass();
      Class otherFieldClass = other.field.getDeclaringClass();
      Class superClass = thisFieldClass.getSuperclass();
      while (superClass != null && superClass != Object.class) {
        if (superClass == otherFieldClass) {
          return 1;
        }
        superClass = superClass.getSuperclass();
      }

      superClass = otherFieldClass.getSuperclass();
      while (superClass != null && superClass != Object.class) {
        if (superClass == thisFieldClass) {
          return -1;
        }
        superClass = superClass.getSuperclass();
      }
    }

    // Two methods: the one declared in a subclass sorts first.
    if (method != null && other.method != null) {
      Class thisMethodClass = method.getDeclaringClass();
      Class otherMethodClass = other.method.getDeclaringClass();

      Class superClass = thisMethodClass.getSuperclass();
      while (superClass != null && superClass != Object.class) {
        if (superClass == otherMethodClass) {
          return -1;
        }
        superClass = superClass.getSuperclass();
      }

      superClass = otherMethodClass.getSuperclass();
      while (superClass != null && superClass != Object.class) {
        if (superClass == thisMethodClass) {
          return 1;
        }
        superClass = superClass.getSuperclass();
      }

      Class[] thisParameterTypes = method.getParameterTypes();
      Class[] otherParameterTypes = other.method.getParameterTypes();
      // One-parameter setters: the broader parameter type sorts after the narrower one.
      if (thisParameterTypes.length == 1 && otherParameterTypes.length == 1) {
        Class thisParameterType = thisParameterTypes[0];
        Class otherParameterType = otherParameterTypes[0];
        if (thisParameterType != otherParameterType) {
          if (thisParameterType.isAssignableFrom(otherParameterType)) {
            return 1;
          } else if (otherParameterType.isAssignableFrom(thisParameterType)) {
            return -1;
          }
          // The declared field type of this class settles the order. Only superclass chains are
          // walked, so an interface parameter matches only if it is that exact type.
          if (isEnumOrInterface(thisParameterType) || isEnumOrInterface(otherParameterType)) {
            Class typeClass = null;
            try {
              typeClass = thisMethodClass.getDeclaredField(name).getType();
              if (typeClass == null) {
                typeClass = otherMethodClass.getDeclaredField(name).getType();
              }
            } catch (NoSuchFieldException ignored) {
            }
            if (typeClass != null) {
              Class superThisType = thisParameterType;
              while (superThisType != null && superThisType != Object.class) {
                if (superThisType == typeClass) {
                  return -1;
                }
                superThisType = superThisType.getSuperclass();
              }

              Class superOtherType = otherParameterType;
              while (superOtherType != null && superOtherType != Object.class) {
                if (superOtherType == typeClass) {
                  return 1;
                }
                superOtherType = superOtherType.getSuperclass();
              }
            }
          }

          // A setter carrying FieldHint sorts before one without it.
          FieldHint thisFieldHint = ReflectionUtil.findAnnotation(method, FieldHint.class);
          FieldHint otherFieldHint = ReflectionUtil.findAnnotation(other.method, FieldHint.class);
          if (thisFieldHint != null && otherFieldHint == null) {
            return -1;
          } else if (thisFieldHint == null && otherFieldHint != null) {
            return 1;
          }
        }
      }

      // With differing method names, the accessor whose normalized method name equals its own name
      // sorts after the other one.
      String thisMethodName = method.getName();
      String otherMethodName = other.method.getName();
      if (!thisMethodName.equals(otherMethodName)) {
        String thisNewName = ReflectionUtil.normalizeName(thisMethodName, null);
        String otherNewName = ReflectionUtil.normalizeName(otherMethodName, null);

        if (name.equals(thisNewName) && !other.name.equals(otherNewName)) {
          return 1;
        } else if (other.name.equals(otherNewName) && !name.equals(thisNewName)) {
          return -1;
        }
      }
    }

    // Tie-breakers, in order: having a default reader, then a primitive type, then a java.* type;
    // each of these sorts first.
    DescriptorFactory defaultReader = getDefaultReader();
    DescriptorFactory otherDefaultReader = other.getDefaultReader();
    if (defaultReader != null && otherDefaultReader == null) {
      return -1;
    } else if (defaultReader == null && otherDefaultReader != null) {
      return 1;
    }

    Class thisFieldClass = fieldClass;
    Class otherFieldClass = other.fieldClass;
    boolean thisPrimitive = thisFieldClass.isPrimitive();
    boolean otherPrimitive = otherFieldClass.isPrimitive();
    if (thisPrimitive && !otherPrimitive) {
      return -1;
    } else if (!thisPrimitive && otherPrimitive) {
      return 1;
    }

    boolean thisJavaField = thisFieldClass.getName().startsWith("java.");
    boolean otherJavaField = otherFieldClass.getName().startsWith("java.");
    if (thisJavaField && !otherJavaField) {
      return -1;
    } else if (!thisJavaField && otherJavaField) {
      return 1;
    }

    // finalCompare is always 0 here, so accessors still tied compare as equal.
    return finalCompare;
  }

  /**
   * Returns null by default.
   *
   * @return a default reader for this field, or null
   */
  public DescriptorFactory getDefaultReader() {
    return null;
  }

  /**
   * Creates a reader for the given type and format.
   *
   * <p>Supports java.sql.Date, java.sql.Time, java.sql.Timestamp, byte[], Calendar, and Date.
   *
   * @param type the type
   * @param rawClass the corresponding class
   * @param format the format pattern
   * @param locale the locale for parsing
   * @return a reader for the type, null if unsupported or no format is given
   */
  public static DescriptorFactory createDateReader(
      Type type, Class rawClass, String format, Locale locale) {
    // Without a format no reader is made, whatever the type.
    if (format == null || format.isEmpty()) {
      return null;
    }
    String typeName = Coercions.typeName(type);

    DescriptorFactory dateReader = null;
    // Matched by type name, accepting both "byte[]" and "[B". Other names fall back to rawClass:
    // any Calendar subtype, but only Date exactly.
    switch (typeName) {
      case "java.sql.Date":
        dateReader = new SqlDateReaders.SqlDateReader(format, locale, 0);
        break;
      case "java.sql.Time":
        dateReader = new SqlDateReaders.SqlTimeReader(format, locale, 0);
        break;
      case "java.sql.Timestamp":
        dateReader = new SqlDateReaders.SqlTimestampReader(format, locale, 0);
        break;
      case "byte[]":
      case "[B":
        dateReader = new BytesReader(format);
        break;
      default:
        if (Calendar.class.isAssignableFrom(rawClass)) {
          dateReader = CalendarReader.create(format, locale);
        } else if (rawClass == Date.class) {
          dateReader = DateReader.create(format, locale);
        }
        break;
    }
    return dateReader;
  }

  /**
   * Returns the raw class of the generic type, caching it.
   *
   * @return the raw Class of the generic type, or null if there is none
   */
  public Class getRawClass() {
    // rawClass is cached once and never refreshed, even if genericType later changes.
    if (genericType == null) {
      return null;
    }

    if (rawClass == null) {
      rawClass = Coercions.rawClassOf(genericType);
    }
    return rawClass;
  }

  /**
   * Returns a hash of the raw class name.
   *
   * @return hash of the class name, or 0 if class is unknown
   */
  public long getClassHash() {
    Class ownerClass = getRawClass();
    // 0 stands for an unknown class, so it cannot be told apart from a name that hashes to 0.
    if (ownerClass == null) {
      return 0;
    }
    return Hash.hash(ownerClass.getName());
  }

  /**
   * Returns the underlying method or field name, or the field name.
   *
   * @return the underlying member name
   */
  @Override
  public String toString() {
    // The method is preferred over the field here, unlike compareTo, which prefers the field.
    Member accessible = method == null ? field : method;
    if (accessible != null) {
      return accessible.getName();
    }
    return name;
  }

  /**
   * Checks if the given class is an enum or an interface.
   *
   * @param classType the class to check
   * @return true if the class is an enum or interface
   */
  public static boolean isEnumOrInterface(Class classType) {
    return classType.isEnum() || classType.isInterface();
  }

  /**
   * Gets or creates the reader for {@link #genericType} from the given context.
   *
   * @param context the reader context
   * @return cached reader
   */
  public DescriptorFactory getReaderForContext(JsonReader3.Context context) {
    // Filled lazily without a lock; concurrent first calls may each build a reader, and the last
    // write wins. Later calls ignore the context.
    if (readerCache != null) {
      return readerCache;
    }

    return readerCache = context.createDescriptor(genericType);
  }

  public DescriptorFactory getReaderForFeatures(JsonReader3 parser) {
    return getReaderForContext(parser.context);
  }

  /**
   * Returns the generic type.
   *
   * @return the generic type
   */
  public Type getGenericType() {
    return genericType;
  }

  /**
   * Gets or creates the reader for {@link #type} from the given context.
   *
   * @param context the reader context
   * @return cached reader
   */
  public DescriptorFactory getWriterForContext(JsonReader3.Context context) {
    // writerCache is shared by the three writer getters. Whichever fills it first decides the
    // reader for all later calls, whatever context, parser or provider is passed.
    if (writerCache != null) {
      return writerCache;
    }

    return writerCache = context.createDescriptor(type);
  }

  /**
   * Gets or creates the reader for {@link #type} from the parser.
   *
   * @param parser the parser
   * @return cached reader
   */
  public DescriptorFactory getWriter(JsonReader3 parser) {
    if (writerCache != null) {
      return writerCache;
    }

    return writerCache = parser.readerFor(type);
  }

  /**
   * Gets or creates the reader for {@link #type} using a provider.
   *
   * @param provider the provider
   * @return cached reader
   */
  public DescriptorFactory getWriterFromProvider(NameParser provider) {
    if (writerCache != null) {
      return writerCache;
    }

    // The FieldBased bit comes from this accessor's own features, not from the caller.
    boolean fieldBase = (features & JsonReader3.Feature.FieldBased.mask) != 0;
    return writerCache = provider.writerFor(type, fieldBase);
  }
}
