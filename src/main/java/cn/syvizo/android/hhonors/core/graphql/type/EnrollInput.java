/*
 * Holds the enrollment request object sent as a GraphQL input: three required nested objects
 * (address, email, name) plus eleven optional values wrapped in Apollo Input, so that "not sent"
 * and "sent as null" stay distinct. Callers build it through the nested Builder, which starts
 * every optional field as absent and checks the three required ones only in build. The marshaller
 * walks the fields in a fixed order and hands each one to an InputFieldWriter. Nested objects are
 * passed to their own marshallers, and any optional field whose Input is not defined is skipped.
 * Instances are immutable, and equals and a lazily cached hashCode cover all fourteen fields.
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

public final class EnrollInput implements InputType {
  /**
   * Required field that the marshaller writes unconditionally; the constructor does not check it,
   * so only Builder.build guarantees it is non-null.
   */
  private final @NonNull EnrollAddressInput address;

  /**
   * Optional fields are Input wrappers: an absent Input leaves the key out of the request, while a
   * defined Input holding null makes the writer emit an explicit null.
   */
  private final Input<EnrollPhoneInput> phone;

  private final Input<String> password;

  private final @NonNull EnrollEmailInput email;

  private final @NonNull EnrollNameInput name;

  private final Input<EnrollNameInput> cnName;

  private final Input<String> code;

  private final Input<String> preferredLanguage;

  private final Input<String> formId;

  private final Input<Boolean> hiltonMarketing;

  private final Input<Boolean> personalizedOffers;

  private final Input<Boolean> grandVacations;

  private final Input<Boolean> thirdParty;

  private final Input<String> enrollSourceCode;

  /**
   * The cached hash and its flag are transient, which keeps them out of Java serialization, and
   * volatile, so a value written by one thread is visible to others.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the arguments as given without null checks. Callers that bypass the Builder must pass
   * non-null Input wrappers, because the accessors and the marshaller dereference them; pass
   * Input.absent() to omit a field.
   */
  public EnrollInput(@NonNull EnrollAddressInput address, Input<EnrollPhoneInput> phone,
      Input<String> password, @NonNull EnrollEmailInput email, @NonNull EnrollNameInput name,
      Input<EnrollNameInput> cnName, Input<String> code, Input<String> preferredLanguage,
      Input<String> formId, Input<Boolean> hiltonMarketing, Input<Boolean> personalizedOffers,
      Input<Boolean> grandVacations, Input<Boolean> thirdParty, Input<String> enrollSourceCode) {
    this.address = address;
    this.phone = phone;
    this.password = password;
    this.email = email;
    this.name = name;
    this.cnName = cnName;
    this.code = code;
    this.preferredLanguage = preferredLanguage;
    this.formId = formId;
    this.hiltonMarketing = hiltonMarketing;
    this.personalizedOffers = personalizedOffers;
    this.grandVacations = grandVacations;
    this.thirdParty = thirdParty;
    this.enrollSourceCode = enrollSourceCode;
  }

  public @NonNull EnrollAddressInput address() {
    return this.address;
  }

  /**
   * Returns null both when phone was never set and when it was explicitly set to null; only the
   * marshaller sees the difference, through the wrapper's defined flag.
   */
  public @Nullable EnrollPhoneInput phone() {
    return this.phone.value;
  }

  public @Nullable String password() {
    return this.password.value;
  }

  public @NonNull EnrollEmailInput email() {
    return this.email;
  }

  public @NonNull EnrollNameInput name() {
    return this.name;
  }

  public @Nullable EnrollNameInput cnName() {
    return this.cnName.value;
  }

  public @Nullable String code() {
    return this.code.value;
  }

  public @Nullable String preferredLanguage() {
    return this.preferredLanguage.value;
  }

  public @Nullable String formId() {
    return this.formId.value;
  }

  public @Nullable Boolean hiltonMarketing() {
    return this.hiltonMarketing.value;
  }

  public @Nullable Boolean personalizedOffers() {
    return this.personalizedOffers.value;
  }

  public @Nullable Boolean grandVacations() {
    return this.grandVacations.value;
  }

  public @Nullable Boolean thirdParty() {
    return this.thirdParty.value;
  }

  public @Nullable String enrollSourceCode() {
    return this.enrollSourceCode.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller closes over this instance's final fields, so running it more than
    // once writes the same keys and values each time.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required nested objects are written on every call; a null address here would throw
        // NullPointerException, which build rules out.
        writer.writeObject("address", address.marshaller());
        // A defined-but-null phone becomes an explicit null object, while an absent phone writes
        // no key at all. For example, builder().phone(null) sends phone as null, whereas never
        // calling phone(...) omits it.
        if (phone.defined) {
          writer.writeObject("phone", phone.value != null ? phone.value.marshaller() : null);
        }
        if (password.defined) {
          writer.writeString("password", password.value);
        }
        // Keys are written in declaration order, with required and optional fields interleaved, so
        // reordering these blocks changes the serialized key order.
        writer.writeObject("email", email.marshaller());
        writer.writeObject("name", name.marshaller());
        if (cnName.defined) {
          writer.writeObject("cnName", cnName.value != null ? cnName.value.marshaller() : null);
        }
        if (code.defined) {
          writer.writeString("code", code.value);
        }
        if (preferredLanguage.defined) {
          writer.writeString("preferredLanguage", preferredLanguage.value);
        }
        if (formId.defined) {
          writer.writeString("formId", formId.value);
        }
        if (hiltonMarketing.defined) {
          // writeBoolean receives the boxed Boolean, so a defined null flag is passed through as
          // null rather than unboxed to false.
          writer.writeBoolean("hiltonMarketing", hiltonMarketing.value);
        }
        if (personalizedOffers.defined) {
          writer.writeBoolean("personalizedOffers", personalizedOffers.value);
        }
        if (grandVacations.defined) {
          writer.writeBoolean("grandVacations", grandVacations.value);
        }
        if (thirdParty.defined) {
          writer.writeBoolean("thirdParty", thirdParty.value);
        }
        if (enrollSourceCode.defined) {
          writer.writeString("enrollSourceCode", enrollSourceCode.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnrollInput) {
      EnrollInput that = (EnrollInput) o;
      // Optional fields are compared as Input wrappers rather than as their unwrapped values, so
      // equality follows Input.equals for each of the eleven optional fields.
      return this.address.equals(that.address)
       && this.phone.equals(that.phone)
       && this.password.equals(that.password)
       && this.email.equals(that.email)
       && this.name.equals(that.name)
       && this.cnName.equals(that.cnName)
       && this.code.equals(that.code)
       && this.preferredLanguage.equals(that.preferredLanguage)
       && this.formId.equals(that.formId)
       && this.hiltonMarketing.equals(that.hiltonMarketing)
       && this.personalizedOffers.equals(that.personalizedOffers)
       && this.grandVacations.equals(that.grandVacations)
       && this.thirdParty.equals(that.thirdParty)
       && this.enrollSourceCode.equals(that.enrollSourceCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once, on the first call; if two threads race, both compute the same
    // value, because every field it reads is final.
    if (!$hashCodeMemoized) {
      // Starting at 1, each step multiplies by the prime 1000003 and XORs in the next field's
      // hash, and int overflow wraps silently. Field order matters, so listing two fields the
      // other way round changes the result.
      int h = 1;
      h *= 1000003;
      h ^= this.address.hashCode();
      h *= 1000003;
      h ^= this.phone.hashCode();
      h *= 1000003;
      h ^= this.password.hashCode();
      h *= 1000003;
      h ^= this.email.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.cnName.hashCode();
      h *= 1000003;
      h ^= this.code.hashCode();
      h *= 1000003;
      h ^= this.preferredLanguage.hashCode();
      h *= 1000003;
      h ^= this.formId.hashCode();
      h *= 1000003;
      h ^= this.hiltonMarketing.hashCode();
      h *= 1000003;
      h ^= this.personalizedOffers.hashCode();
      h *= 1000003;
      h ^= this.grandVacations.hashCode();
      h *= 1000003;
      h ^= this.thirdParty.hashCode();
      h *= 1000003;
      h ^= this.enrollSourceCode.hashCode();
      // The value is stored before the flag. Because both are volatile, a thread that sees the
      // flag set also sees the finished hash, never the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unsynchronized, mutable accumulator: each setter returns this for chaining, and a later call
   * for the same field overwrites an earlier one.
   */
  public static final class Builder {
    /**
     * Required fields start null and are checked only in build, so the setters accept null and the
     * failure surfaces when building.
     */
    private @NonNull EnrollAddressInput address;

    /**
     * Optional fields start absent, so any field left unset is omitted from the marshalled
     * request.
     */
    private Input<EnrollPhoneInput> phone = Input.absent();

    private Input<String> password = Input.absent();

    private @NonNull EnrollEmailInput email;

    private @NonNull EnrollNameInput name;

    private Input<EnrollNameInput> cnName = Input.absent();

    private Input<String> code = Input.absent();

    private Input<String> preferredLanguage = Input.absent();

    private Input<String> formId = Input.absent();

    private Input<Boolean> hiltonMarketing = Input.absent();

    private Input<Boolean> personalizedOffers = Input.absent();

    private Input<Boolean> grandVacations = Input.absent();

    private Input<Boolean> thirdParty = Input.absent();

    private Input<String> enrollSourceCode = Input.absent();

    public Builder() {
    }

    public Builder address(@NonNull EnrollAddressInput address) {
      this.address = address;
      return this;
    }

    /**
     * Plain setters wrap the value with Input.fromNullable, which marks it defined even when it is
     * null; passing null therefore sends an explicit null rather than omitting the field.
     */
    public Builder phone(@Nullable EnrollPhoneInput phone) {
      this.phone = Input.fromNullable(phone);
      return this;
    }

    /**
     * The Input variants take a ready-made wrapper, for example Input.absent() to undo an earlier
     * setter call, and reject a null wrapper with NullPointerException through Utils.checkNotNull.
     */
    public Builder phoneInput(@NonNull Input<EnrollPhoneInput> phone) {
      this.phone = Utils.checkNotNull(phone, "phone == null");
      return this;
    }

    public Builder password(@Nullable String password) {
      this.password = Input.fromNullable(password);
      return this;
    }

    public Builder passwordInput(@NonNull Input<String> password) {
      this.password = Utils.checkNotNull(password, "password == null");
      return this;
    }

    public Builder email(@NonNull EnrollEmailInput email) {
      this.email = email;
      return this;
    }

    public Builder name(@NonNull EnrollNameInput name) {
      this.name = name;
      return this;
    }

    public Builder cnName(@Nullable EnrollNameInput cnName) {
      this.cnName = Input.fromNullable(cnName);
      return this;
    }

    public Builder cnNameInput(@NonNull Input<EnrollNameInput> cnName) {
      this.cnName = Utils.checkNotNull(cnName, "cnName == null");
      return this;
    }

    public Builder code(@Nullable String code) {
      this.code = Input.fromNullable(code);
      return this;
    }

    public Builder codeInput(@NonNull Input<String> code) {
      this.code = Utils.checkNotNull(code, "code == null");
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

    public Builder formId(@Nullable String formId) {
      this.formId = Input.fromNullable(formId);
      return this;
    }

    public Builder formIdInput(@NonNull Input<String> formId) {
      this.formId = Utils.checkNotNull(formId, "formId == null");
      return this;
    }

    public Builder hiltonMarketing(@Nullable Boolean hiltonMarketing) {
      this.hiltonMarketing = Input.fromNullable(hiltonMarketing);
      return this;
    }

    public Builder hiltonMarketingInput(@NonNull Input<Boolean> hiltonMarketing) {
      this.hiltonMarketing = Utils.checkNotNull(hiltonMarketing, "hiltonMarketing == null");
      return this;
    }

    public Builder personalizedOffers(@Nullable Boolean personalizedOffers) {
      this.personalizedOffers = Input.fromNullable(personalizedOffers);
      return this;
    }

    public Builder personalizedOffersInput(@NonNull Input<Boolean> personalizedOffers) {
      this.personalizedOffers = Utils.checkNotNull(personalizedOffers, "personalizedOffers == null");
      return this;
    }

    public Builder grandVacations(@Nullable Boolean grandVacations) {
      this.grandVacations = Input.fromNullable(grandVacations);
      return this;
    }

    public Builder grandVacationsInput(@NonNull Input<Boolean> grandVacations) {
      this.grandVacations = Utils.checkNotNull(grandVacations, "grandVacations == null");
      return this;
    }

    public Builder thirdParty(@Nullable Boolean thirdParty) {
      this.thirdParty = Input.fromNullable(thirdParty);
      return this;
    }

    public Builder thirdPartyInput(@NonNull Input<Boolean> thirdParty) {
      this.thirdParty = Utils.checkNotNull(thirdParty, "thirdParty == null");
      return this;
    }

    public Builder enrollSourceCode(@Nullable String enrollSourceCode) {
      this.enrollSourceCode = Input.fromNullable(enrollSourceCode);
      return this;
    }

    public Builder enrollSourceCodeInput(@NonNull Input<String> enrollSourceCode) {
      this.enrollSourceCode = Utils.checkNotNull(enrollSourceCode, "enrollSourceCode == null");
      return this;
    }

    /**
     * Fails fast with NullPointerException naming the first missing required field, checked in the
     * order address, email, name. The Input fields need no check, because they start absent and no
     * setter stores a null wrapper.
     */
    public EnrollInput build() {
      Utils.checkNotNull(address, "address == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(name, "name == null");
      return new EnrollInput(address, phone, password, email, name, cnName, code, preferredLanguage, formId, hiltonMarketing, personalizedOffers, grandVacations, thirdParty, enrollSourceCode);
    }
  }
}
