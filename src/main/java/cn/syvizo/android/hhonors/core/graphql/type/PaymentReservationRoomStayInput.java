/*
 * Holds the room-stay portion of a payment reservation as an immutable GraphQL input object and
 * serializes it through the Apollo input-field writer. Callers fill a Builder, whose fields all
 * start absent, and build() passes every Input to the constructor. marshaller() then writes only
 * the defined fields, in declaration order, and delegates nested list items to their own
 * marshallers. equals and hashCode compare the Input wrappers rather than the raw values, and the
 * hash is computed once and cached.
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
 * Each of the 22 fields is wrapped in an Input so the writer can tell a field left out (not
 * defined) from one deliberately set, including one set to null.
 */
public final class PaymentReservationRoomStayInput implements InputType {
  /**
   * Must never itself be null; the getters, the marshaller, equals and hashCode all dereference
   * every Input field without checking.
   */
  private final Input<List<ReservationStandardNameInput>> additionalNames;

  private final Input<String> arrivalDate;

  private final Input<String> departureDate;

  private final Input<Integer> numAdults;

  private final Input<Integer> numChildren;

  private final Input<Integer> numCribs;

  private final Input<Integer> numRollAways;

  private final Input<String> roomTypeCode;

  private final Input<String> ratePlanCode;

  private final Input<Integer> multiRateIndex;

  private final Input<Boolean> smokingRoom;

  private final Input<Boolean> advancePurchase;

  private final Input<String> promoCode;

  private final Input<String> promoId;

  private final Input<String> cashRatePlan;

  private final Input<Double> selCashVal;

  private final Input<String> rateOverrideReason;

  private final Input<List<RoomRateOverrideReasonInput>> rateOverrides;

  private final Input<List<RoomCertificateInput>> certificates;

  private final Input<Boolean> forceSell;

  private final Input<Boolean> walkIn;

  private final Input<Boolean> inHouse;

  /**
   * Set only after $hashCode is written, so a thread that reads true here also sees the finished
   * hash through volatile ordering; transient keeps both out of Java serialization.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * No argument is checked, so each Input must be non-null; the Builder guarantees this by
   * defaulting to Input.absent() and null-checking the Input-typed setters.
   */
  public PaymentReservationRoomStayInput(Input<List<ReservationStandardNameInput>> additionalNames,
      Input<String> arrivalDate, Input<String> departureDate, Input<Integer> numAdults,
      Input<Integer> numChildren, Input<Integer> numCribs, Input<Integer> numRollAways,
      Input<String> roomTypeCode, Input<String> ratePlanCode, Input<Integer> multiRateIndex,
      Input<Boolean> smokingRoom, Input<Boolean> advancePurchase, Input<String> promoCode,
      Input<String> promoId, Input<String> cashRatePlan, Input<Double> selCashVal,
      Input<String> rateOverrideReason, Input<List<RoomRateOverrideReasonInput>> rateOverrides,
      Input<List<RoomCertificateInput>> certificates, Input<Boolean> forceSell, Input<Boolean> walkIn,
      Input<Boolean> inHouse) {
    this.additionalNames = additionalNames;
    this.arrivalDate = arrivalDate;
    this.departureDate = departureDate;
    this.numAdults = numAdults;
    this.numChildren = numChildren;
    this.numCribs = numCribs;
    this.numRollAways = numRollAways;
    this.roomTypeCode = roomTypeCode;
    this.ratePlanCode = ratePlanCode;
    this.multiRateIndex = multiRateIndex;
    this.smokingRoom = smokingRoom;
    this.advancePurchase = advancePurchase;
    this.promoCode = promoCode;
    this.promoId = promoId;
    this.cashRatePlan = cashRatePlan;
    this.selCashVal = selCashVal;
    this.rateOverrideReason = rateOverrideReason;
    this.rateOverrides = rateOverrides;
    this.certificates = certificates;
    this.forceSell = forceSell;
    this.walkIn = walkIn;
    this.inHouse = inHouse;
  }

  /**
   * Returns the wrapped value, so a field that was never set and one set explicitly to null both
   * read as null here; only the marshaller sees the difference through the defined flag.
   */
  @Nullable
  public List<ReservationStandardNameInput> additionalNames() {
    return this.additionalNames.value;
  }

