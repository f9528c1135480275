/*
 * Wraps a single device id as a GraphQL input object. Builder requires the id, the marshaller
 * writes it as the ID custom scalar, and equals and the cached hashCode depend on that id alone.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class RequestLSNInput implements InputType {
  @NonNull
  private final String deviceId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * No null check here; a null id would throw later in marshal, equals or hashCode, so
   * Builder.build is the checked route.
   */
  public RequestLSNInput(@NonNull String deviceId) {
    this.deviceId = deviceId;
  }

  @NonNull
  public String deviceId() {
    return this.deviceId;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("deviceId", CustomType.ID, RequestLSNInput.this.deviceId);
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof RequestLSNInput) {
      RequestLSNInput that = (RequestLSNInput)o;
      return this.deviceId.equals(that.deviceId);
    } 
    return false;
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Example: h becomes 1000003 and is XORed with the String hash of deviceId, so two inputs
      // with equal ids always share a hash.
      int h = 1;
      h *= 1000003;
      h ^= this.deviceId.hashCode();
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

    public Builder deviceId(@NonNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public RequestLSNInput build() {
      Utils.checkNotNull(this.deviceId, "deviceId == null");
      return new RequestLSNInput(this.deviceId);
    }
  }
}
