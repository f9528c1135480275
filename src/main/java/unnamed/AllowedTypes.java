/*
 * Marks an annotation type with the annotation classes it permits, kept at runtime so the list can
 * be read by reflection.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AllowedTypes {

    Class<? extends Annotation>[] value();

}
