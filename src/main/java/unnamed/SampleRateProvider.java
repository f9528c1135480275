/*
 * Zero-argument function that calls AeiDataSourceImpl.b() and then returns 64; the int constructor
 * ignores its argument.
 */
package unnamed;

import io.embrace.android.embracesdk.internal.instrumentation.aei.AeiDataSourceImpl;

import kotlin.jvm.functions.Function0;

public final class SampleRateProvider implements Function0 {
   public SampleRateProvider() {
   }

   @Override
   public final Object invoke() {
      AeiDataSourceImpl.b();
      return 64;
   }

   public SampleRateProvider(int unused) {
   }
}
