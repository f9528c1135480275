/*
 * Identifies the corporate or travel-agent client account on a reservation as a GraphQL input,
 * with a required id and type and an optional name. Builder requires clientId and clientType and
 * leaves the name absent by default. The marshaller writes the id, then the name only when it is
 * defined, then the type's raw string. equals and the cached hash combine all three fields in that
 * order.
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

public final class ReservationClientAccountInput implements InputType {
  @NonNull
  private final String clientId;

  private final Input<String> clientName;

  @NonNull
  private final ReservationClientType clientType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Unchecked. Only build verifies clientId and clientType, and a null passed here would throw
   * later when clientType.rawValue() or a hashCode call runs.
   */
  public ReservationClientAccountInput(@NonNull String clientId, Input<String> clientName,
      @NonNull ReservationClientType clientType) {
    this.clientId = clientId;
    this.clientName = clientName;
    this.clientType = clientType;
  }

  @NonNull
  public String clientId() {
    return this.clientId;
  }

  @Nullable
  public String clientName() {
    return this.clientName.value;
  }

  @NonNull
  public ReservationClientType clientType() {
    return this.clientType;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("clientId", ReservationClientAccountInput.this.clientId);
        if (ReservationClientAccountInput.this.clientName.defined) {
          writer.writeString("clientName", (String)ReservationClientAccountInput.this.clientName.value);
        }
        // Sends the raw value rather than the constant name, so TRAVELAGENT is written as
        // "travelAgent" and $UNKNOWN as the string "$UNKNOWN".
        writer.writeString("clientType", ReservationClientAccountInput.this.clientType.rawValue());
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof ReservationClientAccountInput) {
      ReservationClientAccountInput that = (ReservationClientAccountInput)o;
      return (this.clientId.equals(that.clientId) && this.clientName
        .equals(that.clientName) && this.clientType
        .equals(that.clientType));
    } 
    return false;
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.clientId.hashCode();
      h *= 1000003;
      h ^= this.clientName.hashCode();
      h *= 1000003;
      h ^= this.clientType.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NonNull String clientId;

    private Input<String> clientName = Input.absent();

    private @NonNull ReservationClientType clientType;

    public Builder clientId(@NonNull String clientId) {
      this.clientId = clientId;
      return this;
    }

    /**
     * Null yields a defined Input with no value, so marshal writes an explicit null. To omit the
     * field instead, call clientNameInput(Input.absent()).
     */
    public Builder clientName(@Nullable String clientName) {
      this.clientName = Input.fromNullable(clientName);
      return this;
    }

    public Builder clientNameInput(@NonNull Input<String> clientName) {
      this.clientName = Utils.<Input<String>>checkNotNull(clientName, "clientName == null");
      return this;
    }

    public Builder clientType(@NonNull ReservationClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    /**
     * clientId is checked before clientType; a missing clientName is allowed and stays absent.
     */
    public ReservationClientAccountInput build() {
      Utils.checkNotNull(this.clientId, "clientId == null");
      Utils.checkNotNull(this.clientType, "clientType == null");
      return new ReservationClientAccountInput(this.clientId, this.clientName, this.clientType);
    }
  }
}
