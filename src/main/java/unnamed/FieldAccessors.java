/*
 * Static helpers that build serialization writers, either one field writer per accessor function
 * or a whole type writer for a class or a set of field writers. Most calls go through the shared
 * codecBuilder factory, while the array, BigDecimal and boolean sequence writers are constructed
 * directly and createRootCodec uses WriterFactory.INSTANCE. Field writers from the named-field
 * helpers can be combined through pojoAdapter, typedPojoAdapter, createFlatAdapter or
 * compositeAdapter.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public class FieldAccessors {
    /**
     * Public and non-final, so replacing it changes every helper that reads it, but not
     * createRootCodec or the directly constructed writers.
     */
    public static WriterFactory codecBuilder = WriterFactory.INSTANCE;

    public static <T> TypeWriter floatArrayWriter(Function<Object, float[]> to) {
        return new FloatArrayWriter(to, null);
    }

    /**
     * Wraps one writer named toInt that reads an int through the function; toLongWriter and
     * toStringWriter pass the same 0 and the same long constant.
     */
    public static <T> TypeWriter toIntWriter(ToIntFunction to) {
        return codecBuilder.writerOf (
                new IntFieldWriter ("toInt", 0, 281474976710656L, null, null, null, to)
        );
    }

    public static <T> TypeWriter intArrayWriter(Function<Object, int[]> to) {
        return new IntArrayWriter(to);
    }

    public static <T> TypeWriter toLongWriter(ToLongFunction to) {
        return codecBuilder.writerOf (
                new LongFieldWriter<> ("toLong", 0, 281474976710656L, null, null, null, to)
        );
    }

    public static <T> TypeWriter longArrayWriter(Function<Object, long[]> to) {
        return new LongArrayWriter(to);
    }

    public static <T> TypeWriter shortArrayWriter(Function<Object, short[]> to) {
        return new ShortArrayWriter(to);
    }

    public static <T> TypeWriter toStringWriter(Function<T, String> to) {
        // Builds the same one-element writer array that compositeAdapter would take, holding a
        // String-typed field named toString fed by the function.
        AbstractFieldWriter[] writers = new AbstractFieldWriter[1];
        WriterFactory factory = FieldAccessors.codecBuilder;
        writers[0] = factory.fieldWriterOf(null, null, "toString", 0, 281474976710656L, null, null, String.class, String.class, null, to);
        return factory.writerOf(writers);
    }

    public static <T> AbstractFieldWriter stringField(String field, Function<T, String> accessor) {
        // Same factory method as typedField, with String.class as the value class.
        return codecBuilder.valueFieldWriter(field, String.class, accessor);
    }

    public static <T> AbstractFieldWriter byteField(String field, ToByteFunction<T> to) {
        return codecBuilder.byteFieldWriter(field, to);
    }

    public static <T> AbstractFieldWriter charField(String field, ToCharFunction<T> to) {
        return codecBuilder.charFieldWriter(field, to);
    }

    public static <T> AbstractFieldWriter doubleField(String field, ToDoubleFunction<T> to) {
        return codecBuilder.doubleFieldWriter(field, to);
    }

    public static <T> AbstractFieldWriter floatField(String field, ToFloatFunction<T> to) {
        return codecBuilder.floatFieldWriter(field, to);
    }

    public static <T> AbstractFieldWriter namedIntAccessor(String field, ToIntFunction<T> to) {
        return codecBuilder.intFieldWriter(field, to);
    }

    public static <T> AbstractFieldWriter longField(String field, ToLongFunction<T> to) {
        return codecBuilder.longFieldWriter(field, to);
    }

    public static <T> AbstractFieldWriter shortField(String field, ToShortFunction<T> to) {
        return codecBuilder.shortFieldWriter(field, to);
    }

    public static <T, V> AbstractFieldWriter typedField(String field, Class<V> cls, Function<T, V> accessor) {
        return codecBuilder.valueFieldWriter(field, cls, accessor);
    }

    public static <T, V> AbstractFieldWriter genericField(String str, Type type, Class<V> cls, Function<T, V> accessor) {
        return codecBuilder.genericFieldWriter(str, type, cls, accessor);
    }

    /**
     * String elements reuse the shared STRING_LIST type, and any other class gets a new List of
     * that class as its parameterized type; the raw List class is passed as the field class either
     * way.
     */
    public static <T, V> AbstractFieldWriter typedListField(String str, Class<V> cls, Function<T, List<V>> accessor) {
        ParameterizedType type;
        if (cls == String.class) {
            type = Coercions.STRING_LIST;
        } else {
            type = new SimpleParameterizedType(List.class, cls);
        }
        return codecBuilder.genericFieldWriter(str, type, List.class, accessor);
    }

    public static <T> AbstractFieldWriter stringListField(String str, Function<T, List<String>> accessor) {
        // Equivalent to typedListField with String.class.
        return codecBuilder.genericFieldWriter(str, Coercions.STRING_LIST, List.class, accessor);
    }

    public static TypeWriter classAdapter(Class cls) {
        return codecBuilder.classWriter(cls);
    }

    /**
     * Like pojoAdapter, but also passes the features value to the factory.
     */
    public static TypeWriter createFlatAdapter(Class cls, long features, AbstractFieldWriter... writers) {
        return codecBuilder.featuredWriter(cls, features, writers);
    }

    public static TypeWriter pojoAdapter(Class cls, AbstractFieldWriter... writers) {
        return codecBuilder.objectWriter(cls, writers);
    }

    public static TypeWriter compositeAdapter(AbstractFieldWriter... writers) {
        return codecBuilder.writerOf(writers);
    }

    /**
     * Same factory call as pojoAdapter, only with the result typed by T.
     */
    public static <T> TypeWriter<T> typedPojoAdapter(Class<T> cls, AbstractFieldWriter... writers) {
        return codecBuilder.objectWriter(cls, writers);
    }

    public static TypeWriter createRootCodec(Class cls) {
        // Bypasses codecBuilder, so a replaced factory does not affect writers built here.
        return WriterFactory.INSTANCE.classWriter(cls);
    }

    public static <T> TypeWriter bigDecimalWriter(Function<Object, BigDecimal> to) {
        return new BigDecimalWriter(null, to);
    }

    public static <T> TypeWriter booleanArrayWriter(Function<Object, boolean[]> to) {
        return new BooleanArrayWriter(to);
    }

    public static <T> TypeWriter booleanSequenceWriter(ToIntFunction size, IndexFunction<Object, Integer, Boolean> element) {
        return new BooleanSequenceWriter(size, element);
    }

    public static <T> TypeWriter booleanSequenceWriterByLong(ToLongFunction size, IndexFunction<Object, Integer, Boolean> element) {
        // the long size is narrowed to int for the sequence writer
        ToIntFunction toInt = o -> (int) size.applyAsLong(o);
        // For example, a size of 4294967301 becomes 5, because the cast keeps only the low 32
        // bits.
        return new BooleanSequenceWriter(toInt, element);
    }

    public static <T> TypeWriter byteArrayWriter(Function<Object, byte[]> to) {
        return new ByteArrayWriter(to);
    }

    public static <T> TypeWriter charArrayWriter(Function<Object, char[]> to) {
        return new CharArrayWriter(to);
    }

    public static <T> TypeWriter doubleArrayWriter(Function<Object, double[]> to) {
        return new DoubleArrayWriter(to, null);
    }
}
