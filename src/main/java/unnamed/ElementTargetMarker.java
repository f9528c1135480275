/*
 * A runtime-retained annotation for types. Its DefaultQualifierTargets meta-annotation lists
 * fields, methods and parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker2
@DefaultQualifierTargets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@CompatibilityMarker
public @interface ElementTargetMarker {
}
