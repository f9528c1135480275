/*
 * Wraps a zero-argument function so that invoking it runs the wrapped one, discards its result and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionAdapter implements Function0 {
   public final Function0 action;

   public UnitFunctionAdapter(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