  @Nullable
  public String arrivalDate() {
    return this.arrivalDate.value;
  }

  @Nullable
  public String departureDate() {
    return this.departureDate.value;
  }

  @Nullable
  public Integer numAdults() {
    return this.numAdults.value;
  }

  @Nullable
  public Integer numChildren() {
    return this.numChildren.value;
  }

  @Nullable
  public Integer numCribs() {
    return this.numCribs.value;
  }

  @Nullable
  public Integer numRollAways() {
    return this.numRollAways.value;
  }

  @Nullable
  public String roomTypeCode() {
    return this.roomTypeCode.value;
  }

  @Nullable
  public String ratePlanCode() {
    return this.ratePlanCode.value;
  }

  @Nullable
  public Integer multiRateIndex() {
    return this.multiRateIndex.value;
  }

  @Nullable
  public Boolean smokingRoom() {
    return this.smokingRoom.value;
  }

  @Nullable
  public Boolean advancePurchase() {
    return this.advancePurchase.value;
  }

  @Nullable
  public String promoCode() {
    return this.promoCode.value;
  }

  @Nullable
  public String promoId() {
    return this.promoId.value;
  }

  @Nullable
  public String cashRatePlan() {
    return this.cashRatePlan.value;
  }

  @Nullable
  public Double selCashVal() {
    return this.selCashVal.value;
  }

  @Nullable
  public String rateOverrideReason() {
    return this.rateOverrideReason.value;
  }

  @Nullable
  public List<RoomRateOverrideReasonInput> rateOverrides() {
    return this.rateOverrides.value;
  }

  @Nullable
  public List<RoomCertificateInput> certificates() {
    return this.certificates.value;
  }

  @Nullable
  public Boolean forceSell() {
    return this.forceSell.value;
  }

  @Nullable
  public Boolean walkIn() {
    return this.walkIn.value;
  }

  @Nullable
  public Boolean inHouse() {
    return this.inHouse.value;
  }

