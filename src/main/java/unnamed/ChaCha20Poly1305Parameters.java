/*
 * Immutable AEAD parameters whose only state is a Variant, which decides whether keys need an ID
 * and drives equality, hashing and text. For example, toString on TINK parameters gives
 * "ChaCha20Poly1305 Parameters (variant: TINK)". Variant is a named value class with three shared
 * constants, and the two static factories are plain constructor calls.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends AeadParameters {
        public final Variant variant;

        public ChaCha20Poly1305Parameters(Variant variant) {
            this.variant = variant;
        }

        public static ChaCha20Poly1305Parameters noPrefix() {
            return new ChaCha20Poly1305Parameters(Variant.NO_PREFIX);
        }

        public static ChaCha20Poly1305Parameters withVariant(Variant variant) {
            return new ChaCha20Poly1305Parameters(variant);
        }

        @Override
        public boolean hasIdRequirement() {
            // True for every variant except NO_PREFIX, a null variant included; only the NO_PREFIX
            // constant itself makes this false.
            return this.variant != Variant.NO_PREFIX;
        }

        public Variant getVariant() {
            return this.variant;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ChaCha20Poly1305Parameters)) {
                return false;
            }
            // Variants are compared by identity, so a separately built Variant named TINK does not
            // equal the TINK constant.
            return ((ChaCha20Poly1305Parameters) obj).variant == this.variant;
        }

        @Override
        public int hashCode() {
            // Mixing in the class keeps the hash consistent with equals, which also depends on
            // class and variant alone.
            return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ChaCha20Poly1305 Parameters (variant: ");
            sb.append(this.variant);
            sb.append(")");
            return sb.toString();
        }

        @InternalSupport
        public static final class Variant {
            public static final Variant TINK = new Variant("TINK");
            public static final Variant CRUNCHY = new Variant("CRUNCHY");
            public static final Variant NO_PREFIX = new Variant("NO_PREFIX");
            public final String name;

            public Variant(String str) {
                this.name = str;
            }

            @Override
            public String toString() {
                return this.name;
            }
        }
    }
