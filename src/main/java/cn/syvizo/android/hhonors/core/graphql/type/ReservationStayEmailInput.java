/*
 * Holds an email address and its type as a GraphQL input object for Apollo's marshalling. Both
 * fields are required, so there are no Input wrappers and the marshaller always writes both keys.
 * The Builder stores values without checks and validates both in build(). equals and the memoized
 * hashCode cover both fields.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class ReservationStayEmailInput implements InputType {
  private final @NonNull String emailAddress;

  private final @NonNull ReservationEmailType emailType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * No checks here; callers must pass non-null values, since equals, hashCode and the marshaller
   * dereference both.
   */
  public ReservationStayEmailInput(@NonNull String emailAddress,
      @NonNull ReservationEmailType emailType) {
    this.emailAddress = emailAddress;
    this.emailType = emailType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStayEmailInput) {
      ReservationStayEmailInput that = (ReservationStayEmailInput) o;
      return this.emailAddress.equals(that.emailAddress)
       && this.emailType.equals(that.emailType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on first call and cached; the value is stored before the volatile flag so readers
    // that see the flag see the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= emailAddress.hashCode();
      h *= 1000003;
      h ^= emailType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @NonNull String emailAddress() {
    return this.emailAddress;
  }

  public @NonNull ReservationEmailType emailType() {
    return this.emailType;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("emailAddress", emailAddress);
        // The enum is sent as the string returned by its rawValue(), not as its constant name.
        writer.writeString("emailType", emailType.rawValue());
      }
    };
  }

  public static final class Builder {
    /**
     * Both builder fields start null, and their setters store values without checking, so a
     * missing or null value surfaces only in build().
     */
    private @NonNull String emailAddress;

    private @NonNull ReservationEmailType emailType;

    public Builder emailAddress(@NonNull String emailAddress) {
      this.emailAddress = emailAddress;
      return this;
    }

    public Builder emailType(@NonNull ReservationEmailType emailType) {
      this.emailType = emailType;
      return this;
    }

    /**
     * Checks the address first, so when both fields are missing the NullPointerException reports
     * only "emailAddress == null".
     */
    public ReservationStayEmailInput build() {
      Utils.checkNotNull(emailAddress, "emailAddress == null");
      Utils.checkNotNull(emailType, "emailType == null");
      return new ReservationStayEmailInput(emailAddress, emailType);
    }
  }
}
