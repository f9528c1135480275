/*
 * Combines a set of keyed AEAD primitives into one Aead. createPrimitive wraps a PrimitiveSet in
 * AeadWrapper, which encrypts with the set's primary entry. It decrypts by trying the entries
 * chosen by the ciphertext's first five bytes, then the entries listed under an empty prefix.
 * Monitoring loggers are picked once, when the wrapper is built. registerKeyManager puts the
 * shared INSTANCE and a key-to-primitive transformer into the global registries, while register
 * adds only the wrapper to a caller's builder.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public class AeadKeyManager implements PrimitiveWrapper<Aead, Aead> {
   public static final AeadKeyManager INSTANCE = new AeadKeyManager(0);
   /**
    * Assigned in the static block at the end of the class; pairs AeadKeyProto keys with Aead
    * primitives through a KeyTransformer.
    */
   public static final Transformers2<AeadKeyProto, Aead> PRIMITIVE_ENTRY;

   public AeadKeyManager() {
   }

   public AeadKeyManager(int ignored) {
   }

   @Override
   public Class<Aead> getPrimitiveClass() {
      return Aead.class;
   }

   /**
    * Returns Aead.class, the same as getPrimitiveClass: the wrapper takes Aead entries and yields
    * an Aead.
    */
   @Override
   public Class<Aead> getKeyClass() {
      return Aead.class;
   }

   @Override
   public Aead createPrimitive(final PrimitiveSet<Aead> primitiveSet) throws GeneralSecurityException {
      return new AeadKeyManager.AeadWrapper(primitiveSet);
   }

   public static class AeadWrapper implements Aead {
      public final PrimitiveSet<Aead> primitiveSet;
      public final MonitoringClient.Logger encryptMonitor;
      public final MonitoringClient.Logger decryptMonitor;

      public AeadWrapper(PrimitiveSet<Aead> primitiveSet) {
         this.primitiveSet = primitiveSet;
         if (this.primitiveSet.isMonitoringEnabled()) {
            MonitoringClient client = MonitoringRegistry.getInstance().getClient();
            MonitoringKeysetInfo keysetInfo = MonitoringUtil.fromPrimitiveSet(primitiveSet);
            this.encryptMonitor = client.getLogger(keysetInfo, "aead", "encrypt");
            this.decryptMonitor = client.getLogger(keysetInfo, "aead", "decrypt");
         } else {
            // Both loggers share the DO_NOT_LOG instance when the set has monitoring off.
            this.encryptMonitor = this.decryptMonitor = MonitoringUtil.DO_NOT_LOG;
         }
      }

      @Override
      public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
         try {
            // Only the primary entry encrypts; the other entries in the set are used only by
            // decrypt.
            byte[] ciphertext = ((Aead) this.primitiveSet.primary.primitive).encrypt(plaintext, associatedData);
            // Values a recording logger would receive; unused with the no-op logger.
            int keyId = this.primitiveSet.primary.keyId;
            int length = plaintext.length;
            this.encryptMonitor.getClass();
            return ciphertext;
         } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
         }
      }

      @Override
      public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
         // A ciphertext of five bytes or fewer skips the prefix lookup and goes straight to the
         // empty-prefix entries.
         if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);

            for(PrimitiveSet.Entry<Aead> entry : this.primitiveSet.getPrimitives(prefix)) {
               try {
                  // Each entry gets the whole ciphertext; a GeneralSecurityException from one
                  // entry is dropped so the next one is tried.
                  byte[] decrypted = entry.primitive.decrypt(ciphertext, associatedData);
                  this.decryptMonitor.getClass();
                  return decrypted;
               } catch (GeneralSecurityException e) {
               }
            }
         }

         for(PrimitiveSet.Entry<Aead> rawEntry : this.primitiveSet.getPrimitives(Bytes.EMPTY)) {
            try {
               byte[] decrypted = rawEntry.primitive.decrypt(ciphertext, associatedData);
               this.decryptMonitor.getClass();
               return decrypted;
            } catch (GeneralSecurityException e) {
            }
         }
         this.decryptMonitor.getClass();
         // Reached only when every candidate entry failed or none matched; the caller sees one
         // generic error, not the per-entry causes.
         SecurityThrower.throwSecurity("decryption failed");
         return null;
      }
   }

   public static void registerKeyManager() throws GeneralSecurityException {
      MutablePrimitiveRegistry.getInstance().registerPrimitiveWrapper(INSTANCE);
      MutablePrimitiveRegistry.KEY_TRANSFORMERS.registerTransformer(PRIMITIVE_ENTRY);
   }

   public static void register(PrimitiveRegistry.Builder primitiveRegistryBuilder) throws GeneralSecurityException {
      primitiveRegistryBuilder.register(INSTANCE);
   }

   static {
      Class<AeadKeyProto> keyClass = AeadKeyProto.class;
      Class<Aead> primitiveClass = Aead.class;
      KeyTransformer keyTransformer = new KeyTransformer(0);
      PRIMITIVE_ENTRY = new Transformer(keyClass, primitiveClass, keyTransformer);
   }
}
