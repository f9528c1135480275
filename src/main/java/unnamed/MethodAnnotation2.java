package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method annotation that has a retention policy of CLASS.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
                // CLASS retention keeps it in class files but out of runtime reflection.
                ElementType.METHOD
        })
public @interface MethodAnnotation2 {
}
