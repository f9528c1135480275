/*
 * Type-use annotation marking nullness as unknown; it is kept in class files but is not visible
 * through runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@NullnessQualifier(when = When.UNKNOWN)
@Retention(RetentionPolicy.CLASS)
@TargetElement(ElementType.TYPE_USE)
public @interface NullableTypeUse
{
}
