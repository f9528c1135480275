/*
 * Holds a mobile number, its prefix and an SMS type for requesting a code over SMS. All three are
 * required and unwrapped. The Builder holds them as null until build() checks each one.
 * marshaller() then writes all three every time, with the type as its raw string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Contains data needed to request an SMS code
 */
public final class SMSCodeInput implements InputType {
  private final @NonNull String mobile;

  private final @NonNull String prefix;

  /**
   * Sent as its raw string, not its constant name.
   */
  private final @NonNull SmsType type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public SMSCodeInput(@NonNull String mobile, @NonNull String prefix, @NonNull SmsType type) {
    this.mobile = mobile;
    this.prefix = prefix;
    this.type = type;
  }

  public @NonNull String mobile() {
    return this.mobile;
  }

  public @NonNull String prefix() {
    return this.prefix;
  }

  public @NonNull SmsType type() {
    return this.type;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("mobile", mobile);
        writer.writeString("prefix", prefix);
        // type.rawValue() relies on build() having already rejected a null type.
        writer.writeString("type", type.rawValue());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SMSCodeInput) {
      SMSCodeInput that = (SMSCodeInput) o;
      return this.mobile.equals(that.mobile)
       && this.prefix.equals(that.prefix)
       && this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of h = (h * 1000003) ^ fieldHash, in the order mobile, prefix, type. Enum hash
    // codes are identity-based, so this hash can differ between JVM runs while staying fixed
    // within one.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= mobile.hashCode();
      h *= 1000003;
      h ^= prefix.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NonNull String mobile;

    private @NonNull String prefix;

    private @NonNull SmsType type;

    public Builder mobile(@NonNull String mobile) {
      this.mobile = mobile;
      return this;
    }

    public Builder prefix(@NonNull String prefix) {
      this.prefix = prefix;
      return this;
    }

    public Builder type(@NonNull SmsType type) {
      this.type = type;
      return this;
    }

    /**
     * Checks all three in declaration order, and the first missing one throws a
     * NullPointerException with its message. The object is created only once every check passes.
     */
    public SMSCodeInput build() {
      Utils.checkNotNull(mobile, "mobile == null");
      Utils.checkNotNull(prefix, "prefix == null");
      Utils.checkNotNull(type, "type == null");
      return new SMSCodeInput(mobile, prefix, type);
    }
  }
}
