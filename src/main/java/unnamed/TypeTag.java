/*
 * Type-use and type-parameter annotation, visible at run time and declared a subtype of
 * UpperBoundTag.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(UpperBoundTag.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeTag {

    // Required strings carried by each use of the annotation.
    @Hint
    String[] value();

    // Optional strings that default to an empty array when omitted.
    @Hint
    String[] offset() default {};
}
