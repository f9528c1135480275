/*
 * Test suite that collects the public member classes of the given class and keeps only the ones
 * that are not abstract. It hands the filtered array to the Suite constructor, so abstract bases
 * are never instantiated.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * A version Suite which throws out the abstract test classes
 *
 */
public class NonAbstractSuite extends Suite {
	public NonAbstractSuite(Class<?> klass, RunnerBuilder builder)
			throws Throwable {
		super(builder, klass, filterNonAbstract(klass.getClasses()));
	}

	public static Class<?>[] filterNonAbstract(Class<?>[] classes) {
		ArrayList<Class<?>> list = new ArrayList<>(
				classes.length);
		for (Class<?> clazz : classes) {
			if (!Modifier.isAbstract(clazz.getModifiers())) {
				list.add(clazz);
			}
		}
		return list.toArray(new Class[list.size()]);
	}
}
