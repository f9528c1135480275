/*
 * Documented annotation for type uses and type parameters, kept at run time. It also carries
 * @Visibility, @Deprecation and an empty @SubtypeOfQualifier list.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Visibility
@Deprecation
@SubtypeOfQualifier({})
public @interface TypeQualifier {
}
