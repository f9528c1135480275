/*
 * Adapts the single method a to AeadPrimitiveCreator.createPrimitive, casting the key to AeadKey
 * first; the int constructor ignores its argument.
 */
package unnamed;

public final class AeadPrimitiveFactory implements com.google.crypto.tink.internal.a.b {
   public AeadPrimitiveFactory() {}

   @Override
   public final Context3 a(Key key, EcCurveType curveType) {
      // A key that is not an AeadKey fails the cast with ClassCastException.
      return AeadPrimitiveCreator.createPrimitive((AeadKey) key, curveType);
   }

   public AeadPrimitiveFactory(int i) {}
}
