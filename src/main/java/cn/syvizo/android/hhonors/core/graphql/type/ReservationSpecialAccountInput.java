/*
 * Holds four optional account-number strings for a reservation and turns them into a GraphQL input
 * object for Apollo. A Builder starts with every field absent. Its setters wrap values in Input,
 * and build() passes those wrappers to the immutable object. The marshaller writes only fields
 * whose Input is defined. equals compares all four wrappers, and hashCode mixes them once and
 * caches the result.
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

public final class ReservationSpecialAccountInput implements InputType {
  /**
   * An absent wrapper omits this key from the request; a defined wrapper holding null sends an
   * explicit null.
   */
  private final Input<String> aaaNumber;

  private final Input<String> aarpNumber;

  private final Input<String> travelAgentNumber;

  private final Input<String> unlimitedRewardsNumber;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Does no null checks. The Builder never passes a null Input, but a direct caller who does would
   * cause NullPointerException in the accessors, marshal, equals and hashCode.
   */
  public ReservationSpecialAccountInput(Input<String> aaaNumber, Input<String> aarpNumber,
      Input<String> travelAgentNumber, Input<String> unlimitedRewardsNumber) {
    this.aaaNumber = aaaNumber;
    this.aarpNumber = aarpNumber;
    this.travelAgentNumber = travelAgentNumber;
    this.unlimitedRewardsNumber = unlimitedRewardsNumber;
  }

  /**
   * Returns null both for an unset field and for one explicitly set to null. The other three
   * accessors do the same.
   */
  public @Nullable String aaaNumber() {
    return this.aaaNumber.value;
  }

  public @Nullable String aarpNumber() {
    return this.aarpNumber.value;
  }

  public @Nullable String travelAgentNumber() {
    return this.travelAgentNumber.value;
  }

  public @Nullable String unlimitedRewardsNumber() {
    return this.unlimitedRewardsNumber.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Runs when Apollo serializes the input and writes each defined field under its key, in
    // declaration order. Absent fields produce no key.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (aaaNumber.defined) {
          writer.writeString("aaaNumber", aaaNumber.value);
        }
        if (aarpNumber.defined) {
          writer.writeString("aarpNumber", aarpNumber.value);
        }
        if (travelAgentNumber.defined) {
          writer.writeString("travelAgentNumber", travelAgentNumber.value);
        }
        if (unlimitedRewardsNumber.defined) {
          writer.writeString("unlimitedRewardsNumber", unlimitedRewardsNumber.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationSpecialAccountInput) {
      ReservationSpecialAccountInput that = (ReservationSpecialAccountInput) o;
      // Compares the four wrappers in declaration order and short-circuits on the first
      // difference.
      return this.aaaNumber.equals(that.aaaNumber) && this.aarpNumber.equals(that.aarpNumber) && this.travelAgentNumber.equals(that.travelAgentNumber) && this.unlimitedRewardsNumber.equals(that.unlimitedRewardsNumber);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1, each field multiplies by 1000003 and XORs in that field's hash. The first
      // step yields 1000003 before aaaNumber's hash is applied, and later steps wrap on int
      // overflow.
      int h = 1;
      h *= 1000003;
      h ^= aaaNumber.hashCode();
      h *= 1000003;
      h ^= aarpNumber.hashCode();
      h *= 1000003;
      h ^= travelAgentNumber.hashCode();
      h *= 1000003;
      h ^= unlimitedRewardsNumber.hashCode();
      // The value is written before the volatile flag, so any thread that reads the flag as true
      // reads this hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field starts absent; calling a setter again overwrites the earlier choice.
   */
  public static final class Builder {
    private Input<String> aaaNumber = Input.<String>absent();

    private Input<String> aarpNumber = Input.<String>absent();

    private Input<String> travelAgentNumber = Input.<String>absent();

    private Input<String> unlimitedRewardsNumber = Input.<String>absent();

    /**
     * fromNullable marks the field defined even when the argument is null, so null becomes an
     * explicit null in the request. The other plain setters match this behaviour.
     */
    public Builder aaaNumber(@Nullable String aaaNumber) {
      this.aaaNumber = Input.fromNullable(aaaNumber);
      return this;
    }

    /**
     * Accepts a prepared Input, for example Input.absent() to unset the field. A null wrapper
     * throws NullPointerException from Utils.checkNotNull. The other Input setters match this
     * behaviour.
     */
    public Builder aaaNumberInput(@NonNull Input<String> aaaNumber) {
      this.aaaNumber = Utils.checkNotNull(aaaNumber, "aaaNumber == null");
      return this;
    }

    public Builder aarpNumber(@Nullable String aarpNumber) {
      this.aarpNumber = Input.fromNullable(aarpNumber);
      return this;
    }

    public Builder aarpNumberInput(@NonNull Input<String> aarpNumber) {
      this.aarpNumber = Utils.checkNotNull(aarpNumber, "aarpNumber == null");
      return this;
    }

    public Builder travelAgentNumber(@Nullable String travelAgentNumber) {
      this.travelAgentNumber = Input.fromNullable(travelAgentNumber);
      return this;
    }

    public Builder travelAgentNumberInput(@NonNull Input<String> travelAgentNumber) {
      this.travelAgentNumber = Utils.checkNotNull(travelAgentNumber, "travelAgentNumber == null");
      return this;
    }

    public Builder unlimitedRewardsNumber(@Nullable String unlimitedRewardsNumber) {
      this.unlimitedRewardsNumber = Input.fromNullable(unlimitedRewardsNumber);
      return this;
    }

    public Builder unlimitedRewardsNumberInput(@NonNull Input<String> unlimitedRewardsNumber) {
      this.unlimitedRewardsNumber = Utils.checkNotNull(unlimitedRewardsNumber, "unlimitedRewardsNumber == null");
      return this;
    }

    /**
     * Builds from the current wrappers. Later setter calls replace the builder's references and
     * leave built objects unchanged.
     */
    public ReservationSpecialAccountInput build() {
      return new ReservationSpecialAccountInput(aaaNumber, aarpNumber, travelAgentNumber, unlimitedRewardsNumber);
    }
  }
}
