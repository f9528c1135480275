/*
 * Adapter whose a method casts the key proto to EcKeyProto and passes it, together with the curve
 * type, to SerializationEngine.serialize.
 */
package unnamed;

public final class SerializationFactory implements com.google.crypto.tink.internal.a.b {
   public SerializationFactory() {
   }

   @Override
   public final Context2 a(KeyProto keyProto, EcCurveType bits) {
      return SerializationEngine.serialize((EcKeyProto) keyProto, bits);
   }

   public SerializationFactory(int i) {
   }
}
