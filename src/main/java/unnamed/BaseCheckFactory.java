/*
 * Creates checks for a CheckRegistry by casting the given context to KeyHandle2 and passing it to
 * ResponseBuilder.build.
 */
package unnamed;

public final class BaseCheckFactory implements CheckRegistry.Factory {
   public BaseCheckFactory() {
   }

   @Override
   public final BaseCheck create(Context2 ctx) {
      return ResponseBuilder.build((KeyHandle2) ctx);
   }

   public BaseCheckFactory(int i) {
   }
}
