/*
 * Runtime-retained, documented annotation for methods and constructors that carries an array of
 * strings and is itself marked with QualifierAnnotation naming TypeUseTarget.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierAnnotation(qualifier = TypeUseTarget.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@GeneratedMarker
public @interface MethodQualifier {
    String[] value();
}
