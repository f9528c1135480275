/*
 * Represents a guest's business-travel and leisure-travel flags and preferred language as a
 * GraphQL input object. All three fields are optional Input wrappers, so the marshaller writes
 * only the ones a caller defined, and a builder with nothing set produces an input that writes no
 * keys. Equality and a hash computed once compare the wrappers rather than the unwrapped values.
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

public final class GuestPersonalizationsInput implements InputType {
  private final Input<Boolean> businessTravel;

  private final Input<Boolean> leisureTravel;

  private final Input<String> preferredLanguage;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  public GuestPersonalizationsInput(Input<Boolean> businessTravel, Input<Boolean> leisureTravel,
      Input<String> preferredLanguage) {
    this.businessTravel = businessTravel;
    this.leisureTravel = leisureTravel;
    this.preferredLanguage = preferredLanguage;
  }

  /**
   * Returns null both for an unset flag and for one set to null, so the boxed Boolean must be
   * null-checked before unboxing.
   */
  public @Nullable Boolean businessTravel() {
    return this.businessTravel.value;
  }

  public @Nullable Boolean leisureTravel() {
    return this.leisureTravel.value;
  }

  public @Nullable String preferredLanguage() {
    return this.preferredLanguage.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (businessTravel.defined) {
          // The Boolean handed to writeBoolean can be null here, because businessTravel(null)
          // leaves the field defined with a null value.
          writer.writeBoolean("businessTravel", businessTravel.value);
        }
        if (leisureTravel.defined) {
          writer.writeBoolean("leisureTravel", leisureTravel.value);
        }
        if (preferredLanguage.defined) {
          writer.writeString("preferredLanguage", preferredLanguage.value);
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
    if (o instanceof GuestPersonalizationsInput) {
      GuestPersonalizationsInput that = (GuestPersonalizationsInput) o;
      return this.businessTravel.equals(that.businessTravel)
       && this.leisureTravel.equals(that.leisureTravel)
       && this.preferredLanguage.equals(that.preferredLanguage);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Cached after the first call. With h = 1 the first multiply gives 1000003, which is XORed
    // with businessTravel's hash and then multiplied again before each later field, so the two
    // flags do not contribute symmetrically.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= businessTravel.hashCode();
      h *= 1000003;
      h ^= leisureTravel.hashCode();
      h *= 1000003;
      h ^= preferredLanguage.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    /**
     * Absent by default, so fields the caller never touches are left out rather than sent as null.
     */
    private Input<Boolean> businessTravel = Input.absent();

    private Input<Boolean> leisureTravel = Input.absent();

    private Input<String> preferredLanguage = Input.absent();

    public Builder businessTravel(@Nullable Boolean businessTravel) {
      this.businessTravel = Input.fromNullable(businessTravel);
      return this;
    }

    public Builder businessTravelInput(@NonNull Input<Boolean> businessTravel) {
      // Accepts a ready Input, such as Input.absent() to clear an earlier setting; a null wrapper
      // throws here.
      this.businessTravel = Utils.checkNotNull(businessTravel, "businessTravel == null");
      return this;
    }

    public Builder leisureTravel(@Nullable Boolean leisureTravel) {
      this.leisureTravel = Input.fromNullable(leisureTravel);
      return this;
    }

    public Builder leisureTravelInput(@NonNull Input<Boolean> leisureTravel) {
      this.leisureTravel = Utils.checkNotNull(leisureTravel, "leisureTravel == null");
      return this;
    }

    public Builder preferredLanguage(@Nullable String preferredLanguage) {
      this.preferredLanguage = Input.fromNullable(preferredLanguage);
      return this;
    }

    public Builder preferredLanguageInput(@NonNull Input<String> preferredLanguage) {
      this.preferredLanguage = Utils.checkNotNull(preferredLanguage, "preferredLanguage == null");
      return this;
    }

    public GuestPersonalizationsInput build() {
      // There are no required fields, so build() performs no checks.
      return new GuestPersonalizationsInput(businessTravel, leisureTravel, preferredLanguage);
    }
  }
}
