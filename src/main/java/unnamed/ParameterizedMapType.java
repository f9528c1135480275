/*
 * Describes a Map type as a raw Map class plus type arguments looked up by string name and stored
 * in a HashMap. The static factories mirror the two constructors, and ofSingle and ofMapOnly fix
 * the raw class to ObjectMap.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ParameterizedMapType<T extends Map> implements Type {
    public final Class<T> rawType;
    public final Map<String, Type> typeArguments = new HashMap<>();

    public static <T extends Map> ParameterizedMapType<T> of(Class<T> clazz, String key, Type value) {
        return new ParameterizedMapType<>(clazz, key, value);
    }

    public static <T extends Map> ParameterizedMapType<T> ofMap(Class<T> clazz, Map<String, Type> map) {
        return new ParameterizedMapType<>(clazz, map);
    }

    public static ParameterizedMapType<ObjectMap> ofSingle(String str, Type type) {
        return new ParameterizedMapType<>(ObjectMap.class, str, type);
    }

    public static ParameterizedMapType<ObjectMap> ofMapOnly(Map<String, Type> map) {
        return new ParameterizedMapType<>(ObjectMap.class, map);
    }

    public Type getTypeArgument(String str) {
        // Returns null for a name that was never added.
        return this.typeArguments.get(str);
    }

    public ParameterizedMapType(Class<T> clazz, String str, Type type) {
        this.rawType = clazz;
        this.typeArguments.put(str, type);
    }

    public ParameterizedMapType(Class<T> clazz, Map<String, Type> map) {
        this.rawType = clazz;
        // Copies the entries, so later changes to the caller's map do not affect this type; a null
        // map throws NullPointerException.
        this.typeArguments.putAll(map);
    }
}
