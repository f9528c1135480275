/*
 * Wraps a phone number and country code as a GraphQL input object, used as the optional phone of
 * the enrollment input. Both values are optional Input wrappers that the Builder starts as absent.
 * The marshaller writes only the defined ones, emitting an explicit null for a value set to null,
 * and an untouched builder yields an object with no keys. Equality compares the two wrappers, and
 * the hash is computed lazily and cached.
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

public final class EnrollPhoneInput implements InputType {
  private final Input<String> phoneNumber;

  private final Input<String> countryCode;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores both wrappers unchecked; passing a null wrapper instead of Input.absent() would make
   * the accessors and the marshaller throw.
   */
  public EnrollPhoneInput(Input<String> phoneNumber, Input<String> countryCode) {
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
  }

  public @Nullable String phoneNumber() {
    return this.phoneNumber.value;
  }

  public @Nullable String countryCode() {
    return this.countryCode.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The number and code are written independently, so a number can be sent without a country
        // code and the reverse.
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value);
        }
        if (countryCode.defined) {
          writer.writeString("countryCode", countryCode.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnrollPhoneInput) {
      EnrollPhoneInput that = (EnrollPhoneInput) o;
      return this.phoneNumber.equals(that.phoneNumber)
       && this.countryCode.equals(that.countryCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other input types: h = 1000003 XOR phoneNumber's hash, times 1000003 with
    // int wraparound, XOR countryCode's hash, cached after the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.phoneNumber.hashCode();
      h *= 1000003;
      h ^= this.countryCode.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> phoneNumber = Input.absent();

    private Input<String> countryCode = Input.absent();

    public Builder() {
    }

    /**
     * fromNullable marks the value defined even for null, so phoneNumber(null) sends an explicit
     * null rather than omitting the key.
     */
    public Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    public Builder phoneNumberInput(@NonNull Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    public Builder countryCode(@Nullable String countryCode) {
      this.countryCode = Input.fromNullable(countryCode);
      return this;
    }

    /**
     * Rejects a null wrapper with NullPointerException but accepts Input.absent(), which removes
     * an earlier value from the output.
     */
    public Builder countryCodeInput(@NonNull Input<String> countryCode) {
      this.countryCode = Utils.checkNotNull(countryCode, "countryCode == null");
      return this;
    }

    /**
     * No required parts, so build never fails; both fields are always non-null wrappers at this
     * point.
     */
    public EnrollPhoneInput build() {
      return new EnrollPhoneInput(phoneNumber, countryCode);
    }
  }
}
