/*
 * Runtime-retained annotation for type uses and type parameters, tagged with TypeRestriction
 * naming ValueNamesBase, carrying an array of string names.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeRestriction(ValueNamesBase.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ValueNames {
  @Hint
  String[] value();
}
