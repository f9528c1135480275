/*
 * Documented type-use marker kept at runtime, with no elements, that declares
 * PrimarySupertypeQualifier and SecondarySupertypeQualifier as supertypes through @Supertypes.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Supertypes({PrimarySupertypeQualifier.class, SecondarySupertypeQualifier.class})
@Documented
public @interface TypeUseMarker {
}
