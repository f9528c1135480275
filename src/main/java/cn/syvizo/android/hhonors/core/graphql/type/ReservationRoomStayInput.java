/*
 * Holds the stay details for one room type as a GraphQL input object and turns them into request
 * fields through the Apollo input writer. Callers fill a Builder, whose build step requires a room
 * type code, and get back an immutable instance. Every optional field travels inside an Input
 * wrapper that records whether it was set at all, separately from its value. When the request is
 * serialized, the marshaller walks the fields in declaration order. It always emits numAdults and
 * roomTypeCode and emits each optional field only when its wrapper is defined. equals and hashCode
 * cover the same twenty-one fields, and the hash is computed once and cached.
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
 * Input object that describes the stay information for a room type
 */
public final class ReservationRoomStayInput implements InputType {
  /**
   * Optional fields are held as Input wrappers. A defined wrapper with a null value is sent as an
   * explicit null, while an undefined one leaves the key out of the request entirely.
   */
  private final Input<Boolean> advancePurchase;

  private final Input<String> cashRatePlan;

  private final Input<List<ReservationCertificateInput>> certificates;

  private final Input<List<Integer>> childAges;

  private final Input<Boolean> forceSell;

  private final Input<Boolean> inHouse;

  private final Input<Integer> multiRateIndex;

  /**
   * Plain int with no wrapper, so it is always sent; an instance from a Builder that never set it
   * carries 0.
   */
  private final int numAdults;

  private final Input<Integer> numChildren;

  private final Input<Integer> numCribs;

  private final Input<Integer> numRollAways;

  private final Input<String> promoCode;

  private final Input<String> promoId;

  private final Input<String> ratePlanCode;

  /**
   * The only required reference field; Builder.build rejects a null value before it can reach this
   * field.
   */
  private final @NonNull String roomTypeCode;

  private final Input<Double> selCashVal;

  private final Input<Boolean> smokingRoom;

  private final Input<Boolean> walkIn;

  private final Input<List<ReservationStandardNameInput>> additionalNames;

  /**
   * Held as a Long here but written through the BIGINT custom scalar type, not as a plain int.
   */
  private final Input<Long> gnrNumber;

  /**
   * Sent as the enum's raw string value rather than the Java constant name.
   */
  private final Input<ReservationSpecialRateType> specialRateType;

  /**
   * Cached result of hashCode, meaningful only once $hashCodeMemoized is true; transient keeps it
   * out of Java serialization.
   */
  private volatile transient int $hashCode;

  /**
   * Set only after $hashCode is stored, and both fields are volatile, so a thread that reads true
   * here also sees the stored hash. Threads that race may each compute the hash, but they get the
   * same value from the same final fields.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Stores each wrapper as given, with no null checks. Getters, marshaller, equals and hashCode
   * all dereference every wrapper, so each must be non-null; the Builder ensures this by starting
   * each one as Input.absent().
   */
  public ReservationRoomStayInput(Input<Boolean> advancePurchase, Input<String> cashRatePlan,
      Input<List<ReservationCertificateInput>> certificates, Input<List<Integer>> childAges,
      Input<Boolean> forceSell, Input<Boolean> inHouse, Input<Integer> multiRateIndex,
      int numAdults, Input<Integer> numChildren, Input<Integer> numCribs,
      Input<Integer> numRollAways, Input<String> promoCode, Input<String> promoId,
      Input<String> ratePlanCode, @NonNull String roomTypeCode, Input<Double> selCashVal,
      Input<Boolean> smokingRoom, Input<Boolean> walkIn,
      Input<List<ReservationStandardNameInput>> additionalNames, Input<Long> gnrNumber,
      Input<ReservationSpecialRateType> specialRateType) {
    this.advancePurchase = advancePurchase;
    this.cashRatePlan = cashRatePlan;
    this.certificates = certificates;
    this.childAges = childAges;
    this.forceSell = forceSell;
    this.inHouse = inHouse;
    this.multiRateIndex = multiRateIndex;
    this.numAdults = numAdults;
    this.numChildren = numChildren;
    this.numCribs = numCribs;
    this.numRollAways = numRollAways;
    this.promoCode = promoCode;
    this.promoId = promoId;
    this.ratePlanCode = ratePlanCode;
    this.roomTypeCode = roomTypeCode;
    this.selCashVal = selCashVal;
    this.smokingRoom = smokingRoom;
    this.walkIn = walkIn;
    this.additionalNames = additionalNames;
    this.gnrNumber = gnrNumber;
    this.specialRateType = specialRateType;
  }

