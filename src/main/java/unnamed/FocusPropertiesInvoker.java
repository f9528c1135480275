/*
 * A Function1 that casts its argument to FocusEnterExitScope and returns FocusPropertiesImpl.f of
 * it; any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusPropertiesImpl;

import kotlin.jvm.functions.Function1;

public final class FocusPropertiesInvoker implements Function1 {

  public FocusPropertiesInvoker() {}

  @Override
  public final Object invoke(Object obj) {
    return FocusPropertiesImpl.f((FocusEnterExitScope) obj);
  }

  public FocusPropertiesInvoker(int i) {}
}
