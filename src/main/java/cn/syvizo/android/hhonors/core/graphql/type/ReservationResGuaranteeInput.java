/*
 * Describes how a reservation is guaranteed: a required method code, an optional override flag,
 * and optional nested deposit and payment card inputs. The builder starts the optional parts
 * absent, and build() requires a method code. When marshalled, the code is always written, the
 * nested inputs are written as sub-objects through their own marshallers, and any absent part is
 * left out. equals and the cached hash cover all four fields.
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

public final class ReservationResGuaranteeInput implements InputType {
    private volatile transient int $hashCode;
    private volatile transient boolean $hashCodeMemoized;
    private final Input<ReservationResDepositInput> deposit;
    /**
     * A plain String rather than a wrapper, because the field is required and always sent; build()
     * ensures it is non-null.
     */
    @NonNull
    private final String guarMethodCode;
    private final Input<Boolean> guarOverride;
    private final Input<ReservationResPaymentCardInput> paymentCard;

    public static final class Builder {
        private Input<ReservationResDepositInput> deposit = Input.absent();
        @NonNull
        private String guarMethodCode;
        private Input<Boolean> guarOverride = Input.absent();
        private Input<ReservationResPaymentCardInput> paymentCard = Input.absent();

        public Builder deposit(@Nullable ReservationResDepositInput reservationResDepositInput) {
            this.deposit = Input.fromNullable(reservationResDepositInput);
            return this;
        }

        public Builder depositInput(@NonNull Input<ReservationResDepositInput> input) {
            this.deposit = Utils.checkNotNull(input, "deposit == null");
            return this;
        }

        /**
         * There is no null check here; a missing or null code is caught only when build() runs.
         */
        public Builder guarMethodCode(@NonNull String str) {
            this.guarMethodCode = str;
            return this;
        }

        public Builder guarOverride(@Nullable Boolean bool) {
            this.guarOverride = Input.fromNullable(bool);
            return this;
        }

        public Builder guarOverrideInput(@NonNull Input<Boolean> input) {
            this.guarOverride = Utils.checkNotNull(input, "guarOverride == null");
            return this;
        }

        /**
         * Passing null marks paymentCard defined with no value, so marshal writes an explicit null
         * object instead of leaving the field out.
         */
        public Builder paymentCard(@Nullable ReservationResPaymentCardInput reservationResPaymentCardInput) {
            this.paymentCard = Input.fromNullable(reservationResPaymentCardInput);
            return this;
        }

        public Builder paymentCardInput(@NonNull Input<ReservationResPaymentCardInput> input) {
            this.paymentCard = Utils.checkNotNull(input, "paymentCard == null");
            return this;
        }

        public ReservationResGuaranteeInput build() {
            // Throws NullPointerException when guarMethodCode was never set or was set to null.
            // The optional wrappers need no check, because their setters already refuse null
            // wrappers.
            Utils.checkNotNull(this.guarMethodCode, "guarMethodCode == null");
            return new ReservationResGuaranteeInput(this.deposit, this.guarMethodCode, this.guarOverride, this.paymentCard);
        }
    }

    /**
     * Unlike build(), the public constructor does not check guarMethodCode. A null passed here
     * shows up only later, for example in equals or hashCode.
     */
    public ReservationResGuaranteeInput(Input<ReservationResDepositInput> deposit, @NonNull String guarMethodCode, Input<Boolean> guarOverride, Input<ReservationResPaymentCardInput> paymentCard) {
        this.deposit = deposit;
        this.guarMethodCode = guarMethodCode;
        this.guarOverride = guarOverride;
        this.paymentCard = paymentCard;
    }

    /**
     * Returns the nested deposit input or null; null covers both an absent deposit and one set to
     * null.
     */
    @Nullable
    public ReservationResDepositInput deposit() {
        return this.deposit.value;
    }

    @NonNull
    public String guarMethodCode() {
        return this.guarMethodCode;
    }

    @Nullable
    public Boolean guarOverride() {
        return this.guarOverride.value;
    }

    @Nullable
    public ReservationResPaymentCardInput paymentCard() {
        return this.paymentCard.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                if (ReservationResGuaranteeInput.this.deposit.defined) {
                    // A defined deposit is written as a nested object by its own marshaller, and a
                    // defined null is written as a null object.
                    inputFieldWriter.writeObject("deposit", ReservationResGuaranteeInput.this.deposit.value != null ? ((ReservationResDepositInput) ReservationResGuaranteeInput.this.deposit.value).marshaller() : null);
                }
                // Written every time, between deposit and guarOverride, since this field has no
                // absent state.
                inputFieldWriter.writeString("guarMethodCode", ReservationResGuaranteeInput.this.guarMethodCode);
                if (ReservationResGuaranteeInput.this.guarOverride.defined) {
                    inputFieldWriter.writeBoolean("guarOverride", (Boolean) ReservationResGuaranteeInput.this.guarOverride.value);
                }
                if (ReservationResGuaranteeInput.this.paymentCard.defined) {
                    inputFieldWriter.writeObject("paymentCard", ReservationResGuaranteeInput.this.paymentCard.value != null ? ((ReservationResPaymentCardInput) ReservationResGuaranteeInput.this.paymentCard.value).marshaller() : null);
                }
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReservationResGuaranteeInput)) {
            return false;
        }
        ReservationResGuaranteeInput reservationResGuaranteeInput = (ReservationResGuaranteeInput) obj;
        // Deposit and paymentCard are compared through their wrappers and then the nested inputs'
        // own equals; for a deposit that means amount and dueDate.
        if (this.deposit.equals(reservationResGuaranteeInput.deposit) && this.guarMethodCode.equals(reservationResGuaranteeInput.guarMethodCode) && this.guarOverride.equals(reservationResGuaranteeInput.guarOverride) && this.paymentCard.equals(reservationResGuaranteeInput.paymentCard)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Uses the same 1000003 multiply-and-XOR chain as the other inputs, over deposit,
            // guarMethodCode, guarOverride and paymentCard in that order. Nested inputs contribute
            // through their own hashCode, so a deposit's cached hash feeds into this one.
            this.$hashCode = ((((((1000003 ^ this.deposit.hashCode()) * 1000003) ^ this.guarMethodCode.hashCode()) * 1000003) ^ this.guarOverride.hashCode()) * 1000003) ^ this.paymentCard.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }
}
