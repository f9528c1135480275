/*
 * Wraps the single device identifier sent with a login request as an immutable Apollo input
 * object, built directly or through a Builder that rejects a missing id. marshaller() writes it as
 * the ID custom type rather than as a plain string, and equality and the cached hash depend on
 * that one field only.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Fields for login data
 */
public final class HMSLoginInput implements InputType {
  @androidx.annotation.NonNull
  private final String deviceId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public HMSLoginInput(@androidx.annotation.NonNull String deviceId) {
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
        // deviceId is always written, because the field is required and no defined flag guards it.
        writer.writeCustom("deviceId", CustomType.ID, deviceId);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HMSLoginInput) {
      HMSLoginInput that = (HMSLoginInput) o;
      return this.deviceId.equals(that.deviceId);
    }
    return false;
  }

  /**
   * With one field the hash is 1000003 XOR deviceId.hashCode(); for deviceId "a", whose String
   * hash is 97, that gives 999970.
   */
  @Override
  public int hashCode() {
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

    public HMSLoginInput build() {
      // Throws with this message if deviceId() was never called or was given null, so a Builder
      // cannot produce an instance without an id.
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new HMSLoginInput(deviceId);
    }
  }
}
