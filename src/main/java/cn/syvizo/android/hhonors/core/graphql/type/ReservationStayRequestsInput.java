/*
 * Holds a stay's requests as an immutable GraphQL input object, with every field optional: a list
 * of request codes, free text, and a nested special-requests object. The Builder starts all three
 * fields as Input.absent() and needs nothing before build(). The marshaller writes only defined
 * fields, writing codes as plain strings and the nested object through its own marshaller. A
 * defined null becomes an explicit null. Equality and a cached hash cover all three wrappers.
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
import java.util.List;

public final class ReservationStayRequestsInput implements InputType {
  /**
   * Codes are plain strings, so the list is written with writeString rather than nested
   * marshallers.
   */
  private final Input<List<String>> requestCodes;

  private final Input<String> requestText;

  private final Input<ReservationSpecialRequestsInput> specialRequests;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The Input arguments must be non-null; the Builder's absent() defaults ensure this for built
   * instances.
   */
  public ReservationStayRequestsInput(Input<List<String>> requestCodes, Input<String> requestText,
      Input<ReservationSpecialRequestsInput> specialRequests) {
    this.requestCodes = requestCodes;
    this.requestText = requestText;
    this.specialRequests = specialRequests;
  }

  @Nullable
  public List<String> requestCodes() {
    // Null here can mean either absent or explicitly null; the Input itself keeps the difference.
    return requestCodes.value;
  }

  @Nullable
  public String requestText() {
    return requestText.value;
  }

  @Nullable
  public ReservationSpecialRequestsInput specialRequests() {
    return specialRequests.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Returns a new marshaller over the final fields, so marshalling the same object twice writes
    // the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (requestCodes.defined) {
          // A defined list writes each code in order, including null codes as null entries; a
          // defined null list is written as null.
          writer.writeList("requestCodes", requestCodes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : requestCodes.value) {
                // Each code is written unchanged; this class does not validate or deduplicate
                // codes.
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (requestText.defined) {
          writer.writeString("requestText", requestText.value);
        }
        if (specialRequests.defined) {
          // The nested object is written through its own marshaller, or as null when it was set to
          // null.
          writer.writeObject("specialRequests", specialRequests.value != null ? specialRequests.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationStayRequestsInput) {
      ReservationStayRequestsInput that = (ReservationStayRequestsInput) o;
      // Equality requires all three Input wrappers to match, so their defined state counts as well
      // as their values.
      return this.requestCodes.equals(that.requestCodes)
       && this.requestText.equals(that.requestText)
       && this.specialRequests.equals(that.specialRequests);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is mixed from the three wrappers in field order and cached on the first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= requestCodes.hashCode();
      h *= 1000003;
      h ^= requestText.hashCode();
      h *= 1000003;
      h ^= specialRequests.hashCode();
      // The value is stored before the flag is set, so any thread that sees the flag also reads
      // the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh builder yields an object whose marshaller writes nothing, since all fields start
   * absent.
   */
  public static final class Builder {
    private Input<List<String>> requestCodes = Input.absent();

    private Input<String> requestText = Input.absent();

    private Input<ReservationSpecialRequestsInput> specialRequests = Input.absent();

    public Builder() {
    }

    public Builder requestCodes(@Nullable List<String> requestCodes) {
      // fromNullable marks the field as defined even for a null list, producing an explicit null
      // on the wire.
      this.requestCodes = Input.fromNullable(requestCodes);
      return this;
    }

    public Builder requestCodesInput(@NonNull Input<List<String>> requestCodes) {
      this.requestCodes = Utils.checkNotNull(requestCodes, "requestCodes == null");
      return this;
    }

    public Builder requestText(@Nullable String requestText) {
      this.requestText = Input.fromNullable(requestText);
      return this;
    }

    public Builder requestTextInput(@NonNull Input<String> requestText) {
      this.requestText = Utils.checkNotNull(requestText, "requestText == null");
      return this;
    }

    public Builder specialRequests(@Nullable ReservationSpecialRequestsInput specialRequests) {
      this.specialRequests = Input.fromNullable(specialRequests);
      return this;
    }

    public Builder specialRequestsInput(@NonNull Input<ReservationSpecialRequestsInput> specialRequests) {
      // Lets the caller pass an Input directly, including Input.absent() to clear a previously set
      // value; a null Input is rejected.
      this.specialRequests = Utils.checkNotNull(specialRequests, "specialRequests == null");
      return this;
    }

    public ReservationStayRequestsInput build() {
      // All fields are optional, so the object is created without any checks.
      return new ReservationStayRequestsInput(requestCodes, requestText, specialRequests);
    }
  }
}
