/*
 * Carries an optional set of address fields, each held in an Apollo Input wrapper that records
 * whether the caller supplied it, and turns them into GraphQL input fields. Callers build an
 * instance through Builder, whose fields all start absent. build passes the ten wrappers to the
 * constructor, and the marshaller later writes only the fields marked defined. Instances do not
 * change after construction, and hashCode caches its result in two volatile fields the first time
 * it runs.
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

public final class GuestAddressLocaleInput implements InputType {
  /**
   * Every field is an Input wrapper rather than a bare value, so an omitted field can be told
   * apart from one explicitly set to null. The constructor stores the wrappers without null
   * checks, so callers must pass non-null wrappers; Builder always does.
   */
  private final Input<String> addressLine1;

  private final Input<String> addressLine2;

  private final Input<String> addressLine3;

  private final Input<String> city;

  private final Input<String> company;

  private final Input<String> country;

  private final Input<String> locale;

  private final Input<String> postalCode;

  private final Input<String> state;

  private final Input<Boolean> transliterated;

  /**
   * The cached hash is valid only once $hashCodeMemoized is true. Being transient keeps it out of
   * Java serialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public GuestAddressLocaleInput(Input<String> addressLine1, Input<String> addressLine2,
      Input<String> addressLine3, Input<String> city, Input<String> company, Input<String> country,
      Input<String> locale, Input<String> postalCode, Input<String> state,
      Input<Boolean> transliterated) {
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.city = city;
    this.company = company;
    this.country = country;
    this.locale = locale;
    this.postalCode = postalCode;
    this.state = state;
    this.transliterated = transliterated;
  }

  /**
   * Returns null both when the field was never set and when it was set to null. Only the
   * marshaller's defined check tells those two cases apart.
   */
  @Nullable
  public String addressLine1() {
    return this.addressLine1.value;
  }

  @Nullable
  public String addressLine2() {
    return this.addressLine2.value;
  }

  @Nullable
  public String addressLine3() {
    return this.addressLine3.value;
  }

  @Nullable
  public String city() {
    return this.city.value;
  }

  @Nullable
  public String company() {
    return this.company.value;
  }

  @Nullable
  public String country() {
    return this.country.value;
  }

  @Nullable
  public String locale() {
    return this.locale.value;
  }

  @Nullable
  public String postalCode() {
    return this.postalCode.value;
  }

  @Nullable
  public String state() {
    return this.state.value;
  }

  @Nullable
  public Boolean transliterated() {
    return this.transliterated.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a fresh marshaller that reads this instance's fields when marshal runs.
    // Fields are written in a fixed order, and a field whose Input is not defined is skipped, so
    // its key never appears in the output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // For example, a Builder that only called city("Paris") produces a single city entry.
        // Calling city(null) instead still writes the city key, passing a null value to the
        // writer.
        if (GuestAddressLocaleInput.this.addressLine1.defined) {
          writer.writeString("addressLine1", GuestAddressLocaleInput.this.addressLine1.value);
        }
        if (GuestAddressLocaleInput.this.addressLine2.defined) {
          writer.writeString("addressLine2", GuestAddressLocaleInput.this.addressLine2.value);
        }
        if (GuestAddressLocaleInput.this.addressLine3.defined) {
          writer.writeString("addressLine3", GuestAddressLocaleInput.this.addressLine3.value);
        }
        if (GuestAddressLocaleInput.this.city.defined) {
          writer.writeString("city", GuestAddressLocaleInput.this.city.value);
        }
        if (GuestAddressLocaleInput.this.company.defined) {
          writer.writeString("company", GuestAddressLocaleInput.this.company.value);
        }
        if (GuestAddressLocaleInput.this.country.defined) {
          writer.writeString("country", GuestAddressLocaleInput.this.country.value);
        }
        if (GuestAddressLocaleInput.this.locale.defined) {
          writer.writeString("locale", GuestAddressLocaleInput.this.locale.value);
        }
        if (GuestAddressLocaleInput.this.postalCode.defined) {
          writer.writeString("postalCode", GuestAddressLocaleInput.this.postalCode.value);
        }
        if (GuestAddressLocaleInput.this.state.defined) {
          writer.writeString("state", GuestAddressLocaleInput.this.state.value);
        }
        if (GuestAddressLocaleInput.this.transliterated.defined) {
          writer.writeBoolean("transliterated", GuestAddressLocaleInput.this.transliterated.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestAddressLocaleInput) {
      GuestAddressLocaleInput that = (GuestAddressLocaleInput) o;
      // Compares the Input wrappers themselves, field by field, with their own equals, and stops
      // at the first mismatch. Null, or an object of any other type, fails the instanceof check
      // and gives false.
      return this.addressLine1.equals(that.addressLine1) && this.addressLine2.equals(that.addressLine2) && this.addressLine3.equals(that.addressLine3) && this.city.equals(that.city) && this.company.equals(that.company) && this.country.equals(that.country) && this.locale.equals(that.locale) && this.postalCode.equals(that.postalCode) && this.state.equals(that.state) && this.transliterated.equals(that.transliterated);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and then cached; two threads racing here may each compute it,
    // but both get the same number because every field is final. Each step multiplies by 1000003
    // and then XORs in the next field's hash, so field order matters: starting from 1, the first
    // step gives 1000003 ^ addressLine1.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= addressLine1.hashCode();
      h *= 1000003;
      h ^= addressLine2.hashCode();
      h *= 1000003;
      h ^= addressLine3.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= company.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      h *= 1000003;
      h ^= locale.hashCode();
      h *= 1000003;
      h ^= postalCode.hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      h *= 1000003;
      h ^= transliterated.hashCode();
      // The hash is stored before the flag, and both fields are volatile, so a reader that sees
      // the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field starts as Input.absent(), so any field whose setter is never called is left out of
   * the marshalled output. A later setter call for the same field replaces the earlier one, and
   * each build call makes a new instance from the current values.
   */
  public static final class Builder {
    private Input<String> addressLine1 = Input.absent();

    private Input<String> addressLine2 = Input.absent();

    private Input<String> addressLine3 = Input.absent();

    private Input<String> city = Input.absent();

    private Input<String> company = Input.absent();

    private Input<String> country = Input.absent();

    private Input<String> locale = Input.absent();

    private Input<String> postalCode = Input.absent();

    private Input<String> state = Input.absent();

    private Input<Boolean> transliterated = Input.absent();

    /**
     * Input.fromNullable marks the field defined even for null, so passing null here sends an
     * explicit null rather than omitting the field.
     */
    public Builder addressLine1(@Nullable String addressLine1) {
      this.addressLine1 = Input.fromNullable(addressLine1);
      return this;
    }

    /**
     * Takes a prepared wrapper, which lets a caller pass Input.absent() to undo an earlier setter
     * call. A null wrapper is rejected with the given message, which keeps the constructor's
     * non-null rule.
     */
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

    public Builder locale(@Nullable String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public Builder localeInput(@NonNull Input<String> locale) {
      this.locale = Utils.checkNotNull(locale, "locale == null");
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

    public Builder transliterated(@Nullable Boolean transliterated) {
      this.transliterated = Input.fromNullable(transliterated);
      return this;
    }

    public Builder transliteratedInput(@NonNull Input<Boolean> transliterated) {
      this.transliterated = Utils.checkNotNull(transliterated, "transliterated == null");
      return this;
    }

    /**
     * No field is checked here, because every field is optional and Builder never holds a null
     * wrapper.
     */
    public GuestAddressLocaleInput build() {
      return new GuestAddressLocaleInput(addressLine1, addressLine2, addressLine3, city, company, country, locale, postalCode, state, transliterated);
    }
  }
}
