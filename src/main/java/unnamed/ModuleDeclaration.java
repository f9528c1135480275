/*
 * Runtime-retained, documented type annotation listing included classes and subcomponent classes;
 * both lists are empty unless given.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleDeclaration {
    Class<?>[] includes() default {};

    Class<?>[] subcomponents() default {};
}
