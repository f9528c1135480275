/*
 * GraphQL input object wrapping a single optional nested GuestLocalInput. The Builder produces it,
 * and marshaller() writes the nested object by delegating to that object's own marshaller. equals
 * and a cached hashCode compare only the wrapped field, and a Builder with nothing set yields an
 * input that writes no fields.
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

public final class SupplementalInfoInput implements InputType {
  /**
   * Must not be null, since the accessor, marshal, equals and hashCode dereference it; the
   * Builder's absent default guarantees this.
   */
  private final Input<GuestLocalInput> guestLocal;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public SupplementalInfoInput(Input<GuestLocalInput> guestLocal) {
    this.guestLocal = guestLocal;
  }

  public @Nullable GuestLocalInput guestLocal() {
    return this.guestLocal.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent field is skipped, so an empty SupplementalInfoInput serializes to an empty
        // object.
        if (guestLocal.defined) {
          // A nested value is written through its own marshaller, while an explicit null is
          // written as null.
          writer.writeObject("guestLocal", guestLocal.value != null ? guestLocal.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SupplementalInfoInput) {
      SupplementalInfoInput that = (SupplementalInfoInput) o;
      return this.guestLocal.equals(that.guestLocal);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the wrapper's hash, computed on the first call and reused
    // afterwards.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= guestLocal.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<GuestLocalInput> guestLocal = Input.absent();

    /**
     * Input.fromNullable marks the field defined even for null, so guestLocal(null) sends an
     * explicit null instead of omitting the field.
     */
    public Builder guestLocal(@Nullable GuestLocalInput guestLocal) {
      this.guestLocal = Input.fromNullable(guestLocal);
      return this;
    }

    /**
     * A null wrapper makes checkNotNull throw, so the field always holds some Input.
     */
    public Builder guestLocalInput(@NonNull Input<GuestLocalInput> guestLocal) {
      this.guestLocal = Utils.checkNotNull(guestLocal, "guestLocal == null");
      return this;
    }

    /**
     * No field is required, so build() never throws.
     */
    public SupplementalInfoInput build() {
      return new SupplementalInfoInput(guestLocal);
    }
  }
}
