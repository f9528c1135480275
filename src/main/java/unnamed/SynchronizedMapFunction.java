/*
 * Function that wraps its Map argument with Collections.synchronizedMap; any non-Map argument
 * throws ClassCastException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SynchronizedMapFunction implements Function5 {
   public SynchronizedMapFunction() {
   }

   @Override
   public final Object apply(Object f) {
      return Collections.synchronizedMap((Map)f);
   }

   public SynchronizedMapFunction(int ignored) {
   }
}
