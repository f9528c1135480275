/*
 * Bundles how a reservation is guaranteed and paid. It has two required parts, a guarantee method
 * code and an alternative-payment object, plus an optional override flag, deposit and notification
 * settings. Values go through the Builder, whose build() checks the two required parts.
 * marshaller() then writes the fields in declaration order, nesting the deposit, payment and
 * notification objects through their own marshallers. Optional parts use Input wrappers, so an
 * unset field is omitted while a field set to null is sent as null.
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

/**
 * An object used for capturing information about the guarantee and payment for a reservation.
 */
public final class ReservationWithPaymentGuaranteeInputV2 implements InputType {
  /**
   * Required in the request. The marshaller writes it unconditionally.
   */
  private final @NonNull String guarMethodCode;

  /**
   * A nullable Boolean inside an Input, giving four distinct states for the request: absent,
   * explicit null, true and false.
   */
  private final Input<Boolean> guarOverride;

  private final Input<ReservationResDepositInput> deposit;

  /**
   * Required nested object. Unlike the optional parts it is not wrapped, so it is always written.
   */
  private final @NonNull AlternativePaymentInputV2 alternativePayment;

  private final Input<HpxNotificationsInput> hpxNotifications;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReservationWithPaymentGuaranteeInputV2(@NonNull String guarMethodCode,
      Input<Boolean> guarOverride, Input<ReservationResDepositInput> deposit,
      @NonNull AlternativePaymentInputV2 alternativePayment,
      Input<HpxNotificationsInput> hpxNotifications) {
    this.guarMethodCode = guarMethodCode;
    this.guarOverride = guarOverride;
    this.deposit = deposit;
    this.alternativePayment = alternativePayment;
    this.hpxNotifications = hpxNotifications;
  }

  public @NonNull String guarMethodCode() {
    return this.guarMethodCode;
  }

  public @Nullable Boolean guarOverride() {
    // Returns null for both an unset override and one set to null.
    return this.guarOverride.value;
  }

  public @Nullable ReservationResDepositInput deposit() {
    return this.deposit.value;
  }

  public @NonNull AlternativePaymentInputV2 alternativePayment() {
    return this.alternativePayment;
  }

  public @Nullable HpxNotificationsInput hpxNotifications() {
    return this.hpxNotifications.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally; the Builder is what guarantees it is non-null.
        writer.writeString("guarMethodCode", guarMethodCode);
        if (guarOverride.defined) {
          writer.writeBoolean("guarOverride", guarOverride.value);
        }
        if (deposit.defined) {
          // A present deposit is written through its own marshaller. A defined null writes an
          // explicit null instead of calling marshaller() on null.
          writer.writeObject("deposit", deposit.value != null ? deposit.value.marshaller() : null);
        }
        // marshaller() is called directly here, relying on the non-null guarantee from build().
        writer.writeObject("alternativePayment", alternativePayment.marshaller());
        if (hpxNotifications.defined) {
          writer.writeObject("hpxNotifications", hpxNotifications.value != null ? hpxNotifications.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationWithPaymentGuaranteeInputV2) {
      ReservationWithPaymentGuaranteeInputV2 that = (ReservationWithPaymentGuaranteeInputV2) o;
      return this.guarMethodCode.equals(that.guarMethodCode)
       && this.guarOverride.equals(that.guarOverride)
       && this.deposit.equals(that.deposit)
       && this.alternativePayment.equals(that.alternativePayment)
       && this.hpxNotifications.equals(that.hpxNotifications);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds of h = (h * 1000003) ^ fieldHash starting at h = 1, in field order, with int
    // overflow simply wrapping. The hash is stored before the volatile flag, so a thread that sees
    // the flag also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= guarMethodCode.hashCode();
      h *= 1000003;
      h ^= guarOverride.hashCode();
      h *= 1000003;
      h ^= deposit.hashCode();
      h *= 1000003;
      h ^= alternativePayment.hashCode();
      h *= 1000003;
      h ^= hpxNotifications.hashCode();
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
     * Null until its setter runs, and checked only in build().
     */
    private @NonNull String guarMethodCode;

    private Input<Boolean> guarOverride = Input.absent();

    private Input<ReservationResDepositInput> deposit = Input.absent();

    private @NonNull AlternativePaymentInputV2 alternativePayment;

    private Input<HpxNotificationsInput> hpxNotifications = Input.absent();

    public Builder guarMethodCode(@NonNull String guarMethodCode) {
      this.guarMethodCode = guarMethodCode;
      return this;
    }

    public Builder guarOverride(@Nullable Boolean guarOverride) {
      // fromNullable marks the field defined even when given null, so guarOverride(null) sends
      // null instead of omitting the field.
      this.guarOverride = Input.fromNullable(guarOverride);
      return this;
    }

    public Builder guarOverrideInput(@NonNull Input<Boolean> guarOverride) {
      // Takes a ready-made Input, for example Input.absent() to clear a value set earlier. The
      // wrapper itself must not be null.
      this.guarOverride = Utils.checkNotNull(guarOverride, "guarOverride == null");
      return this;
    }

    public Builder deposit(@Nullable ReservationResDepositInput deposit) {
      this.deposit = Input.fromNullable(deposit);
      return this;
    }

    public Builder depositInput(@NonNull Input<ReservationResDepositInput> deposit) {
      this.deposit = Utils.checkNotNull(deposit, "deposit == null");
      return this;
    }

    public Builder alternativePayment(@NonNull AlternativePaymentInputV2 alternativePayment) {
      this.alternativePayment = alternativePayment;
      return this;
    }

    public Builder hpxNotifications(@Nullable HpxNotificationsInput hpxNotifications) {
      this.hpxNotifications = Input.fromNullable(hpxNotifications);
      return this;
    }

    public Builder hpxNotificationsInput(@NonNull Input<HpxNotificationsInput> hpxNotifications) {
      this.hpxNotifications = Utils.checkNotNull(hpxNotifications, "hpxNotifications == null");
      return this;
    }

    public ReservationWithPaymentGuaranteeInputV2 build() {
      // Only the two unwrapped fields need checking. The Input fields start as absent and their
      // setters refuse a null wrapper, so none of them can be null here.
      Utils.checkNotNull(guarMethodCode, "guarMethodCode == null");
      Utils.checkNotNull(alternativePayment, "alternativePayment == null");
      return new ReservationWithPaymentGuaranteeInputV2(guarMethodCode, guarOverride, deposit, alternativePayment, hpxNotifications);
    }
  }
}
