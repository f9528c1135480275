/*
 * Builds the GraphQL input for a renewal from a required device id and an optional device token.
 * The token is wrapped in Input so the marshaller can tell a token that was never set, and is left
 * out of the request, from one set explicitly, even to null. Builder defaults the token to absent
 * and requires only deviceId. Equality and the cached hash use the Input wrapper itself.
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

public final class RenewLSNInput implements InputType {
  @NonNull
  private final String deviceId;

  private final Input<String> deviceToken;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RenewLSNInput(@NonNull String deviceId, Input<String> deviceToken) {
    this.deviceId = deviceId;
    this.deviceToken = deviceToken;
  }

  @NonNull
  public String deviceId() {
    return this.deviceId;
  }

  @Nullable
  public String deviceToken() {
    return this.deviceToken.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("deviceId", CustomType.ID, RenewLSNInput.this.deviceId);
        // If the token is absent, the field is skipped. Builder.deviceToken(null) marks it defined
        // with a null value, so an explicit null is written.
        if (RenewLSNInput.this.deviceToken.defined) {
          writer.writeString("deviceToken", (String)RenewLSNInput.this.deviceToken.value);
        }
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof RenewLSNInput) {
      RenewLSNInput that = (RenewLSNInput)o;
      return (this.deviceId.equals(that.deviceId) && this.deviceToken
        .equals(that.deviceToken));
    } 
    return false;
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.deviceId.hashCode();
      h *= 1000003;
      h ^= this.deviceToken.hashCode();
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

    /**
     * Because of this absent default, a Builder that never sets the token produces a request with
     * no deviceToken field.
     */
    private Input<String> deviceToken = Input.absent();

    public Builder deviceId(@NonNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder deviceToken(@Nullable String deviceToken) {
      this.deviceToken = Input.fromNullable(deviceToken);
      return this;
    }

    /**
     * Accepts a ready-made Input, such as Input.absent(), to clear a token set earlier; a null
     * Input itself throws.
     */
    public Builder deviceTokenInput(@NonNull Input<String> deviceToken) {
      this.deviceToken = Utils.<Input<String>>checkNotNull(deviceToken, "deviceToken == null");
      return this;
    }

    public RenewLSNInput build() {
      Utils.checkNotNull(this.deviceId, "deviceId == null");
      return new RenewLSNInput(this.deviceId, this.deviceToken);
    }
  }
}
