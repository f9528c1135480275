/*
 * Documented annotation, kept at runtime, that applies to type uses and type parameters. Its
 * meta-annotations give LOWER_BOUND as the default location, TypeUseOnly as the parent, and
 * explicit lower and upper bounds as the allowed locations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@DefaultLocation(BoundKind.LOWER_BOUND)
@ParentQualifier(TypeUseOnly.class)
@AllowedLocations({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
public @interface LowerBoundAnnotation {
}
