/*
 * Reads in two stages: a delegate deserializer for the configured type produces an intermediate
 * value, and that value is then converted. Precedence is converter, then constructor, then factory
 * method, and only the first non-null one is used. A conversion failure is reported through
 * ErrorReporter and null is returned. The delegate is looked up lazily on the first call and
 * cached in its field, and the instance flags are merged into every delegate call.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Reads an intermediate value through a delegate and turns it into the target object with a
 * converter, a constructor or a factory method.
 *
 * @param <I>    要转为v的中间类clazz
 */
public class ObjectDeserializer<I, V> implements DescriptorFactory<V> {

    // 放在字段中，重复 deserializer 时复用
    public DescriptorFactory delegate;

    public final Class<I> rawClass;
    public final Type type;
    public final long flags;

    public final Constructor<V> constructor;
    public final Method factoryMethod;
    public final Function5<I, V> converter;

    /**
     * Either an empty array appended as a factory method's second argument, or null.
     */
    public final Object extraArg;

    public static <I, V> ObjectDeserializer<I, V> ofConverter(Class<V> objectClass, Class<I> valueClass, Function5<I, V> converter) {
        // valueClass serves both as the type the delegate is resolved for and as rawClass; no
        // extra flags are added.
        return new ObjectDeserializer<I, V>(objectClass, valueClass, valueClass, 0, null, null, null, null, converter);
    }

    public static <I, V> ObjectDeserializer<I, V> ofFactoryMethod(Class<V> objectClass, Class<I> valueClass, Method factoryMethod) {
        return new ObjectDeserializer<I, V>(objectClass, valueClass, valueClass, 0, null, null, null, factoryMethod, null);
    }

    public ObjectDeserializer(
            Class<V> objectClass,
            Type componentType,
            Class<I> rawClass,
            long flags,
            String format,
            Object defaultValue,
            Constructor<V> constructor,
            Method factoryMethod,
            Function5<I, V> converter
    ) {
        this.type = componentType;
        this.rawClass = rawClass;
        this.flags = flags;

        this.constructor = constructor;
        this.factoryMethod = factoryMethod;
        this.converter = converter;

        Object extraArg = null;
        if (this.factoryMethod != null) {
            Class<?>[] params = this.factoryMethod.getParameterTypes();
            // A second parameter is filled with an empty array of its component type
            if (params.length == 2) {
                // The second parameter must be an array type; e.g. a String[] parameter gives new
                // String[0], so a varargs-style factory can be called with one real argument.
                Class clazz = params[1].getComponentType();
                extraArg = Array.newInstance(clazz, 0);
            }
        }
        this.extraArg = extraArg;
    }

    @Override
    public V deserialize(JsonReader3 jsonReader3, Type fieldType, Object fieldName, long features) {
        // The first reader decides the delegate for every later call on this instance.
        if (delegate == null) {
            delegate = jsonReader3.getDeserializer(type);
        }

        // The instance flags are OR'd into the caller's features; e.g. features 0x2 with flags 0x8
        // passes 0xA.
        Object result = delegate.deserialize(jsonReader3, fieldType, fieldName, features | flags);
        // A null intermediate value returns null without trying any conversion.
        if (result == null) {
            return null;
        }

        if (converter != null) {
            try {
                return converter.apply((I) result);
            } catch (Exception e) {
                ErrorReporter.report(jsonReader3.createError("create object error"), e);
            }
        } else if (constructor != null) {
            try {
                return constructor.newInstance(result);
            } catch (Exception e) {
                ErrorReporter.report(jsonReader3.createError("create object error"), e);
            }
        } else if (factoryMethod != null) {
            try {
                Method method = factoryMethod;
                // extraArg is non-null only for two-parameter factory methods, as set up in the
                // constructor.
                if (extraArg != null) {
                    return (V) method.invoke(null, result, extraArg);
                }
                return (V) method.invoke(null, result);
            } catch (Exception e) {
                ErrorReporter.report(jsonReader3.createError("create object error"), e);
            }
        } else {
            // No conversion is configured, so an error is reported without a cause.
            Errors.report(jsonReader3.createError("create object error"));
        }
        return null;
    }

    @Override
    public V deserializeWrapped(JsonReader3 jsonReader3, Type fieldType, Object fieldName, long features) {
        // Takes the same path as deserialize; wrapped input gets no separate handling.
        return (V) deserialize(jsonReader3, fieldType, fieldName, features);
    }
}
