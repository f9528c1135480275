/*
 * Function adapter that casts its argument to a SemanticsPropertyReceiver and returns
 * ComposableSemantics.setSemantics applied to it.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsPropertyInvoker implements Function1 {

   public SemanticsPropertyInvoker() {
   }

   @Override
   public final Object invoke(Object receiver) {
      return ComposableSemantics.setSemantics((SemanticsPropertyReceiver) receiver);
   }

   public SemanticsPropertyInvoker(int ignored) {
   }
}
