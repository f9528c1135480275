/*
 * Finds by reflection the type of one parameter of a named method. resolveType walks the receiver
 * class and its superclasses up to but excluding Object. It returns parameter paramIndex of the
 * first declared non-synthetic method whose name and parameter count match.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodTypeFinder {
  public final String methodName;
  public final int paramCount;
  public final int paramIndex;

  public MethodTypeFinder(String methodName, int paramCount, int paramIndex) {
    this.methodName = methodName;
    this.paramCount = paramCount;
    this.paramIndex = paramIndex;
  }

  public boolean matches(Method m) {
    Class<?>[] paramTypes= m.getParameterTypes();
    return m.getName().equals(methodName)
      && paramCount == paramTypes.length
      && !m.isSynthetic();
  }

  public Class<?>  parameterType(Method m) { return m.getParameterTypes()[paramIndex]; }

  public Class<?>  resolveType(Class<?> receiverClass) {
    Class<?> currentClass= receiverClass;
    for (; currentClass != Object.class; currentClass= currentClass.getSuperclass()) {
      Method[] methods= currentClass.getDeclaredMethods();
      for (Method m : methods)
        if (matches(m))
          return parameterType(m);
    }

    // Raised as an Error, not an exception, when nothing matches.
    throw new Error("Cannot determine correct type for " + methodName +  "() method.");
  }
}
