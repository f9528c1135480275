/*
 * Loads classes by name, preferring the current thread's context class loader and falling back to
 * the loader of a given caller class.
 */
package unnamed;

public class ClassLoaderUtils {

    @Deprecated
    public ClassLoaderUtils() {
    }

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return loadClassFrom(name, ClassLoaderUtils.class);
    }

    public static Class<?> loadClassFrom(String name, Class<?> callerClass) throws ClassNotFoundException {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null) {
            classLoader = callerClass.getClassLoader();
        }
        // Passing true initializes the class, so its static initializers run on the first load.
        return Class.forName(name, true, classLoader);
    }
}
