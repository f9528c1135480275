/*
 * Holds one guest phone entry, with number, type, preferred flag, optional ids, country, extension
 * and a validated flag, as a GraphQL input object. phoneNumber, phoneType and preferred are plain
 * fields that the marshaller always writes. The five Input-wrapped fields are written only when
 * defined, with a null value sent when a builder setter received null. Builder collects the
 * values, build() checks the two required references before calling the constructor, and equality
 * and a cached hash cover all eight fields.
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

public final class GuestPhoneInput implements InputType {
  private final Input<Long> internalId;

  private final Input<String> phoneCountry;

  private final Input<String> phoneExtension;

  private final Input<Integer> phoneId;

  private final @NonNull String phoneNumber;

  private final @NonNull GuestPhoneType phoneType;

  private final boolean preferred;

  private final Input<Boolean> validated;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Performs no null checks itself; phoneType must be non-null because the marshaller calls
   * rawValue() on it.
   */
  public GuestPhoneInput(Input<Long> internalId, Input<String> phoneCountry, Input<String> phoneExtension,
      Input<Integer> phoneId, @NonNull String phoneNumber, @NonNull GuestPhoneType phoneType,
      boolean preferred, Input<Boolean> validated) {
    this.internalId = internalId;
    this.phoneCountry = phoneCountry;
    this.phoneExtension = phoneExtension;
    this.phoneId = phoneId;
    this.phoneNumber = phoneNumber;
    this.phoneType = phoneType;
    this.preferred = preferred;
    this.validated = validated;
  }

  public @Nullable Long internalId() {
    return this.internalId.value;
  }

  public @Nullable String phoneCountry() {
    return this.phoneCountry.value;
  }

  public @Nullable String phoneExtension() {
    return this.phoneExtension.value;
  }

  public @Nullable Integer phoneId() {
    return this.phoneId.value;
  }

  public @NonNull String phoneNumber() {
    return this.phoneNumber;
  }

  public @NonNull GuestPhoneType phoneType() {
    return this.phoneType;
  }

  public boolean preferred() {
    return this.preferred;
  }

  public @Nullable Boolean validated() {
    return this.validated.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (internalId.defined) {
          // Written as the BIGINT custom scalar, the same way GuestPaymentMethodInput writes its
          // internalId.
          writer.writeCustom("internalId", CustomType.BIGINT, internalId.value);
        }
        if (phoneCountry.defined) {
          writer.writeString("phoneCountry", phoneCountry.value);
        }
        if (phoneExtension.defined) {
          writer.writeString("phoneExtension", phoneExtension.value);
        }
        if (phoneId.defined) {
          // phoneId is an Integer and goes through writeInt, unlike internalId, which is a Long
          // sent as a custom scalar.
          writer.writeInt("phoneId", phoneId.value);
        }
        writer.writeString("phoneNumber", phoneNumber);
        // The enum is sent as its raw string rather than the constant name, for example MOBILE as
        // "mobile" and BUSINESS as "business".
        writer.writeString("phoneType", phoneType.rawValue());
        // Written unconditionally; a builder that never called preferred(...) sends false.
        writer.writeBoolean("preferred", preferred);
        if (validated.defined) {
          writer.writeBoolean("validated", validated.value);
        }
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
    if (o instanceof GuestPhoneInput) {
      GuestPhoneInput that = (GuestPhoneInput) o;
      // phoneType is an enum, so this equals compares constants by identity.
      return this.internalId.equals(that.internalId)
       && this.phoneCountry.equals(that.phoneCountry)
       && this.phoneExtension.equals(that.phoneExtension)
       && this.phoneId.equals(that.phoneId)
       && this.phoneNumber.equals(that.phoneNumber)
       && this.phoneType.equals(that.phoneType)
       && this.preferred == that.preferred
       && this.validated.equals(that.validated);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= internalId.hashCode();
      h *= 1000003;
      h ^= phoneCountry.hashCode();
      h *= 1000003;
      h ^= phoneExtension.hashCode();
      h *= 1000003;
      h ^= phoneId.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      h *= 1000003;
      // Enum hashCode is identity-based, so unlike the string-based contributions, this part of
      // the hash can differ between JVM runs for the same phone type.
      h ^= phoneType.hashCode();
      h *= 1000003;
      // Adds 1231 for true or 1237 for false, before the final multiply and the XOR with
      // validated's hash.
      h ^= Boolean.valueOf(preferred).hashCode();
      h *= 1000003;
      h ^= validated.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private Input<Long> internalId = Input.absent();

    private Input<String> phoneCountry = Input.absent();

    private Input<String> phoneExtension = Input.absent();

    private Input<Integer> phoneId = Input.absent();

    /**
     * The two required fields have no defaults; build() throws a NullPointerException naming the
     * first one still unset.
     */
    private @NonNull String phoneNumber;

    private @NonNull GuestPhoneType phoneType;

    private boolean preferred;

    private Input<Boolean> validated = Input.absent();

    public Builder internalId(@Nullable Long internalId) {
      this.internalId = Input.fromNullable(internalId);
      return this;
    }

    public Builder internalIdInput(@NonNull Input<Long> internalId) {
      this.internalId = Utils.checkNotNull(internalId, "internalId == null");
      return this;
    }

    public Builder phoneCountry(@Nullable String phoneCountry) {
      // fromNullable records null as a defined value, so phoneCountry(null) sends the key with a
      // null value, whereas never calling it omits the key.
      this.phoneCountry = Input.fromNullable(phoneCountry);
      return this;
    }

    public Builder phoneCountryInput(@NonNull Input<String> phoneCountry) {
      this.phoneCountry = Utils.checkNotNull(phoneCountry, "phoneCountry == null");
      return this;
    }

    public Builder phoneExtension(@Nullable String phoneExtension) {
      this.phoneExtension = Input.fromNullable(phoneExtension);
      return this;
    }

    public Builder phoneExtensionInput(@NonNull Input<String> phoneExtension) {
      this.phoneExtension = Utils.checkNotNull(phoneExtension, "phoneExtension == null");
      return this;
    }

    public Builder phoneId(@Nullable Integer phoneId) {
      this.phoneId = Input.fromNullable(phoneId);
      return this;
    }

    public Builder phoneIdInput(@NonNull Input<Integer> phoneId) {
      // Takes a prebuilt Input, for example Input.absent() to clear an earlier phoneId(...) call;
      // a null wrapper is rejected here.
      this.phoneId = Utils.checkNotNull(phoneId, "phoneId == null");
      return this;
    }

    public Builder phoneNumber(@NonNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder phoneType(@NonNull GuestPhoneType phoneType) {
      this.phoneType = phoneType;
      return this;
    }

    public Builder preferred(boolean preferred) {
      this.preferred = preferred;
      return this;
    }

    public Builder validated(@Nullable Boolean validated) {
      this.validated = Input.fromNullable(validated);
      return this;
    }

    public Builder validatedInput(@NonNull Input<Boolean> validated) {
      this.validated = Utils.checkNotNull(validated, "validated == null");
      return this;
    }

    public GuestPhoneInput build() {
      // phoneNumber is checked before phoneType, so if both are missing the message names
      // phoneNumber.
      Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      Utils.checkNotNull(phoneType, "phoneType == null");
      return new GuestPhoneInput(internalId, phoneCountry, phoneExtension, phoneId, phoneNumber, phoneType, preferred, validated);
    }
  }
}
