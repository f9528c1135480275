/*
 * Carries one travel partner's program code, member number and optional partner type as GraphQL
 * input. The Builder collects the values and build() rejects a missing code or number.
 * marshaller() writes the two required strings every time and the type only when it was set. The
 * type is sent as its raw string, so the enum becomes text only at write time. Equality and the
 * lazily cached hash cover all three fields.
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

public final class ReservationTravelPartnerInput implements InputType {
  /**
   * Required. It is guaranteed non-null only when built via the Builder, since the constructor
   * does no null checks.
   */
  private final @NonNull String partnerCode;

  private final @NonNull String partnerNumber;

  /**
   * An absent type is left out of the request, while a type set to null is written as an explicit
   * null.
   */
  private final Input<ReservationPartnerType> partnerType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReservationTravelPartnerInput(@NonNull String partnerCode, @NonNull String partnerNumber,
      Input<ReservationPartnerType> partnerType) {
    this.partnerCode = partnerCode;
    this.partnerNumber = partnerNumber;
    this.partnerType = partnerType;
  }

  /**
   * Partner Program Code for the travel partner.
   */
  public @NonNull String partnerCode() {
    return this.partnerCode;
  }

  /**
   * Partner Number for the travel partner
   */
  public @NonNull String partnerNumber() {
    return this.partnerNumber;
  }

  /**
   * The reservation partner type.
   */
  public @Nullable ReservationPartnerType partnerType() {
    return this.partnerType.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("partnerCode", partnerCode);
        writer.writeString("partnerNumber", partnerNumber);
        if (partnerType.defined) {
          // rawValue() gives the schema string, so a $UNKNOWN type is sent as the literal
          // "$UNKNOWN".
          writer.writeString("partnerType", partnerType.value != null ? partnerType.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationTravelPartnerInput) {
      ReservationTravelPartnerInput that = (ReservationTravelPartnerInput) o;
      return this.partnerCode.equals(that.partnerCode)
       && this.partnerNumber.equals(that.partnerNumber)
       && this.partnerType.equals(that.partnerType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from h = 1, each field is folded in as h = (h * 1000003) ^ fieldHash. The order
    // partnerCode, partnerNumber, partnerType therefore changes the result. The hash is stored
    // before the flag, so a thread that sees the flag also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= partnerCode.hashCode();
      h *= 1000003;
      h ^= partnerNumber.hashCode();
      h *= 1000003;
      h ^= partnerType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until partnerCode(...) is called, and build() then enforces it.
     */
    private @NonNull String partnerCode;

    private @NonNull String partnerNumber;

    private Input<ReservationPartnerType> partnerType = Input.absent();

    /**
     * Partner Program Code for the travel partner.
     */
    public Builder partnerCode(@NonNull String partnerCode) {
      this.partnerCode = partnerCode;
      return this;
    }

    /**
     * Partner Number for the travel partner
     */
    public Builder partnerNumber(@NonNull String partnerNumber) {
      this.partnerNumber = partnerNumber;
      return this;
    }

    /**
     * The reservation partner type.
     */
    public Builder partnerType(@Nullable ReservationPartnerType partnerType) {
      // Passing null still marks the type defined, which produces an explicit null rather than an
      // omitted field.
      this.partnerType = Input.fromNullable(partnerType);
      return this;
    }

    /**
     * The reservation partner type.
     */
    public Builder partnerTypeInput(@NonNull Input<ReservationPartnerType> partnerType) {
      this.partnerType = Utils.checkNotNull(partnerType, "partnerType == null");
      return this;
    }

    public ReservationTravelPartnerInput build() {
      // Both required fields are checked here rather than in the setters, so they may be set in
      // any order. A missing one throws a NullPointerException with the given message.
      Utils.checkNotNull(partnerCode, "partnerCode == null");
      Utils.checkNotNull(partnerNumber, "partnerNumber == null");
      return new ReservationTravelPartnerInput(partnerCode, partnerNumber, partnerType);
    }
  }
}
