/*
 * Documented type-use annotation kept at runtime that carries an array of strings and declares
 * FieldWhenAnnotation as its supertype through @Supertypes.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Supertypes(FieldWhenAnnotation.class)
public @interface NamedTypeUseAnnotation {
    // Has no default, so every use must give at least an explicit array.
    String[] value();
}
