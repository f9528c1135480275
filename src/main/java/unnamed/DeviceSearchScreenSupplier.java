/*
 * Kotlin supplier whose invoke returns whatever DkDeviceSearchScreenActivity.createAppPreferences
 * returns.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.dk.DkDeviceSearchScreenActivity;

import kotlin.jvm.functions.Function0;

public final class DeviceSearchScreenSupplier implements Function0 {
    public DeviceSearchScreenSupplier() {}

    @Override
    public final Object invoke() {
        // Nothing is cached, so every invoke makes a new call.
        return DkDeviceSearchScreenActivity.createAppPreferences();
    }

    public DeviceSearchScreenSupplier(int i) {}
}
