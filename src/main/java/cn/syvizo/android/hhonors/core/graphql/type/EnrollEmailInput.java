/*
 * Immutable GraphQL input object with one optional email address, created through Builder. Because
 * the address is an Apollo Input, the marshaller can omit it entirely, so a builder with nothing
 * set produces an input that writes no fields.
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

public final class EnrollEmailInput implements InputType {
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Never null when built through Builder, since every path assigns a non-null wrapper; the
   * wrapped value may be null.
   */
  private final Input<String> emailAddress;
  
  public EnrollEmailInput(Input<String> emailAddress) {
    this.emailAddress = emailAddress;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof EnrollEmailInput) {
      EnrollEmailInput other = (EnrollEmailInput) o;
      return this.emailAddress.equals(other.emailAddress);
    } 
    return false;
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // 1000003 in hex XORed with the wrapper's hash, so inputs with equal wrappers share a hash,
      // as equals requires.
      this.$hashCode = 0xF4243 ^ this.emailAddress.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Nullable
  public String emailAddress() {
    // Returns the wrapped value, which is null when the field is absent.
    return this.emailAddress.value;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Skipped when absent, so the written object can be empty.
          if (EnrollEmailInput.this.emailAddress.defined)
            writer.writeString("emailAddress", (String)EnrollEmailInput.this.emailAddress.value); 
        }
      };
  }
  
  public static final class Builder {
    private Input<String> emailAddress = Input.absent();
    
    /**
     * No field is required, so build has nothing to check.
     */
    public EnrollEmailInput build() {
      return new EnrollEmailInput(this.emailAddress);
    }
    
    public Builder emailAddress(@Nullable String emailAddress) {
      this.emailAddress = Input.fromNullable(emailAddress);
      return this;
    }
    
    public Builder emailAddressInput(@NonNull Input<String> input) {
      this.emailAddress = Utils.checkNotNull(input, "emailAddress == null");
      return this;
    }
  }
}
