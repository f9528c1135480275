/*
 * Holds a stay address as a GraphQL input object for Apollo's marshalling. addressType is the one
 * required field; the nine string fields are Input wrappers that can be absent, explicitly null or
 * set. The nested Builder starts every optional field absent, lets callers set them by plain value
 * or by wrapper, and checks addressType in build(). The fields are final, so equals and the
 * memoized hashCode cover all ten fields, and marshaller() writes the defined ones in declaration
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

public final class ReservationStayAddressInput implements InputType {
  private final Input<String> addressLine1;

  private final Input<String> addressLine2;

  private final Input<String> addressLine3;

  private final Input<String> addressLine4;

  /**
   * The only required field: build() rejects null, and the marshaller always writes it as its raw
   * string.
   */
  private final @NonNull ReservationStayAddressType addressType;

  private final Input<String> city;

  private final Input<String> company;

  private final Input<String> country;

  private final Input<String> postalCode;

  private final Input<String> state;

  /**
   * Cached result of hashCode(), meaningful only after $hashCodeMemoized turns true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * No argument checks here, so callers must pass non-null wrappers and a non-null addressType,
   * since equals, hashCode and the marshaller dereference each of them; the builder guarantees
   * this.
   */
  public ReservationStayAddressInput(Input<String> addressLine1, Input<String> addressLine2,
      Input<String> addressLine3, Input<String> addressLine4, @NonNull ReservationStayAddressType addressType,
      Input<String> city, Input<String> company, Input<String> country, Input<String> postalCode,
      Input<String> state) {
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.addressLine4 = addressLine4;
    this.addressType = addressType;
    this.city = city;
    this.company = company;
    this.country = country;
    this.postalCode = postalCode;
    this.state = state;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false; otherwise all ten fields must
    // match, each wrapper compared with its own equals.
    if (o instanceof ReservationStayAddressInput) {
      ReservationStayAddressInput that = (ReservationStayAddressInput) o;
      return this.addressLine1.equals(that.addressLine1)
       && this.addressLine2.equals(that.addressLine2)
       && this.addressLine3.equals(that.addressLine3)
       && this.addressLine4.equals(that.addressLine4)
       && this.addressType.equals(that.addressType)
       && this.city.equals(that.city)
       && this.company.equals(that.company)
       && this.country.equals(that.country)
       && this.postalCode.equals(that.postalCode)
       && this.state.equals(that.state);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached; a race can compute it twice but yields the same value because the
    // fields are final, and storing the value before the volatile flag means a thread seeing the
    // flag also sees the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Multiply-then-XOR per field with wrapping int arithmetic: starting from 1, the first
      // multiply gives 1000003 before addressLine1's hash is mixed in, so the result depends on
      // field order.
      h *= 1000003;
      h ^= addressLine1.hashCode();
      h *= 1000003;
      h ^= addressLine2.hashCode();
      h *= 1000003;
      h ^= addressLine3.hashCode();
      h *= 1000003;
      h ^= addressLine4.hashCode();
      h *= 1000003;
      h ^= addressType.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= company.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= postalCode.hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @Nullable String addressLine1() {
    return this.addressLine1.value;
  }

  public @Nullable String addressLine2() {
    return this.addressLine2.value;
  }

  public @Nullable String addressLine3() {
    return this.addressLine3.value;
  }

  public @Nullable String addressLine4() {
    return this.addressLine4.value;
  }

  public @NonNull ReservationStayAddressType addressType() {
    return this.addressType;
  }

  public @Nullable String city() {
    return this.city.value;
  }

  public @Nullable String company() {
    return this.company.value;
  }

  public @Nullable String country() {
    return this.country.value;
  }

  public @Nullable String postalCode() {
    return this.postalCode.value;
  }

  public @Nullable String state() {
    return this.state.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each optional field follows one pattern: left out entirely when never set, and written
        // with its value, possibly null, once set through a setter.
        if (addressLine1.defined) {
          writer.writeString("addressLine1", addressLine1.value);
        }
        if (addressLine2.defined) {
          writer.writeString("addressLine2", addressLine2.value);
        }
        if (addressLine3.defined) {
          writer.writeString("addressLine3", addressLine3.value);
        }
        if (addressLine4.defined) {
          writer.writeString("addressLine4", addressLine4.value);
        }
        // Written unconditionally as its raw value, for example HOME as "home"; a $UNKNOWN value
        // would be sent as "$UNKNOWN".
        writer.writeString("addressType", addressType.rawValue());
        if (city.defined) {
          writer.writeString("city", city.value);
        }
        if (company.defined) {
          writer.writeString("company", company.value);
        }
        if (country.defined) {
          writer.writeString("country", country.value);
        }
        if (postalCode.defined) {
          writer.writeString("postalCode", postalCode.value);
        }
        if (state.defined) {
          writer.writeString("state", state.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Every optional field starts absent, so a field the caller never touches is omitted from the
     * marshalled input rather than sent as null.
     */
    private Input<String> addressLine1 = Input.absent();

    private Input<String> addressLine2 = Input.absent();

    private Input<String> addressLine3 = Input.absent();

    private Input<String> addressLine4 = Input.absent();

    /**
     * Starts null despite the annotation; it must be set before build().
     */
    private @NonNull ReservationStayAddressType addressType;

    private Input<String> city = Input.absent();

    private Input<String> company = Input.absent();

    private Input<String> country = Input.absent();

    private Input<String> postalCode = Input.absent();

    private Input<String> state = Input.absent();

    /**
     * Plain setters wrap the string with Input.fromNullable, which marks it defined even when
     * null, so passing null sends an explicit null; the Input variants take a prebuilt wrapper,
     * such as Input.absent() to undo an earlier set, and throw NullPointerException for a null
     * wrapper.
     */
    public Builder addressLine1(@Nullable String addressLine1) {
      this.addressLine1 = Input.fromNullable(addressLine1);
      return this;
    }

    public Builder addressLine1Input(@NonNull Input<String> addressLine1) {
      this.addressLine1 = Utils.checkNotNull(addressLine1, "addressLine1 == null");
      return this;
    }

    public Builder addressLine2(@Nullable String addressLine2) {
      this.addressLine2 = Input.fromNullable(addressLine2);
      return this;
    }

    public Builder addressLine2Input(@NonNull Input<String> addressLine2) {
      this.addressLine2 = Utils.checkNotNull(addressLine2, "addressLine2 == null");
      return this;
    }

    public Builder addressLine3(@Nullable String addressLine3) {
      this.addressLine3 = Input.fromNullable(addressLine3);
      return this;
    }

    public Builder addressLine3Input(@NonNull Input<String> addressLine3) {
      this.addressLine3 = Utils.checkNotNull(addressLine3, "addressLine3 == null");
      return this;
    }

    public Builder addressLine4(@Nullable String addressLine4) {
      this.addressLine4 = Input.fromNullable(addressLine4);
      return this;
    }

    public Builder addressLine4Input(@NonNull Input<String> addressLine4) {
      this.addressLine4 = Utils.checkNotNull(addressLine4, "addressLine4 == null");
      return this;
    }

    /**
     * No check here; a null addressType is caught only when build() runs.
     */
    public Builder addressType(@NonNull ReservationStayAddressType addressType) {
      this.addressType = addressType;
      return this;
    }

    public Builder city(@Nullable String city) {
      this.city = Input.fromNullable(city);
      return this;
    }

    public Builder cityInput(@NonNull Input<String> city) {
      this.city = Utils.checkNotNull(city, "city == null");
      return this;
    }

    public Builder company(@Nullable String company) {
      this.company = Input.fromNullable(company);
      return this;
    }

    public Builder companyInput(@NonNull Input<String> company) {
      this.company = Utils.checkNotNull(company, "company == null");
      return this;
    }

    public Builder country(@Nullable String country) {
      this.country = Input.fromNullable(country);
      return this;
    }

    public Builder countryInput(@NonNull Input<String> country) {
      this.country = Utils.checkNotNull(country, "country == null");
      return this;
    }

    public Builder postalCode(@Nullable String postalCode) {
      this.postalCode = Input.fromNullable(postalCode);
      return this;
    }

    public Builder postalCodeInput(@NonNull Input<String> postalCode) {
      this.postalCode = Utils.checkNotNull(postalCode, "postalCode == null");
      return this;
    }

    public Builder state(@Nullable String state) {
      this.state = Input.fromNullable(state);
      return this;
    }

    public Builder stateInput(@NonNull Input<String> state) {
      this.state = Utils.checkNotNull(state, "state == null");
      return this;
    }

    /**
     * Fails with a NullPointerException carrying "addressType == null" if addressType was never
     * set. The optional fields need no check because their defaults and setters never leave them
     * null.
     */
    public ReservationStayAddressInput build() {
      Utils.checkNotNull(addressType, "addressType == null");
      return new ReservationStayAddressInput(addressLine1, addressLine2, addressLine3, addressLine4, addressType, city, company, country, postalCode, state);
    }
  }
}
