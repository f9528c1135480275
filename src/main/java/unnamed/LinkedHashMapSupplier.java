/*
 * Supplies a new, empty LinkedHashMap on each get call; neither constructor stores anything.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class LinkedHashMapSupplier
      implements Supplier {
   public LinkedHashMapSupplier() {
   }

   @Override
   public final Object get() {
      return new LinkedHashMap<>();
   }

   public LinkedHashMapSupplier(int i) {
   }
}
