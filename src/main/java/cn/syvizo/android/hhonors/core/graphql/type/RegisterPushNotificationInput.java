/*
 * Holds the device id, push token and device name needed to register a device for push
 * notifications, as an immutable GraphQL input. Builder checks that all three are set. The
 * marshaller writes deviceId through the ID custom scalar and the other two as plain strings.
 * equals and hashCode cover all three fields, and the hash is cached after it is first computed.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class RegisterPushNotificationInput implements InputType {
  @NonNull
  private final String deviceId;

  @NonNull
  private final String deviceToken;

  @NonNull
  private final String deviceName;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Performs no null checks; Builder.build is where missing fields are rejected. A null passed
   * here would surface later as a NullPointerException in marshal, equals or hashCode.
   */
  public RegisterPushNotificationInput(@NonNull String deviceId, @NonNull String deviceToken,
      @NonNull String deviceName) {
    this.deviceId = deviceId;
    this.deviceToken = deviceToken;
    this.deviceName = deviceName;
  }

  @NonNull
  public String deviceId() {
    return this.deviceId;
  }

  @NonNull
  public String deviceToken() {
    return this.deviceToken;
  }

  @NonNull
  public String deviceName() {
    return this.deviceName;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written as the ID custom scalar rather than as a String, so the value is sent typed as
        // an ID.
        writer.writeCustom("deviceId", CustomType.ID, RegisterPushNotificationInput.this.deviceId);
        writer.writeString("deviceToken", RegisterPushNotificationInput.this.deviceToken);
        writer.writeString("deviceName", RegisterPushNotificationInput.this.deviceName);
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof RegisterPushNotificationInput) {
      RegisterPushNotificationInput that = (RegisterPushNotificationInput)o;
      return (this.deviceId.equals(that.deviceId) && this.deviceToken
        .equals(that.deviceToken) && this.deviceName
        .equals(that.deviceName));
    } 
    return false;
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Each field is mixed in the same multiply-then-XOR step in declaration order, so swapping
      // the token and name values generally changes the hash.
      int h = 1;
      h *= 1000003;
      h ^= this.deviceId.hashCode();
      h *= 1000003;
      h ^= this.deviceToken.hashCode();
      h *= 1000003;
      h ^= this.deviceName.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NonNull String deviceId;

    private @NonNull String deviceToken;

    private @NonNull String deviceName;

    public Builder deviceId(@NonNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder deviceToken(@NonNull String deviceToken) {
      this.deviceToken = deviceToken;
      return this;
    }

    public Builder deviceName(@NonNull String deviceName) {
      this.deviceName = deviceName;
      return this;
    }

    /**
     * Each check throws a NullPointerException with the quoted message. The checks run in field
     * order, so the first missing field is the one reported.
     */
    public RegisterPushNotificationInput build() {
      Utils.checkNotNull(this.deviceId, "deviceId == null");
      Utils.checkNotNull(this.deviceToken, "deviceToken == null");
      Utils.checkNotNull(this.deviceName, "deviceName == null");
      return new RegisterPushNotificationInput(this.deviceId, this.deviceToken, this.deviceName);
    }
  }
}
