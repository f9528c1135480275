/*
 * Holds the variables of a reservation for an Apollo GraphQL request and turns them into the
 * request's input object. Optional values are wrapped in Input so that "never set" can be told
 * apart from "set to null". The guarantee, guest, roomStays, arrivalDate and departureDate values
 * are plain references that build() checks for null. Callers fill a Builder and call build();
 * Apollo later calls marshaller(), which always writes the required fields and writes each
 * optional field only when its Input is defined. Nested inputs and list items supply their own
 * marshallers, so the whole object is written recursively, and equals and hashCode cover the same
 * twenty fields.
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

/**
 * All data fields are final and set once by the constructor. Every Input field must be a non-null
 * wrapper, with Input.absent() for unset, because the getters, marshal, equals and hashCode all
 * read it without a check.
 */
public final class ReservationInput implements InputType {
  
  /**
   * Optional fields are held as Input. When defined is false the key is left out of the request.
   * When defined is true with a null value, an explicit null is sent.
   */
  private final Input<Boolean> adjoiningRoomBooking;
  
  private final Input<List<ReservationClientAccountInput>> clientAccounts;
  
  private final Input<ReservationStayCommentsInput> comments;
  
  private final Input<String> fromId;
  
  /**
   * Required fields are stored unwrapped. The Builder rejects null for them but the constructor
   * does not, so direct callers must pass non-null values or marshal, equals and hashCode can
   * throw NullPointerException.
   */
  private final @NonNull ReservationResGuaranteeInput guarantee;
  
  private final @NonNull ReservationStayGuestInput guest;
  
  private final Input<String> languageCode;
  
  private final Input<List<ReservationNotificationMessageInput>> notifications;
  
  private final Input<ReservationStayRequestsInput> requests;
  
  private final Input<Boolean> retainPointsCost;
  
  /**
   * Kept by reference as passed in, with no copy. Later changes to that list show up in marshal
   * and equals, but not in a hash code that was already cached.
   */
  private final @NonNull List<ReservationRoomStayInput> roomStays;
  
  private final Input<Boolean> sendConfirmation;
  
  private final Input<ReservationStaySupplementalDataInput> supplementalInfo;
  
  private final Input<List<ReservationTravelPartnerInput>> travelPartners;
  
  private final @NonNull String arrivalDate;
  
  private final Input<String> ctyhocn;
  
  private final @NonNull String departureDate;
  
  private final Input<String> propCode;
  
  private final Input<ReservationSpecialAccountInput> specialAccounts;
  
  private final Input<Double> totalAmountAfterTax;
  
  /**
   * Cache for hashCode(). It is transient so it is not serialized, and volatile so a value stored
   * by one thread is visible to others.
   */
  private transient volatile int $hashCode;
  
  /**
   * Written after $hashCode is stored, so a thread that reads true through this volatile flag also
   * sees the finished hash value.
   */
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Assigns the arguments as given, with no null checks or copies. The Builder is the path that
   * supplies absent() defaults and checks the required values.
   */
  public ReservationInput(Input<Boolean> adjoiningRoomBooking, Input<List<ReservationClientAccountInput>> clientAccounts, Input<ReservationStayCommentsInput> comments, Input<String> fromId, @NonNull ReservationResGuaranteeInput guarantee, @NonNull ReservationStayGuestInput guest, Input<String> languageCode, Input<List<ReservationNotificationMessageInput>> notifications, Input<ReservationStayRequestsInput> requests, Input<Boolean> retainPointsCost, @NonNull List<ReservationRoomStayInput> roomStays, Input<Boolean> sendConfirmation, Input<ReservationStaySupplementalDataInput> supplementalInfo, Input<List<ReservationTravelPartnerInput>> travelPartners, @NonNull String arrivalDate, Input<String> ctyhocn, @NonNull String departureDate, Input<String> propCode, Input<ReservationSpecialAccountInput> specialAccounts, Input<Double> totalAmountAfterTax) {
    this.adjoiningRoomBooking = adjoiningRoomBooking;
    this.clientAccounts = clientAccounts;
    this.comments = comments;
    this.fromId = fromId;
    this.guarantee = guarantee;
    this.guest = guest;
    this.languageCode = languageCode;
    this.notifications = notifications;
    this.requests = requests;
    this.retainPointsCost = retainPointsCost;
    this.roomStays = roomStays;
    this.sendConfirmation = sendConfirmation;
    this.supplementalInfo = supplementalInfo;
    this.travelPartners = travelPartners;
    this.arrivalDate = arrivalDate;
    this.ctyhocn = ctyhocn;
    this.departureDate = departureDate;
    this.propCode = propCode;
    this.specialAccounts = specialAccounts;
    this.totalAmountAfterTax = totalAmountAfterTax;
  }
  
