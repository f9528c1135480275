/*
 * Combines a set of signature verifiers into one PublicKeyVerify. A verify call first tries the
 * keys whose output prefix equals the signature's first five bytes, then the keys stored with the
 * raw prefix, and returns on the first key that accepts. register installs the shared instance and
 * a key-type entry in the global registries, while registerWith adds only the wrapper to a
 * supplied builder. Each Verifier picks its monitoring client once, when it is built.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public class PublicKeyVerifyWrapper implements PrimitiveWrapper<PublicKeyVerify, PublicKeyVerify> {

    public static final Transformers2<PublicKey, PublicKeyVerify> keyTypeEntry =
            new Transformers2.Builder(PublicKey.class, PublicKeyVerify.class, new KeyTypeFactory(0));

    public static class Verifier implements PublicKeyVerify {
        public final PrimitiveSet<PublicKeyVerify> primitives;
        public final MonitoringContext.Client monitor;

        public Verifier(PrimitiveSet<PublicKeyVerify> primitives) {
            this.primitives = primitives;
            // The monitoring choice is fixed per wrapped set; a set with monitoring off gets the
            // no-op entry.
            if (primitives.isMonitoringEnabled()) {
                this.monitor = MonitoringRegistry.instance().client().createEntry(MonitoringUtil.info(primitives), "public_key_verify", "verify");
            } else {
                this.monitor = MonitoringUtil.NO_OP_CLIENT_ENTRY;
            }
        }

        @Override
        public void verify(final byte[] signature, final byte[] data) throws GeneralSecurityException {
            // A signature of five bytes or fewer holds at most the prefix, so length 5 is rejected
            // here along with shorter input.
            if (signature.length <= 5) {
                SecurityErrors.raise("signature too short");
                return;
            }
            byte[] prefix = Arrays.copyOf(signature, 5);
            // Each matching key gets the whole signature, prefix included; a failing key only
            // moves on to the next candidate.
            for (PrimitiveSet.Entry<PublicKeyVerify> entry : this.primitives.getEntries(prefix)) {
                try {
                    entry.primitive.verify(signature, data);
                    return;
                } catch (GeneralSecurityException e) {
                    // try the next key with this prefix
                }
            }
            // Raw-prefix keys come second, covering signatures that carry no key prefix.
            for (PrimitiveSet.Entry<PublicKeyVerify> entry2 : this.primitives.getEntries(OutputPrefixes.RAW_PREFIX)) {
                try {
                    entry2.primitive.verify(signature, data);
                    return;
                } catch (GeneralSecurityException e2) {
                    // try the next raw key
                }
            }
            // Reached only when no prefixed or raw key accepted the signature.
            SecurityErrors.raise("invalid signature");
        }
    }

    public static final PublicKeyVerifyWrapper INSTANCE = new PublicKeyVerifyWrapper(0);

    public PublicKeyVerifyWrapper() {
    }

    public static void register() throws GeneralSecurityException {
        Registry.instance().registerPrimitiveWrapper(INSTANCE);
        Registry.GLOBAL.registerKeyType(keyTypeEntry);
    }

    public static void registerWith(PrimitiveRegistry.Builder registryBuilder)
            throws GeneralSecurityException {
        registryBuilder.registerPrimitive(INSTANCE);

    }

    @Override
    public Class<PublicKeyVerify> primitiveClass() {
        return PublicKeyVerify.class;
    }

    @Override
    public Class<PublicKeyVerify> keyClass() {
        return PublicKeyVerify.class;
    }

    @Override
    public PublicKeyVerify wrap(final PrimitiveSet<PublicKeyVerify> primitives) {
        return new Verifier(primitives);
    }

    /**
     * The int argument is ignored; this constructor builds INSTANCE.
     */
    public PublicKeyVerifyWrapper(int unused) {
    }
}
