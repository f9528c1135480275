/*
 * Describes one email address as GraphQL input. emailAddress and preferred are always sent, while
 * emailId, internalId and validated are sent only when their Input wrappers are defined. Builder
 * gathers the values, build rejects a missing address, and the marshaller writes the fields in a
 * fixed order, sending internalId through the BIGINT custom scalar. Equality and the cached hash
 * cover all five fields.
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

public final class GuestEmailInput implements InputType {
  @NonNull
  private final String emailAddress;

  private final Input<Integer> emailId;

  /**
   * Held as a Long and marshalled through the BIGINT custom type rather than writeInt, so values
   * outside the int range can be carried.
   */
  private final Input<Long> internalId;

  /**
   * This is a primitive, so it is always sent; if Builder never sets it, it is false.
   */
  private final boolean preferred;

  private final Input<Boolean> validated;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public GuestEmailInput(@NonNull String emailAddress, Input<Integer> emailId,
      Input<Long> internalId, boolean preferred, Input<Boolean> validated) {
    this.emailAddress = emailAddress;
    this.emailId = emailId;
    this.internalId = internalId;
    this.preferred = preferred;
    this.validated = validated;
  }

  @NonNull
  public String emailAddress() {
    return this.emailAddress;
  }

  @Nullable
  public Integer emailId() {
    return this.emailId.value;
  }

  @Nullable
  public Long internalId() {
    return this.internalId.value;
  }

  public boolean preferred() {
    return this.preferred;
  }

  @Nullable
  public Boolean validated() {
    return this.validated.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("emailAddress", GuestEmailInput.this.emailAddress);
        if (GuestEmailInput.this.emailId.defined) {
          writer.writeInt("emailId", GuestEmailInput.this.emailId.value);
        }
        if (GuestEmailInput.this.internalId.defined) {
          // The value, which is null when the caller set it explicitly to null, is passed together
          // with CustomType.BIGINT, so the writer handles it as that custom scalar rather than as
          // a plain number.
          writer.writeCustom("internalId", CustomType.BIGINT, GuestEmailInput.this.internalId.value != null ? GuestEmailInput.this.internalId.value : null);
        }
        writer.writeBoolean("preferred", GuestEmailInput.this.preferred);
        if (GuestEmailInput.this.validated.defined) {
          writer.writeBoolean("validated", GuestEmailInput.this.validated.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestEmailInput) {
      GuestEmailInput that = (GuestEmailInput) o;
      // preferred is compared with == as a primitive, and the other fields with equals. This
      // relies on emailAddress being non-null on this side.
      return this.emailAddress.equals(that.emailAddress) && this.emailId.equals(that.emailId) && this.internalId.equals(that.internalId) && this.preferred == that.preferred && this.validated.equals(that.validated);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= emailAddress.hashCode();
      h *= 1000003;
      h ^= emailId.hashCode();
      h *= 1000003;
      h ^= internalId.hashCode();
      h *= 1000003;
      // Boxing reuses Boolean.hashCode, which is 1231 for true and 1237 for false, so the value of
      // preferred always changes the hash.
      h ^= Boolean.valueOf(preferred).hashCode();
      h *= 1000003;
      h ^= validated.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NonNull
    private String emailAddress;

    private Input<Integer> emailId = Input.absent();

    private Input<Long> internalId = Input.absent();

    /**
     * Defaults to false when preferred is never called.
     */
    private boolean preferred;

    private Input<Boolean> validated = Input.absent();

    public Builder emailAddress(@NonNull String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }

    public Builder emailId(@Nullable Integer emailId) {
      this.emailId = Input.fromNullable(emailId);
      return this;
    }

    public Builder emailIdInput(@NonNull Input<Integer> emailId) {
      this.emailId = Utils.checkNotNull(emailId, "emailId == null");
      return this;
    }

    public Builder internalId(@Nullable Long internalId) {
      this.internalId = Input.fromNullable(internalId);
      return this;
    }

    public Builder internalIdInput(@NonNull Input<Long> internalId) {
      this.internalId = Utils.checkNotNull(internalId, "internalId == null");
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

    public GuestEmailInput build() {
      // emailAddress is the only field checked, because preferred has a default and the wrappers
      // start absent. A Builder that never set the address fails here.
      Utils.checkNotNull(emailAddress, "emailAddress == null");
      return new GuestEmailInput(emailAddress, emailId, internalId, preferred, validated);
    }
  }
}
