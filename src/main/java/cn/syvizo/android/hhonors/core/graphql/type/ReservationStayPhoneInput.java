/*
 * Holds one phone entry of a stay reservation as an immutable GraphQL input object. The number and
 * type are required, while the extension is optional and is written only when defined. The Builder
 * checks that the two required fields are set before it builds. The marshaller writes the type as
 * its enum raw string, and equality and a cached hash cover all three fields.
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

public final class ReservationStayPhoneInput implements InputType {
  private final Input<String> phoneExtension;

  /**
   * Required and stored unwrapped; marshal writes it without a defined check.
   */
  @NonNull private final String phoneNumber;

  @NonNull private final ReservationStayPhoneType phoneType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The phoneExtension Input must be non-null, because marshal, equals and hashCode read it
   * directly.
   */
  public ReservationStayPhoneInput(Input<String> phoneExtension, @NonNull String phoneNumber,
      @NonNull ReservationStayPhoneType phoneType) {
    this.phoneExtension = phoneExtension;
    this.phoneNumber = phoneNumber;
    this.phoneType = phoneType;
  }

  @Nullable
  public String phoneExtension() {
    return phoneExtension.value;
  }

  @NonNull
  public String phoneNumber() {
    return phoneNumber;
  }

  @NonNull
  public ReservationStayPhoneType phoneType() {
    return phoneType;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (phoneExtension.defined) {
          // A defined null extension is written as an explicit null, and an absent one is omitted.
          writer.writeString("phoneExtension", phoneExtension.value);
        }
        writer.writeString("phoneNumber", phoneNumber);
        // Sent as the enum's raw string, for example MOBILE is written as "mobile".
        writer.writeString("phoneType", phoneType.rawValue());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStayPhoneInput) {
      ReservationStayPhoneInput that = (ReservationStayPhoneInput) o;
      // Compares the extension as an Input wrapper, so its set-or-absent state takes part along
      // with the number and type.
      return this.phoneExtension.equals(that.phoneExtension)
       && this.phoneNumber.equals(that.phoneNumber)
       && this.phoneType.equals(that.phoneType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once all three field hashes are mixed by the multiply-and-XOR steps, then cached
    // because the fields are final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= phoneExtension.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      h *= 1000003;
      h ^= phoneType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> phoneExtension = Input.absent();

    @NonNull private String phoneNumber;

    @NonNull private ReservationStayPhoneType phoneType;

    public Builder() {
    }

    public Builder phoneExtension(@Nullable String phoneExtension) {
      // fromNullable marks the extension as defined even for null, so it will be written as an
      // explicit null.
      this.phoneExtension = Input.fromNullable(phoneExtension);
      return this;
    }

    public Builder phoneExtensionInput(@NonNull Input<String> phoneExtension) {
      this.phoneExtension = Utils.checkNotNull(phoneExtension, "phoneExtension == null");
      return this;
    }

    public Builder phoneNumber(@NonNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder phoneType(@NonNull ReservationStayPhoneType phoneType) {
      this.phoneType = phoneType;
      return this;
    }

    public ReservationStayPhoneInput build() {
      // Stops the build with "phoneNumber == null" or "phoneType == null" if either required
      // setter was never called.
      Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      Utils.checkNotNull(phoneType, "phoneType == null");
      return new ReservationStayPhoneInput(phoneExtension, phoneNumber, phoneType);
    }
  }
}
