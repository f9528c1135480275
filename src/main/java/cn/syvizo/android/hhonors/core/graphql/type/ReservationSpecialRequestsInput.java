/*
 * Collects a reservation's optional room requests (three Boolean flags and four enum choices) and
 * turns them into a GraphQL input object for Apollo. A Builder starts with every field absent and
 * sets any of them through Input wrappers. build() creates the immutable object. The marshaller
 * writes only the defined fields, sending the Booleans as booleans and the enums as their raw
 * strings. equals compares all seven wrappers, and hashCode mixes them once and caches the result.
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

public final class ReservationSpecialRequestsInput implements InputType {
  /**
   * The Boolean fields are boxed, so a defined field can still hold null and be sent as an
   * explicit null.
   */
  private final Input<Boolean> accessible;

  /**
   * Bed type
   */
  private final Input<ReservationBedType> bedType;

  private final Input<ReservationElevatorType> elevatorType;

  private final Input<ReservationFloorType> floorType;

  private final Input<Boolean> pets;

  private final Input<Boolean> servicePets;

  /**
   * Smoking type
   */
  private final Input<ReservationSmokingType> smokingType;

  /**
   * Holds the hash once $hashCodeMemoized is true; both fields are volatile so other threads see
   * the writes.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the wrappers without null checks. The Builder always supplies non-null Inputs, whereas
   * a null passed here directly would make the accessors, marshal, equals and hashCode throw
   * NullPointerException.
   */
  public ReservationSpecialRequestsInput(Input<Boolean> accessible, Input<ReservationBedType> bedType,
      Input<ReservationElevatorType> elevatorType, Input<ReservationFloorType> floorType,
      Input<Boolean> pets, Input<Boolean> servicePets, Input<ReservationSmokingType> smokingType) {
    this.accessible = accessible;
    this.bedType = bedType;
    this.elevatorType = elevatorType;
    this.floorType = floorType;
    this.pets = pets;
    this.servicePets = servicePets;
    this.smokingType = smokingType;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the
   * marshaller can tell these apart. The other accessors follow the same pattern.
   */
  public @Nullable Boolean accessible() {
    return this.accessible.value;
  }

  /**
   * Bed type
   */
  public @Nullable ReservationBedType bedType() {
    return this.bedType.value;
  }

  public @Nullable ReservationElevatorType elevatorType() {
    return this.elevatorType.value;
  }

  public @Nullable ReservationFloorType floorType() {
    return this.floorType.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Called by Apollo at serialization time; it writes defined fields in declaration order and
    // skips absent ones entirely.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (accessible.defined) {
          // writeBoolean receives the boxed value, which is null when the field was explicitly set
          // to null.
          writer.writeBoolean("accessible", accessible.value);
        }
        if (bedType.defined) {
          // Enums are sent as their rawValue strings. The null check stops a defined null from
          // being dereferenced and sends an explicit null instead. For smokingType, the $UNKNOWN
          // constant would be written as the literal "$UNKNOWN".
          writer.writeString("bedType", bedType.value != null ? bedType.value.rawValue() : null);
        }
        if (elevatorType.defined) {
          writer.writeString("elevatorType", elevatorType.value != null ? elevatorType.value.rawValue() : null);
        }
        if (floorType.defined) {
          writer.writeString("floorType", floorType.value != null ? floorType.value.rawValue() : null);
        }
        if (pets.defined) {
          writer.writeBoolean("pets", pets.value);
        }
        if (servicePets.defined) {
          writer.writeBoolean("servicePets", servicePets.value);
        }
        if (smokingType.defined) {
          writer.writeString("smokingType", smokingType.value != null ? smokingType.value.rawValue() : null);
        }
      }
    };
  }

  public @Nullable Boolean pets() {
    return this.pets.value;
  }

  public @Nullable Boolean servicePets() {
    return this.servicePets.value;
  }

  /**
   * Smoking type
   */
  public @Nullable ReservationSmokingType smokingType() {
    return this.smokingType.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationSpecialRequestsInput) {
      ReservationSpecialRequestsInput that = (ReservationSpecialRequestsInput) o;
      // Compares the seven wrappers in declaration order and stops at the first mismatch.
      return this.accessible.equals(that.accessible) && this.bedType.equals(that.bedType) && this.elevatorType.equals(that.elevatorType) && this.floorType.equals(that.floorType) && this.pets.equals(that.pets) && this.servicePets.equals(that.servicePets) && this.smokingType.equals(that.smokingType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Starting from 1, each field multiplies by 1000003 and XORs in that field's hash. The first
      // step gives 1000003 before accessible's hash is applied, and later steps wrap on int
      // overflow.
      h *= 1000003;
      h ^= accessible.hashCode();
      h *= 1000003;
      h ^= bedType.hashCode();
      h *= 1000003;
      h ^= elevatorType.hashCode();
      h *= 1000003;
      h ^= floorType.hashCode();
      h *= 1000003;
      h ^= pets.hashCode();
      h *= 1000003;
      h ^= servicePets.hashCode();
      h *= 1000003;
      h ^= smokingType.hashCode();
      // The hash is stored before the volatile flag, so a thread that reads the flag as true also
      // reads this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field begins absent, so an unconfigured build() writes no keys. Setters return this for
   * chaining, and the last call for a field wins.
   */
  public static final class Builder {
    private Input<Boolean> accessible = Input.<Boolean>absent();

    private Input<ReservationBedType> bedType = Input.<ReservationBedType>absent();

    private Input<ReservationElevatorType> elevatorType = Input.<ReservationElevatorType>absent();

    private Input<ReservationFloorType> floorType = Input.<ReservationFloorType>absent();

    private Input<Boolean> pets = Input.<Boolean>absent();

    private Input<Boolean> servicePets = Input.<Boolean>absent();

    private Input<ReservationSmokingType> smokingType = Input.<ReservationSmokingType>absent();

    /**
     * fromNullable marks the field defined even for a null argument, so null is sent as an
     * explicit null rather than omitted. The other plain setters work the same.
     */
    public Builder accessible(@Nullable Boolean accessible) {
      this.accessible = Input.fromNullable(accessible);
      return this;
    }

    /**
     * Takes a ready Input, such as Input.absent() to unset the field. A null wrapper throws
     * NullPointerException from Utils.checkNotNull with the message "accessible == null". The
     * other Input setters work the same.
     */
    public Builder accessibleInput(@NonNull Input<Boolean> accessible) {
      this.accessible = Utils.checkNotNull(accessible, "accessible == null");
      return this;
    }

    /**
     * Bed type
     */
    public Builder bedType(@Nullable ReservationBedType bedType) {
      this.bedType = Input.fromNullable(bedType);
      return this;
    }

    /**
     * Bed type
     */
    public Builder bedTypeInput(@NonNull Input<ReservationBedType> bedType) {
      this.bedType = Utils.checkNotNull(bedType, "bedType == null");
      return this;
    }

    public Builder elevatorType(@Nullable ReservationElevatorType elevatorType) {
      this.elevatorType = Input.fromNullable(elevatorType);
      return this;
    }

    public Builder elevatorTypeInput(@NonNull Input<ReservationElevatorType> elevatorType) {
      this.elevatorType = Utils.checkNotNull(elevatorType, "elevatorType == null");
      return this;
    }

    public Builder floorType(@Nullable ReservationFloorType floorType) {
      this.floorType = Input.fromNullable(floorType);
      return this;
    }

    public Builder floorTypeInput(@NonNull Input<ReservationFloorType> floorType) {
      this.floorType = Utils.checkNotNull(floorType, "floorType == null");
      return this;
    }

    public Builder pets(@Nullable Boolean pets) {
      this.pets = Input.fromNullable(pets);
      return this;
    }

    public Builder petsInput(@NonNull Input<Boolean> pets) {
      this.pets = Utils.checkNotNull(pets, "pets == null");
      return this;
    }

    public Builder servicePets(@Nullable Boolean servicePets) {
      this.servicePets = Input.fromNullable(servicePets);
      return this;
    }

    public Builder servicePetsInput(@NonNull Input<Boolean> servicePets) {
      this.servicePets = Utils.checkNotNull(servicePets, "servicePets == null");
      return this;
    }

    /**
     * Smoking type
     */
    public Builder smokingType(@Nullable ReservationSmokingType smokingType) {
      this.smokingType = Input.fromNullable(smokingType);
      return this;
    }

    /**
     * Smoking type
     */
    public Builder smokingTypeInput(@NonNull Input<ReservationSmokingType> smokingType) {
      this.smokingType = Utils.checkNotNull(smokingType, "smokingType == null");
      return this;
    }

    /**
     * Passes the current wrappers to a new object. Later setter calls swap the builder's
     * references and leave earlier results unchanged.
     */
    public ReservationSpecialRequestsInput build() {
      return new ReservationSpecialRequestsInput(accessible, bedType, elevatorType, floorType, pets, servicePets, smokingType);
    }
  }
}
