/*
 * Static factories that build tja adapters for whole values and b65 adapters for named fields,
 * either by constructing a specific class or by delegating to bka.a. Value adapters take a k76 for
 * a primitive array, byte array, char array or BigDecimal, or a ValueFactory plus b65 field
 * adapters, or a class that goes to bka.a.E. Field adapters take the field name first, then a
 * setter, a getter with an optional type and value adapter, or a reflective lookup through m61.
 * Some pairs delegate identically under two names: classAdapter and classAdapter2, and
 * typedFactoryAdapter and typedFactoryAdapter2.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class TypeAdapters {

    public static <T> tja<T> bigDecimalAdapter(k76<BigDecimal, Object> fn) {
        return new fka(fn);
    }

    public static <T> tja<T> base64Adapter(k76<byte[], Object> fn) {
        // Passes the fixed string "base64" to lla along with fn. It is the only value adapter here
        // that gives its class an extra string.
        return new lla(fn, "base64");
    }

    public static <T> tja<T> charArrayAdapter(k76<char[], Object> fn) {
        return new lka(fn);
    }

    public static <T> tja<T> classAdapter(Class<T> type) {
        return bka.a.E(type);
    }

    public static <T> tja<T> doubleArrayAdapter(k76<double[], Object> fn) {
        return new ska(fn);
    }

    /**
     * Same as typedFactoryAdapter except that null is passed to bka.a.G in place of the bean type.
     */
    public static <T> tja<T> factoryAdapter(ValueFactory<T> factory, b65... fields) {
        return bka.a.G(null, factory, fields);
    }

    public static <T> tja<T> floatArrayAdapter(k76<float[], Object> fn) {
        return new xka(fn);
    }

    public static <T> tja<T> intArrayAdapter(k76<int[], Object> fn) {
        return new gla(null, fn);
    }

    public static <T> tja<T> listAdapter(ld7<T> listFactory) {
        return new zka<>(null, listFactory);
    }

    public static <T> tja<T> longArrayAdapter(k76<long[], Object> fn) {
        return new jla(null, fn);
    }

    public static <T> tja<T> longKeyMapAdapter(k76<Map<Long, Object>, T> fn, b65... fields) {
        return bka.a.O(null, fn, fields);
    }

    public static <T> tja<T> objectAdapter(rv8<T> valueFactory) {
        return new ala<>(null, valueFactory);
    }

    public static <T> tja<T> shortArrayAdapter(k76<short[], Object> fn) {
        return new ela(fn);
    }

    public static <T> tja<T> stringAdapter(k76<String, T> fn) {
        return new bla<>(null, fn);
    }

    /**
     * The valueFieldAdapter overloads differ only in the setter type, eia through lia, and Java
     * picks the overload from the setter's static type. Each builds a different b65 class from the
     * name, 0, some nulls and the setter.
     */
    public static <T> b65 valueFieldAdapter(String str, eia<T> setter) {
        return new w65<>(str, 0, null, setter);
    }

    public static <T> b65 valueFieldAdapter(String str, fia<T> setter) {
        return new t85<>(str, 0, null, setter);
    }

    public static <T> b65 valueFieldAdapter(String str, gia<T> setter) {
        return new a75<>(str, 0, null, null, null, setter);
    }

    public static <T> b65 valueFieldAdapter(String str, hia<T> setter) {
        return new j75<>(str, 0, null, null, setter);
    }

    public static <T> b65 valueFieldAdapter(String str, iia<T> setter) {
        return new p75<>(str, 0, null, null, setter);
    }

    public static <T> b65 valueFieldAdapter(String str, jia<T> setter) {
        return new e85<>(str, 0, null, null, setter);
    }

    public static <T> b65 valueFieldAdapter(String str, kia<T> setter) {
        return new m85<>(str, 0, null, null, setter);
    }

    public static <T, V> b65 typedFieldAdapter(String str, Type type, f71<T, V> fieldGetter, tja<V> valueAdapter) {
        // Unlike the other typed overloads, this one passes eug.l(type) alongside type, and it
        // uses valueAdapter for the field's value.
        return new g95<>(str, type, eug.l(type), 0, 0L, null, null, null, null, fieldGetter, valueAdapter);
    }

    public static b65 fieldAdapter(String str, Class cls) {
        // Passes cls as both the declared type and the class. typedFieldAdapter(str, type, cls) is
        // the overload that lets these two differ.
        return bka.a.i(null, str, cls, cls, null);
    }

    public static b65 typedFieldAdapter(String str, Type type, Class cls) {
        return bka.a.i(null, str, type, cls, null);
    }

    public static <T, V> b65 fieldAdapter(String str, Class<V> cls, f71<T, V> fieldGetter) {
        return bka.a.q(str, cls, cls, null, fieldGetter);
    }

    public static <T, V> b65 typedFieldAdapter(String str, Type type, Class<V> cls, f71<T, V> fieldGetter) {
        return bka.a.q(str, type, cls, null, fieldGetter);
    }

    public static <T> b65 stringFieldAdapter(String str, f71<T, String> fieldGetter) {
        return bka.a.q(str, String.class, String.class, null, fieldGetter);
    }

    public static <T, V> b65 listFieldAdapter(String str, Type type, f71<T, List<V>> fieldGetter) {
        // Defaults the list factory to new poa(0) and the element adapter to null.
        // stringListFieldAdapter does the same with String.class as the element type.
        return listFieldAdapter(str, type, new poa(0), fieldGetter);
    }

    public static <T, V> b65 listFieldAdapter(String str, Type type, ValueFactory<List<V>> listFactory, f71<T, List<V>> fieldGetter) {
        return new x85<>(listFactory, null, fieldGetter, type, str);
    }

    public static <T, V> b65 listFieldAdapter(String str, Type type, ValueFactory<List<V>> listFactory, f71<T, List<V>> fieldGetter, tja<V> fieldAdapter) {
        return new x85<>(listFactory, fieldAdapter, fieldGetter, type, str);
    }

    public static <T> b65 stringListFieldAdapter(String str, f71<T, List<String>> fieldGetter) {
        return new x85<>(new poa(0), null, fieldGetter, String.class, str);
    }

    public static <T, V> b65 mapFieldAdapter(String str, Class cls, Type type, Type type2, f71<T, Map> fieldGetter) {
        // type and type2, in that order, are combined with cls in a vbb, and that vbb is given to
        // e95 as the field's type.
        return new e95<>(str, new vbb(cls, new Type[]{type, type2}), cls, 0, 0L, null, null, null, null, null, fieldGetter);
    }

    public static <T> b65 valueFieldAdapter(String str, lia<T> setter) {
        return new w75<>(str, 0, 0L, null, null, null, null, setter);
    }

    public static b65 reflectFieldAdapter(String str, Class cls) {
        // Looks up the member in cls under the field's own name, str, through m61.A. The
        // three-argument overload looks it up under str2 instead.
        return bka.a.o(str, m61.A(cls, str));
    }

    public static b65 reflectFieldAdapter(String str, Class cls, String str2) {
        return bka.a.o(str, m61.A(cls, str2));
    }

    public static b65 reflectMethodAdapter(String str, Class cls, String str2) {
        // Same pattern as reflectFieldAdapter, but the lookup goes through m61.P and the result
        // through bka.a.p.
        return bka.a.p(str, m61.P(cls, str2));
    }

    public static <T> tja<T> typedFactoryAdapter2(Class<T> beanType, ValueFactory<T> factory, b65... fields) {
        return bka.a.G(beanType, factory, fields);
    }

    public static <T> tja<T> typedFactoryAdapter(Class<T> beanType, ValueFactory<T> factory, b65... fields) {
        return bka.a.G(beanType, factory, fields);
    }

    public static <T> tja<T> classAdapter2(Class<T> type) {
        return bka.a.E(type);
    }
}
