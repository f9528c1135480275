package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Tags the annotated method with a value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@GeneratedMarker
@Repeatable(MethodTag.Container.class)
public @interface MethodTag {
  /** The value of the tag. Defaults to "this". */
  @Hint
  String value() default "this";

  /**
   * Lets MethodTag repeat on one method. Java requires its retention and target to stay compatible
   * with MethodTag.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  @GeneratedMarker
  @Documented
  @interface Container {
    MethodTag[] value();
  }
}