  /**
   * Returns null both when the field was never set and when it was set to null. Only the wrapper's
   * defined flag, which marshal reads, tells those two cases apart.
   */
  public @Nullable Boolean adjoiningRoomBooking() {
    return this.adjoiningRoomBooking.value;
  }
  
  public @Nullable List<ReservationClientAccountInput> clientAccounts() {
    return this.clientAccounts.value;
  }
  
  public @Nullable ReservationStayCommentsInput comments() {
    return this.comments.value;
  }
  
  public @Nullable String fromId() {
    return this.fromId.value;
  }
  
  /**
   * Required getters return the stored reference directly, since these fields are not wrapped in
   * Input.
   */
  public @NonNull ReservationResGuaranteeInput guarantee() {
    return this.guarantee;
  }
  
  public @NonNull ReservationStayGuestInput guest() {
    return this.guest;
  }
  
  public @Nullable String languageCode() {
    return this.languageCode.value;
  }
  
  public @Nullable List<ReservationNotificationMessageInput> notifications() {
    return this.notifications.value;
  }
  
  public @Nullable ReservationStayRequestsInput requests() {
    return this.requests.value;
  }
  
  public @Nullable Boolean retainPointsCost() {
    return this.retainPointsCost.value;
  }
  
  public @NonNull List<ReservationRoomStayInput> roomStays() {
    return this.roomStays;
  }
  
  public @Nullable Boolean sendConfirmation() {
    return this.sendConfirmation.value;
  }
  
  public @Nullable ReservationStaySupplementalDataInput supplementalInfo() {
    return this.supplementalInfo.value;
  }
  
  public @Nullable List<ReservationTravelPartnerInput> travelPartners() {
    return this.travelPartners.value;
  }
  
  public @NonNull String arrivalDate() {
    return this.arrivalDate;
  }
  
  public @Nullable String ctyhocn() {
    return this.ctyhocn.value;
  }
  
  public @NonNull String departureDate() {
    return this.departureDate;
  }
  
  public @Nullable String propCode() {
    return this.propCode.value;
  }
  
  public @Nullable ReservationSpecialAccountInput specialAccounts() {
    return this.specialAccounts.value;
  }
  
  public @Nullable Double totalAmountAfterTax() {
    return this.totalAmountAfterTax.value;
  }
  
