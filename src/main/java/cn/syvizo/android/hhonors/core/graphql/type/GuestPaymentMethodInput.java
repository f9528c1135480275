/*
 * Carries one payment card entry, with card code, expiry, number, optional ids and a preferred
 * flag, as a GraphQL input object. The three card strings and the preferred flag are plain fields
 * that the marshaller always writes. internalId and paymentId are Input wrappers and are written
 * only when defined. Builder gathers the values, and build() checks the three strings for null
 * before calling the constructor; equality and a cached hash cover all six fields.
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

public final class GuestPaymentMethodInput implements InputType {
  private final @NonNull String cardCode;

  private final @NonNull String cardExpireDate;

  private final @NonNull String cardNumber;

  private final Input<Long> internalId;

  private final Input<Integer> paymentId;

  private final boolean preferred;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  /**
   * The constructor does no null checks of its own; only build() enforces that the three strings
   * are set, so direct callers must pass non-null values.
   */
  public GuestPaymentMethodInput(@NonNull String cardCode, @NonNull String cardExpireDate,
      @NonNull String cardNumber, Input<Long> internalId, Input<Integer> paymentId,
      boolean preferred) {
    this.cardCode = cardCode;
    this.cardExpireDate = cardExpireDate;
    this.cardNumber = cardNumber;
    this.internalId = internalId;
    this.paymentId = paymentId;
    this.preferred = preferred;
  }

  public @NonNull String cardCode() {
    return this.cardCode;
  }

  public @NonNull String cardExpireDate() {
    return this.cardExpireDate;
  }

  public @NonNull String cardNumber() {
    return this.cardNumber;
  }

  public @Nullable Long internalId() {
    return this.internalId.value;
  }

  public @Nullable Integer paymentId() {
    return this.paymentId.value;
  }

  public boolean preferred() {
    return this.preferred;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally, so these three keys appear in every marshalled output.
        writer.writeString("cardCode", cardCode);
        writer.writeString("cardExpireDate", cardExpireDate);
        writer.writeString("cardNumber", cardNumber);
        if (internalId.defined) {
          // internalId is a Long and goes through the custom-scalar path for CustomType.BIGINT
          // rather than writeInt, which only takes an Integer.
          writer.writeCustom("internalId", CustomType.BIGINT, internalId.value);
        }
        if (paymentId.defined) {
          writer.writeInt("paymentId", paymentId.value);
        }
        // preferred is a primitive with no absent state, so a builder that never called
        // preferred(...) writes false.
        writer.writeBoolean("preferred", preferred);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestPaymentMethodInput) {
      GuestPaymentMethodInput that = (GuestPaymentMethodInput) o;
      return this.cardCode.equals(that.cardCode)
       && this.cardExpireDate.equals(that.cardExpireDate)
       && this.cardNumber.equals(that.cardNumber)
       && this.internalId.equals(that.internalId)
       && this.paymentId.equals(that.paymentId)
       && this.preferred == that.preferred;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= cardCode.hashCode();
      h *= 1000003;
      h ^= cardExpireDate.hashCode();
      h *= 1000003;
      h ^= cardNumber.hashCode();
      h *= 1000003;
      h ^= internalId.hashCode();
      h *= 1000003;
      h ^= paymentId.hashCode();
      h *= 1000003;
      // Boolean.valueOf(preferred).hashCode() contributes 1231 for true and 1237 for false, XORed
      // in as the last step.
      h ^= Boolean.valueOf(preferred).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    /**
     * The required strings have no default; build() throws a NullPointerException if any of the
     * three is still null.
     */
    private @NonNull String cardCode;

    private @NonNull String cardExpireDate;

    private @NonNull String cardNumber;

    private Input<Long> internalId = Input.absent();

    private Input<Integer> paymentId = Input.absent();

    private boolean preferred;

    public Builder cardCode(@NonNull String cardCode) {
      this.cardCode = cardCode;
      return this;
    }

    public Builder cardExpireDate(@NonNull String cardExpireDate) {
      this.cardExpireDate = cardExpireDate;
      return this;
    }

    public Builder cardNumber(@NonNull String cardNumber) {
      this.cardNumber = cardNumber;
      return this;
    }

    public Builder internalId(@Nullable Long internalId) {
      // fromNullable keeps null as an explicitly defined value, so internalId(null) sends the key
      // with a null value, while never calling it leaves the key out.
      this.internalId = Input.fromNullable(internalId);
      return this;
    }

    public Builder internalIdInput(@NonNull Input<Long> internalId) {
      this.internalId = Utils.checkNotNull(internalId, "internalId == null");
      return this;
    }

    public Builder paymentId(@Nullable Integer paymentId) {
      this.paymentId = Input.fromNullable(paymentId);
      return this;
    }

    public Builder paymentIdInput(@NonNull Input<Integer> paymentId) {
      this.paymentId = Utils.checkNotNull(paymentId, "paymentId == null");
      return this;
    }

    public Builder preferred(boolean preferred) {
      this.preferred = preferred;
      return this;
    }

    public GuestPaymentMethodInput build() {
      // Checks run in field order, so the message names the first missing string; the constructor
      // is reached only when all three are set.
      Utils.checkNotNull(cardCode, "cardCode == null");
      Utils.checkNotNull(cardExpireDate, "cardExpireDate == null");
      Utils.checkNotNull(cardNumber, "cardNumber == null");
      return new GuestPaymentMethodInput(cardCode, cardExpireDate, cardNumber, internalId, paymentId, preferred);
    }
  }
}
