/*
 * Documented annotation, kept at run time and tagged @TagMarker, carrying one optional string
 * value.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@TagMarker
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Label2 {
    String value() default "";
}
