/*
 * Wraps a call as a Kotlin Function0: each invoke calls BasicSecureTextField_androidKt.a for its
 * side effect and returns null.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextField_androidKt;

import kotlin.jvm.functions.Function0;

public final class BasicSecureTextFieldInvoker implements Function0 {
   public BasicSecureTextFieldInvoker() {
   }

   @Override
   public final Object invoke() {
      BasicSecureTextField_androidKt.a();
      return null;
   }

   public BasicSecureTextFieldInvoker(int i) {
   }
}
