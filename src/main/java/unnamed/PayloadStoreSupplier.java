/*
 * On each invoke, returns whatever PayloadStoreImpl.a returns and holds no state of its own; the
 * int constructor ignores its argument.
 */
package unnamed;

import io.embrace.android.embracesdk.internal.session.orchestrator.PayloadStoreImpl;

import kotlin.jvm.functions.Function0;

public final class PayloadStoreSupplier implements Function0 {
    public PayloadStoreSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PayloadStoreImpl.a();
    }

    public PayloadStoreSupplier(int i) {
    }
}
