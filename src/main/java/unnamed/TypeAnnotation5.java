/*
 * Type-use qualifier annotation kept at runtime and documented, allowed on type uses and type
 * parameters, with an empty parent qualifier list.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ParentQualifiers({})
@TypeQualifierMarker
public @interface TypeAnnotation5 {
}