  /**
   * Getters unwrap the Input, so a field that was never set and one set explicitly to null both
   * return null here. Only marshaller, which reads the defined flag, can tell them apart.
   */
  public @Nullable Boolean advancePurchase() {
    return this.advancePurchase.value;
  }

  public @Nullable String cashRatePlan() {
    return this.cashRatePlan.value;
  }

  public @Nullable List<ReservationCertificateInput> certificates() {
    return this.certificates.value;
  }

  public @Nullable List<Integer> childAges() {
    return this.childAges.value;
  }

  public @Nullable Boolean forceSell() {
    return this.forceSell.value;
  }

  public @Nullable Long gnrNumber() {
    return this.gnrNumber.value;
  }

  public @Nullable Boolean inHouse() {
    return this.inHouse.value;
  }

  public @Nullable Integer multiRateIndex() {
    return this.multiRateIndex.value;
  }

  /**
   * Returns the raw int, with no absent state to report.
   */
  public int numAdults() {
    return this.numAdults;
  }

  public @Nullable Integer numChildren() {
    return this.numChildren.value;
  }

  /**
   * Number of cribs requested
   */
  public @Nullable Integer numCribs() {
    return this.numCribs.value;
  }

  /**
   * Number of roll aways requested
   */
  public @Nullable Integer numRollAways() {
    return this.numRollAways.value;
  }

  public @Nullable String promoCode() {
    return this.promoCode.value;
  }

  public @Nullable String promoId() {
    return this.promoId.value;
  }

  /**
   * Rate plan code
   */
  public @Nullable String ratePlanCode() {
    return this.ratePlanCode.value;
  }

  /**
   * Room type code
   */
  public @NonNull String roomTypeCode() {
    return this.roomTypeCode;
  }

  public @Nullable Double selCashVal() {
    return this.selCashVal.value;
  }

  /**
   * Set to true for smoking room; otherwise, false
   */
  public @Nullable Boolean smokingRoom() {
    return this.smokingRoom.value;
  }

  public @Nullable ReservationSpecialRateType specialRateType() {
    return this.specialRateType.value;
  }

  public @Nullable Boolean walkIn() {
    return this.walkIn.value;
  }

  public @Nullable List<ReservationStandardNameInput> additionalNames() {
    return this.additionalNames.value;
  }

