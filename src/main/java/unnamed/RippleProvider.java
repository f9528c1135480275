/*
 * Kotlin Function0 that returns the result of RippleKt.a on each invoke.
 */
package unnamed;

import androidx.compose.material3.RippleKt;

import kotlin.jvm.functions.Function0;

public final class RippleProvider implements Function0 {
   public RippleProvider() {
   }

   @Override
   public final Object invoke() {
      return RippleKt.a();
   }

   public RippleProvider(int i) {
   }
}
