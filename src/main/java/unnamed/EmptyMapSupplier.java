/*
 * No-argument Kotlin function that returns the Kotlin empty map on each call.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class EmptyMapSupplier implements Function0 {
        public EmptyMapSupplier() {
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return MapsKt.emptyMap();
        }

        public EmptyMapSupplier(int i) {
        }
    }
