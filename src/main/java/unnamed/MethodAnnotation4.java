/*
 * Method-only annotation kept at runtime so reflection can read it, itself marked with ApiMarker3.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@ApiMarker3
public @interface MethodAnnotation4 {}
