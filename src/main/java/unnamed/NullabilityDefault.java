/*
 * Runtime-retained, documented annotation, itself marked QualifierDefault, with a single when
 * element.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierDefault
public @interface NullabilityDefault {

    /**
     * Omitting when is the same as writing WhenMode.ALWAYS.
     */
    WhenMode when() default WhenMode.ALWAYS;
}
