/*
 * Declares a runtime-retained marker annotation that can be placed only on types, and whose own
 * ApplicableTargets annotation lists fields, methods and parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@ApplicableTargets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@CompatibilityMarker
public @interface MemberTargetMarker {}
