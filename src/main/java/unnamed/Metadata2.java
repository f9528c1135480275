/*
 * Wraps one string through create, which returns a ValueMetadata; a null argument is reported to
 * ParameterChecks.reportNull and then falls back to EMPTY.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
@TypeAnnotation6
public abstract class Metadata2 implements KeyParams {
    public static final Metadata2 EMPTY = create("");

    public static Metadata2 create(String value) {
        if (value == null) {
            ParameterChecks.reportNull(KeyParams.class, "create", "metadata");
            return EMPTY;
        }
        return new ValueMetadata(value);
    }

    @Override
    public abstract String getValue();
}
