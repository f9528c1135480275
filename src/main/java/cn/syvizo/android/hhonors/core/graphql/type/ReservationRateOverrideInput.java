/*
 * Pairs a price override amount with the date it takes effect and writes both as a GraphQL input
 * object. The Builder collects the values, and build checks only effectiveDate through x.b. The
 * marshaller always writes both fields, amount through h and the date through j. equals and
 * hashCode compare the amount by its bit pattern and the date as a string, and the hash is cached.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import d.b.a.o.b0.g_2;
import d.b.a.o.b0.h_2;
import d.b.a.o.b0.x;
import d.b.a.o.n_2;

import java.io.IOException;

import m.g.a.d_2;

/**
 * Override amount on the original price in order to compensate the price difference between original and expected.
 */
public final class ReservationRateOverrideInput implements n_2 {
    private final double amount;
    /**
     * local date string in format '2023-01-01'.
     */
    private final @d_2 String effectiveDate;

    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    public ReservationRateOverrideInput(double amount, @d_2 String effectiveDate) {
        this.amount = amount;
        this.effectiveDate = effectiveDate;
    }

    public double amount() {
        return this.amount;
    }

    /**
     * local date string in format '2023-01-01'.
     */
    public @d_2 String effectiveDate() {
        return this.effectiveDate;
    }

    @Override
    public g_2 marshaller() {
        return new g_2() {
            @Override
            public void marshal(h_2 writer) throws IOException {
                writer.h("amount", amount);
                writer.j("effectiveDate", effectiveDate);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReservationRateOverrideInput) {
            ReservationRateOverrideInput that = (ReservationRateOverrideInput) o;
            // Comparing bit patterns makes NaN equal to NaN but 0.0 unequal to -0.0, which matches
            // Double.equals and keeps equals consistent with the hash below.
            return Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount)
                 && this.effectiveDate.equals(that.effectiveDate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // Double.hashCode folds the bits as bits ^ (bits >>> 32), which is 0 for an amount of
            // 0.0, so the result then depends on the date alone.
            h ^= Double.valueOf(amount).hashCode();
            h *= 1000003;
            h ^= effectiveDate.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Because this is a primitive, an amount that is never set stays 0.0 and build accepts it;
         * only the date must be supplied.
         */
        private double amount;
        private @d_2 String effectiveDate;

        public Builder amount(double amount) {
            this.amount = amount;
            return this;
        }

        /**
         * local date string in format '2023-01-01'.
         */
        public Builder effectiveDate(@d_2 String effectiveDate) {
            this.effectiveDate = effectiveDate;
            return this;
        }

        public ReservationRateOverrideInput build() {
            x.b(effectiveDate, "effectiveDate == null");
            return new ReservationRateOverrideInput(amount, effectiveDate);
        }
    }
}
