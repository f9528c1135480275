/*
 * Holds one reservation's payment-guarantee input: a required guarMethodCode string plus three
 * optional parts, each kept in an m_2 wrapper. Builder setters fill the wrappers, and build()
 * hands them to the constructor. marshaller() returns a g_2 that always writes guarMethodCode and
 * writes each optional part only when its wrapper's c flag is set, handing nested inputs to their
 * own marshallers. Fields are final, and equals and hashCode both use all four, with the hash
 * computed once and cached.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.x;
import d.b.a.o.m_2;
import d.b.a.o.n_2;

import java.io.IOException;

import m.g.a.d_2;
import m.g.a.e_2;

public final class ReservationWithPaymentGuaranteeInput implements n_2 {
    private final m_2<AlternativePaymentInput> alternativePayment;
    private volatile transient boolean $hashCodeMemoized;
    private final m_2<ReservationResDepositInput> deposit;
    @d_2
    private final String guarMethodCode;
    private final m_2<Boolean> guarOverride;
    private volatile transient int $hashCode;

    public ReservationWithPaymentGuaranteeInput(final @d_2 String guarMethodCode, final m_2<Boolean> guarOverride, final m_2<ReservationResDepositInput> deposit, final m_2<AlternativePaymentInput> alternativePayment) {
        this.guarMethodCode = guarMethodCode;
        this.guarOverride = guarOverride;
        this.deposit = deposit;
        this.alternativePayment = alternativePayment;
    }

    public static Builder builder() {
        return new Builder();
    }

    public @d_2 String guarMethodCode() {
        return guarMethodCode;
    }

    /**
     * The accessors return the wrapper's b field without consulting its c flag.
     */
    public @e_2 Boolean guarOverride() {
        return guarOverride.b;
    }

    public @e_2 ReservationResDepositInput deposit() {
        return deposit.b;
    }

    public @e_2 AlternativePaymentInput alternativePayment() {
        return alternativePayment.b;
    }

    @Override
    public g_2 marshaller() {
        return new g_2() {
            @Override
            public void marshal(h_2 writer) throws IOException {
                writer.j("guarMethodCode", guarMethodCode);
                // A wrapper whose c is false leaves the field out of the output entirely; a
                // wrapper whose c is true but whose b is null still calls the writer, passing
                // null.
                if (guarOverride.c) {
                    writer.k("guarOverride", guarOverride.b);
                }
                if (deposit.c) {
                    // Nested inputs are written through their own marshaller, or as null when b is
                    // null.
                    writer.f("deposit", deposit.b != null ? deposit.b.marshaller() : null);
                }
                if (alternativePayment.c) {
                    writer.f("alternativePayment", alternativePayment.b != null ? alternativePayment.b.marshaller() : null);
                }
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReservationWithPaymentGuaranteeInput) {
            ReservationWithPaymentGuaranteeInput that = (ReservationWithPaymentGuaranteeInput) o;
            return this.guarMethodCode.equals(that.guarMethodCode)
                    && this.guarOverride.equals(that.guarOverride)
                    && this.deposit.equals(that.deposit)
                    && this.alternativePayment.equals(that.alternativePayment);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            // Each step multiplies by 1000003 and XORs in the next field's hash; for example, the
            // first step turns h = 1 into 1000003 before guarMethodCode's hash is mixed in, and
            // int overflow simply wraps.
            h *= 1000003;
            h ^= guarMethodCode.hashCode();
            h *= 1000003;
            h ^= guarOverride.hashCode();
            h *= 1000003;
            h ^= deposit.hashCode();
            h *= 1000003;
            h ^= alternativePayment.hashCode();
            // The value is stored before the volatile flag is set; swapping these two lines could
            // let another thread see the flag as true and return 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Collects the parts one setter at a time; each setter returns this so calls chain.
     */
    public static final class Builder {
        private @d_2 String guarMethodCode;
        /**
         * The optional parts start as m_2.a(), which is what build passes on for any part no
         * setter touched.
         */
        private m_2<Boolean> guarOverride = m_2.a();
        private m_2<ReservationResDepositInput> deposit = m_2.a();
        private m_2<AlternativePaymentInput> alternativePayment = m_2.a();

        public Builder guarMethodCode(@d_2 String guarMethodCode) {
            this.guarMethodCode = guarMethodCode;
            return this;
        }

        public Builder guarOverride(@e_2 Boolean guarOverride) {
            // Wraps a plain value with m_2.b; the matching ...Input setter instead takes a wrapper
            // that is already built.
            this.guarOverride = m_2.b(guarOverride);
            return this;
        }

        public Builder guarOverrideInput(@d_2 m_2<Boolean> guarOverride) {
            this.guarOverride = x.b(guarOverride, "guarOverride == null");
            return this;
        }

        public Builder deposit(@e_2 ReservationResDepositInput deposit) {
            this.deposit = m_2.b(deposit);
            return this;
        }

        public Builder depositInput(@d_2 m_2<ReservationResDepositInput> deposit) {
            this.deposit = x.b(deposit, "deposit == null");
            return this;
        }

        public Builder alternativePayment(@e_2 AlternativePaymentInput alternativePayment) {
            this.alternativePayment = m_2.b(alternativePayment);
            return this;
        }

        public Builder alternativePaymentInput(@d_2 m_2<AlternativePaymentInput> alternativePayment) {
            this.alternativePayment = x.b(alternativePayment, "alternativePayment == null");
            return this;
        }

        public ReservationWithPaymentGuaranteeInput build() {
            // guarMethodCode is passed to x.b before construction and, unlike the three optional
            // parts, it has no default.
            x.b(guarMethodCode, "guarMethodCode == null");
            return new ReservationWithPaymentGuaranteeInput(guarMethodCode, guarOverride, deposit, alternativePayment);
        }
    }
}