  /**
   * Returns a new marshaller that reads this object's fields when marshal runs, so calling it
   * twice yields two writers over the same immutable state.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined check is what keeps unset fields out of the request entirely; a defined
        // field with a null value is still written, as an explicit null.
        if (PaymentReservationRoomStayInput.this.additionalNames.defined) {
          // A defined but null list passes a null ListWriter, so the key is written with a null
          // value instead of an empty list.
          writer.writeList("additionalNames", PaymentReservationRoomStayInput.this.additionalNames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The list is read at write time, not when marshaller() was called, and each
              // non-null element serializes itself through its own marshaller.
              for (ReservationStandardNameInput _item : PaymentReservationRoomStayInput.this.additionalNames.value) {
                // Null elements are kept in place as null entries, so the written list keeps the
                // same length and positions as the Java list.
                listItemWriter.writeObject(_item != null ? _item.marshaller() : null);
              }
            }
          } : null);
        }
        if (PaymentReservationRoomStayInput.this.arrivalDate.defined) {
          writer.writeString("arrivalDate", PaymentReservationRoomStayInput.this.arrivalDate.value);
        }
        if (PaymentReservationRoomStayInput.this.departureDate.defined) {
          writer.writeString("departureDate", PaymentReservationRoomStayInput.this.departureDate.value);
        }
        // The boxed Integer is passed as is, so an explicit null count reaches the writer as null
        // rather than being turned into zero.
        if (PaymentReservationRoomStayInput.this.numAdults.defined) {
          writer.writeInt("numAdults", PaymentReservationRoomStayInput.this.numAdults.value);
        }
        if (PaymentReservationRoomStayInput.this.numChildren.defined) {
          writer.writeInt("numChildren", PaymentReservationRoomStayInput.this.numChildren.value);
        }
        if (PaymentReservationRoomStayInput.this.numCribs.defined) {
          writer.writeInt("numCribs", PaymentReservationRoomStayInput.this.numCribs.value);
        }
        if (PaymentReservationRoomStayInput.this.numRollAways.defined) {
          writer.writeInt("numRollAways", PaymentReservationRoomStayInput.this.numRollAways.value);
        }
        if (PaymentReservationRoomStayInput.this.roomTypeCode.defined) {
          writer.writeString("roomTypeCode", PaymentReservationRoomStayInput.this.roomTypeCode.value);
        }
        if (PaymentReservationRoomStayInput.this.ratePlanCode.defined) {
          writer.writeString("ratePlanCode", PaymentReservationRoomStayInput.this.ratePlanCode.value);
        }
        if (PaymentReservationRoomStayInput.this.multiRateIndex.defined) {
          writer.writeInt("multiRateIndex", PaymentReservationRoomStayInput.this.multiRateIndex.value);
        }
        if (PaymentReservationRoomStayInput.this.smokingRoom.defined) {
          writer.writeBoolean("smokingRoom", PaymentReservationRoomStayInput.this.smokingRoom.value);
        }
        if (PaymentReservationRoomStayInput.this.advancePurchase.defined) {
          writer.writeBoolean("advancePurchase", PaymentReservationRoomStayInput.this.advancePurchase.value);
        }
        if (PaymentReservationRoomStayInput.this.promoCode.defined) {
          writer.writeString("promoCode", PaymentReservationRoomStayInput.this.promoCode.value);
        }
        if (PaymentReservationRoomStayInput.this.promoId.defined) {
          writer.writeString("promoId", PaymentReservationRoomStayInput.this.promoId.value);
        }
        if (PaymentReservationRoomStayInput.this.cashRatePlan.defined) {
          writer.writeString("cashRatePlan", PaymentReservationRoomStayInput.this.cashRatePlan.value);
        }
        if (PaymentReservationRoomStayInput.this.selCashVal.defined) {
          // Like the Integer and Boolean fields, the Double goes to the writer boxed, so null is
          // passed through unchanged.
          writer.writeDouble("selCashVal", PaymentReservationRoomStayInput.this.selCashVal.value);
        }
        if (PaymentReservationRoomStayInput.this.rateOverrideReason.defined) {
          writer.writeString("rateOverrideReason", PaymentReservationRoomStayInput.this.rateOverrideReason.value);
        }
        // Same null-list and null-element handling as additionalNames, with each override item
        // supplying its own marshaller.
        if (PaymentReservationRoomStayInput.this.rateOverrides.defined) {
          writer.writeList("rateOverrides", PaymentReservationRoomStayInput.this.rateOverrides.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (RoomRateOverrideReasonInput _item : PaymentReservationRoomStayInput.this.rateOverrides.value) {
                listItemWriter.writeObject(_item != null ? _item.marshaller() : null);
              }
            }
          } : null);
        }
        // Same pattern again for certificates; an empty, defined list writes an empty list, while
        // an absent one writes nothing.
        if (PaymentReservationRoomStayInput.this.certificates.defined) {
          writer.writeList("certificates", PaymentReservationRoomStayInput.this.certificates.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (RoomCertificateInput _item : PaymentReservationRoomStayInput.this.certificates.value) {
                listItemWriter.writeObject(_item != null ? _item.marshaller() : null);
              }
            }
          } : null);
        }
        if (PaymentReservationRoomStayInput.this.forceSell.defined) {
          writer.writeBoolean("forceSell", PaymentReservationRoomStayInput.this.forceSell.value);
        }
        if (PaymentReservationRoomStayInput.this.walkIn.defined) {
          writer.writeBoolean("walkIn", PaymentReservationRoomStayInput.this.walkIn.value);
        }
        if (PaymentReservationRoomStayInput.this.inHouse.defined) {
          writer.writeBoolean("inHouse", PaymentReservationRoomStayInput.this.inHouse.value);
        }
      }
    };
  }

  /**
   * Each call returns a fresh Builder with every field absent, so a built object carries only what
   * the caller set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Two instances are equal only when all 22 Input wrappers compare equal, so the result depends
   * on how Input.equals treats the defined flag as well as the value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentReservationRoomStayInput) {
      PaymentReservationRoomStayInput that = (PaymentReservationRoomStayInput) o;
      // The && chain stops at the first field that differs.
      return this.additionalNames.equals(that.additionalNames)
       && this.arrivalDate.equals(that.arrivalDate)
       && this.departureDate.equals(that.departureDate)
       && this.numAdults.equals(that.numAdults)
       && this.numChildren.equals(that.numChildren)
       && this.numCribs.equals(that.numCribs)
       && this.numRollAways.equals(that.numRollAways)
       && this.roomTypeCode.equals(that.roomTypeCode)
       && this.ratePlanCode.equals(that.ratePlanCode)
       && this.multiRateIndex.equals(that.multiRateIndex)
       && this.smokingRoom.equals(that.smokingRoom)
       && this.advancePurchase.equals(that.advancePurchase)
       && this.promoCode.equals(that.promoCode)
       && this.promoId.equals(that.promoId)
       && this.cashRatePlan.equals(that.cashRatePlan)
       && this.selCashVal.equals(that.selCashVal)
       && this.rateOverrideReason.equals(that.rateOverrideReason)
       && this.rateOverrides.equals(that.rateOverrides)
       && this.certificates.equals(that.certificates)
       && this.forceSell.equals(that.forceSell)
       && this.walkIn.equals(that.walkIn)
       && this.inHouse.equals(that.inHouse);
    }
    return false;
  }

  /**
   * Computes the hash from the same 22 Input wrappers that equals compares, so equal objects get
   * equal hashes.
   */
  @Override
  public int hashCode() {
    // Two threads may both see the flag false and both compute; this is harmless because the
    // fields are final and both get the same result.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field's hash, so order matters:
      // starting from h = 1, the first step gives 1000003 XOR additionalNames.hashCode(), and
      // swapping two fields generally changes the result.
      h *= 1000003;
      h ^= additionalNames.hashCode();
      h *= 1000003;
      h ^= arrivalDate.hashCode();
      h *= 1000003;
      h ^= departureDate.hashCode();
      h *= 1000003;
      h ^= numAdults.hashCode();
      h *= 1000003;
      h ^= numChildren.hashCode();
      h *= 1000003;
      h ^= numCribs.hashCode();
      h *= 1000003;
      h ^= numRollAways.hashCode();
      h *= 1000003;
      h ^= roomTypeCode.hashCode();
      h *= 1000003;
      h ^= ratePlanCode.hashCode();
      h *= 1000003;
      h ^= multiRateIndex.hashCode();
      h *= 1000003;
      h ^= smokingRoom.hashCode();
      h *= 1000003;
      h ^= advancePurchase.hashCode();
      h *= 1000003;
      h ^= promoCode.hashCode();
      h *= 1000003;
      h ^= promoId.hashCode();
      h *= 1000003;
      h ^= cashRatePlan.hashCode();
      h *= 1000003;
      h ^= selCashVal.hashCode();
      h *= 1000003;
      h ^= rateOverrideReason.hashCode();
      h *= 1000003;
      h ^= rateOverrides.hashCode();
      h *= 1000003;
      h ^= certificates.hashCode();
      h *= 1000003;
      h ^= forceSell.hashCode();
      h *= 1000003;
      h ^= walkIn.hashCode();
      h *= 1000003;
      h ^= inHouse.hashCode();
      // The value is stored before the flag is set; with the flag set first, another thread could
      // return a stale zero.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Mutable, not thread-safe accumulator whose fields become the built object's Inputs by
   * reference when build() runs.
   */
  public static final class Builder {
    /**
     * Absent by default, so any field whose setter is never called is left out by the marshaller.
     */
    private Input<List<ReservationStandardNameInput>> additionalNames = Input.absent();

    private Input<String> arrivalDate = Input.absent();

    private Input<String> departureDate = Input.absent();

    private Input<Integer> numAdults = Input.absent();

    private Input<Integer> numChildren = Input.absent();

    private Input<Integer> numCribs = Input.absent();

    private Input<Integer> numRollAways = Input.absent();

    private Input<String> roomTypeCode = Input.absent();

    private Input<String> ratePlanCode = Input.absent();

    private Input<Integer> multiRateIndex = Input.absent();

    private Input<Boolean> smokingRoom = Input.absent();

    private Input<Boolean> advancePurchase = Input.absent();

    private Input<String> promoCode = Input.absent();

    private Input<String> promoId = Input.absent();

    private Input<String> cashRatePlan = Input.absent();

    private Input<Double> selCashVal = Input.absent();

    private Input<String> rateOverrideReason = Input.absent();

    private Input<List<RoomRateOverrideReasonInput>> rateOverrides = Input.absent();

    private Input<List<RoomCertificateInput>> certificates = Input.absent();

    private Input<Boolean> forceSell = Input.absent();

    private Input<Boolean> walkIn = Input.absent();

    private Input<Boolean> inHouse = Input.absent();

    /**
     * Input.fromNullable marks the field defined even when the list is null, so passing null here
     * writes an explicit null rather than leaving the field out.
     */
    public Builder additionalNames(@Nullable List<ReservationStandardNameInput> additionalNames) {
      this.additionalNames = Input.fromNullable(additionalNames);
      return this;
    }

    /**
     * The Input-typed setter lets a caller restore an absent field, or pass a prepared Input; a
     * null Input fails at once instead of later in marshal, equals or hashCode.
     */
    public Builder additionalNamesInput(@NonNull Input<List<ReservationStandardNameInput>> additionalNames) {
      this.additionalNames = Utils.checkNotNull(additionalNames, "additionalNames == null");
      return this;
    }

    /**
     * Each plain setter below follows the same rule: null becomes a defined null, not an absent
     * field.
     */
    public Builder arrivalDate(@Nullable String arrivalDate) {
      this.arrivalDate = Input.fromNullable(arrivalDate);
      return this;
    }

    /**
     * Each Input-typed setter below null-checks its argument the same way and stores the Input
     * unchanged.
     */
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

    public Builder numAdults(@Nullable Integer numAdults) {
      this.numAdults = Input.fromNullable(numAdults);
      return this;
    }

    public Builder numAdultsInput(@NonNull Input<Integer> numAdults) {
      this.numAdults = Utils.checkNotNull(numAdults, "numAdults == null");
      return this;
    }

    public Builder numChildren(@Nullable Integer numChildren) {
      this.numChildren = Input.fromNullable(numChildren);
      return this;
    }

    public Builder numChildrenInput(@NonNull Input<Integer> numChildren) {
      this.numChildren = Utils.checkNotNull(numChildren, "numChildren == null");
      return this;
    }

    public Builder numCribs(@Nullable Integer numCribs) {
      this.numCribs = Input.fromNullable(numCribs);
      return this;
    }

    public Builder numCribsInput(@NonNull Input<Integer> numCribs) {
      this.numCribs = Utils.checkNotNull(numCribs, "numCribs == null");
      return this;
    }

    public Builder numRollAways(@Nullable Integer numRollAways) {
      this.numRollAways = Input.fromNullable(numRollAways);
      return this;
    }

    public Builder numRollAwaysInput(@NonNull Input<Integer> numRollAways) {
      this.numRollAways = Utils.checkNotNull(numRollAways, "numRollAways == null");
      return this;
    }

    public Builder roomTypeCode(@Nullable String roomTypeCode) {
      this.roomTypeCode = Input.fromNullable(roomTypeCode);
      return this;
    }

    public Builder roomTypeCodeInput(@NonNull Input<String> roomTypeCode) {
      this.roomTypeCode = Utils.checkNotNull(roomTypeCode, "roomTypeCode == null");
      return this;
    }

    public Builder ratePlanCode(@Nullable String ratePlanCode) {
      this.ratePlanCode = Input.fromNullable(ratePlanCode);
      return this;
    }

    public Builder ratePlanCodeInput(@NonNull Input<String> ratePlanCode) {
      this.ratePlanCode = Utils.checkNotNull(ratePlanCode, "ratePlanCode == null");
      return this;
    }

    public Builder multiRateIndex(@Nullable Integer multiRateIndex) {
      this.multiRateIndex = Input.fromNullable(multiRateIndex);
      return this;
    }

    public Builder multiRateIndexInput(@NonNull Input<Integer> multiRateIndex) {
      this.multiRateIndex = Utils.checkNotNull(multiRateIndex, "multiRateIndex == null");
      return this;
    }

    public Builder smokingRoom(@Nullable Boolean smokingRoom) {
      this.smokingRoom = Input.fromNullable(smokingRoom);
      return this;
    }

    public Builder smokingRoomInput(@NonNull Input<Boolean> smokingRoom) {
      this.smokingRoom = Utils.checkNotNull(smokingRoom, "smokingRoom == null");
      return this;
    }

    public Builder advancePurchase(@Nullable Boolean advancePurchase) {
      this.advancePurchase = Input.fromNullable(advancePurchase);
      return this;
    }

    public Builder advancePurchaseInput(@NonNull Input<Boolean> advancePurchase) {
      this.advancePurchase = Utils.checkNotNull(advancePurchase, "advancePurchase == null");
      return this;
    }

    public Builder promoCode(@Nullable String promoCode) {
      this.promoCode = Input.fromNullable(promoCode);
      return this;
    }

    public Builder promoCodeInput(@NonNull Input<String> promoCode) {
      this.promoCode = Utils.checkNotNull(promoCode, "promoCode == null");
      return this;
    }

    public Builder promoId(@Nullable String promoId) {
      this.promoId = Input.fromNullable(promoId);
      return this;
    }

    public Builder promoIdInput(@NonNull Input<String> promoId) {
      this.promoId = Utils.checkNotNull(promoId, "promoId == null");
      return this;
    }

    public Builder cashRatePlan(@Nullable String cashRatePlan) {
      this.cashRatePlan = Input.fromNullable(cashRatePlan);
      return this;
    }

    public Builder cashRatePlanInput(@NonNull Input<String> cashRatePlan) {
      this.cashRatePlan = Utils.checkNotNull(cashRatePlan, "cashRatePlan == null");
      return this;
    }

    /**
     * Stored boxed; a null here becomes an explicit null in the written input.
     */
    public Builder selCashVal(@Nullable Double selCashVal) {
      this.selCashVal = Input.fromNullable(selCashVal);
      return this;
    }

    public Builder selCashValInput(@NonNull Input<Double> selCashVal) {
      this.selCashVal = Utils.checkNotNull(selCashVal, "selCashVal == null");
      return this;
    }

    public Builder rateOverrideReason(@Nullable String rateOverrideReason) {
      this.rateOverrideReason = Input.fromNullable(rateOverrideReason);
      return this;
    }

    public Builder rateOverrideReasonInput(@NonNull Input<String> rateOverrideReason) {
      this.rateOverrideReason = Utils.checkNotNull(rateOverrideReason, "rateOverrideReason == null");
      return this;
    }

    public Builder rateOverrides(@Nullable List<RoomRateOverrideReasonInput> rateOverrides) {
      this.rateOverrides = Input.fromNullable(rateOverrides);
      return this;
    }

    public Builder rateOverridesInput(@NonNull Input<List<RoomRateOverrideReasonInput>> rateOverrides) {
      this.rateOverrides = Utils.checkNotNull(rateOverrides, "rateOverrides == null");
      return this;
    }

    public Builder certificates(@Nullable List<RoomCertificateInput> certificates) {
      this.certificates = Input.fromNullable(certificates);
      return this;
    }

    public Builder certificatesInput(@NonNull Input<List<RoomCertificateInput>> certificates) {
      this.certificates = Utils.checkNotNull(certificates, "certificates == null");
      return this;
    }

    public Builder forceSell(@Nullable Boolean forceSell) {
      this.forceSell = Input.fromNullable(forceSell);
      return this;
    }

    public Builder forceSellInput(@NonNull Input<Boolean> forceSell) {
      this.forceSell = Utils.checkNotNull(forceSell, "forceSell == null");
      return this;
    }

    public Builder walkIn(@Nullable Boolean walkIn) {
      this.walkIn = Input.fromNullable(walkIn);
      return this;
    }

    public Builder walkInInput(@NonNull Input<Boolean> walkIn) {
      this.walkIn = Utils.checkNotNull(walkIn, "walkIn == null");
      return this;
    }

    public Builder inHouse(@Nullable Boolean inHouse) {
      this.inHouse = Input.fromNullable(inHouse);
      return this;
    }

    public Builder inHouseInput(@NonNull Input<Boolean> inHouse) {
      this.inHouse = Utils.checkNotNull(inHouse, "inHouse == null");
      return this;
    }

    /**
     * The builder can be reused after build(); later setter calls replace its Inputs but do not
     * change objects already built.
     */
    public PaymentReservationRoomStayInput build() {
      // The arguments must stay in the same order as the constructor parameters; many share a
      // type, so a swap would still compile and silently misplace values.
      return new PaymentReservationRoomStayInput(additionalNames, arrivalDate, departureDate, numAdults, numChildren, numCribs, numRollAways, roomTypeCode, ratePlanCode, multiRateIndex, smokingRoom, advancePurchase, promoCode, promoId, cashRatePlan, selCashVal, rateOverrideReason, rateOverrides, certificates, forceSell, walkIn, inHouse);
    }
  }
}
