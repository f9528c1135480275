/*
 * Describes a room certificate by an optional number and an optional point total for a GraphQL
 * request. Both fields are Input wrappers that start absent in the Builder. So build() never
 * fails, and an empty builder yields an object that writes no fields at all. marshaller() writes
 * each field only when it was set, using the string and int writers. Equality and the cached hash
 * use both wrappers.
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
 * Capture details for an associated Room Certificate
 */
public final class RoomCertificateInput implements InputType {
  private final Input<String> certNumber;

  /**
   * Boxed Integer so that a defined null can be sent, while absent means the field is omitted.
   */
  private final Input<Integer> totalPoints;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RoomCertificateInput(Input<String> certNumber, Input<Integer> totalPoints) {
    this.certNumber = certNumber;
    this.totalPoints = totalPoints;
  }

  /**
   * Room certificate number.
   */
  public @Nullable String certNumber() {
    return this.certNumber.value;
  }

  public @Nullable Integer totalPoints() {
    return this.totalPoints.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (certNumber.defined) {
          writer.writeString("certNumber", certNumber.value);
        }
        if (totalPoints.defined) {
          // writeInt receives the boxed value, so a defined null is passed on as null rather than
          // unboxed.
          writer.writeInt("totalPoints", totalPoints.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoomCertificateInput) {
      RoomCertificateInput that = (RoomCertificateInput) o;
      return this.certNumber.equals(that.certNumber)
       && this.totalPoints.equals(that.totalPoints);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fold runs as follows: h = 1 * 1000003, then h ^= certHash, then h *= 1000003, then h ^=
    // pointsHash. The result is ((1000003 ^ certHash) * 1000003) ^ pointsHash, cached after the
    // first call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= certNumber.hashCode();
      h *= 1000003;
      h ^= totalPoints.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> certNumber = Input.absent();

    private Input<Integer> totalPoints = Input.absent();

    /**
     * Room certificate number.
     */
    public Builder certNumber(@Nullable String certNumber) {
      this.certNumber = Input.fromNullable(certNumber);
      return this;
    }

    /**
     * Room certificate number.
     */
    public Builder certNumberInput(@NonNull Input<String> certNumber) {
      // Accepts a prepared Input, so a caller can pass Input.absent() to drop a value set earlier.
      // A null wrapper is refused.
      this.certNumber = Utils.checkNotNull(certNumber, "certNumber == null");
      return this;
    }

    public Builder totalPoints(@Nullable Integer totalPoints) {
      this.totalPoints = Input.fromNullable(totalPoints);
      return this;
    }

    public Builder totalPointsInput(@NonNull Input<Integer> totalPoints) {
      this.totalPoints = Utils.checkNotNull(totalPoints, "totalPoints == null");
      return this;
    }

    /**
     * No checks are needed, because both fields start absent and no setter can make them null.
     */
    public RoomCertificateInput build() {
      return new RoomCertificateInput(certNumber, totalPoints);
    }
  }
}
