/*
 * Field annotation discarded after compilation, scoped with LibraryGroup, carrying a required int
 * and an optional string.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
@LibraryGroup(LibraryGroup.Scope.LIBRARY_GROUP_PREFIX)
public @interface LibraryGroupField {
    String defaultValue() default "";

    int value();
}
