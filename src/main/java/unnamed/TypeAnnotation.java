/*
 * Runtime-retained, documented annotation for type parameters and type uses that names
 * ParameterTarget, FieldTarget and MethodTarget as its qualifier parents.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierParents({ParameterTarget.class, FieldTarget.class, MethodTarget.class})
public @interface TypeAnnotation { }
