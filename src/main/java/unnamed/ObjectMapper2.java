/*
 * Adapter whose apply passes the value to ObjectMappers.map; the int constructor does nothing.
 */
package unnamed;

public final class ObjectMapper2 implements Function5 {
   public ObjectMapper2() {
   }

   @Override
   public final Object apply(Object value) {
      return ObjectMappers.map(value);
   }

   public ObjectMapper2(int unused) {
   }
}
