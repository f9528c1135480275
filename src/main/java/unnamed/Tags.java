/*
 * Runtime-retained annotation for type uses and type parameters that carries a required array of
 * strings. It is itself annotated with ParentQualifier naming UnknownTag.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifier(UnknownTag.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Documented
public @interface Tags {
  String[] value();
}
