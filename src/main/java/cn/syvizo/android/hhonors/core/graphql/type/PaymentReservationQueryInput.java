/*
 * Wraps one required order identifier as a GraphQL input object. Builder.build() rejects a null
 * orderId, marshaller() writes it as the single string field orderId, and equality and hashing
 * depend only on that string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class PaymentReservationQueryInput implements InputType {
    private final @NonNull String orderId;

    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeMemoized;

    public PaymentReservationQueryInput(@NonNull String orderId) {
        this.orderId = orderId;
    }

    public @NonNull String orderId() {
        return orderId;
    }

    /**
     * orderId is written on every marshal call, with no defined check.
     */
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("orderId", orderId);
            }
        };
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaymentReservationQueryInput) {
            PaymentReservationQueryInput that = (PaymentReservationQueryInput) o;
            return this.orderId.equals(that.orderId);
        }
        return false;
    }

    /**
     * Cached after the first call. Starting from 1, h becomes 1000003 XOR orderId.hashCode(), so
     * equal strings give equal hashes.
     */
    @Override public int hashCode() {
        if (!hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= orderId.hashCode();
            cachedHashCode = h;
            hashCodeMemoized = true;
        }
        return cachedHashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @NonNull String orderId;

        public Builder orderId(@NonNull String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Throws NullPointerException with the message "orderId == null" if orderId() was never
         * called or was given null.
         */
        public PaymentReservationQueryInput build() {
            Utils.checkNotNull(orderId, "orderId == null");
            return new PaymentReservationQueryInput(orderId);
        }
    }
}