  /**
   * Builds a new anonymous marshaller on each call. It reads this instance's final fields when
   * marshal runs, so the output depends only on what the Builder supplied.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each optional field is guarded by its defined flag. For example, a Builder that called
        // advancePurchase(null) writes the advancePurchase key with null, while one that never
        // touched it writes no advancePurchase key at all.
        if (ReservationRoomStayInput.this.advancePurchase.defined) {
          writer.writeBoolean("advancePurchase", ReservationRoomStayInput.this.advancePurchase.value);
        }
        if (ReservationRoomStayInput.this.cashRatePlan.defined) {
          writer.writeString("cashRatePlan", ReservationRoomStayInput.this.cashRatePlan.value);
        }
        if (ReservationRoomStayInput.this.certificates.defined) {
          // A defined but null list is passed to writeList as a null writer, which sends null for
          // the key. A non-null list gets a ListWriter that iterates it only when the writer asks
          // for the items.
          writer.writeList("certificates", ReservationRoomStayInput.this.certificates.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationCertificateInput $item : ReservationRoomStayInput.this.certificates.value) {
                // Each certificate is written as a nested object through its own marshaller. Null
                // entries are written as null objects, so the list keeps its length and positions.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (ReservationRoomStayInput.this.childAges.defined) {
          writer.writeList("childAges", ReservationRoomStayInput.this.childAges.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Integer $item : ReservationRoomStayInput.this.childAges.value) {
                // Ages are written one int item per entry in list order; for example, [4, 9]
                // becomes two int items. A null entry is handed to writeInt as null rather than
                // skipped.
                listItemWriter.writeInt($item);
              }
            }
          } : null);
        }
        if (ReservationRoomStayInput.this.forceSell.defined) {
          writer.writeBoolean("forceSell", ReservationRoomStayInput.this.forceSell.value);
        }
        if (ReservationRoomStayInput.this.inHouse.defined) {
          writer.writeBoolean("inHouse", ReservationRoomStayInput.this.inHouse.value);
        }
        if (ReservationRoomStayInput.this.multiRateIndex.defined) {
          writer.writeInt("multiRateIndex", ReservationRoomStayInput.this.multiRateIndex.value);
        }
        // Written unconditionally because numAdults has no Input wrapper; roomTypeCode further
        // down follows the same rule.
        writer.writeInt("numAdults", ReservationRoomStayInput.this.numAdults);
        if (ReservationRoomStayInput.this.numChildren.defined) {
          writer.writeInt("numChildren", ReservationRoomStayInput.this.numChildren.value);
        }
        if (ReservationRoomStayInput.this.numCribs.defined) {
          writer.writeInt("numCribs", ReservationRoomStayInput.this.numCribs.value);
        }
        if (ReservationRoomStayInput.this.numRollAways.defined) {
          writer.writeInt("numRollAways", ReservationRoomStayInput.this.numRollAways.value);
        }
        if (ReservationRoomStayInput.this.promoCode.defined) {
          writer.writeString("promoCode", ReservationRoomStayInput.this.promoCode.value);
        }
        if (ReservationRoomStayInput.this.promoId.defined) {
          writer.writeString("promoId", ReservationRoomStayInput.this.promoId.value);
        }
        if (ReservationRoomStayInput.this.ratePlanCode.defined) {
          writer.writeString("ratePlanCode", ReservationRoomStayInput.this.ratePlanCode.value);
        }
        // Required field, so there is no defined check; the value is non-null when the instance
        // came from Builder.build.
        writer.writeString("roomTypeCode", ReservationRoomStayInput.this.roomTypeCode);
        if (ReservationRoomStayInput.this.selCashVal.defined) {
          // The money value goes out as a double, with no rounding applied here.
          writer.writeDouble("selCashVal", ReservationRoomStayInput.this.selCashVal.value);
        }
        if (ReservationRoomStayInput.this.smokingRoom.defined) {
          writer.writeBoolean("smokingRoom", ReservationRoomStayInput.this.smokingRoom.value);
        }
        if (ReservationRoomStayInput.this.walkIn.defined) {
          writer.writeBoolean("walkIn", ReservationRoomStayInput.this.walkIn.value);
        }
        if (ReservationRoomStayInput.this.additionalNames.defined) {
          // Same pattern as certificates: each name is marshalled as a nested object, and a null
          // list or a null entry is sent as null.
          writer.writeList("additionalNames", ReservationRoomStayInput.this.additionalNames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationStandardNameInput $item : ReservationRoomStayInput.this.additionalNames.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (ReservationRoomStayInput.this.gnrNumber.defined) {
          // Goes through the writer's custom scalar handling for BIGINT; an explicit null is
          // passed through unchanged.
          writer.writeCustom("gnrNumber", CustomType.BIGINT, ReservationRoomStayInput.this.gnrNumber.value != null ? ReservationRoomStayInput.this.gnrNumber.value : null);
        }
        if (ReservationRoomStayInput.this.specialRateType.defined) {
          // Converts the enum to its rawValue string before writing. The null check avoids calling
          // rawValue on a null enum and sends null instead.
          writer.writeString("specialRateType", ReservationRoomStayInput.this.specialRateType.value != null ? ReservationRoomStayInput.this.specialRateType.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the twenty-one field comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationRoomStayInput) {
      ReservationRoomStayInput that = (ReservationRoomStayInput) o;
      // Compares every wrapper with its own equals and numAdults by value. The field set matches
      // hashCode, so equal instances hash alike.
      return this.advancePurchase.equals(that.advancePurchase)
       && this.cashRatePlan.equals(that.cashRatePlan)
       && this.certificates.equals(that.certificates)
       && this.childAges.equals(that.childAges)
       && this.forceSell.equals(that.forceSell)
       && this.inHouse.equals(that.inHouse)
       && this.multiRateIndex.equals(that.multiRateIndex)
       && this.numAdults == that.numAdults
       && this.numChildren.equals(that.numChildren)
       && this.numCribs.equals(that.numCribs)
       && this.numRollAways.equals(that.numRollAways)
       && this.promoCode.equals(that.promoCode)
       && this.promoId.equals(that.promoId)
       && this.ratePlanCode.equals(that.ratePlanCode)
       && this.roomTypeCode.equals(that.roomTypeCode)
       && this.selCashVal.equals(that.selCashVal)
       && this.smokingRoom.equals(that.smokingRoom)
       && this.walkIn.equals(that.walkIn)
       && this.additionalNames.equals(that.additionalNames)
       && this.gnrNumber.equals(that.gnrNumber)
       && this.specialRateType.equals(that.specialRateType);
    }
    // Any other type, including null, is never equal.
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed at most once per thread that sees the flag unset; later calls return
    // the cached value.
    if (!$hashCodeMemoized) {
      // Worked start: h is 1, becomes 1000003 after the first multiply, and is then XORed with
      // advancePurchase's hash. Each later field repeats multiply-then-XOR, so the field order
      // changes the result, and int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= advancePurchase.hashCode();
      h *= 1000003;
      h ^= cashRatePlan.hashCode();
      h *= 1000003;
      h ^= certificates.hashCode();
      h *= 1000003;
      h ^= childAges.hashCode();
      h *= 1000003;
      h ^= forceSell.hashCode();
      h *= 1000003;
      h ^= inHouse.hashCode();
      h *= 1000003;
      h ^= multiRateIndex.hashCode();
      h *= 1000003;
      // The primitive int is XORed in directly, with no hashCode call.
      h ^= numAdults;
      h *= 1000003;
      h ^= numChildren.hashCode();
      h *= 1000003;
      h ^= numCribs.hashCode();
      h *= 1000003;
      h ^= numRollAways.hashCode();
      h *= 1000003;
      h ^= promoCode.hashCode();
      h *= 1000003;
      h ^= promoId.hashCode();
      h *= 1000003;
      h ^= ratePlanCode.hashCode();
      h *= 1000003;
      h ^= roomTypeCode.hashCode();
      h *= 1000003;
      h ^= selCashVal.hashCode();
      h *= 1000003;
      h ^= smokingRoom.hashCode();
      h *= 1000003;
      h ^= walkIn.hashCode();
      h *= 1000003;
      h ^= additionalNames.hashCode();
      h *= 1000003;
      h ^= gnrNumber.hashCode();
      h *= 1000003;
      h ^= specialRateType.hashCode();
      // The hash is stored before the flag is raised, so no thread can see the flag set alongside
      // a stale hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Each call returns a fresh Builder with every optional field absent and no room type code.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects values through chained setters and hands them to the constructor in build. Most
   * optional fields have two setters: one takes a raw value and one takes an Input.
   */
  public static final class Builder {
    private Input<Boolean> advancePurchase = Input.absent();

