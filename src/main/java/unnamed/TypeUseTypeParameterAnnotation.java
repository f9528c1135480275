/*
 * A runtime-retained, documented qualifier for type uses and type parameters. It is declared a
 * subtype of the Serializer2 qualifier, and its AllowedLocations are explicit lower and upper
 * bounds.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedLocations({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOfQualifier(Serializer2.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseTypeParameterAnnotation {
}
