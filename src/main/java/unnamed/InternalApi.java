/*
 * Runtime-retained annotation for types. Through TypeQualifierDefault, its meaning applies by
 * default to the fields, methods and parameters inside an annotated type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import javax.annotation.meta.TypeQualifierDefault;

@Internal
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@TypeQualifierDefault({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@CompatibilityMarker
public @interface InternalApi {
}
