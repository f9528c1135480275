/*
 * Holds the single optional guest-locale input for a reservation stay and turns it into GraphQL
 * input fields. Callers fill a Builder and call build(). The query layer later calls marshaller()
 * to write the field. The Input wrapper keeps "not set" (the field is left out) apart from "set to
 * null" (an explicit null is sent). Equality and the cached hash both rest on the wrapper, not on
 * the bare value.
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

public final class ReservationStaySupplementalDataInput implements InputType {
  /**
   * Wrapped so the marshaller can tell an unset field from an explicit null. When built through
   * the Builder it is never null itself, because the Builder starts it as absent.
   */
  private final Input<ReservationStayGuestLocaleInput> guestLocale;

  /**
   * Cached result of hashCode(), valid only once $hashCodeMemoized is true. Being transient, it is
   * left out of Java serialization.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReservationStaySupplementalDataInput(Input<ReservationStayGuestLocaleInput> guestLocale) {
    this.guestLocale = guestLocale;
  }

  /**
   * Specifies the details related to the Guest Locale
   */
  public @Nullable ReservationStayGuestLocaleInput guestLocale() {
    // Returns null both when the field was never set and when it was set to null, so this getter
    // alone cannot tell the two apart.
    return this.guestLocale.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only a defined Input is written, so an absent one leaves the key out of the request. A
        // defined null writes an explicit null instead of calling marshaller() on null.
        if (guestLocale.defined) {
          writer.writeObject("guestLocale", guestLocale.value != null ? guestLocale.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStaySupplementalDataInput) {
      ReservationStaySupplementalDataInput that = (ReservationStaySupplementalDataInput) o;
      return this.guestLocale.equals(that.guestLocale);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once. $hashCode is stored before the volatile flag is set, so any thread that sees
    // the flag true also sees the stored hash. For this single field the result is 1000003 ^
    // guestLocale.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= guestLocale.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<ReservationStayGuestLocaleInput> guestLocale = Input.absent();

    /**
     * Specifies the details related to the Guest Locale
     */
    public Builder guestLocale(@Nullable ReservationStayGuestLocaleInput guestLocale) {
      // fromNullable marks the field defined even for null. So guestLocale(null) sends an explicit
      // null, while never calling it leaves the field absent.
      this.guestLocale = Input.fromNullable(guestLocale);
      return this;
    }

    /**
     * Specifies the details related to the Guest Locale
     */
    public Builder guestLocaleInput(@NonNull Input<ReservationStayGuestLocaleInput> guestLocale) {
      this.guestLocale = Utils.checkNotNull(guestLocale, "guestLocale == null");
      return this;
    }

    public ReservationStaySupplementalDataInput build() {
      return new ReservationStaySupplementalDataInput(guestLocale);
    }
  }
}
