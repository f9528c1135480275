/*
 * Sets a ConfigSource on a TelemetryBuilder by calling the builder's declared method c through
 * reflection. It returns the same builder on success, and null if the method is absent, cannot be
 * accessed or throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConfigProviderInjector {
    public static TelemetryBuilder injectConfigProvider(TelemetryBuilder builder, ConfigSource configProvider) {
        try {
            Method method = TelemetryBuilder.class.getDeclaredMethod("c", new Class[]{ConfigSource.class});
            method.setAccessible(true);

            method.invoke(builder, configProvider);

            return builder;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            LogUtil.log("Error calling setConfigProvider on OpenTelemetrySdkBuilder", ex);
            return null;
        }
    }
}
