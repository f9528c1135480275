package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type qualifier carrying a string value, usable on a {@code TYPE_USE} or
 * {@code TYPE_PARAMETER} location.
 */
@TypeQualifier(ReferencedType.class) 
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeTag2 {
  /**
   * @return the string value attached to the type annotation
   */
  public String value();
}
