/*
 * A runtime-retained annotation for method parameters that holds one string value and is handled
 * by ParamLabelProcessor.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ProcessedBy(ParamLabelProcessor.class)
@Target({ ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamLabel {
    String value();
}
