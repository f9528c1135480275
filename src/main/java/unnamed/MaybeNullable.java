/*
 * Documented marker annotation with no members, kept at runtime and declared as a type qualifier
 * in MAYBE mode.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@TypeQualifier(when = QualifierMode.MAYBE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
public @interface MaybeNullable {
}
