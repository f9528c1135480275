/*
 * Runtime-retained, documented annotation allowed only on type uses and type parameters, tagged
 * with TypeRestriction naming TypeUseOnlyBase.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeRestriction(TypeUseOnlyBase.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseOnly {}