    private Input<String> cashRatePlan = Input.absent();

    private Input<List<ReservationCertificateInput>> certificates = Input.absent();

    private Input<List<Integer>> childAges = Input.absent();

    private Input<Boolean> forceSell = Input.absent();

    private Input<Boolean> inHouse = Input.absent();

    private Input<Integer> multiRateIndex = Input.absent();

    /**
     * Defaults to 0 and stays so unless numAdults is called; build does not check it.
     */
    private int numAdults;

    private Input<Integer> numChildren = Input.absent();

    private Input<Integer> numCribs = Input.absent();

    private Input<Integer> numRollAways = Input.absent();

    private Input<String> promoCode = Input.absent();

    private Input<String> promoId = Input.absent();

    private Input<String> ratePlanCode = Input.absent();

    /**
     * Stays null until roomTypeCode is called, and build fails while it is null.
     */
    private @NonNull String roomTypeCode;

    private Input<Double> selCashVal = Input.absent();

    private Input<Boolean> smokingRoom = Input.absent();

    private Input<Boolean> walkIn = Input.absent();

    private Input<List<ReservationStandardNameInput>> additionalNames = Input.absent();

    private Input<Long> gnrNumber = Input.absent();

    private Input<ReservationSpecialRateType> specialRateType = Input.absent();

