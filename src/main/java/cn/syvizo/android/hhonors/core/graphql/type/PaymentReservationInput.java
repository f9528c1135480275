/*
 * Holds one reservation-with-payment request as a GraphQL input object and turns it into named
 * fields for an Apollo InputFieldWriter. Callers fill a Builder, whose build() checks the four
 * required values and passes every field to the constructor, which yields an object with only
 * final fields. Optional fields are kept as Apollo Input wrappers so that "never set" and "set to
 * null" stay distinct up to marshaller(). marshaller() writes only the defined optional fields,
 * always writes the required ones, and hands nested objects and list items to their own
 * marshallers. equals and hashCode cover all sixteen fields, and the hash is computed once and
 * cached.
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

public final class PaymentReservationInput implements InputType {
    /**
     * Optional fields are Input wrappers: defined is false when the caller never set the field,
     * and true, with a value that may be null, when they did. The getters unwrap only the value,
     * so both cases read as null there.
     */
    private final Input<Boolean> adjoiningRoomBooking;
    private final Input<String> fromId;
    private final Input<String> arrivalDate;
    private final Input<String> departureDate;
    /**
     * Required fields are stored bare. Only build() checks them for null; the constructor stores
     * whatever it is given.
     */
    private final @NonNull String propCode;
    private final @NonNull ReservationStayGuestInput guest;
    private final Input<List<ReservationStandardNameInput>> additionalNames;
    /**
     * Written as a list on every marshal; each null element is written as a null object.
     */
    private final @NonNull List<PaymentReservationRoomStayInput> roomStays;
    private final @NonNull ReservationWithPaymentGuaranteeInputV2 guarantee;
    private final Input<ReservationStayRequestsInput> requests;
    private final Input<ReservationStayCommentsInput> comments;
    private final Input<List<ReservationNotificationMessageInput>> notifications;
    private final Input<Boolean> sendConfirmation;
    private final Input<String> languageCode;
    private final Input<List<ReservationTravelPartnerInput>> travelPartners;
    private final Input<SupplementalInfoInput> supplementalInfo;

    /**
     * Cache for hashCode(). transient keeps it out of Java serialization, and volatile makes a
     * stored value visible to other threads.
     */
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeMemoized;

    /**
     * Takes every field in declaration order and checks nothing. Passing a Java null instead of an
     * Input for an optional argument makes that field's getter, marshaller, equals and hashCode
     * throw NullPointerException.
     */
    public PaymentReservationInput(Input<Boolean> adjoiningRoomBooking, Input<String> fromId, Input<String> arrivalDate, Input<String> departureDate, @NonNull String propCode, @NonNull ReservationStayGuestInput guest, Input<List<ReservationStandardNameInput>> additionalNames, @NonNull List<PaymentReservationRoomStayInput> roomStays, @NonNull ReservationWithPaymentGuaranteeInputV2 guarantee, Input<ReservationStayRequestsInput> requests, Input<ReservationStayCommentsInput> comments, Input<List<ReservationNotificationMessageInput>> notifications, Input<Boolean> sendConfirmation, Input<String> languageCode, Input<List<ReservationTravelPartnerInput>> travelPartners, Input<SupplementalInfoInput> supplementalInfo) {
        this.adjoiningRoomBooking = adjoiningRoomBooking;
        this.fromId = fromId;
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.propCode = propCode;
        this.guest = guest;
        this.additionalNames = additionalNames;
        this.roomStays = roomStays;
        this.guarantee = guarantee;
        this.requests = requests;
        this.comments = comments;
        this.notifications = notifications;
        this.sendConfirmation = sendConfirmation;
        this.languageCode = languageCode;
        this.travelPartners = travelPartners;
        this.supplementalInfo = supplementalInfo;
    }

    /**
     * Returns null both when the field was never set and when it was set to null; the two cases
     * cannot be told apart from here.
     */
    public @Nullable Boolean adjoiningRoomBooking() {
        return adjoiningRoomBooking.value;
    }

    public @Nullable String fromId() {
        return fromId.value;
    }

    public @Nullable String arrivalDate() {
        return arrivalDate.value;
    }

    public @Nullable String departureDate() {
        return departureDate.value;
    }

    public @NonNull String propCode() {
        return propCode;
    }

    public @NonNull ReservationStayGuestInput guest() {
        return guest;
    }

    public @Nullable List<ReservationStandardNameInput> additionalNames() {
        return additionalNames.value;
    }

    public @NonNull List<PaymentReservationRoomStayInput> roomStays() {
        return roomStays;
    }

    public @NonNull ReservationWithPaymentGuaranteeInputV2 guarantee() {
        return guarantee;
    }

    public @Nullable ReservationStayRequestsInput requests() {
        return requests.value;
    }

    public @Nullable ReservationStayCommentsInput comments() {
        return comments.value;
    }

    public @Nullable List<ReservationNotificationMessageInput> notifications() {
        return notifications.value;
    }

    public @Nullable Boolean sendConfirmation() {
        return sendConfirmation.value;
    }

    public @Nullable String languageCode() {
        return languageCode.value;
    }

    public @Nullable List<ReservationTravelPartnerInput> travelPartners() {
        return travelPartners.value;
    }

    public @Nullable SupplementalInfoInput supplementalInfo() {
        return supplementalInfo.value;
    }

    /**
     * Each call returns a new marshaller that reads this object's fields only when marshal runs.
     * Fields are written in declaration order.
     */
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                // Optional scalar: it is skipped entirely when absent. When defined, its value is
                // written even if null, so a builder call with null sends an explicit null.
                if (adjoiningRoomBooking.defined) {
                    writer.writeBoolean("adjoiningRoomBooking", adjoiningRoomBooking.value);
                }
                if (fromId.defined) {
                    writer.writeString("fromId", fromId.value);
                }
                if (arrivalDate.defined) {
                    writer.writeString("arrivalDate", arrivalDate.value);
                }
                if (departureDate.defined) {
                    writer.writeString("departureDate", departureDate.value);
                }
                // Required fields are written unconditionally; guest and guarantee delegate to
                // their own marshallers.
                writer.writeString("propCode", propCode);
                writer.writeObject("guest", guest.marshaller());
                if (additionalNames.defined) {
                    // A defined but null list is written as a null list. Otherwise the ListWriter
                    // walks the list when the writer calls it.
                    writer.writeList("additionalNames", additionalNames.value != null ? new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (ReservationStandardNameInput $item : additionalNames.value) {
                                // The loop runs only when the writer invokes write, so the list
                                // contents are read at marshal time, not when marshaller() was
                                // called.
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    } : null);
                }
                // roomStays has no defined or null branch. An empty list is written as an empty
                // list.
                writer.writeList("roomStays", new InputFieldWriter.ListWriter() {
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (PaymentReservationRoomStayInput $item : roomStays) {
                            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                        }
                    }
                });
                writer.writeObject("guarantee", guarantee.marshaller());
                if (requests.defined) {
                    // Nested optional objects follow the same rule: absent is omitted, defined
                    // null is written as null, and otherwise the nested marshaller writes the
                    // object.
                    writer.writeObject("requests", requests.value != null ? requests.value.marshaller() : null);
                }
                if (comments.defined) {
                    writer.writeObject("comments", comments.value != null ? comments.value.marshaller() : null);
                }
                if (notifications.defined) {
                    writer.writeList("notifications", notifications.value != null ? new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (ReservationNotificationMessageInput $item : notifications.value) {
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    } : null);
                }
                if (sendConfirmation.defined) {
                    writer.writeBoolean("sendConfirmation", sendConfirmation.value);
                }
                if (languageCode.defined) {
                    writer.writeString("languageCode", languageCode.value);
                }
                if (travelPartners.defined) {
                    writer.writeList("travelPartners", travelPartners.value != null ? new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (ReservationTravelPartnerInput $item : travelPartners.value) {
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    } : null);
                }
                if (supplementalInfo.defined) {
                    writer.writeObject("supplementalInfo", supplementalInfo.value != null ? supplementalInfo.value.marshaller() : null);
                }
            }
        };
    }

    /**
     * Two instances are equal only when all sixteen fields are equal. Optional fields are compared
     * as Input wrappers, not as bare unwrapped values.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaymentReservationInput) {
            PaymentReservationInput that = (PaymentReservationInput) o;
            return this.adjoiningRoomBooking.equals(that.adjoiningRoomBooking)
             && this.fromId.equals(that.fromId)
             && this.arrivalDate.equals(that.arrivalDate)
             && this.departureDate.equals(that.departureDate)
             && this.propCode.equals(that.propCode)
             && this.guest.equals(that.guest)
             && this.additionalNames.equals(that.additionalNames)
             && this.roomStays.equals(that.roomStays)
             && this.guarantee.equals(that.guarantee)
             && this.requests.equals(that.requests)
             && this.comments.equals(that.comments)
             && this.notifications.equals(that.notifications)
             && this.sendConfirmation.equals(that.sendConfirmation)
             && this.languageCode.equals(that.languageCode)
             && this.travelPartners.equals(that.travelPartners)
             && this.supplementalInfo.equals(that.supplementalInfo);
        }
        return false;
    }

    /**
     * The hash is computed on the first call and reused afterwards. cachedHashCode is stored
     * before the volatile flag is set, so a thread that sees the flag true also reads the stored
     * value.
     */
    @Override public int hashCode() {
        if (!hashCodeMemoized) {
            int h = 1;
            // Each step multiplies by 1000003 and XORs in the next field's hash, so field order
            // matters. For example, the first step turns 1 into 1000003 before
            // adjoiningRoomBooking is mixed in. int overflow simply wraps.
            h *= 1000003;
            h ^= adjoiningRoomBooking.hashCode();
            h *= 1000003;
            h ^= fromId.hashCode();
            h *= 1000003;
            h ^= arrivalDate.hashCode();
            h *= 1000003;
            h ^= departureDate.hashCode();
            h *= 1000003;
            h ^= propCode.hashCode();
            h *= 1000003;
            h ^= guest.hashCode();
            h *= 1000003;
            h ^= additionalNames.hashCode();
            h *= 1000003;
            h ^= roomStays.hashCode();
            h *= 1000003;
            h ^= guarantee.hashCode();
            h *= 1000003;
            h ^= requests.hashCode();
            h *= 1000003;
            h ^= comments.hashCode();
            h *= 1000003;
            h ^= notifications.hashCode();
            h *= 1000003;
            h ^= sendConfirmation.hashCode();
            h *= 1000003;
            h ^= languageCode.hashCode();
            h *= 1000003;
            h ^= travelPartners.hashCode();
            h *= 1000003;
            h ^= supplementalInfo.hashCode();
            cachedHashCode = h;
            hashCodeMemoized = true;
        }
        return cachedHashCode;
    }

    /**
     * Each call returns an independent Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable builder. Optional fields start absent, so anything never set is left out of the
     * marshalled output; the four required fields start null until they are set.
     */
    public static final class Builder {
        private Input<Boolean> adjoiningRoomBooking = Input.absent();
        private Input<String> fromId = Input.absent();
        private Input<String> arrivalDate = Input.absent();
        private Input<String> departureDate = Input.absent();
        private @NonNull String propCode;
        private @NonNull ReservationStayGuestInput guest;
        private Input<List<ReservationStandardNameInput>> additionalNames = Input.absent();
        private @NonNull List<PaymentReservationRoomStayInput> roomStays;
        private @NonNull ReservationWithPaymentGuaranteeInputV2 guarantee;
        private Input<ReservationStayRequestsInput> requests = Input.absent();
        private Input<ReservationStayCommentsInput> comments = Input.absent();
        private Input<List<ReservationNotificationMessageInput>> notifications = Input.absent();
        private Input<Boolean> sendConfirmation = Input.absent();
        private Input<String> languageCode = Input.absent();
        private Input<List<ReservationTravelPartnerInput>> travelPartners = Input.absent();
        private Input<SupplementalInfoInput> supplementalInfo = Input.absent();

        /**
         * Wraps the argument with Input.fromNullable, which marks the field defined even for null.
         * Passing null therefore sends an explicit null rather than leaving the field out.
         */
        public Builder adjoiningRoomBooking(@Nullable Boolean adjoiningRoomBooking) {
            this.adjoiningRoomBooking = Input.fromNullable(adjoiningRoomBooking);
            return this;
        }

        /**
         * Takes a ready Input, such as Input.absent() to unset the field again. A null wrapper is
         * rejected at once with a NullPointerException from Utils.checkNotNull.
         */
        public Builder adjoiningRoomBookingInput(@NonNull Input<Boolean> adjoiningRoomBooking) {
            this.adjoiningRoomBooking = Utils.checkNotNull(adjoiningRoomBooking, "adjoiningRoomBooking == null");
            return this;
        }

        public Builder fromId(@Nullable String fromId) {
            this.fromId = Input.fromNullable(fromId);
            return this;
        }

        public Builder fromIdInput(@NonNull Input<String> fromId) {
            this.fromId = Utils.checkNotNull(fromId, "fromId == null");
            return this;
        }

        public Builder arrivalDate(@Nullable String arrivalDate) {
            this.arrivalDate = Input.fromNullable(arrivalDate);
            return this;
        }

        public Builder arrivalDateInput(@NonNull Input<String> arrivalDate) {
            this.arrivalDate = Utils.checkNotNull(arrivalDate, "arrivalDate == null");
            return this;
        }

        public Builder departureDate(@Nullable String departureDate) {
            this.departureDate = Input.fromNullable(departureDate);
            return this;
        }

        public Builder departureDateInput(@NonNull Input<String> departureDate) {
            this.departureDate = Utils.checkNotNull(departureDate, "departureDate == null");
            return this;
        }

        /**
         * Required setters store the value as given; a null is only caught later, in build().
         */
        public Builder propCode(@NonNull String propCode) {
            this.propCode = propCode;
            return this;
        }

        public Builder guest(@NonNull ReservationStayGuestInput guest) {
            this.guest = guest;
            return this;
        }

        public Builder additionalNames(@Nullable List<ReservationStandardNameInput> additionalNames) {
            this.additionalNames = Input.fromNullable(additionalNames);
            return this;
        }

        public Builder additionalNamesInput(@NonNull Input<List<ReservationStandardNameInput>> additionalNames) {
            this.additionalNames = Utils.checkNotNull(additionalNames, "additionalNames == null");
            return this;
        }

        public Builder roomStays(@NonNull List<PaymentReservationRoomStayInput> roomStays) {
            this.roomStays = roomStays;
            return this;
        }

        public Builder guarantee(@NonNull ReservationWithPaymentGuaranteeInputV2 guarantee) {
            this.guarantee = guarantee;
            return this;
        }

        public Builder requests(@Nullable ReservationStayRequestsInput requests) {
            this.requests = Input.fromNullable(requests);
            return this;
        }

        public Builder requestsInput(@NonNull Input<ReservationStayRequestsInput> requests) {
            this.requests = Utils.checkNotNull(requests, "requests == null");
            return this;
        }

        public Builder comments(@Nullable ReservationStayCommentsInput comments) {
            this.comments = Input.fromNullable(comments);
            return this;
        }

        public Builder commentsInput(@NonNull Input<ReservationStayCommentsInput> comments) {
            this.comments = Utils.checkNotNull(comments, "comments == null");
            return this;
        }

        public Builder notifications(@Nullable List<ReservationNotificationMessageInput> notifications) {
            this.notifications = Input.fromNullable(notifications);
            return this;
        }

        public Builder notificationsInput(@NonNull Input<List<ReservationNotificationMessageInput>> notifications) {
            this.notifications = Utils.checkNotNull(notifications, "notifications == null");
            return this;
        }

        public Builder sendConfirmation(@Nullable Boolean sendConfirmation) {
            this.sendConfirmation = Input.fromNullable(sendConfirmation);
            return this;
        }

        public Builder sendConfirmationInput(@NonNull Input<Boolean> sendConfirmation) {
            this.sendConfirmation = Utils.checkNotNull(sendConfirmation, "sendConfirmation == null");
            return this;
        }

        public Builder languageCode(@Nullable String languageCode) {
            this.languageCode = Input.fromNullable(languageCode);
            return this;
        }

        public Builder languageCodeInput(@NonNull Input<String> languageCode) {
            this.languageCode = Utils.checkNotNull(languageCode, "languageCode == null");
            return this;
        }

        public Builder travelPartners(@Nullable List<ReservationTravelPartnerInput> travelPartners) {
            this.travelPartners = Input.fromNullable(travelPartners);
            return this;
        }

        public Builder travelPartnersInput(@NonNull Input<List<ReservationTravelPartnerInput>> travelPartners) {
            this.travelPartners = Utils.checkNotNull(travelPartners, "travelPartners == null");
            return this;
        }

        public Builder supplementalInfo(@Nullable SupplementalInfoInput supplementalInfo) {
            this.supplementalInfo = Input.fromNullable(supplementalInfo);
            return this;
        }

        public Builder supplementalInfoInput(@NonNull Input<SupplementalInfoInput> supplementalInfo) {
            this.supplementalInfo = Utils.checkNotNull(supplementalInfo, "supplementalInfo == null");
            return this;
        }

        /**
         * Throws NullPointerException naming the first missing required field, checked in the
         * order propCode, guest, roomStays, guarantee. Optional fields never fail here because
         * they default to absent.
         */
        public PaymentReservationInput build() {
            Utils.checkNotNull(propCode, "propCode == null");
            Utils.checkNotNull(guest, "guest == null");
            Utils.checkNotNull(roomStays, "roomStays == null");
            Utils.checkNotNull(guarantee, "guarantee == null");
            // The builder keeps its state, so calling build again yields another instance from the
            // current values.
            return new PaymentReservationInput(adjoiningRoomBooking, fromId, arrivalDate, departureDate, propCode, guest, additionalNames, roomStays, guarantee, requests, comments, notifications, sendConfirmation, languageCode, travelPartners, supplementalInfo);
        }
    }
}
