/*
 * Source-only annotation carrying a string array; it is not kept in class files.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface StringArrayAnnotation {
    String[] value();
}
