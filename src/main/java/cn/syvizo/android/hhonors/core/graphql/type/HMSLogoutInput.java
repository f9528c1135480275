/*
 * Holds the device identifier for a logout request as an immutable Apollo input object with one
 * required field. The field is written through the ID custom type, compared and hashed on its own,
 * and the hash is cached after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Fields for logout data
 */
public final class HMSLogoutInput implements InputType {
  @androidx.annotation.NonNull
  private final String deviceId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public HMSLogoutInput(@androidx.annotation.NonNull String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * id from device side
   */
  @androidx.annotation.NonNull
  public String deviceId() {
    return this.deviceId;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written on every call, as the ID custom type, since deviceId has no defined flag to
        // check.
        writer.writeCustom("deviceId", CustomType.ID, deviceId);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HMSLogoutInput) {
      HMSLogoutInput that = (HMSLogoutInput) o;
      return this.deviceId.equals(that.deviceId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call and cached, with the flag rather than a zero check marking the
    // cache as filled. For deviceId "b", whose String hash is 98, the result is 1000003 ^ 98 =
    // 999969.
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
    @androidx.annotation.NonNull
    private String deviceId;

    /**
     * id from device side
     */
    public Builder deviceId(@androidx.annotation.NonNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public HMSLogoutInput build() {
      // Rejects a Builder whose deviceId() was never called or was given null.
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new HMSLogoutInput(deviceId);
    }
  }
}