    /**
     * Wraps the value with Input.fromNullable, which marks the field defined even for null.
     * Passing null therefore sends an explicit null instead of omitting the key.
     */
    public Builder advancePurchase(@Nullable Boolean advancePurchase) {
      this.advancePurchase = Input.fromNullable(advancePurchase);
      return this;
    }

    /**
     * Stores the caller's wrapper directly, so passing Input.absent() drops the field from the
     * request again. A null wrapper is rejected immediately with the given message.
     */
    public Builder advancePurchaseInput(@NonNull Input<Boolean> advancePurchase) {
      this.advancePurchase = Utils.checkNotNull(advancePurchase, "advancePurchase == null");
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
     * The list is wrapped as given; its entries are marshalled only when the request is written.
     */
    public Builder certificates(@Nullable List<ReservationCertificateInput> certificates) {
      this.certificates = Input.fromNullable(certificates);
      return this;
    }

    public Builder certificatesInput(
        @NonNull Input<List<ReservationCertificateInput>> certificates) {
      this.certificates = Utils.checkNotNull(certificates, "certificates == null");
      return this;
    }

    public Builder childAges(@Nullable List<Integer> childAges) {
      this.childAges = Input.fromNullable(childAges);
      return this;
    }

    public Builder childAgesInput(@NonNull Input<List<Integer>> childAges) {
      this.childAges = Utils.checkNotNull(childAges, "childAges == null");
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

    /**
     * Accepts a Long, which marshaller writes as the BIGINT custom scalar.
     */
    public Builder gnrNumber(@Nullable Long gnrNumber) {
      this.gnrNumber = Input.fromNullable(gnrNumber);
      return this;
    }

    public Builder gnrNumberInput(@NonNull Input<Long> gnrNumber) {
      this.gnrNumber = Utils.checkNotNull(gnrNumber, "gnrNumber == null");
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

    public Builder multiRateIndex(@Nullable Integer multiRateIndex) {
      this.multiRateIndex = Input.fromNullable(multiRateIndex);
      return this;
    }

    public Builder multiRateIndexInput(@NonNull Input<Integer> multiRateIndex) {
      this.multiRateIndex = Utils.checkNotNull(multiRateIndex, "multiRateIndex == null");
      return this;
    }

    /**
     * No Input variant exists for numAdults; the last call wins, and the value is always sent.
     */
    public Builder numAdults(int numAdults) {
      this.numAdults = numAdults;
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

    /**
     * Number of cribs requested
     */
    public Builder numCribs(@Nullable Integer numCribs) {
      this.numCribs = Input.fromNullable(numCribs);
      return this;
    }

    /**
     * Number of cribs requested
     */
    public Builder numCribsInput(@NonNull Input<Integer> numCribs) {
      this.numCribs = Utils.checkNotNull(numCribs, "numCribs == null");
      return this;
    }

    /**
     * Number of roll aways requested
     */
    public Builder numRollAways(@Nullable Integer numRollAways) {
      this.numRollAways = Input.fromNullable(numRollAways);
      return this;
    }

    /**
     * Number of roll aways requested
     */
    public Builder numRollAwaysInput(@NonNull Input<Integer> numRollAways) {
      this.numRollAways = Utils.checkNotNull(numRollAways, "numRollAways == null");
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

    /**
     * Rate plan code
     */
    public Builder ratePlanCode(@Nullable String ratePlanCode) {
      this.ratePlanCode = Input.fromNullable(ratePlanCode);
      return this;
    }

    /**
     * Rate plan code
     */
    public Builder ratePlanCodeInput(@NonNull Input<String> ratePlanCode) {
      this.ratePlanCode = Utils.checkNotNull(ratePlanCode, "ratePlanCode == null");
      return this;
    }

    /**
     * Room type code
     */
    public Builder roomTypeCode(@NonNull String roomTypeCode) {
      // No null check here; a null room type code is caught only when build runs.
      this.roomTypeCode = roomTypeCode;
      return this;
    }

    public Builder selCashVal(@Nullable Double selCashVal) {
      this.selCashVal = Input.fromNullable(selCashVal);
      return this;
    }

    public Builder selCashValInput(@NonNull Input<Double> selCashVal) {
      this.selCashVal = Utils.checkNotNull(selCashVal, "selCashVal == null");
      return this;
    }

    /**
     * Set to true for smoking room; otherwise, false
     */
    public Builder smokingRoom(@Nullable Boolean smokingRoom) {
      this.smokingRoom = Input.fromNullable(smokingRoom);
      return this;
    }

    /**
     * Set to true for smoking room; otherwise, false
     */
    public Builder smokingRoomInput(@NonNull Input<Boolean> smokingRoom) {
      this.smokingRoom = Utils.checkNotNull(smokingRoom, "smokingRoom == null");
      return this;
    }

    /**
     * The enum constant is kept as-is; it is converted to its raw string only during marshalling.
     */
    public Builder specialRateType(@Nullable ReservationSpecialRateType specialRateType) {
      this.specialRateType = Input.fromNullable(specialRateType);
      return this;
    }

    public Builder specialRateTypeInput(@NonNull Input<ReservationSpecialRateType> specialRateType) {
      this.specialRateType = Utils.checkNotNull(specialRateType, "specialRateType == null");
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

    public Builder additionalNames(@Nullable List<ReservationStandardNameInput> additionalNames) {
      this.additionalNames = Input.fromNullable(additionalNames);
      return this;
    }

    public Builder additionalNamesInput(
        @NonNull Input<List<ReservationStandardNameInput>> additionalNames) {
      this.additionalNames = Utils.checkNotNull(additionalNames, "additionalNames == null");
      return this;
    }

    /**
     * Only roomTypeCode is validated, so forgetting numAdults still builds an instance with 0
     * adults. Each call creates a new instance from the current builder fields, and later setter
     * calls replace builder fields without altering instances already built.
     */
    public ReservationRoomStayInput build() {
      Utils.checkNotNull(roomTypeCode, "roomTypeCode == null");
      return new ReservationRoomStayInput(advancePurchase, cashRatePlan, certificates, childAges, forceSell, inHouse, multiRateIndex, numAdults, numChildren, numCribs, numRollAways, promoCode, promoId, ratePlanCode, roomTypeCode, selCashVal, smokingRoom, walkIn, additionalNames, gnrNumber, specialRateType);
    }
  }
}
