/*
 * GraphQL input object carrying the one required device identifier. It is built through the
 * Builder, which enforces the identifier, and written by marshaller() as a custom ID scalar.
 * equals and a cached hashCode depend only on that identifier.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class UnregisterPushNotificationInput implements InputType {
  /**
   * Required and always written, because marshal has no defined check for it.
   */
  private final @NonNull String deviceId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public UnregisterPushNotificationInput(@NonNull String deviceId) {
    this.deviceId = deviceId;
  }

  public @NonNull String deviceId() {
    return this.deviceId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written through the custom ID scalar, not as a plain string.
        writer.writeCustom("deviceId", CustomType.ID, deviceId);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnregisterPushNotificationInput) {
      UnregisterPushNotificationInput that = (UnregisterPushNotificationInput) o;
      // Dereferences deviceId, so an instance made directly with a null identifier throws here.
      return this.deviceId.equals(that.deviceId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once, for example deviceId "a" gives 1000003 ^ 97 = 999970, and the result is
    // cached.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= deviceId.hashCode();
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
     * Has no default, so it stays null until the setter is called.
     */
    private @NonNull String deviceId;

    public Builder deviceId(@NonNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public UnregisterPushNotificationInput build() {
      // Fails fast when deviceId was never set or was set to null, before any instance exists.
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new UnregisterPushNotificationInput(deviceId);
    }
  }
}
