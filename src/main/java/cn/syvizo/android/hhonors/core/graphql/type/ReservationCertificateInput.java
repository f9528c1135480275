/*
 * Describes a certificate applied to a reservation: an optional certificate number and a required
 * point total. Builder leaves the number absent unless it is set and rejects a missing
 * totalPoints. The marshaller writes the number only when it is defined, and it always writes
 * totalPoints as the BIGINT custom scalar. equals and the cached hashCode combine the Input
 * wrapper and the point total.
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

public final class ReservationCertificateInput implements InputType {
  private final Input<String> certNumber;

  /**
   * A boxed Long lets Builder detect a total that was never set; build rejects that null before
   * construction.
   */
  @NonNull
  private final Long totalPoints;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ReservationCertificateInput(Input<String> certNumber, @NonNull Long totalPoints) {
    this.certNumber = certNumber;
    this.totalPoints = totalPoints;
  }

  @Nullable
  public String certNumber() {
    return this.certNumber.value;
  }

  @NonNull
  public Long totalPoints() {
    return this.totalPoints;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // The field is left out entirely when absent. certNumber(null) marks it defined, so an
        // explicit null is written instead.
        if (ReservationCertificateInput.this.certNumber.defined) {
          writer.writeString("certNumber", (String)ReservationCertificateInput.this.certNumber.value);
        }
        // The Long is passed through the BIGINT custom scalar mapping rather than a plain number
        // writer.
        writer.writeCustom("totalPoints", CustomType.BIGINT, ReservationCertificateInput.this.totalPoints);
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof ReservationCertificateInput) {
      ReservationCertificateInput that = (ReservationCertificateInput)o;
      return (this.certNumber.equals(that.certNumber) && this.totalPoints
        .equals(that.totalPoints));
    } 
    return false;
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.certNumber.hashCode();
      h *= 1000003;
      h ^= this.totalPoints.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> certNumber = Input.absent();

    private @NonNull Long totalPoints;

    public Builder certNumber(@Nullable String certNumber) {
      this.certNumber = Input.fromNullable(certNumber);
      return this;
    }

    /**
     * Lets a caller pass Input.absent() to clear a number set earlier; a null Input itself throws.
     */
    public Builder certNumberInput(@NonNull Input<String> certNumber) {
      this.certNumber = Utils.<Input<String>>checkNotNull(certNumber, "certNumber == null");
      return this;
    }

    public Builder totalPoints(@NonNull Long totalPoints) {
      this.totalPoints = totalPoints;
      return this;
    }

    public ReservationCertificateInput build() {
      Utils.checkNotNull(this.totalPoints, "totalPoints == null");
      return new ReservationCertificateInput(this.certNumber, this.totalPoints);
    }
  }
}
