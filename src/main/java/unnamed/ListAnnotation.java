/*
 * Runtime-retained, documented annotation for type uses and type parameters that carries two
 * string arrays, offset and value. Neither declares a default, so both must be given wherever it
 * is applied.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@aof(rnf.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ListAnnotation {
    @wt7
    String[] offset();

    @wt7
    String[] value();
}
