/*
 * Enum helpers: a null-checked lookup by name that returns an Optional2, reflective access to a
 * constant's Field, a weakly keyed cache from each enum class to its name-to-constant map, and a
 * serializable StringConverter that turns constants into names and back.
 */
package unnamed;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

@Nullness
@CompatibleAnnotation
@TypeMarker
public final class EnumUtils {

  /**
   * WeakHashMap is not synchronized, so getNameMap reads and fills it while holding this map's
   * monitor.
   */
  @CompatibleAnnotation public static final Map<Class<? extends Enum<?>>, Map<String, WeakReference<? extends Enum<?>>>> CACHE = new WeakHashMap<>();

  public static <T extends Enum<T>> Optional2<T> getIfPresent(Class<T> enumClass, String value) {
    // getClass() on each argument throws NullPointerException for null before the lookup runs.
    enumClass.getClass();
    value.getClass();
    return EnumLookup.find(enumClass, value);
  }

  @CompatibleAnnotation
  public static Field getEnumField(Enum<?> enumValue) {
    // getDeclaringClass is used rather than getClass, so a constant with its own class body still
    // resolves to the enum type.
    Class<?> clazz = enumValue.getDeclaringClass();
    try {
      // Each enum constant is a static field with its own name in the declaring class, so this
      // lookup finds it.
      return clazz.getDeclaredField(enumValue.name());
    } catch (NoSuchFieldException impossible) {
      // The null return is reached only if fail returns.
      Assertions.fail(impossible);
      return null;
    }
  }

  @CompatibleAnnotation
  public static <T extends Enum<T>> Map<String, WeakReference<? extends Enum<?>>> getNameMap(
      Class<T> enumClass) {
    Map<Class<? extends Enum<?>>, Map<String, WeakReference<? extends Enum<?>>>> enumClassMap = CACHE;
    synchronized (enumClassMap) {
      Map<String, WeakReference<? extends Enum<?>>> nameMap = enumClassMap.get(enumClass);
      if (nameMap == null) {
        // A miss builds the map, which also stores it in CACHE, so later calls for the same class
        // reuse it while the class key stays reachable.
        nameMap = buildNameMap(enumClass);
      }
      return nameMap;
    }
  }

  @CompatibleAnnotation
  public static <T extends Enum<T>> Map<String, WeakReference<? extends Enum<?>>> buildNameMap(
      Class<T> enumClass) {
    Map<String, WeakReference<? extends Enum<?>>> result = new HashMap<>();
    // Names are unique within an enum, so no entry overwrites another.
    for (T enumInstance : EnumSet.allOf(enumClass)) {
      result.put(enumInstance.name(), new WeakReference<Enum<?>>(enumInstance));
    }
    CACHE.put(enumClass, result);
    return result;
  }

  @CompatibleAnnotation
  public static <T extends Enum<T>> TwoWayConverter<String, T> stringConverter(Class<T> enumClass) {
    return new StringConverter<>(enumClass);
  }

  @CompatibleAnnotation
  public static final class StringConverter<T extends Enum<T>> extends TwoWayConverter
      implements Serializable {
    public final Class<T> enumClass;

    public StringConverter(Class<T> enumClass) {
      // A null class fails here with NullPointerException rather than later.
      enumClass.getClass();
      this.enumClass = enumClass;
    }

    public T nameToEnum(String value) {
      // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
      return Enum.valueOf(enumClass, value);
    }

    public String enumToName(T enumValue) {
      return enumValue.name();
    }

    @Override
    public Object convertBackward(Object enumValue) {
      return ((Enum) enumValue).name();
    }

    /**
     * Forward maps a name to its constant and backward maps a constant to its name; both cast
     * their argument, so a wrong type throws ClassCastException.
     */
    @Override
    public Object convertForward(Object value) {
      String name = (String) value;
      return Enum.valueOf(enumClass, name);
    }

    @Override
    public boolean equals(@NullableObject Object object) {
      // Two converters are equal when they convert the same enum class, matching hashCode below.
      if (object instanceof StringConverter) {
        StringConverter<?> that = (StringConverter<?>) object;
        return this.enumClass.equals(that.enumClass);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return enumClass.hashCode();
    }

    @Override
    public String toString() {
      return "Enums.stringConverter(" + enumClass.getName() + ".class)";
    }

    public static final long SERIAL_VERSION = 0L;
  }
}
