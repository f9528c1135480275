/*
 * Documented run-time annotation for type uses and type parameters whose @SubtypeOfQualifier names
 * TypeUseTarget.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOfQualifier({TypeUseTarget.class})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker6 {
}
