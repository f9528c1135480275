/*
 * Runtime-retained annotation allowed only on types; its meta-annotations name fields, methods and
 * parameters as default targets.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@DefaultTargets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@CompatibilityMarker
public @interface PublicApiMarker {
}
