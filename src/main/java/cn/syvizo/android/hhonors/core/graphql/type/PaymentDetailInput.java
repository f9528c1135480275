/*
 * Wraps a single required confNum string as a GraphQL input object. The Builder rejects a missing
 * value at build(), and marshaller() writes it under the "confNum" key. Equality and the cached
 * hash depend only on that string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

final public class PaymentDetailInput implements InputType {
  private final @NonNull String confNum;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  public PaymentDetailInput(@NonNull String confNum) {
    this.confNum = confNum;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentDetailInput) {
      PaymentDetailInput that = (PaymentDetailInput) o;
      return this.confNum.equals(that.confNum);
    }
    return false;
  }

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // With one field the hash is 1000003 XOR the string's hash; for a string hashing to 5, h is
      // 1000003 ^ 5 = 1000006.
      h ^= confNum.hashCode();
      $hashCode = h;
      // Written after $hashCode so a reader that sees the volatile flag true also sees the stored
      // hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @NonNull String confNum() {
    return this.confNum;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("confNum", confNum);
      }
    };
  }

  public static final class Builder {
    private @NonNull String confNum;

    public Builder confNum(@NonNull String confNum) {
      this.confNum = confNum;
      return this;
    }

    public PaymentDetailInput build() {
      // The setter stores whatever it receives, so this is where a null or never-set confNum is
      // caught, before any instance exists.
      Utils.checkNotNull(confNum, "confNum == null");
      return new PaymentDetailInput(confNum);
    }
  }
}
