/*
 * Immutable GraphQL input object holding a boolean opt-in, a required lsn value and two optional
 * parking fields. It is assembled through the nested Builder and serialized by marshaller(). The
 * optional fields are wrapped in Input so the marshaller can tell an omitted field, which is
 * skipped, from one explicitly set to null, which is written as null. equals and hashCode both
 * work over the four stored values, and the hash is computed once and then cached.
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

public final class StayGuestDKeyRequestInput implements InputType {
  /**
   * Primitive, so it is always written; it is false if the Builder setter is never called.
   */
  private final boolean dkeyOptIn;

  /**
   * Passed unchanged to writeCustom under CustomType.STRINGINT, so its runtime type must be one
   * that this scalar's mapping can write.
   */
  private final @NonNull Object lsn;

  /**
   * Must not be null: the accessor, marshal, equals and hashCode all dereference it, and the
   * Builder guarantees this by starting from Input.absent().
   */
  private final Input<Double> parkingCharge;

  private final Input<StayParkingChoice> parkingChoice;

  /**
   * Cached hash, valid because every field it covers is final.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public StayGuestDKeyRequestInput(boolean dkeyOptIn, @NonNull Object lsn, Input<Double> parkingCharge,
      Input<StayParkingChoice> parkingChoice) {
    this.dkeyOptIn = dkeyOptIn;
    this.lsn = lsn;
    this.parkingCharge = parkingCharge;
    this.parkingChoice = parkingChoice;
  }

  public boolean dkeyOptIn() {
    return this.dkeyOptIn;
  }

  public @NonNull Object lsn() {
    return this.lsn;
  }

  /**
   * Returns null both when the field was never set and when it was set to null, so callers cannot
   * tell these apart here.
   */
  public @Nullable Double parkingCharge() {
    return this.parkingCharge.value;
  }

  public @Nullable StayParkingChoice parkingChoice() {
    return this.parkingChoice.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeBoolean("dkeyOptIn", dkeyOptIn);
        writer.writeCustom("lsn", CustomType.STRINGINT, lsn);
        // Absent fields are left out of the request entirely, while a defined field holding null
        // is sent as an explicit null.
        if (parkingCharge.defined) {
          writer.writeDouble("parkingCharge", parkingCharge.value);
        }
        if (parkingChoice.defined) {
          // Sends the enum's wire string, so VALET becomes "valet", and a defined null stays null.
          writer.writeString("parkingChoice", parkingChoice.value != null ? parkingChoice.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StayGuestDKeyRequestInput) {
      StayGuestDKeyRequestInput that = (StayGuestDKeyRequestInput) o;
      return this.dkeyOptIn == that.dkeyOptIn
       && this.lsn.equals(that.lsn)
       && this.parkingCharge.equals(that.parkingCharge)
       && this.parkingChoice.equals(that.parkingChoice);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. With dkeyOptIn
    // true, the first step gives 1000003 ^ 1231 = 1001100, and later multiplications wrap on int
    // overflow.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= Boolean.valueOf(dkeyOptIn).hashCode();
      h *= 1000003;
      h ^= lsn.hashCode();
      h *= 1000003;
      h ^= parkingCharge.hashCode();
      h *= 1000003;
      h ^= parkingChoice.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean dkeyOptIn;

    private @NonNull Object lsn;

    /**
     * Starting absent means a parking field the caller never touches is omitted from the
     * serialized input.
     */
    private Input<Double> parkingCharge = Input.absent();

    private Input<StayParkingChoice> parkingChoice = Input.absent();

    public Builder dkeyOptIn(boolean dkeyOptIn) {
      this.dkeyOptIn = dkeyOptIn;
      return this;
    }

    public Builder lsn(@NonNull Object lsn) {
      this.lsn = lsn;
      return this;
    }

    /**
     * Input.fromNullable marks the field as defined even for null, so passing null here sends an
     * explicit null.
     */
    public Builder parkingCharge(@Nullable Double parkingCharge) {
      this.parkingCharge = Input.fromNullable(parkingCharge);
      return this;
    }

    /**
     * Lets the caller supply the wrapper directly, for example Input.absent() to undo an earlier
     * setter; a null wrapper is rejected by checkNotNull.
     */
    public Builder parkingChargeInput(@NonNull Input<Double> parkingCharge) {
      this.parkingCharge = Utils.checkNotNull(parkingCharge, "parkingCharge == null");
      return this;
    }

    public Builder parkingChoice(@Nullable StayParkingChoice parkingChoice) {
      this.parkingChoice = Input.fromNullable(parkingChoice);
      return this;
    }

    public Builder parkingChoiceInput(@NonNull Input<StayParkingChoice> parkingChoice) {
      this.parkingChoice = Utils.checkNotNull(parkingChoice, "parkingChoice == null");
      return this;
    }

    public StayGuestDKeyRequestInput build() {
      // lsn is the only field build() checks, and a Builder whose lsn setter was never called
      // fails here.
      Utils.checkNotNull(lsn, "lsn == null");
      return new StayGuestDKeyRequestInput(dkeyOptIn, lsn, parkingCharge, parkingChoice);
    }
  }
}
