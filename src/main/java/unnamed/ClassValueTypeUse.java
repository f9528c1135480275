/*
 * Documented annotation, kept at runtime, for type uses and type parameters. It is qualified by
 * ValueProvider and carries a class that defaults to Object.class.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ClassQualifier(ValueProvider.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ClassValueTypeUse {
    Class<?> value() default Object.class;
}
