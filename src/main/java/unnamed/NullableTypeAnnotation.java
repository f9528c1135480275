/*
 * Runtime-retained, documented marker for type uses and type parameters, with no members, tagged
 * with HandledBy(TypeAnnotationProcessor.class).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@HandledBy(TypeAnnotationProcessor.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface NullableTypeAnnotation {
}
