/*
 * Field annotation carrying three string values: from, to and subsequence. Its RUNTIME retention
 * lets code read these values by reflection while the program runs.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field level annotation holding from, to and subsequence values.
 */

@Target(ElementType.FIELD)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMapping {
    
    @Hint
    public String subsequence() ;
    
    @Hint
    public String to();

    @Hint
    public String from();
    
}
