/*
 * Zero-argument Kotlin function that, on every invoke, passes the held SpanContextImpl's current
 * value to ValueResolver.resolve and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SupplierFunction implements Function0 {
   public final SpanContextImpl source;

   public SupplierFunction(SpanContextImpl source) {
      this.source = source;
   }

   @Override
   public final Object invoke() {
      return ValueResolver.resolve(this.source.value);
   }
}
