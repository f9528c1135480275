/*
 * One-argument Kotlin function that casts its argument to SemanticsPropertyReceiver and returns
 * what OutlinedTextFieldKt.e gives for it; any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsFunction implements Function1 {
   public TextFieldSemanticsFunction() {
   }

   @Override
   public final Object invoke(Object receiver) {
      return OutlinedTextFieldKt.e((SemanticsPropertyReceiver) receiver);
   }

   /**
    * The int argument is ignored, so this builds the same stateless object as the no-argument
    * constructor.
    */
   public TextFieldSemanticsFunction(int i) {
   }
}
