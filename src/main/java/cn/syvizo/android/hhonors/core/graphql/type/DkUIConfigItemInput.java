/*
 * Immutable GraphQL input object carrying a required arrival date string plus four optional
 * strings (memberTier, ctyhocn, hotelBrand, city), created through Builder. The optional fields
 * are Apollo Input wrappers; marshaller writes arrivalDate first, then each optional field only
 * when it is defined, so unset fields are left out. equals compares all five fields, and hashCode
 * folds them in the same order and caches the result.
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

public final class DkUIConfigItemInput implements InputType {
  /**
   * Cached hash, valid once $hashCodeMemoized is set; threads that race recompute the same value
   * from final fields.
   */
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * A plain String rather than an Input because it is written unconditionally; no date format is
   * checked here.
   */
  @NonNull
  private final String arrivalDate;
  
  private final Input<String> city;
  
  private final Input<String> ctyhocn;
  
  private final Input<String> hotelBrand;
  
  private final Input<String> memberTier;
  
  /**
   * Argument order differs from field declaration order (memberTier comes second); all four Input
   * arguments must be non-null, with Input.absent() for unset values, because equals, hashCode and
   * marshal dereference them.
   */
  public DkUIConfigItemInput(@NonNull String arrivalDate, Input<String> memberTier, Input<String> ctyhocn, Input<String> hotelBrand, Input<String> city) {
    this.arrivalDate = arrivalDate;
    this.memberTier = memberTier;
    this.ctyhocn = ctyhocn;
    this.hotelBrand = hotelBrand;
    this.city = city;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof DkUIConfigItemInput) {
      DkUIConfigItemInput other = (DkUIConfigItemInput) o;
      // Short-circuits on the first differing field, checked in constructor order.
      if (!this.arrivalDate.equals(other.arrivalDate) || !this.memberTier.equals(other.memberTier) || !this.ctyhocn.equals(other.ctyhocn) || !this.hotelBrand.equals(other.hotelBrand) || !this.city.equals(other.city))
        return false; 
    } else {
      return false;
    } 
    return true;
  }
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Starts from 1000003 ^ arrivalDate.hashCode(), then for each later field computes h *
      // 1000003 ^ next, in the same order equals uses; int overflow wraps.
      this.$hashCode = ((((this.arrivalDate.hashCode() ^ 0xF4243) * 1000003 ^ this.memberTier.hashCode()) * 1000003 ^ this.ctyhocn.hashCode()) * 1000003 ^ this.hotelBrand.hashCode()) * 1000003 ^ this.city.hashCode();
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @NonNull
  public String arrivalDate() {
    return this.arrivalDate;
  }
  
  @Nullable
  public String city() {
    return this.city.value;
  }
  
  @Nullable
  public String ctyhocn() {
    return this.ctyhocn.value;
  }
  
  @Nullable
  public String hotelBrand() {
    return this.hotelBrand.value;
  }
  
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written unconditionally; build guarantees a non-null value.
          writer.writeString("arrivalDate", DkUIConfigItemInput.this.arrivalDate);
          // Each optional field is written only when its Input is defined, and the writes follow
          // constructor order, not getter order.
          if (DkUIConfigItemInput.this.memberTier.defined)
            writer.writeString("memberTier", (String)DkUIConfigItemInput.this.memberTier.value); 
          if (DkUIConfigItemInput.this.ctyhocn.defined)
            writer.writeString("ctyhocn", (String)DkUIConfigItemInput.this.ctyhocn.value); 
          if (DkUIConfigItemInput.this.hotelBrand.defined)
            writer.writeString("hotelBrand", (String)DkUIConfigItemInput.this.hotelBrand.value); 
          if (DkUIConfigItemInput.this.city.defined)
            writer.writeString("city", (String)DkUIConfigItemInput.this.city.value); 
        }
      };
  }
  
  @Nullable
  public String memberTier() {
    return this.memberTier.value;
  }
  
  public static final class Builder {
    @NonNull
    private String arrivalDate;
    
    /**
     * All optional fields start absent, so calling only arrivalDate(...) and build() yields an
     * input that writes just arrivalDate.
     */
    private Input<String> city = Input.absent();
    
    private Input<String> ctyhocn = Input.absent();
    
    private Input<String> hotelBrand = Input.absent();
    
    private Input<String> memberTier = Input.absent();
    
    public DkUIConfigItemInput build() {
      // Throws with this message when arrivalDate was never set, the one field build insists on.
      Utils.checkNotNull(this.arrivalDate, "arrivalDate == null");
      return new DkUIConfigItemInput(this.arrivalDate, this.memberTier, this.ctyhocn, this.hotelBrand, this.city);
    }
    
    public Builder arrivalDate(@NonNull String arrivalDate) {
      this.arrivalDate = arrivalDate;
      return this;
    }
    
    public Builder city(@Nullable String city) {
      this.city = Input.fromNullable(city);
      return this;
    }
    
    /**
     * The *Input setters take a ready wrapper, letting a caller reset a field to Input.absent(); a
     * null wrapper is rejected at once.
     */
    public Builder cityInput(@NonNull Input<String> input) {
      this.city = Utils.checkNotNull(input, "city == null");
      return this;
    }
    
    public Builder ctyhocn(@Nullable String ctyhocn) {
      this.ctyhocn = Input.fromNullable(ctyhocn);
      return this;
    }
    
    public Builder ctyhocnInput(@NonNull Input<String> input) {
      this.ctyhocn = Utils.checkNotNull(input, "ctyhocn == null");
      return this;
    }
    
    public Builder hotelBrand(@Nullable String hotelBrand) {
      this.hotelBrand = Input.fromNullable(hotelBrand);
      return this;
    }
    
    public Builder hotelBrandInput(@NonNull Input<String> input) {
      this.hotelBrand = Utils.checkNotNull(input, "hotelBrand == null");
      return this;
    }
    
    public Builder memberTier(@Nullable String memberTier) {
      this.memberTier = Input.fromNullable(memberTier);
      return this;
    }
    
    public Builder memberTierInput(@NonNull Input<String> input) {
      this.memberTier = Utils.checkNotNull(input, "memberTier == null");
      return this;
    }
  }
}
