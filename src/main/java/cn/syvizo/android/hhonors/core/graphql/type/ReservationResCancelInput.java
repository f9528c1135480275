/*
 * Carries the optional flags and settings for a reservation cancellation request as an Apollo
 * input object. Every field is an Input wrapper that starts absent in the builder. The plain
 * setters wrap a value with Input.fromNullable, and the ...Input setters take a ready-made
 * wrapper. The marshaller writes only fields whose wrapper is defined, so unset fields are left
 * out of the request and an explicitly set null is sent as null. No field is required, so build()
 * never fails.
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
import java.util.List;

public final class ReservationResCancelInput implements InputType {
    /**
     * Cache for hashCode. transient keeps it out of Java serialization, and the flag records
     * whether the cache has been filled.
     */
    private volatile transient int $hashCode;
    private volatile transient boolean $hashCodeMemoized;
    /**
     * Each field keeps the Input wrapper rather than the bare value, so marshal can tell an unset
     * field from one set to null.
     */
    private final Input<Boolean> cancelOverride;
    private final Input<String> fromId;
    private final Input<String> languageCode;
    private final Input<Boolean> noShowIndicator;
    private final Input<List<ReservationNotificationMessageInput>> notifications;
    private final Input<Boolean> sendConfirmation;
    private final Input<Boolean> waiveCancellationFees;

    public static final class Builder {
        /**
         * Absent is the default for all seven fields, so a builder used with no setters gives an
         * object that marshals to an empty input.
         */
        private Input<Boolean> cancelOverride = Input.absent();
        private Input<String> fromId = Input.absent();
        private Input<String> languageCode = Input.absent();
        private Input<Boolean> noShowIndicator = Input.absent();
        private Input<List<ReservationNotificationMessageInput>> notifications = Input.absent();
        private Input<Boolean> sendConfirmation = Input.absent();
        private Input<Boolean> waiveCancellationFees = Input.absent();

        /**
         * Input.fromNullable marks the field defined even when bool is null, so passing null sends
         * an explicit null rather than leaving the field out.
         */
        public Builder cancelOverride(@Nullable Boolean bool) {
            this.cancelOverride = Input.fromNullable(bool);
            return this;
        }

        /**
         * Accepts a prepared wrapper, for example Input.absent() to clear a value set earlier. A
         * null wrapper throws NullPointerException at once rather than failing later in marshal or
         * equals.
         */
        public Builder cancelOverrideInput(@NonNull Input<Boolean> input) {
            this.cancelOverride = Utils.checkNotNull(input, "cancelOverride == null");
            return this;
        }

        public Builder fromId(@Nullable String str) {
            this.fromId = Input.fromNullable(str);
            return this;
        }

        public Builder fromIdInput(@NonNull Input<String> input) {
            this.fromId = Utils.checkNotNull(input, "fromId == null");
            return this;
        }

        public Builder languageCode(@Nullable String str) {
            this.languageCode = Input.fromNullable(str);
            return this;
        }

        public Builder languageCodeInput(@NonNull Input<String> input) {
            this.languageCode = Utils.checkNotNull(input, "languageCode == null");
            return this;
        }

        public Builder noShowIndicator(@Nullable Boolean bool) {
            this.noShowIndicator = Input.fromNullable(bool);
            return this;
        }

        public Builder noShowIndicatorInput(@NonNull Input<Boolean> input) {
            this.noShowIndicator = Utils.checkNotNull(input, "noShowIndicator == null");
            return this;
        }

        /**
         * A null list sends an explicit null for notifications. Null entries inside a non-null
         * list are kept and sent as null items.
         */
        public Builder notifications(@Nullable List<ReservationNotificationMessageInput> list) {
            this.notifications = Input.fromNullable(list);
            return this;
        }

        public Builder notificationsInput(@NonNull Input<List<ReservationNotificationMessageInput>> input) {
            this.notifications = Utils.checkNotNull(input, "notifications == null");
            return this;
        }

        public Builder sendConfirmation(@Nullable Boolean bool) {
            this.sendConfirmation = Input.fromNullable(bool);
            return this;
        }

        public Builder sendConfirmationInput(@NonNull Input<Boolean> input) {
            this.sendConfirmation = Utils.checkNotNull(input, "sendConfirmation == null");
            return this;
        }

        public Builder waiveCancellationFees(@Nullable Boolean bool) {
            this.waiveCancellationFees = Input.fromNullable(bool);
            return this;
        }

        public Builder waiveCancellationFeesInput(@NonNull Input<Boolean> input) {
            this.waiveCancellationFees = Utils.checkNotNull(input, "waiveCancellationFees == null");
            return this;
        }

        /**
         * No checks run here: every field may be absent, and the setters have already refused null
         * wrappers.
         */
        public ReservationResCancelInput build() {
            return new ReservationResCancelInput(this.cancelOverride, this.fromId, this.languageCode, this.noShowIndicator, this.notifications, this.sendConfirmation, this.waiveCancellationFees);
        }
    }

    /**
     * The public constructor takes wrappers directly and does not check them. A null wrapper would
     * make the accessors, marshal, equals and hashCode throw NullPointerException.
     */
    public ReservationResCancelInput(Input<Boolean> cancelOverride, Input<String> fromId, Input<String> languageCode, Input<Boolean> noShowIndicator, Input<List<ReservationNotificationMessageInput>> notifications, Input<Boolean> sendConfirmation, Input<Boolean> waiveCancellationFees) {
        this.cancelOverride = cancelOverride;
        this.fromId = fromId;
        this.languageCode = languageCode;
        this.noShowIndicator = noShowIndicator;
        this.notifications = notifications;
        this.sendConfirmation = sendConfirmation;
        this.waiveCancellationFees = waiveCancellationFees;
    }

    /**
     * Returns null both when the field is absent and when it was set to null; only the wrapper's
     * defined flag, used by marshal, tells the two apart.
     */
    @Nullable
    public Boolean cancelOverride() {
        return this.cancelOverride.value;
    }

    @Nullable
    public String fromId() {
        return this.fromId.value;
    }

    @Nullable
    public String languageCode() {
        return this.languageCode.value;
    }

    @Nullable
    public Boolean noShowIndicator() {
        return this.noShowIndicator.value;
    }

    @Nullable
    public List<ReservationNotificationMessageInput> notifications() {
        return this.notifications.value;
    }

    @Nullable
    public Boolean sendConfirmation() {
        return this.sendConfirmation.value;
    }

    @Nullable
    public Boolean waiveCancellationFees() {
        return this.waiveCancellationFees.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                // Each block writes its field only when the wrapper is defined. An absent field
                // produces no entry at all, while a defined null is written as null.
                if (ReservationResCancelInput.this.cancelOverride.defined) {
                    inputFieldWriter.writeBoolean("cancelOverride", (Boolean) ReservationResCancelInput.this.cancelOverride.value);
                }
                if (ReservationResCancelInput.this.fromId.defined) {
                    inputFieldWriter.writeString("fromId", (String) ReservationResCancelInput.this.fromId.value);
                }
                if (ReservationResCancelInput.this.languageCode.defined) {
                    inputFieldWriter.writeString("languageCode", (String) ReservationResCancelInput.this.languageCode.value);
                }
                if (ReservationResCancelInput.this.noShowIndicator.defined) {
                    inputFieldWriter.writeBoolean("noShowIndicator", (Boolean) ReservationResCancelInput.this.noShowIndicator.value);
                }
                if (ReservationResCancelInput.this.notifications.defined) {
                    // A defined but null list is written as a null value. Otherwise a ListWriter
                    // is passed in, and the writer calls it back to emit the items.
                    inputFieldWriter.writeList("notifications", ReservationResCancelInput.this.notifications.value != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (ReservationNotificationMessageInput reservationNotificationMessageInput : ReservationResCancelInput.this.notifications.value) {
                                // Each entry is written as a nested object through its own
                                // marshaller. A null entry becomes a null item rather than being
                                // skipped, so the list keeps its length.
                                listItemWriter.writeObject(reservationNotificationMessageInput != null ? reservationNotificationMessageInput.marshaller() : null);
                            }
                        }
                    } : null);
                }
                if (ReservationResCancelInput.this.sendConfirmation.defined) {
                    inputFieldWriter.writeBoolean("sendConfirmation", (Boolean) ReservationResCancelInput.this.sendConfirmation.value);
                }
                if (ReservationResCancelInput.this.waiveCancellationFees.defined) {
                    inputFieldWriter.writeBoolean("waiveCancellationFees", (Boolean) ReservationResCancelInput.this.waiveCancellationFees.value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReservationResCancelInput)) {
            return false;
        }
        ReservationResCancelInput reservationResCancelInput = (ReservationResCancelInput) obj;
        // Equal only when all seven wrappers are equal. Because wrappers are compared, not bare
        // values, Input's equals decides whether an absent field matches one set to null.
        if (this.cancelOverride.equals(reservationResCancelInput.cancelOverride) && this.fromId.equals(reservationResCancelInput.fromId) && this.languageCode.equals(reservationResCancelInput.languageCode) && this.noShowIndicator.equals(reservationResCancelInput.noShowIndicator) && this.notifications.equals(reservationResCancelInput.notifications) && this.sendConfirmation.equals(reservationResCancelInput.sendConfirmation) && this.waiveCancellationFees.equals(reservationResCancelInput.waiveCancellationFees)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // Starts from 1000003 and, for each wrapper in declaration order, XORs in its hash and
            // multiplies the running value by 1000003 before the next field; int overflow wraps
            // silently. The fields are final, so the cached value matches a recomputation.
            this.$hashCode = ((((((((((((1000003 ^ this.cancelOverride.hashCode()) * 1000003) ^ this.fromId.hashCode()) * 1000003) ^ this.languageCode.hashCode()) * 1000003) ^ this.noShowIndicator.hashCode()) * 1000003) ^ this.notifications.hashCode()) * 1000003) ^ this.sendConfirmation.hashCode()) * 1000003) ^ this.waiveCancellationFees.hashCode();
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }
}
