/*
 * Carries one guest address as a GraphQL input object; it is built through a Builder and is
 * immutable afterwards. build() checks the four required references: first address line, address
 * type, city and country. The other fields are Input-wrapped and default to absent, except
 * preferred, a primitive that defaults to false. marshaller() always writes the required values
 * and preferred, and writes optional ones only when defined. It nests each localization as its own
 * input object and sends internalId through the BIGINT custom scalar. equals and hashCode cover
 * all fourteen fields, and the hash is computed once and cached.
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
import java.util.List;

public final class GuestAddressInput implements InputType {
  /**
   * Optional values use Input so that an unset field, which is left out of the request, differs
   * from a field set to null, which is written as null.
   */
  private final Input<Integer> addressId;

  private final @NonNull String addressLine1;

  private final Input<String> addressLine2;

  private final Input<String> addressLine3;

  private final Input<List<GuestAddressLocaleInput>> addressLocalizations;

  private final @NonNull GuestAddressType addressType;

  private final @NonNull String city;

  private final Input<String> company;

  private final @NonNull String country;

  private final Input<Long> internalId;

  private final Input<String> postalCode;

  /**
   * A primitive, so it has no absent state and is always sent; it is false unless the builder sets
   * it.
   */
  private final boolean preferred;

  private final Input<String> state;

  private final Input<Boolean> validated;

  /**
   * Cached hash, meaningful only after $hashCodeMemoized becomes true; transient keeps it out of
   * Java serialization.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  public GuestAddressInput(
      Input<Integer> addressId,
      @NonNull String addressLine1,
      Input<String> addressLine2,
      Input<String> addressLine3,
      Input<List<GuestAddressLocaleInput>> addressLocalizations,
      @NonNull GuestAddressType addressType,
      @NonNull String city,
      Input<String> company,
      @NonNull String country,
      Input<Long> internalId,
      Input<String> postalCode,
      boolean preferred,
      Input<String> state,
      Input<Boolean> validated) {
    this.addressId = addressId;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.addressLocalizations = addressLocalizations;
    this.addressType = addressType;
    this.city = city;
    this.company = company;
    this.country = country;
    this.internalId = internalId;
    this.postalCode = postalCode;
    this.preferred = preferred;
    this.state = state;
    this.validated = validated;
  }

  @Nullable
  public Integer addressId() {
    // Null here covers both an absent field and one explicitly set to null.
    return addressId.value;
  }

  @NonNull
  public String addressLine1() {
    return addressLine1;
  }

  @Nullable
  public String addressLine2() {
    return addressLine2.value;
  }

  @Nullable
  public String addressLine3() {
    return addressLine3.value;
  }

  @Nullable
  public List<GuestAddressLocaleInput> addressLocalizations() {
    return addressLocalizations.value;
  }

  @NonNull
  public GuestAddressType addressType() {
    return addressType;
  }

  @NonNull
  public String city() {
    return city;
  }

  @Nullable
  public String company() {
    return company.value;
  }

  @NonNull
  public String country() {
    return country;
  }

  @Nullable
  public Long internalId() {
    return internalId.value;
  }

  @Nullable
  public String postalCode() {
    return postalCode.value;
  }

  public boolean preferred() {
    return preferred;
  }

  @Nullable
  public String state() {
    return state.value;
  }

  @Nullable
  public Boolean validated() {
    return validated.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a fresh marshaller that reads the fields when marshal runs and writes them
    // in declaration order.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (addressId.defined) {
          writer.writeInt("addressId", addressId.value);
        }
        writer.writeString("addressLine1", addressLine1);
        if (addressLine2.defined) {
          writer.writeString("addressLine2", addressLine2.value);
        }
        if (addressLine3.defined) {
          writer.writeString("addressLine3", addressLine3.value);
        }
        if (addressLocalizations.defined) {
          // Each localization is written as a nested object through its own marshaller. A null
          // element becomes a null item, and a defined null list is written as null.
          writer.writeList("addressLocalizations", addressLocalizations.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (GuestAddressLocaleInput $item : addressLocalizations.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        // The enum is sent as its raw string, so addressType must be non-null when marshalling.
        writer.writeString("addressType", addressType.rawValue());
        writer.writeString("city", city);
        if (company.defined) {
          writer.writeString("company", company.value);
        }
        writer.writeString("country", country);
        if (internalId.defined) {
          // internalId goes through the BIGINT custom scalar instead of a plain int write, so its
          // Long value is converted by the handling registered for CustomType.BIGINT.
          writer.writeCustom("internalId", CustomType.BIGINT, internalId.value != null ? internalId.value : null);
        }
        if (postalCode.defined) {
          writer.writeString("postalCode", postalCode.value);
        }
        // Written unconditionally, so a builder that never called preferred() sends false.
        writer.writeBoolean("preferred", preferred);
        if (state.defined) {
          writer.writeString("state", state.value);
        }
        if (validated.defined) {
          writer.writeBoolean("validated", validated.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestAddressInput) {
      GuestAddressInput that = (GuestAddressInput) o;
      // Compares all fourteen fields: preferred with ==, and the rest with equals, with Input
      // fields compared as wrappers.
      return this.addressId.equals(that.addressId)
       && this.addressLine1.equals(that.addressLine1)
       && this.addressLine2.equals(that.addressLine2)
       && this.addressLine3.equals(that.addressLine3)
       && this.addressLocalizations.equals(that.addressLocalizations)
       && this.addressType.equals(that.addressType)
       && this.city.equals(that.city)
       && this.company.equals(that.company)
       && this.country.equals(that.country)
       && this.internalId.equals(that.internalId)
       && this.postalCode.equals(that.postalCode)
       && this.preferred == that.preferred
       && this.state.equals(that.state)
       && this.validated.equals(that.validated);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash once and caches it; threads that race compute and store the same value.
    if (!$hashCodeMemoized) {
      // Multiply-then-xor mixing over the fields in declaration order: h goes from 1 to 1000003,
      // is xored with the hash of addressId, and each later field repeats the pattern, with int
      // overflow wrapping.
      int h = 1;
      h *= 1000003;
      h ^= addressId.hashCode();
      h *= 1000003;
      h ^= addressLine1.hashCode();
      h *= 1000003;
      h ^= addressLine2.hashCode();
      h *= 1000003;
      h ^= addressLine3.hashCode();
      h *= 1000003;
      h ^= addressLocalizations.hashCode();
      h *= 1000003;
      h ^= addressType.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= company.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= internalId.hashCode();
      h *= 1000003;
      h ^= postalCode.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so with preferred true, h becomes
      // the previous h times 1000003, xored with 1231.
      h ^= Boolean.valueOf(preferred).hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      h *= 1000003;
      h ^= validated.hashCode();
      // The hash is stored before the volatile flag, so a reader that sees the flag as true also
      // sees the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Optional fields start absent, so unset ones are omitted; the four required references start
   * null, and preferred starts false.
   */
  public static final class Builder {
    private Input<Integer> addressId = Input.absent();

    private @NonNull String addressLine1;

    private Input<String> addressLine2 = Input.absent();

    private Input<String> addressLine3 = Input.absent();

    private Input<List<GuestAddressLocaleInput>> addressLocalizations = Input.absent();

    private @NonNull GuestAddressType addressType;

    private @NonNull String city;

    private Input<String> company = Input.absent();

    private @NonNull String country;

    private Input<Long> internalId = Input.absent();

    private Input<String> postalCode = Input.absent();

    private boolean preferred;

    private Input<String> state = Input.absent();

    private Input<Boolean> validated = Input.absent();

    /**
     * Input.fromNullable marks the field as defined even for null, so addressId(null) sends an
     * explicit null; addressIdInput(Input.absent()) omits the field again.
     */
    public Builder addressId(@Nullable Integer addressId) {
      this.addressId = Input.fromNullable(addressId);
      return this;
    }

    /**
     * Takes the wrapper as is; a null wrapper is rejected by Utils.checkNotNull.
     */
    public Builder addressIdInput(@NonNull Input<Integer> addressId) {
      this.addressId = Utils.checkNotNull(addressId, "addressId == null");
      return this;
    }

    /**
     * Nothing is checked here; a null value is caught only in build().
     */
    public Builder addressLine1(@NonNull String addressLine1) {
      this.addressLine1 = addressLine1;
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

    public Builder addressLocalizations(@Nullable List<GuestAddressLocaleInput> addressLocalizations) {
      this.addressLocalizations = Input.fromNullable(addressLocalizations);
      return this;
    }

    public Builder addressLocalizationsInput(@NonNull Input<List<GuestAddressLocaleInput>> addressLocalizations) {
      this.addressLocalizations = Utils.checkNotNull(addressLocalizations, "addressLocalizations == null");
      return this;
    }

    public Builder addressType(@NonNull GuestAddressType addressType) {
      this.addressType = addressType;
      return this;
    }

    public Builder city(@NonNull String city) {
      this.city = city;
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

    public Builder country(@NonNull String country) {
      this.country = country;
      return this;
    }

    /**
     * The Long stored here is later written through the BIGINT custom scalar, not as a plain
     * number.
     */
    public Builder internalId(@Nullable Long internalId) {
      this.internalId = Input.fromNullable(internalId);
      return this;
    }

    public Builder internalIdInput(@NonNull Input<Long> internalId) {
      this.internalId = Utils.checkNotNull(internalId, "internalId == null");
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

    /**
     * The only setter that takes a primitive, so preferred cannot be marked absent or null.
     */
    public Builder preferred(boolean preferred) {
      this.preferred = preferred;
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

    public Builder validated(@Nullable Boolean validated) {
      this.validated = Input.fromNullable(validated);
      return this;
    }

    public Builder validatedInput(@NonNull Input<Boolean> validated) {
      this.validated = Utils.checkNotNull(validated, "validated == null");
      return this;
    }

    /**
     * Throws from Utils.checkNotNull, with that field's message, if any required reference is
     * still null. preferred needs no check because it defaults to false, and the Input fields
     * start absent, so none of them is null.
     */
    public GuestAddressInput build() {
      Utils.checkNotNull(addressLine1, "addressLine1 == null");
      Utils.checkNotNull(addressType, "addressType == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(country, "country == null");
      return new GuestAddressInput(addressId, addressLine1, addressLine2, addressLine3, addressLocalizations, addressType, city, company, country, internalId, postalCode, preferred, state, validated);
    }
  }
}
