package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-use qualifier that applies by default to explicit lower and upper bounds.
 */
@QualifierParent(ListAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
  // Allowed on type uses and type parameters. Runtime retention keeps it visible through
  // reflection.
  ElementType.TYPE_USE,
  ElementType.TYPE_PARAMETER
})
@DefaultLocations({
  TypeLocation.EXPLICIT_LOWER_BOUND,
  TypeLocation.EXPLICIT_UPPER_BOUND
})
public @interface TypeUseNullable {}
