/*
 * Documented annotation for types and methods, kept in class files but not at runtime, with two
 * boolean flags that are both false unless set.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@CompatibilityMarker
public @interface CompatibilityMarker {
  boolean serializable() default false;

  boolean emulated() default false;
}
