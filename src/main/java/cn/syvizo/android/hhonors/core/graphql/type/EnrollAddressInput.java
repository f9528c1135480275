/*
 * Immutable GraphQL input object holding a single required country string, created through
 * Builder, compared by that string, and written by marshaller as one "country" field.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class EnrollAddressInput implements InputType {
  /**
   * Cached hash, valid once $hashCodeMemoized is set; recomputing gives the same value, so a race
   * only repeats work.
   */
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  @NonNull
  private final String country;
  
  /**
   * country must be non-null: equals, hashCode and marshal all dereference it, and only
   * Builder.build checks it.
   */
  public EnrollAddressInput(@NonNull String country) {
    this.country = country;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof EnrollAddressInput) {
      EnrollAddressInput other = (EnrollAddressInput) o;
      return this.country.equals(other.country);
    } 
    return false;
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // 1000003 written in hex, XORed with the country's hash; there is no multiply step because
      // there is no second field.
      this.$hashCode = 0xF4243 ^ this.country.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @NonNull
  public String country() {
    return this.country;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("country", EnrollAddressInput.this.country);
        }
      };
  }
  
  public static final class Builder {
    @NonNull
    private String country;
    
    public EnrollAddressInput build() {
      // Throws with this message if country was never set.
      Utils.checkNotNull(this.country, "country == null");
      return new EnrollAddressInput(this.country);
    }
    
    public Builder country(@NonNull String country) {
      this.country = country;
      return this;
    }
  }
}