  /**
   * Returns a fresh marshaller that reads this object's fields when marshal runs, not when the
   * marshaller is created. Nested lists and objects are therefore read in their state at write
   * time. Keys are written in declaration order, with the required ones interleaved among the
   * optional ones.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Optional scalar pattern: an undefined field is skipped entirely, and a defined null is
        // handed to the writer as null.
        if (adjoiningRoomBooking.defined) {
          writer.writeBoolean("adjoiningRoomBooking", adjoiningRoomBooking.value);
        }
        if (clientAccounts.defined) {
          // A defined null list is written as null, not as an empty list. Otherwise the ListWriter
          // runs later and writes each element through its own marshaller, and null elements
          // become null entries; for example, [a, null] yields two entries, the second null.
          writer.writeList("clientAccounts", clientAccounts.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationClientAccountInput $item : clientAccounts.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (comments.defined) {
          // Nested optional objects follow the same rule. A defined null writes null, and a
          // present value delegates to that object's own marshaller.
          writer.writeObject("comments", comments.value != null ? comments.value.marshaller() : null);
        }
        if (fromId.defined) {
          writer.writeString("fromId", fromId.value);
        }
        // Required fields are written unconditionally with no defined check, so a null guarantee
        // or guest fails here with NullPointerException.
        writer.writeObject("guarantee", guarantee.marshaller());
        writer.writeObject("guest", guest.marshaller());
        if (languageCode.defined) {
          writer.writeString("languageCode", languageCode.value);
        }
        if (notifications.defined) {
          writer.writeList("notifications", notifications.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationNotificationMessageInput $item : notifications.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (requests.defined) {
          writer.writeObject("requests", requests.value != null ? requests.value.marshaller() : null);
        }
        if (retainPointsCost.defined) {
          writer.writeBoolean("retainPointsCost", retainPointsCost.value);
        }
        // Unlike the optional lists, roomStays has no null-list branch because it is required. An
        // empty list is written as an empty array, and null elements are written as null entries.
        writer.writeList("roomStays", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (ReservationRoomStayInput $item : roomStays) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (sendConfirmation.defined) {
          writer.writeBoolean("sendConfirmation", sendConfirmation.value);
        }
        if (supplementalInfo.defined) {
          writer.writeObject("supplementalInfo", supplementalInfo.value != null ? supplementalInfo.value.marshaller() : null);
        }
        if (travelPartners.defined) {
          writer.writeList("travelPartners", travelPartners.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationTravelPartnerInput $item : travelPartners.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        // The date strings are written exactly as stored; this class applies no format or ordering
        // check between arrival and departure.
        writer.writeString("arrivalDate", arrivalDate);
        if (ctyhocn.defined) {
          writer.writeString("ctyhocn", ctyhocn.value);
        }
        writer.writeString("departureDate", departureDate);
        if (propCode.defined) {
          writer.writeString("propCode", propCode.value);
        }
        if (specialAccounts.defined) {
          writer.writeObject("specialAccounts", specialAccounts.value != null ? specialAccounts.value.marshaller() : null);
        }
        if (totalAmountAfterTax.defined) {
          writer.writeDouble("totalAmountAfterTax", totalAmountAfterTax.value);
        }
      }
    };
  }
  
  /**
   * Equal only to another ReservationInput whose twenty fields all match. Optional fields are
   * compared through Input.equals and required ones through their own equals, and the chain stops
   * at the first mismatch.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationInput) {
      ReservationInput that = (ReservationInput) o;
      return this.adjoiningRoomBooking.equals(that.adjoiningRoomBooking)
       && this.clientAccounts.equals(that.clientAccounts)
       && this.comments.equals(that.comments)
       && this.fromId.equals(that.fromId)
       && this.guarantee.equals(that.guarantee)
       && this.guest.equals(that.guest)
       && this.languageCode.equals(that.languageCode)
       && this.notifications.equals(that.notifications)
       && this.requests.equals(that.requests)
       && this.retainPointsCost.equals(that.retainPointsCost)
       && this.roomStays.equals(that.roomStays)
       && this.sendConfirmation.equals(that.sendConfirmation)
       && this.supplementalInfo.equals(that.supplementalInfo)
       && this.travelPartners.equals(that.travelPartners)
       && this.arrivalDate.equals(that.arrivalDate)
       && this.ctyhocn.equals(that.ctyhocn)
       && this.departureDate.equals(that.departureDate)
       && this.propCode.equals(that.propCode)
       && this.specialAccounts.equals(that.specialAccounts)
       && this.totalAmountAfterTax.equals(that.totalAmountAfterTax);
    }
    return false;
  }
  
  /**
   * Computed on the first call and then returned from the cache, which is never cleared. Each step
   * multiplies by 1000003 before XORing the next field's hash, so field order matters and int
   * overflow simply wraps. If the first field hashes to 0, the second multiply gives 1000003 ×
   * 1000003 = 1000006000009, which wraps to -721379959.
   */
  @Override
  public int hashCode() {
    // Two threads may both see false and compute the hash; they store the same value as long as
    // the referenced contents are unchanged.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= adjoiningRoomBooking.hashCode();
      h *= 1000003;
      h ^= clientAccounts.hashCode();
      h *= 1000003;
      h ^= comments.hashCode();
      h *= 1000003;
      h ^= fromId.hashCode();
      h *= 1000003;
      h ^= guarantee.hashCode();
      h *= 1000003;
      h ^= guest.hashCode();
      h *= 1000003;
      h ^= languageCode.hashCode();
      h *= 1000003;
      h ^= notifications.hashCode();
      h *= 1000003;
      h ^= requests.hashCode();
      h *= 1000003;
      h ^= retainPointsCost.hashCode();
      h *= 1000003;
      h ^= roomStays.hashCode();
      h *= 1000003;
      h ^= sendConfirmation.hashCode();
      h *= 1000003;
      h ^= supplementalInfo.hashCode();
      h *= 1000003;
      h ^= travelPartners.hashCode();
      h *= 1000003;
      h ^= arrivalDate.hashCode();
      h *= 1000003;
      h ^= ctyhocn.hashCode();
      h *= 1000003;
      h ^= departureDate.hashCode();
      h *= 1000003;
      h ^= propCode.hashCode();
      h *= 1000003;
      h ^= specialAccounts.hashCode();
      h *= 1000003;
      h ^= totalAmountAfterTax.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
  
  /**
   * Starts a Builder with every optional field absent and every required field null.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Mutable and not reset by build(), so calling build() again yields another instance that shares
   * the same Input wrappers, lists and objects.
   */
  public static final class Builder {
    /**
     * Optional fields start as Input.absent(), so any field the caller never touches is left out
     * of the request instead of being sent as null.
     */
    private Input<Boolean> adjoiningRoomBooking = Input.absent();
    
    private Input<List<ReservationClientAccountInput>> clientAccounts = Input.absent();
    
    private Input<ReservationStayCommentsInput> comments = Input.absent();
    
    private Input<String> fromId = Input.absent();
    
    /**
     * Required fields start null and are checked only in build().
     */
    private @NonNull ReservationResGuaranteeInput guarantee;
    
    private @NonNull ReservationStayGuestInput guest;
    
    private Input<String> languageCode = Input.absent();
    
    private Input<List<ReservationNotificationMessageInput>> notifications = Input.absent();
    
    private Input<ReservationStayRequestsInput> requests = Input.absent();
    
    private Input<Boolean> retainPointsCost = Input.absent();
    
    private @NonNull List<ReservationRoomStayInput> roomStays;
    
    private Input<Boolean> sendConfirmation = Input.absent();
    
    private Input<ReservationStaySupplementalDataInput> supplementalInfo = Input.absent();
    
    private Input<List<ReservationTravelPartnerInput>> travelPartners = Input.absent();
    
    private @NonNull String arrivalDate;
    
    private Input<String> ctyhocn = Input.absent();
    
    private @NonNull String departureDate;
    
    private Input<String> propCode = Input.absent();
    
    private Input<ReservationSpecialAccountInput> specialAccounts = Input.absent();
    
    private Input<Double> totalAmountAfterTax = Input.absent();
    
    /**
     * Input.fromNullable marks the field defined even when the argument is null, so passing null
     * here sends an explicit null. To drop the field again, use the Input setter with
     * Input.absent().
     */
    public Builder adjoiningRoomBooking(@Nullable Boolean adjoiningRoomBooking) {
      this.adjoiningRoomBooking = Input.fromNullable(adjoiningRoomBooking);
      return this;
    }
    
    /**
     * Takes a ready-made wrapper, which lets the caller pick absent or defined-null directly. A
     * null wrapper is rejected at once with NullPointerException, since marshal would dereference
     * it.
     */
    public Builder adjoiningRoomBookingInput(@NonNull Input<Boolean> adjoiningRoomBooking) {
      this.adjoiningRoomBooking = Utils.checkNotNull(adjoiningRoomBooking, "adjoiningRoomBooking == null");
      return this;
    }
    
    public Builder clientAccounts(@Nullable List<ReservationClientAccountInput> clientAccounts) {
      this.clientAccounts = Input.fromNullable(clientAccounts);
      return this;
    }
    
    public Builder clientAccountsInput(@NonNull Input<List<ReservationClientAccountInput>> clientAccounts) {
      this.clientAccounts = Utils.checkNotNull(clientAccounts, "clientAccounts == null");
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
    
    public Builder fromId(@Nullable String fromId) {
      this.fromId = Input.fromNullable(fromId);
      return this;
    }
    
    public Builder fromIdInput(@NonNull Input<String> fromId) {
      this.fromId = Utils.checkNotNull(fromId, "fromId == null");
      return this;
    }
    
    /**
     * Required setters store the value without a null check; a missing value is reported only when
     * build() runs.
     */
    public Builder guarantee(@NonNull ReservationResGuaranteeInput guarantee) {
      this.guarantee = guarantee;
      return this;
    }
    
    public Builder guest(@NonNull ReservationStayGuestInput guest) {
      this.guest = guest;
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
    
    public Builder notifications(@Nullable List<ReservationNotificationMessageInput> notifications) {
      this.notifications = Input.fromNullable(notifications);
      return this;
    }
    
    public Builder notificationsInput(@NonNull Input<List<ReservationNotificationMessageInput>> notifications) {
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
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
    
    public Builder retainPointsCost(@Nullable Boolean retainPointsCost) {
      this.retainPointsCost = Input.fromNullable(retainPointsCost);
      return this;
    }
    
    public Builder retainPointsCostInput(@NonNull Input<Boolean> retainPointsCost) {
      this.retainPointsCost = Utils.checkNotNull(retainPointsCost, "retainPointsCost == null");
      return this;
    }
    
    /**
     * The list is stored by reference and passed to the built instance as is.
     */
    public Builder roomStays(@NonNull List<ReservationRoomStayInput> roomStays) {
      this.roomStays = roomStays;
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
    
    public Builder supplementalInfo(@Nullable ReservationStaySupplementalDataInput supplementalInfo) {
      this.supplementalInfo = Input.fromNullable(supplementalInfo);
      return this;
    }
    
    public Builder supplementalInfoInput(@NonNull Input<ReservationStaySupplementalDataInput> supplementalInfo) {
      this.supplementalInfo = Utils.checkNotNull(supplementalInfo, "supplementalInfo == null");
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
    
    public Builder arrivalDate(@NonNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }
    
    public Builder ctyhocn(@Nullable String ctyhocn) {
      this.ctyhocn = Input.fromNullable(ctyhocn);
      return this;
    }
    
    public Builder ctyhocnInput(@NonNull Input<String> ctyhocn) {
      this.ctyhocn = Utils.checkNotNull(ctyhocn, "ctyhocn == null");
      return this;
    }
    
    public Builder departureDate(@NonNull String departureDate) {
      this.departureDate = departureDate;
      return this;
    }
    
    public Builder propCode(@Nullable String propCode) {
      this.propCode = Input.fromNullable(propCode);
      return this;
    }
    
    public Builder propCodeInput(@NonNull Input<String> propCode) {
      this.propCode = Utils.checkNotNull(propCode, "propCode == null");
      return this;
    }
    
    public Builder specialAccounts(@Nullable ReservationSpecialAccountInput specialAccounts) {
      this.specialAccounts = Input.fromNullable(specialAccounts);
      return this;
    }
    
    public Builder specialAccountsInput(@NonNull Input<ReservationSpecialAccountInput> specialAccounts) {
      this.specialAccounts = Utils.checkNotNull(specialAccounts, "specialAccounts == null");
      return this;
    }
    
    public Builder totalAmountAfterTax(@Nullable Double totalAmountAfterTax) {
      this.totalAmountAfterTax = Input.fromNullable(totalAmountAfterTax);
      return this;
    }
    
    public Builder totalAmountAfterTaxInput(@NonNull Input<Double> totalAmountAfterTax) {
      this.totalAmountAfterTax = Utils.checkNotNull(totalAmountAfterTax, "totalAmountAfterTax == null");
      return this;
    }
    
    /**
     * Checks the five required fields in this order and throws NullPointerException naming the
     * first one that is null. For example, with guarantee set but guest unset, the message is
     * "guest == null". Optional fields need no check because they default to absent.
     */
    public ReservationInput build() {
      Utils.checkNotNull(guarantee, "guarantee == null");
      Utils.checkNotNull(guest, "guest == null");
      Utils.checkNotNull(roomStays, "roomStays == null");
      Utils.checkNotNull(arrivalDate, "arrivalDate == null");
      Utils.checkNotNull(departureDate, "departureDate == null");
      return new ReservationInput(adjoiningRoomBooking, clientAccounts, comments, fromId, guarantee, guest, languageCode, notifications, requests, retainPointsCost, roomStays, sendConfirmation, supplementalInfo, travelPartners, arrivalDate, ctyhocn, departureDate, propCode, specialAccounts, totalAmountAfterTax);
    }
  }
}
