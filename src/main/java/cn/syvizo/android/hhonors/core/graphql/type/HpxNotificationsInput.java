/*
 * Carries an optional notification type, device token and phone number as an immutable Apollo
 * input object. Each field is wrapped in Input, so a field never set is left out of the request
 * while one set to null is sent as null. Values come from a Builder that starts all three absent,
 * and marshaller() writes the set ones as strings in the order type, deviceToken, phoneNumber.
 * equals() and the cached hashCode() cover all three wrappers.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * type of notification, deviceToken and phone number for notifications
 */
public final class HpxNotificationsInput implements InputType {
  private final Input<String> type;

  private final Input<String> deviceToken;

  private final Input<String> phoneNumber;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Does not check its arguments; callers that bypass the Builder must pass Input.absent() rather
   * than null for an unset field, or marshal(), equals() and hashCode() throw.
   */
  public HpxNotificationsInput(Input<String> type, Input<String> deviceToken, Input<String> phoneNumber) {
    this.type = type;
    this.deviceToken = deviceToken;
    this.phoneNumber = phoneNumber;
  }

  /**
   * type of notification
   */
  @Nullable
  public String type() {
    return this.type.value;
  }

  /**
   * Token for notification
   */
  @Nullable
  public String deviceToken() {
    return this.deviceToken.value;
  }

  /**
   * Phone number
   */
  @Nullable
  public String phoneNumber() {
    return this.phoneNumber.value;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // For example, a builder given only deviceToken("t") writes just deviceToken, while one
        // also given phoneNumber(null) writes phoneNumber as null as well.
        if (type.defined) {
          writer.writeString("type", type.value);
        }
        if (deviceToken.defined) {
          writer.writeString("deviceToken", deviceToken.value);
        }
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HpxNotificationsInput) {
      HpxNotificationsInput that = (HpxNotificationsInput) o;
      return this.type.equals(that.type)
       && this.deviceToken.equals(that.deviceToken)
       && this.phoneNumber.equals(that.phoneNumber);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and each wrapper's hash is XORed in after a multiply by 1000003. The flag is
    // set after the hash is stored, so a thread that sees it true also sees the stored hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= deviceToken.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> type = Input.absent();

    private Input<String> deviceToken = Input.absent();

    private Input<String> phoneNumber = Input.absent();

    /**
     * type of notification
     */
    public Builder type(@Nullable String type) {
      // A null argument still marks type as set and produces an explicit null; to omit type, leave
      // this setter uncalled or pass Input.absent() to typeInput().
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * type of notification
     */
    public Builder typeInput(@androidx.annotation.NonNull Input<String> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    /**
     * Token for notification
     */
    public Builder deviceToken(@Nullable String deviceToken) {
      this.deviceToken = Input.fromNullable(deviceToken);
      return this;
    }

    /**
     * Token for notification
     */
    public Builder deviceTokenInput(@androidx.annotation.NonNull Input<String> deviceToken) {
      this.deviceToken = Utils.checkNotNull(deviceToken, "deviceToken == null");
      return this;
    }

    /**
     * Phone number
     */
    public Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    /**
     * Phone number
     */
    public Builder phoneNumberInput(@androidx.annotation.NonNull Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    public HpxNotificationsInput build() {
      // Needs no checks because every field already holds a non-null wrapper, absent unless a
      // setter replaced it.
      return new HpxNotificationsInput(type, deviceToken, phoneNumber);
    }
  }
}
