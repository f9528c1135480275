/*
 * Documented type-use annotation kept at runtime and meta-annotated with
 * MetaQualifier(QualifierRoot.class). It has no elements.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@MetaQualifier(QualifierRoot.class)
@Documented
public @interface TypeAnnotation2 {}
