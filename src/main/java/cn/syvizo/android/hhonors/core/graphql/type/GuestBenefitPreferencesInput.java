/*
 * Holds one benefit preference as GraphQL input. benefitId and brandCode are required and always
 * written, while benefitGroup and benefitValue are Input wrappers written only when defined.
 * Builder collects the values, build checks that brandCode is set, and the marshaller emits the
 * fields in a fixed order.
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

public final class GuestBenefitPreferencesInput implements InputType {
  private final Input<String> benefitGroup;

  /**
   * This is a primitive, so it can never be absent or null; if Builder never sets it, it reaches
   * the output as 0.
   */
  private final int benefitId;

  private final Input<String> benefitValue;

  /**
   * This field is required. Builder.build checks it, but the constructor does not, so code calling
   * the constructor directly must pass a non-null string.
   */
  @NonNull
  private final String brandCode;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public GuestBenefitPreferencesInput(Input<String> benefitGroup, int benefitId,
      Input<String> benefitValue, @NonNull String brandCode) {
    this.benefitGroup = benefitGroup;
    this.benefitId = benefitId;
    this.benefitValue = benefitValue;
    this.brandCode = brandCode;
  }

  @Nullable
  public String benefitGroup() {
    return this.benefitGroup.value;
  }

  public int benefitId() {
    return this.benefitId;
  }

  @Nullable
  public String benefitValue() {
    return this.benefitValue.value;
  }

  @NonNull
  public String brandCode() {
    return this.brandCode;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (GuestBenefitPreferencesInput.this.benefitGroup.defined) {
          writer.writeString("benefitGroup", GuestBenefitPreferencesInput.this.benefitGroup.value);
        }
        // Written unconditionally, unlike the wrapped fields, so the benefitId key is present in
        // every marshalled object.
        writer.writeInt("benefitId", GuestBenefitPreferencesInput.this.benefitId);
        if (GuestBenefitPreferencesInput.this.benefitValue.defined) {
          writer.writeString("benefitValue", GuestBenefitPreferencesInput.this.benefitValue.value);
        }
        writer.writeString("brandCode", GuestBenefitPreferencesInput.this.brandCode);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuestBenefitPreferencesInput) {
      GuestBenefitPreferencesInput that = (GuestBenefitPreferencesInput) o;
      // benefitId is compared with == as a primitive, and the other three fields with equals. This
      // relies on brandCode being non-null on this side.
      return this.benefitGroup.equals(that.benefitGroup) && this.benefitId == that.benefitId && this.benefitValue.equals(that.benefitValue) && this.brandCode.equals(that.brandCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= benefitGroup.hashCode();
      h *= 1000003;
      // The int serves as its own hash, so it is XORed in without a hashCode call, giving the same
      // result as Integer.hashCode for that value.
      h ^= benefitId;
      h *= 1000003;
      h ^= benefitValue.hashCode();
      h *= 1000003;
      h ^= brandCode.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> benefitGroup = Input.absent();

    /**
     * Defaults to 0 if benefitId is never called, and build cannot tell that apart from an
     * explicit 0.
     */
    private int benefitId;

    private Input<String> benefitValue = Input.absent();

    @NonNull
    private String brandCode;

    public Builder benefitGroup(@Nullable String benefitGroup) {
      this.benefitGroup = Input.fromNullable(benefitGroup);
      return this;
    }

    public Builder benefitGroupInput(@NonNull Input<String> benefitGroup) {
      this.benefitGroup = Utils.checkNotNull(benefitGroup, "benefitGroup == null");
      return this;
    }

    public Builder benefitId(int benefitId) {
      this.benefitId = benefitId;
      return this;
    }

    public Builder benefitValue(@Nullable String benefitValue) {
      this.benefitValue = Input.fromNullable(benefitValue);
      return this;
    }

    public Builder benefitValueInput(@NonNull Input<String> benefitValue) {
      this.benefitValue = Utils.checkNotNull(benefitValue, "benefitValue == null");
      return this;
    }

    public Builder brandCode(@NonNull String brandCode) {
      this.brandCode = brandCode;
      return this;
    }

    public GuestBenefitPreferencesInput build() {
      // Only brandCode is checked, because benefitId has a default and the wrappers start absent.
      // A Builder that never set brandCode fails here rather than at marshal time.
      Utils.checkNotNull(brandCode, "brandCode == null");
      return new GuestBenefitPreferencesInput(benefitGroup, benefitId, benefitValue, brandCode);
    }
  }
}
