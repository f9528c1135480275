/*
 * Member-less type-use annotation kept at runtime, tied by QualifierParent to TypeUseMarker2 and
 * limited by QualifierLocations to explicit lower and upper bounds; it also carries Deprecation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierParent(TypeUseMarker2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Deprecation
@QualifierLocations({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
public @interface TypeBoundsAnnotation {
}
