/*
 * Annotation marked @InternalApi that may be placed on methods, constructors and types; it has no
 * elements.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@InternalApi
public @interface InternalApi4 {
}
