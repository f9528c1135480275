/*
 * Holds the locale-specific variant of a guest's names and addresses as an immutable GraphQL input
 * object in which every field is optional. The Builder starts all four fields as Input.absent(),
 * and build() performs no checks, so an empty object is valid. The marshaller writes only the
 * fields that are defined, sending a defined null as an explicit null and writing nested name and
 * address inputs through their own marshallers. Equality and a cached hash cover all four
 * wrappers.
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

public final class ReservationStayGuestLocaleInput implements InputType {
  /**
   * Every field is an Input, so each one independently records whether it was set, and to what
   * value.
   */
  private final Input<List<ReservationStandardNameInput>> additionalNames;

  private final Input<List<ReservationStayAddressInput>> addresses;

  private final Input<String> locale;

  private final Input<ReservationStandardNameInput> name;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The Input arguments must be non-null, since marshal, equals and hashCode dereference them; the
   * Builder's absent() defaults satisfy this.
   */
  public ReservationStayGuestLocaleInput(Input<List<ReservationStandardNameInput>> additionalNames,
      Input<List<ReservationStayAddressInput>> addresses, Input<String> locale,
      Input<ReservationStandardNameInput> name) {
    this.additionalNames = additionalNames;
    this.addresses = addresses;
    this.locale = locale;
    this.name = name;
  }

  @Nullable
  public List<ReservationStandardNameInput> additionalNames() {
    // Returns null both for an absent field and for a field explicitly set to null; use the Input
    // state to tell them apart.
    return additionalNames.value;
  }

  @Nullable
  public List<ReservationStayAddressInput> addresses() {
    return addresses.value;
  }

  @Nullable
  public String locale() {
    return locale.value;
  }

  @Nullable
  public ReservationStandardNameInput name() {
    return name.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Builds a fresh marshaller over this object's final fields; nothing is written until marshal
    // is called.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (additionalNames.defined) {
          // A defined list is written item by item, with null items becoming null entries, and a
          // defined null list is written as an explicit null.
          writer.writeList("additionalNames", additionalNames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationStandardNameInput $item : additionalNames.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (addresses.defined) {
          writer.writeList("addresses", addresses.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ReservationStayAddressInput $item : addresses.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        // The locale string is written as given; this class does not check its format.
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
        if (name.defined) {
          // A defined name is written through its own marshaller, or as null when it was set to
          // null.
          writer.writeObject("name", name.value != null ? name.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStayGuestLocaleInput) {
      ReservationStayGuestLocaleInput that = (ReservationStayGuestLocaleInput) o;
      // Two objects are equal only when all four Input wrappers are equal, so the set-or-absent
      // state takes part in the comparison.
      return this.additionalNames.equals(that.additionalNames)
       && this.addresses.equals(that.addresses)
       && this.locale.equals(that.locale)
       && this.name.equals(that.name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Lazily computed and cached; the fields never change, so the first result remains correct.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= additionalNames.hashCode();
      h *= 1000003;
      h ^= addresses.hashCode();
      h *= 1000003;
      h ^= locale.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      // The value is written before the flag, so a reader that sees the flag set gets the complete
      // hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All fields start absent, so build() on a fresh builder yields an object whose marshaller
   * writes no fields at all.
   */
  public static final class Builder {
    private Input<List<ReservationStandardNameInput>> additionalNames = Input.absent();

    private Input<List<ReservationStayAddressInput>> addresses = Input.absent();

    private Input<String> locale = Input.absent();

    private Input<ReservationStandardNameInput> name = Input.absent();

    public Builder() {
    }

    public Builder additionalNames(@Nullable List<ReservationStandardNameInput> additionalNames) {
      // fromNullable makes the field defined even when the list is null, which turns into an
      // explicit null on the wire.
      this.additionalNames = Input.fromNullable(additionalNames);
      return this;
    }

    public Builder additionalNamesInput(@NonNull Input<List<ReservationStandardNameInput>> additionalNames) {
      // Takes an Input directly, so a caller can pass Input.absent() to drop a field again; a null
      // Input is rejected.
      this.additionalNames = Utils.checkNotNull(additionalNames, "additionalNames == null");
      return this;
    }

    public Builder addresses(@Nullable List<ReservationStayAddressInput> addresses) {
      this.addresses = Input.fromNullable(addresses);
      return this;
    }

    public Builder addressesInput(@NonNull Input<List<ReservationStayAddressInput>> addresses) {
      this.addresses = Utils.checkNotNull(addresses, "addresses == null");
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

    public Builder name(@Nullable ReservationStandardNameInput name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder nameInput(@NonNull Input<ReservationStandardNameInput> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public ReservationStayGuestLocaleInput build() {
      // No required fields, so there is no validation before the object is created.
      return new ReservationStayGuestLocaleInput(additionalNames, addresses, locale, name);
    }
  }
}
