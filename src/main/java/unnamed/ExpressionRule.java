/*
 * Repeatable runtime annotation for methods and constructors that pairs an array of expressions
 * with a boolean result and an optional int; repeated uses are gathered into ExpressionRules.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@GeneratedMarker
@QualifierPostcondition(qualifier = TypeUseValue.class)
@Repeatable(ExpressionRule.ExpressionRules.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExpressionRule {

  String[] expression();

  boolean result();

  // Bound to the element name value through ArgumentName; 0 when omitted.
  @ArgumentName("value")
  int targetValue() default 0;

  /** Defines several {@link ExpressionRule} annotations on the same element. */
  @GeneratedMarker
  @QualifierPostcondition(qualifier = TypeUseValue.class)
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @interface ExpressionRules {

    ExpressionRule[] value();
  }
}
