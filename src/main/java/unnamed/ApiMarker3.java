/*
 * Runtime-retained annotation allowed only on types; it has no elements, so its presence alone is
 * what reflection can detect.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker2
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@ElementTargets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@CompatibilityMarker
public @interface ApiMarker3 {
}
