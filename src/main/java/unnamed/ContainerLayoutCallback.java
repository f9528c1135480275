/*
 * Function1 that hands each LayoutCoordinates it receives to the SelectionManager fixed at
 * construction, as that manager's container layout.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContainerLayoutCallback implements Function1 {
   public final SelectionManager selectionManager;

   public ContainerLayoutCallback(SelectionManager selectionManager) {
      this.selectionManager = selectionManager;
   }

   @Override
   public final Object invoke(Object coordinates) {
      this.selectionManager.setContainerLayoutCoordinates((LayoutCoordinates)coordinates);
      // Unit is returned because the Kotlin function type requires a result even for a call made
      // only for its effect.
      return Unit.INSTANCE;
   }
}
