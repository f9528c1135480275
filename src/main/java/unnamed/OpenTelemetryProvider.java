/*
 * Function0 that returns OpenTelemetryModuleImpl.g() on every invoke and holds no state of its
 * own.
 */
package unnamed;

import io.embrace.android.embracesdk.internal.injection.OpenTelemetryModuleImpl;

import kotlin.jvm.functions.Function0;

public final class OpenTelemetryProvider implements Function0 {
    public OpenTelemetryProvider() {}

    @Override
    public final Object invoke() {
        return OpenTelemetryModuleImpl.g();
    }

    public OpenTelemetryProvider(int i) {}
}
