/*
 * Carries seven optional string values for a reservation's secure customer authentication and
 * turns them into a GraphQL input object for Apollo. A caller gets a Builder from builder(), calls
 * any of its setters and then build(). The result is immutable, and each field is an Input that
 * records both a value and whether it was set. marshaller() gives Apollo a callback that writes
 * only the set fields. equals and hashCode compare all seven Input wrappers, and the hash is
 * cached after it is first computed.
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

public final class ReservationSecureCustomerAuthenticationInfoInput implements InputType {
  /**
   * Each field is an Input wrapper with two states that matter here: absent leaves the key out of
   * the request, and defined with a null value sends an explicit null.
   */
  private final Input<String> cavv;

  private final Input<String> cavvAlgorithm;

  private final Input<String> eCommerceIndicator;

  private final Input<String> threeDAuthenticatedResponse;

  private final Input<String> threeDOfferedResponse;

  private final Input<String> threeDSVersion;

  private final Input<String> transactionId;

  /**
   * Cached hash, read only after $hashCodeMemoized turns true; both fields are volatile so another
   * thread sees the writes.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the wrappers as given, with no null checks. The Builder always passes non-null Inputs,
   * starting from absent. A direct caller passing null would make the accessors, marshal, equals
   * and hashCode throw NullPointerException.
   */
  public ReservationSecureCustomerAuthenticationInfoInput(Input<String> cavv,
      Input<String> cavvAlgorithm, Input<String> eCommerceIndicator,
      Input<String> threeDAuthenticatedResponse, Input<String> threeDOfferedResponse,
      Input<String> threeDSVersion, Input<String> transactionId) {
    this.cavv = cavv;
    this.cavvAlgorithm = cavvAlgorithm;
    this.eCommerceIndicator = eCommerceIndicator;
    this.threeDAuthenticatedResponse = threeDAuthenticatedResponse;
    this.threeDOfferedResponse = threeDOfferedResponse;
    this.threeDSVersion = threeDSVersion;
    this.transactionId = transactionId;
  }

  /**
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null. Only the marshaller sees that difference, through defined. The other six accessors
   * work the same way.
   */
  public @Nullable String cavv() {
    return this.cavv.value;
  }

  public @Nullable String cavvAlgorithm() {
    return this.cavvAlgorithm.value;
  }

  public @Nullable String eCommerceIndicator() {
    return this.eCommerceIndicator.value;
  }

  public @Nullable String threeDAuthenticatedResponse() {
    return this.threeDAuthenticatedResponse.value;
  }

  public @Nullable String threeDOfferedResponse() {
    return this.threeDOfferedResponse.value;
  }

  public @Nullable String threeDSVersion() {
    return this.threeDSVersion.value;
  }

  public @Nullable String transactionId() {
    return this.transactionId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads this object's final fields each time Apollo calls marshal,
    // writing keys in declaration order. An absent Input produces no key at all, while a defined
    // null is written as an explicit null.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (cavv.defined) {
          writer.writeString("cavv", cavv.value);
        }
        if (cavvAlgorithm.defined) {
          writer.writeString("cavvAlgorithm", cavvAlgorithm.value);
        }
        if (eCommerceIndicator.defined) {
          writer.writeString("eCommerceIndicator", eCommerceIndicator.value);
        }
        if (threeDAuthenticatedResponse.defined) {
          writer.writeString("threeDAuthenticatedResponse", threeDAuthenticatedResponse.value);
        }
        if (threeDOfferedResponse.defined) {
          writer.writeString("threeDOfferedResponse", threeDOfferedResponse.value);
        }
        if (threeDSVersion.defined) {
          writer.writeString("threeDSVersion", threeDSVersion.value);
        }
        if (transactionId.defined) {
          writer.writeString("transactionId", transactionId.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    // The same instance returns at once; a null argument or another class fails the instanceof
    // check and falls through to false.
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationSecureCustomerAuthenticationInfoInput) {
      ReservationSecureCustomerAuthenticationInfoInput that = (ReservationSecureCustomerAuthenticationInfoInput) o;
      // Compares the seven Input wrappers in declaration order and stops at the first mismatch, so
      // equality rests on each wrapper's own equals.
      return this.cavv.equals(that.cavv) && this.cavvAlgorithm.equals(that.cavvAlgorithm) && this.eCommerceIndicator.equals(that.eCommerceIndicator) && this.threeDAuthenticatedResponse.equals(that.threeDAuthenticatedResponse) && this.threeDOfferedResponse.equals(that.threeDOfferedResponse) && this.threeDSVersion.equals(that.threeDSVersion) && this.transactionId.equals(that.transactionId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed at most once per instance after the flag is set; the fields are final, so the
    // cached value cannot go stale.
    if (!$hashCodeMemoized) {
      // For each field in turn, multiplies by 1000003 and XORs in that field's hash. The first
      // step gives 1 * 1000003 = 1000003 before cavv's hash is mixed in; later multiplications
      // overflow and wrap silently, as int arithmetic does.
      int h = 1;
      h *= 1000003;
      h ^= cavv.hashCode();
      h *= 1000003;
      h ^= cavvAlgorithm.hashCode();
      h *= 1000003;
      h ^= eCommerceIndicator.hashCode();
      h *= 1000003;
      h ^= threeDAuthenticatedResponse.hashCode();
      h *= 1000003;
      h ^= threeDOfferedResponse.hashCode();
      h *= 1000003;
      h ^= threeDSVersion.hashCode();
      h *= 1000003;
      h ^= transactionId.hashCode();
      // The hash is stored before the flag is set, so a thread that reads the volatile flag as
      // true also sees the stored value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Starts every field as absent, so build() with no setter calls yields an object whose
   * marshaller writes no keys. Setters return this for chaining, and the last call for a field
   * wins.
   */
  public static final class Builder {
    private Input<String> cavv = Input.<String>absent();

    private Input<String> cavvAlgorithm = Input.<String>absent();

    private Input<String> eCommerceIndicator = Input.<String>absent();

    private Input<String> threeDAuthenticatedResponse = Input.<String>absent();

    private Input<String> threeDOfferedResponse = Input.<String>absent();

    private Input<String> threeDSVersion = Input.<String>absent();

    private Input<String> transactionId = Input.<String>absent();

    /**
     * Input.fromNullable marks the field defined even for null, so passing null sends an explicit
     * null instead of omitting the key. The other plain setters behave the same.
     */
    public Builder cavv(@Nullable String cavv) {
      this.cavv = Input.fromNullable(cavv);
      return this;
    }

    /**
     * Takes a ready Input, which lets a caller reset the field with Input.absent(). A null wrapper
     * makes Utils.checkNotNull throw a NullPointerException with the message "cavv == null". The
     * other Input setters follow the same pattern.
     */
    public Builder cavvInput(@NonNull Input<String> cavv) {
      this.cavv = Utils.checkNotNull(cavv, "cavv == null");
      return this;
    }

    public Builder cavvAlgorithm(@Nullable String cavvAlgorithm) {
      this.cavvAlgorithm = Input.fromNullable(cavvAlgorithm);
      return this;
    }

    public Builder cavvAlgorithmInput(@NonNull Input<String> cavvAlgorithm) {
      this.cavvAlgorithm = Utils.checkNotNull(cavvAlgorithm, "cavvAlgorithm == null");
      return this;
    }

    public Builder eCommerceIndicator(@Nullable String eCommerceIndicator) {
      this.eCommerceIndicator = Input.fromNullable(eCommerceIndicator);
      return this;
    }

    public Builder eCommerceIndicatorInput(@NonNull Input<String> eCommerceIndicator) {
      this.eCommerceIndicator = Utils.checkNotNull(eCommerceIndicator, "eCommerceIndicator == null");
      return this;
    }

    public Builder threeDAuthenticatedResponse(@Nullable String threeDAuthenticatedResponse) {
      this.threeDAuthenticatedResponse = Input.fromNullable(threeDAuthenticatedResponse);
      return this;
    }

    public Builder threeDAuthenticatedResponseInput(@NonNull Input<String> threeDAuthenticatedResponse) {
      this.threeDAuthenticatedResponse = Utils.checkNotNull(threeDAuthenticatedResponse, "threeDAuthenticatedResponse == null");
      return this;
    }

    public Builder threeDOfferedResponse(@Nullable String threeDOfferedResponse) {
      this.threeDOfferedResponse = Input.fromNullable(threeDOfferedResponse);
      return this;
    }

    public Builder threeDOfferedResponseInput(@NonNull Input<String> threeDOfferedResponse) {
      this.threeDOfferedResponse = Utils.checkNotNull(threeDOfferedResponse, "threeDOfferedResponse == null");
      return this;
    }

    public Builder threeDSVersion(@Nullable String threeDSVersion) {
      this.threeDSVersion = Input.fromNullable(threeDSVersion);
      return this;
    }

    public Builder threeDSVersionInput(@NonNull Input<String> threeDSVersion) {
      this.threeDSVersion = Utils.checkNotNull(threeDSVersion, "threeDSVersion == null");
      return this;
    }

    public Builder transactionId(@Nullable String transactionId) {
      this.transactionId = Input.fromNullable(transactionId);
      return this;
    }

    public Builder transactionIdInput(@NonNull Input<String> transactionId) {
      this.transactionId = Utils.checkNotNull(transactionId, "transactionId == null");
      return this;
    }

    /**
     * Hands the current wrappers to a new object. Later setter calls replace the builder's
     * references, so they do not change objects that were already built.
     */
    public ReservationSecureCustomerAuthenticationInfoInput build() {
      return new ReservationSecureCustomerAuthenticationInfoInput(cavv, cavvAlgorithm, eCommerceIndicator, threeDAuthenticatedResponse, threeDOfferedResponse, threeDSVersion, transactionId);
    }
  }
}
