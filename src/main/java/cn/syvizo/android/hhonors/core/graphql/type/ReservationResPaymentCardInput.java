/*
 * Represents one payment card as a GraphQL input object and writes it out through Apollo's input
 * marshaller. Card code, expiry date and card number are plain strings that build() requires. The
 * other nine fields are wrapped in Input, so "not set" stays distinct from "set to null". Callers
 * get a Builder from builder(), set fields, and call build(), which yields an object whose fields
 * are all final. marshaller() then writes the three required fields every time and each optional
 * field only when its Input is defined. equals and hashCode cover all twelve fields in the same
 * order, so equal objects produce equal hashes.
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

public final class ReservationResPaymentCardInput implements InputType {
  @NonNull
  private final String cardCode;
  @NonNull
  private final String cardExpireDate;
  private final Input<String> cardHolderAddress;
  @NonNull
  private final String cardNumber;
  private final Input<Integer> cvv;
  private final Input<String> postalCode;
  private final Input<ReservationSecureCustomerAuthenticationInfoInput> secureCustomerAuthenticationInfo;
  private final Input<String> cardHolderFirstName;
  private final Input<String> cardHolderLastName;
  private final Input<String> cardHolderName;
  private final Input<Integer> cardIssueNumber;
  private final Input<String> cardStartDate;
  /**
   * Set only after $hashCode has been stored, so hashCode() runs its mixing loop once per object.
   * The cache stays valid because every field is final, as long as the wrapped values themselves
   * do not change.
   */
  private transient volatile boolean $hashCodeMemoized;
  private transient volatile int $hashCode;

  /**
   * Performs no checks itself: build() is what rejects null required strings. Every Input argument
   * must also be a non-null reference, because the getters read .value and the marshaller reads
   * .defined, and a null wrapper would throw there instead of here.
   */
  public ReservationResPaymentCardInput(@NonNull String cardCode, @NonNull String cardExpireDate,
      Input<String> cardHolderAddress, @NonNull String cardNumber, Input<Integer> cvv,
      Input<String> postalCode,
      Input<ReservationSecureCustomerAuthenticationInfoInput> secureCustomerAuthenticationInfo,
      Input<String> cardHolderFirstName, Input<String> cardHolderLastName,
      Input<String> cardHolderName, Input<Integer> cardIssueNumber, Input<String> cardStartDate) {
    this.cardCode = cardCode;
    this.cardExpireDate = cardExpireDate;
    this.cardHolderAddress = cardHolderAddress;
    this.cardNumber = cardNumber;
    this.cvv = cvv;
    this.postalCode = postalCode;
    this.secureCustomerAuthenticationInfo = secureCustomerAuthenticationInfo;
    this.cardHolderFirstName = cardHolderFirstName;
    this.cardHolderLastName = cardHolderLastName;
    this.cardHolderName = cardHolderName;
    this.cardIssueNumber = cardIssueNumber;
    this.cardStartDate = cardStartDate;
  }

  @NonNull
  public String cardCode() {
    return this.cardCode;
  }

  @NonNull
  public String cardExpireDate() {
    return this.cardExpireDate;
  }

  /**
   * Returns null both when the field was never set and when it was set to null explicitly. Only
   * the marshaller, through .defined, sees the difference; the other optional getters below behave
   * the same way.
   */
  @Nullable
  public String cardHolderAddress() {
    return this.cardHolderAddress.value;
  }

  @NonNull
  public String cardNumber() {
    return this.cardNumber;
  }

  @Nullable
  public Integer cvv() {
    return this.cvv.value;
  }

  @Nullable
  public String postalCode() {
    return this.postalCode.value;
  }

  @Nullable
  public ReservationSecureCustomerAuthenticationInfoInput secureCustomerAuthenticationInfo() {
    return this.secureCustomerAuthenticationInfo.value;
  }

  @Nullable
  public String cardHolderFirstName() {
    return this.cardHolderFirstName.value;
  }

  @Nullable
  public String cardHolderLastName() {
    return this.cardHolderLastName.value;
  }

  @Nullable
  public String cardHolderName() {
    return this.cardHolderName.value;
  }

  @Nullable
  public Integer cardIssueNumber() {
    return this.cardIssueNumber.value;
  }

  @Nullable
  public String cardStartDate() {
    return this.cardStartDate.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the outer object's fields when marshal runs, not when
    // marshaller() is called. Because those fields are final, repeated calls write the same
    // output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The three required fields are written unconditionally; build() has already guaranteed
        // that they are non-null.
        writer.writeString("cardCode", cardCode);
        writer.writeString("cardExpireDate", cardExpireDate);
        // An absent Input is skipped entirely, while a defined Input with a null value still
        // writes the key with null. For example, Builder.cvv(null) goes through
        // Input.fromNullable, which marks the Input defined, so "cvv" is sent as null; never
        // calling cvv leaves Input.absent() and omits the key.
        if (ReservationResPaymentCardInput.this.cardHolderAddress.defined) {
          writer.writeString("cardHolderAddress", ReservationResPaymentCardInput.this.cardHolderAddress.value);
        }
        writer.writeString("cardNumber", cardNumber);
        if (ReservationResPaymentCardInput.this.cvv.defined) {
          writer.writeInt("cvv", ReservationResPaymentCardInput.this.cvv.value);
        }
        if (ReservationResPaymentCardInput.this.postalCode.defined) {
          writer.writeString("postalCode", ReservationResPaymentCardInput.this.postalCode.value);
        }
        if (ReservationResPaymentCardInput.this.secureCustomerAuthenticationInfo.defined) {
          // The nested input is marshalled through its own marshaller(). A defined-but-null value
          // passes a null marshaller so that the key is written as null rather than dropped.
          writer.writeObject("secureCustomerAuthenticationInfo", ReservationResPaymentCardInput.this.secureCustomerAuthenticationInfo.value != null ? ReservationResPaymentCardInput.this.secureCustomerAuthenticationInfo.value.marshaller() : null);
        }
        if (ReservationResPaymentCardInput.this.cardHolderFirstName.defined) {
          writer.writeString("cardHolderFirstName", ReservationResPaymentCardInput.this.cardHolderFirstName.value);
        }
        if (ReservationResPaymentCardInput.this.cardHolderLastName.defined) {
          writer.writeString("cardHolderLastName", ReservationResPaymentCardInput.this.cardHolderLastName.value);
        }
        if (ReservationResPaymentCardInput.this.cardHolderName.defined) {
          writer.writeString("cardHolderName", ReservationResPaymentCardInput.this.cardHolderName.value);
        }
        if (ReservationResPaymentCardInput.this.cardIssueNumber.defined) {
          writer.writeInt("cardIssueNumber", ReservationResPaymentCardInput.this.cardIssueNumber.value);
        }
        if (ReservationResPaymentCardInput.this.cardStartDate.defined) {
          writer.writeString("cardStartDate", ReservationResPaymentCardInput.this.cardStartDate.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also rejects null. Because the class is final, no subclass can make the
    // comparison asymmetric.
    if (o instanceof ReservationResPaymentCardInput) {
      ReservationResPaymentCardInput that = (ReservationResPaymentCardInput) o;
      // The optional fields are compared as whole Input wrappers through their own equals, not
      // through the unwrapped values the getters return.
      return this.cardCode.equals(that.cardCode)
       && this.cardExpireDate.equals(that.cardExpireDate)
       && this.cardHolderAddress.equals(that.cardHolderAddress)
       && this.cardNumber.equals(that.cardNumber)
       && this.cvv.equals(that.cvv)
       && this.postalCode.equals(that.postalCode)
       && this.secureCustomerAuthenticationInfo.equals(that.secureCustomerAuthenticationInfo)
       && this.cardHolderFirstName.equals(that.cardHolderFirstName)
       && this.cardHolderLastName.equals(that.cardHolderLastName)
       && this.cardHolderName.equals(that.cardHolderName)
       && this.cardIssueNumber.equals(that.cardIssueNumber)
       && this.cardStartDate.equals(that.cardStartDate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in the
    // same order equals uses. For example, a cardCode whose hash is 65 gives 1000003 ^ 65 = 999938
    // before the next multiply. Later multiplications overflow and wrap, which only scrambles the
    // bits further.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= cardCode.hashCode();
      h *= 1000003;
      h ^= cardExpireDate.hashCode();
      h *= 1000003;
      h ^= cardHolderAddress.hashCode();
      h *= 1000003;
      h ^= cardNumber.hashCode();
      h *= 1000003;
      h ^= cvv.hashCode();
      h *= 1000003;
      h ^= postalCode.hashCode();
      h *= 1000003;
      h ^= secureCustomerAuthenticationInfo.hashCode();
      h *= 1000003;
      h ^= cardHolderFirstName.hashCode();
      h *= 1000003;
      h ^= cardHolderLastName.hashCode();
      h *= 1000003;
      h ^= cardHolderName.hashCode();
      h *= 1000003;
      h ^= cardIssueNumber.hashCode();
      h *= 1000003;
      h ^= cardStartDate.hashCode();
      // The value is stored before the volatile flag is set, so a thread that sees the flag as
      // true also sees the finished hash rather than the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Required strings start as null and are checked only in build(). Optional fields start as
   * Input.absent(), so any optional setter never called leaves that key out of the marshalled
   * output.
   */
  public static final class Builder {
    @NonNull
    private String cardCode;

    @NonNull
    private String cardExpireDate;

    private Input<String> cardHolderAddress = Input.absent();

    @NonNull
    private String cardNumber;

    private Input<Integer> cvv = Input.absent();

    private Input<String> postalCode = Input.absent();

    private Input<ReservationSecureCustomerAuthenticationInfoInput> secureCustomerAuthenticationInfo = Input.absent();

    private Input<String> cardHolderFirstName = Input.absent();

    private Input<String> cardHolderLastName = Input.absent();

    private Input<String> cardHolderName = Input.absent();

    private Input<Integer> cardIssueNumber = Input.absent();

    private Input<String> cardStartDate = Input.absent();

    /**
     * Accepts null without complaint. A null card code is only reported when build() runs, as are
     * nulls for the other two required fields.
     */
    public Builder cardCode(@NonNull String cardCode) {
      this.cardCode = cardCode;
      return this;
    }

    public Builder cardExpireDate(@NonNull String cardExpireDate) {
      this.cardExpireDate = cardExpireDate;
      return this;
    }

    /**
     * Wraps the argument with Input.fromNullable, so passing null marks the field as an explicit
     * null that will be sent, not as unset.
     */
    public Builder cardHolderAddress(@Nullable String cardHolderAddress) {
      this.cardHolderAddress = Input.fromNullable(cardHolderAddress);
      return this;
    }

    /**
     * Takes a prebuilt Input, for example Input.absent() to clear a value set earlier. It rejects
     * a null wrapper at once, because a null Input would otherwise fail later in a getter or the
     * marshaller. Each other optional field has the same pair of setters.
     */
    public Builder cardHolderAddressInput(@NonNull Input<String> cardHolderAddress) {
      this.cardHolderAddress = Utils.checkNotNull(cardHolderAddress, "cardHolderAddress == null");
      return this;
    }

    public Builder cardNumber(@NonNull String cardNumber) {
      this.cardNumber = cardNumber;
      return this;
    }

    public Builder cvv(@Nullable Integer cvv) {
      this.cvv = Input.fromNullable(cvv);
      return this;
    }

    public Builder cvvInput(@NonNull Input<Integer> cvv) {
      this.cvv = Utils.checkNotNull(cvv, "cvv == null");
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
     * Holds the nested object by reference. Its content is marshalled only when the finished
     * input's marshaller runs.
     */
    public Builder secureCustomerAuthenticationInfo(@Nullable ReservationSecureCustomerAuthenticationInfoInput secureCustomerAuthenticationInfo) {
      this.secureCustomerAuthenticationInfo = Input.fromNullable(secureCustomerAuthenticationInfo);
      return this;
    }

    public Builder secureCustomerAuthenticationInfoInput(@NonNull Input<ReservationSecureCustomerAuthenticationInfoInput> secureCustomerAuthenticationInfo) {
      this.secureCustomerAuthenticationInfo = Utils.checkNotNull(secureCustomerAuthenticationInfo, "secureCustomerAuthenticationInfo == null");
      return this;
    }

    public Builder cardHolderFirstName(@Nullable String cardHolderFirstName) {
      this.cardHolderFirstName = Input.fromNullable(cardHolderFirstName);
      return this;
    }

    public Builder cardHolderFirstNameInput(@NonNull Input<String> cardHolderFirstName) {
      this.cardHolderFirstName = Utils.checkNotNull(cardHolderFirstName, "cardHolderFirstName == null");
      return this;
    }

    public Builder cardHolderLastName(@Nullable String cardHolderLastName) {
      this.cardHolderLastName = Input.fromNullable(cardHolderLastName);
      return this;
    }

    public Builder cardHolderLastNameInput(@NonNull Input<String> cardHolderLastName) {
      this.cardHolderLastName = Utils.checkNotNull(cardHolderLastName, "cardHolderLastName == null");
      return this;
    }

    public Builder cardHolderName(@Nullable String cardHolderName) {
      this.cardHolderName = Input.fromNullable(cardHolderName);
      return this;
    }

    public Builder cardHolderNameInput(@NonNull Input<String> cardHolderName) {
      this.cardHolderName = Utils.checkNotNull(cardHolderName, "cardHolderName == null");
      return this;
    }

    public Builder cardIssueNumber(@Nullable Integer cardIssueNumber) {
      this.cardIssueNumber = Input.fromNullable(cardIssueNumber);
      return this;
    }

    public Builder cardIssueNumberInput(@NonNull Input<Integer> cardIssueNumber) {
      this.cardIssueNumber = Utils.checkNotNull(cardIssueNumber, "cardIssueNumber == null");
      return this;
    }

    public Builder cardStartDate(@Nullable String cardStartDate) {
      this.cardStartDate = Input.fromNullable(cardStartDate);
      return this;
    }

    public Builder cardStartDateInput(@NonNull Input<String> cardStartDate) {
      this.cardStartDate = Utils.checkNotNull(cardStartDate, "cardStartDate == null");
      return this;
    }

    /**
     * Fails with the named message on the first missing required field, checked in the order code,
     * expiry date, number. The builder keeps its state, so calling build() again returns another
     * object with the same field values.
     */
    public ReservationResPaymentCardInput build() {
      Utils.checkNotNull(cardCode, "cardCode == null");
      Utils.checkNotNull(cardExpireDate, "cardExpireDate == null");
      Utils.checkNotNull(cardNumber, "cardNumber == null");
      return new ReservationResPaymentCardInput(cardCode, cardExpireDate, cardHolderAddress, cardNumber, cvv, postalCode, secureCustomerAuthenticationInfo, cardHolderFirstName, cardHolderLastName, cardHolderName, cardIssueNumber, cardStartDate);
    }
  }
}
