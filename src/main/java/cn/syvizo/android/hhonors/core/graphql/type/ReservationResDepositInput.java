/*
 * Describes a deposit as a required amount plus an optional dueDate string for an Apollo input.
 * amount is a primitive double, so the marshaller always writes it, as 0.0 when the builder's
 * amount setter is never called. dueDate is written only when its wrapper is defined. Both
 * equality and the cached hash go through the double's bit pattern.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ReservationResDepositInput implements InputType {
    private final double amount;
    private volatile transient int $hashCode;
    private volatile transient boolean $hashCodeMemoized;
    private final Input<String> dueDate;

    public static final class Builder {
        /**
         * A primitive has no unset state, so build() cannot tell a forgotten amount from a
         * deliberate 0.0.
         */
        private double amount;
        private Input<String> dueDate = Input.absent();

        public Builder amount(double d) {
            this.amount = d;
            return this;
        }

        public Builder dueDate(@Nullable String str) {
            this.dueDate = Input.fromNullable(str);
            return this;
        }

        /**
         * Refuses a null wrapper at once; pass Input.absent() to leave dueDate out of the written
         * input.
         */
        public Builder dueDateInput(@NonNull Input<String> input) {
            this.dueDate = Utils.checkNotNull(input, "dueDate == null");
            return this;
        }

        public ReservationResDepositInput build() {
            return new ReservationResDepositInput(this.amount, this.dueDate);
        }
    }

    public ReservationResDepositInput(double d, Input<String> input) {
        this.amount = d;
        this.dueDate = input;
    }

    public double amount() {
        return this.amount;
    }

    @Nullable
    public String dueDate() {
        return this.dueDate.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                inputFieldWriter.writeDouble("amount", ReservationResDepositInput.this.amount);
                if (ReservationResDepositInput.this.dueDate.defined) {
                    inputFieldWriter.writeString("dueDate", (String) ReservationResDepositInput.this.dueDate.value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReservationResDepositInput)) {
            return false;
        }
        ReservationResDepositInput reservationResDepositInput = (ReservationResDepositInput) obj;
        // doubleToLongBits compares exact bit patterns. Two NaN amounts therefore count as equal,
        // while 0.0 and -0.0 do not, which matches Double.hashCode used below.
        if (Double.doubleToLongBits(this.amount) != Double.doubleToLongBits(reservationResDepositInput.amount) || !this.dueDate.equals(reservationResDepositInput.dueDate)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // The XOR operands are in the other order than in the other inputs, but XOR is
            // commutative, so this equals ((1000003 ^ amountHash) * 1000003) ^ dueDateHash.
            this.$hashCode = ((Double.valueOf(this.amount).hashCode() ^ 1000003) * 1000003) ^ this.dueDate.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }
}
