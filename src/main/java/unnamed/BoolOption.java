/*
 * Value type with a single boolean flag and two shared instances. enabled() and defaultValue()
 * return the same ENABLED object, and builder() delegates to ValueBuilders.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@TypeAnnotation6
@AutoValue
public abstract class BoolOption {
    public static final BoolOption ENABLED = new AutoValue_BoolOption(true);
    public static final BoolOption DISABLED = new AutoValue_BoolOption(false);

    public static ValueBuilder<BoolOption> builder() {
        return ValueBuilders.builder();
    }

    public static BoolOption enabled() {
        return ENABLED;
    }

    public static BoolOption disabled() {
        return DISABLED;
    }

    public static BoolOption defaultValue() {
        return ENABLED;
    }

    public abstract boolean isEnabled();
}
