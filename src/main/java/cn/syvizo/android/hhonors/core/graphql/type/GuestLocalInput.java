/*
 * Holds a guest's locale, name, address list and additional-name list as a GraphQL input object
 * and writes them out through an InputFieldMarshaller. Each field is wrapped in an Apollo Input so
 * the marshaller can tell a field that was never set, which it omits, from one set to null, which
 * it writes with a null value. Instances come from Builder, which starts every field as absent,
 * and are compared and hashed by their four wrappers, with the hash computed once and cached.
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

public final class GuestLocalInput implements InputType {
  private final Input<String> locale;

  private final Input<ReservationStandardNameInput> name;

  private final Input<List<ReservationStayAddressInput>> address;

  private final Input<List<ReservationStandardNameInput>> additionalNames;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  public GuestLocalInput(Input<String> locale,
      Input<ReservationStandardNameInput> name, Input<List<ReservationStayAddressInput>> address,
      Input<List<ReservationStandardNameInput>> additionalNames) {
    this.locale = locale;
    this.name = name;
    this.address = address;
    this.additionalNames = additionalNames;
  }

  /**
   * Returns null both when locale was never set and when it was set to null, so this getter cannot
   * tell the two cases apart.
   */
  public @Nullable String locale() {
    return this.locale.value;
  }

  public @Nullable ReservationStandardNameInput name() {
    return this.name.value;
  }

  public @Nullable List<ReservationStayAddressInput> address() {
    return this.address.value;
  }

  public @Nullable List<ReservationStandardNameInput> additionalNames() {
    return this.additionalNames.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field that was never set on the builder produces no key at all.
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
        if (name.defined) {
          // Nested input objects are written through their own marshaller; a null name is passed
          // as a null marshaller, so the key is still written with a null value.
          writer.writeObject("name", name.value != null ? name.value.marshaller() : null);
        }
        if (address.defined) {
          // The ListWriter is only a callback: the loop over address.value runs when the writer
          // invokes write, so the list is read at marshal time, not when marshaller() is called.
          // Null elements are written as null objects rather than skipped.
          writer.writeList("address", address.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {

              for (final ReservationStayAddressInput $item : address.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (additionalNames.defined) {
          writer.writeList("additionalNames", additionalNames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {

              for (final ReservationStandardNameInput $item : additionalNames.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestLocalInput) {
      GuestLocalInput that = (GuestLocalInput) o;
      return this.locale.equals(that.locale)
       && this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.additionalNames.equals(that.additionalNames);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once per instance, so if a list held in address or additionalNames is changed
    // afterwards, the cached hash keeps the value from the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 before XORing the next field's hash, so field order
      // matters: h goes from 1 to 1000003, then to 1000003 ^ locale.hashCode(), and so on for the
      // other three.
      h *= 1000003;
      h ^= locale.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= additionalNames.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private Input<String> locale = Input.absent();

    private Input<ReservationStandardNameInput> name = Input.absent();

    private Input<List<ReservationStayAddressInput>> address = Input.absent();

    private Input<List<ReservationStandardNameInput>> additionalNames = Input.absent();

    public Builder locale(@Nullable String locale) {
      // fromNullable marks the field as defined even for null, so locale(null) sends an explicit
      // null instead of leaving locale out.
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public Builder localeInput(@NonNull Input<String> locale) {
      // Takes a prebuilt Input, for example Input.absent() to undo an earlier locale(...) call; a
      // null wrapper is rejected here with a NullPointerException.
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

    public Builder address(@Nullable List<ReservationStayAddressInput> address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder addressInput(@NonNull Input<List<ReservationStayAddressInput>> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    public Builder additionalNames(@Nullable List<ReservationStandardNameInput> additionalNames) {
      this.additionalNames = Input.fromNullable(additionalNames);
      return this;
    }

    public Builder additionalNamesInput(@NonNull Input<List<ReservationStandardNameInput>> additionalNames) {
      this.additionalNames = Utils.checkNotNull(additionalNames, "additionalNames == null");
      return this;
    }

    public GuestLocalInput build() {
      // No field is required, so build() accepts a builder with nothing set and yields an input
      // that writes no keys.
      return new GuestLocalInput(locale, name, address, additionalNames);
    }
  }
}
