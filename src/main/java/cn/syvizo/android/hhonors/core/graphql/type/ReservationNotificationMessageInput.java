/*
 * Carries three optional string fields for one notification entry and writes them into a GraphQL
 * input object, emitting each key only when its Input is defined. Instances are made through the
 * Builder and used as elements of ReservationInput's notifications list, whose marshaller calls
 * this marshaller for each non-null element. equals and hashCode compare the three wrappers.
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
 * Reservation Notification Message Input.
 */
public final class ReservationNotificationMessageInput implements InputType {
  
  private final Input<String> dataValue;
  
  private final Input<String> recipientId;
  
  private final Input<String> subjectId;
  
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * No checks are made, so each argument must be a non-null Input; the getters and marshal read
   * its value and defined flag directly.
   */
  public ReservationNotificationMessageInput(Input<String> dataValue, Input<String> recipientId, Input<String> subjectId) {
    this.dataValue = dataValue;
    this.recipientId = recipientId;
    this.subjectId = subjectId;
  }
  
  public @Nullable String dataValue() {
    return this.dataValue.value;
  }
  
  public @Nullable String recipientId() {
    return this.recipientId.value;
  }
  
  public @Nullable String subjectId() {
    return this.subjectId.value;
  }
  
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field set to null through the Builder is still defined and is written as an explicit
        // null; only fields left absent are omitted.
        if (dataValue.defined) {
          writer.writeString("dataValue", dataValue.value);
        }
        if (recipientId.defined) {
          writer.writeString("recipientId", recipientId.value);
        }
        if (subjectId.defined) {
          writer.writeString("subjectId", subjectId.value);
        }
      }
    };
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationNotificationMessageInput) {
      ReservationNotificationMessageInput that = (ReservationNotificationMessageInput) o;
      return this.dataValue.equals(that.dataValue)
       && this.recipientId.equals(that.recipientId)
       && this.subjectId.equals(that.subjectId);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR scheme as ReservationInput over three fields, cached after
    // the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= dataValue.hashCode();
      h *= 1000003;
      h ^= recipientId.hashCode();
      h *= 1000003;
      h ^= subjectId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    /**
     * All three fields start absent, so build() with no setters called gives an object that
     * marshals to an empty input object.
     */
    private Input<String> dataValue = Input.absent();
    
    private Input<String> recipientId = Input.absent();
    
    private Input<String> subjectId = Input.absent();
    
    public Builder dataValue(@Nullable String dataValue) {
      this.dataValue = Input.fromNullable(dataValue);
      return this;
    }
    
    public Builder dataValueInput(@NonNull Input<String> dataValue) {
      this.dataValue = Utils.checkNotNull(dataValue, "dataValue == null");
      return this;
    }
    
    public Builder recipientId(@Nullable String recipientId) {
      this.recipientId = Input.fromNullable(recipientId);
      return this;
    }
    
    public Builder recipientIdInput(@NonNull Input<String> recipientId) {
      this.recipientId = Utils.checkNotNull(recipientId, "recipientId == null");
      return this;
    }
    
    public Builder subjectId(@Nullable String subjectId) {
      this.subjectId = Input.fromNullable(subjectId);
      return this;
    }
    
    public Builder subjectIdInput(@NonNull Input<String> subjectId) {
      this.subjectId = Utils.checkNotNull(subjectId, "subjectId == null");
      return this;
    }
    
    /**
     * There are no required fields, so build() performs no checks.
     */
    public ReservationNotificationMessageInput build() {
      return new ReservationNotificationMessageInput(dataValue, recipientId, subjectId);
    }
  }
}
