/*
 * Carries an optional effective date string and an optional integer amount for a room-rate
 * override reason. The Builder starts both fields absent, and build() needs nothing. marshaller()
 * writes only the fields that were set, sending a set-to-null field as an explicit null. The date
 * stays a plain string, with no parsing or format check here. Equality and the cached hash use
 * both wrappers in field order.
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

/**
 * Contains information for the room rate override reason
 */
public final class RoomRateOverrideReasonInput implements InputType {
  /**
   * Passed through as given; nothing here checks its format.
   */
  private final Input<String> effectiveDate;

  /**
   * Whole numbers only. It is a boxed Integer so that null can be sent when the field is defined.
   */
  private final Input<Integer> amount;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RoomRateOverrideReasonInput(Input<String> effectiveDate, Input<Integer> amount) {
    this.effectiveDate = effectiveDate;
    this.amount = amount;
  }

  public @Nullable String effectiveDate() {
    return this.effectiveDate.value;
  }

  public @Nullable Integer amount() {
    return this.amount.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Undefined fields are skipped entirely, so an object from an empty Builder writes
        // nothing.
        if (effectiveDate.defined) {
          writer.writeString("effectiveDate", effectiveDate.value);
        }
        if (amount.defined) {
          writer.writeInt("amount", amount.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoomRateOverrideReasonInput) {
      RoomRateOverrideReasonInput that = (RoomRateOverrideReasonInput) o;
      return this.effectiveDate.equals(that.effectiveDate)
       && this.amount.equals(that.amount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other inputs: h = (h * 1000003) ^ fieldHash from h = 1, with effectiveDate
    // first. The value is cached after the first call and stored before the volatile flag is set.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= effectiveDate.hashCode();
      h *= 1000003;
      h ^= amount.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> effectiveDate = Input.absent();

    private Input<Integer> amount = Input.absent();

    public Builder effectiveDate(@Nullable String effectiveDate) {
      this.effectiveDate = Input.fromNullable(effectiveDate);
      return this;
    }

    public Builder effectiveDateInput(@NonNull Input<String> effectiveDate) {
      this.effectiveDate = Utils.checkNotNull(effectiveDate, "effectiveDate == null");
      return this;
    }

    public Builder amount(@Nullable Integer amount) {
      // Passing null marks amount defined with a null value, which sends an explicit null.
      this.amount = Input.fromNullable(amount);
      return this;
    }

    public Builder amountInput(@NonNull Input<Integer> amount) {
      this.amount = Utils.checkNotNull(amount, "amount == null");
      return this;
    }

    /**
     * Cannot fail, because both wrappers start absent and the setters never leave them null.
     */
    public RoomRateOverrideReasonInput build() {
      return new RoomRateOverrideReasonInput(effectiveDate, amount);
    }
  }
}
