/*
 * Runtime-visible annotation for parameters that carries an int array and is tagged SuppliedBy
 * with IntsAssignmentSupplier.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppliedBy(IntsAssignmentSupplier.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface IntsQualifier {
    int[] ints();
}
