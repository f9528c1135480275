/*
 * Factory entry point that creates a KeyValueEntry from an app id and a value holder and returns
 * it typed as ConfigKey.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigKey implements ConfigEntry {

    public static ConfigKey create(String appId, ValueHolder<?> holder) {
        return new KeyValueEntry(appId, holder);
    }
}
