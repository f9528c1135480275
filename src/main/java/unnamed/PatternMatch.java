/*
 * A runtime annotation for String targets that holds a regex and its flags. PatternValidator
 * compiles the pattern from value and flags and requires the whole string to match. It returns
 * ALWAYS on a match and NEVER otherwise.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

@ConstraintTarget(applicableTo = String.class)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PatternMatch {
    @Required
    String value();

    int flags() default 0;

    class PatternValidator implements ConstraintValidator<PatternMatch> {
        @Override
        public ValidationResult validate(PatternMatch patternMatch, Object o) {
            // The pattern is compiled again on every call, and matches() needs the entire string
            // to match, not just a substring.
            boolean isMatched = Pattern.compile(patternMatch.value(), patternMatch.flags()).matcher((String) o).matches();
            return isMatched ? ValidationResult.ALWAYS : ValidationResult.NEVER;
        }
    }
}
