/*
 * Immutable GraphQL input object pairing a required payment type with an optional user id, created
 * through Builder and serialized by marshaller. The id is an Apollo Input so the marshaller can
 * leave out a field that was never set. equals and a lazily cached hashCode both use the two
 * fields.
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

public final class AlternativePaymentInputV2 implements InputType {
  /**
   * Cached hash, read only after $hashCodeMemoized is true; threads that race recompute the same
   * value from final fields.
   */
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  @NonNull
  private final AltPayment altPaymentType;
  
  private final Input<String> paymentUserId;
  
  /**
   * paymentUserId must be non-null (Input.absent() for no id), since equals, hashCode and marshal
   * dereference it; only Builder.build checks altPaymentType.
   */
  public AlternativePaymentInputV2(@NonNull AltPayment altPaymentType, Input<String> paymentUserId) {
    this.altPaymentType = altPaymentType;
    this.paymentUserId = paymentUserId;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof AlternativePaymentInputV2) {
      AlternativePaymentInputV2 other = (AlternativePaymentInputV2) o;
      if (!this.altPaymentType.equals(other.altPaymentType) || !this.paymentUserId.equals(other.paymentUserId))
        return false; 
    } else {
      return false;
    } 
    return true;
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // 0xF4243 is 1000003; the first field's hash is XORed with it, multiplied by 1000003 and
      // XORed with the id's hash, with int overflow wrapping.
      this.$hashCode = (this.altPaymentType.hashCode() ^ 0xF4243) * 1000003 ^ this.paymentUserId.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @NonNull
  public AltPayment altPaymentType() {
    return this.altPaymentType;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("altPaymentType", AlternativePaymentInputV2.this.altPaymentType.rawValue());
          // An absent id is omitted; a defined one, even with a null value, is passed to
          // writeString.
          if (AlternativePaymentInputV2.this.paymentUserId.defined)
            writer.writeString("paymentUserId", (String)AlternativePaymentInputV2.this.paymentUserId.value); 
        }
      };
  }
  
  @Nullable
  public String paymentUserId() {
    return this.paymentUserId.value;
  }
  
  public static final class Builder {
    @NonNull
    private AltPayment altPaymentType;
    
    private Input<String> paymentUserId = Input.absent();
    
    public AlternativePaymentInputV2 build() {
      // altPaymentType is the only required field; build throws with this message if it was never
      // set.
      Utils.checkNotNull(this.altPaymentType, "altPaymentType == null");
      return new AlternativePaymentInputV2(this.altPaymentType, this.paymentUserId);
    }
    
    public Builder altPaymentType(@NonNull AltPayment altPaymentType) {
      this.altPaymentType = altPaymentType;
      return this;
    }
    
    public Builder paymentUserId(@Nullable String paymentUserId) {
      this.paymentUserId = Input.fromNullable(paymentUserId);
      return this;
    }
    
    public Builder paymentUserIdInput(@NonNull Input<String> input) {
      this.paymentUserId = Utils.checkNotNull(input, "paymentUserId == null");
      return this;
    }
  }
}
