/*
 * Marker annotation with no members, kept at runtime and usable on type uses and type parameters,
 * carrying nickname, visibility and deprecation meta-annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecation({})
@TypeQualifierNickname
@Visibility
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface TypeAnnotation4 {
}
