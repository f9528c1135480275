/*
 * Kotlin Function0 whose invoke returns the result of TestPiplActivity.emptyActionFour each time
 * it is called.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.test.TestPiplActivity;

import kotlin.jvm.functions.Function0;

public final class TestPiplActivityProvider implements Function0 {
   public TestPiplActivityProvider() {
   }

   @Override
   public final Object invoke() {
      return TestPiplActivity.emptyActionFour();
   }

   public TestPiplActivityProvider(int i) {
   }
}
