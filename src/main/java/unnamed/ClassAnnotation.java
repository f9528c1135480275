/*
 * Runtime-visible, documented annotation carrying one required Class value, readable through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ClassAnnotation {

  Class<?> value();
}
