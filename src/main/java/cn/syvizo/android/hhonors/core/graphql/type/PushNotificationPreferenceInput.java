/*
 * Carries one push-notification category and whether it is switched on, as an immutable GraphQL
 * input object. Callers create it through Builder, which rejects a missing category. The
 * marshaller writes the category's raw string and the boolean flag. equals and hashCode compare
 * both fields, and the hash is computed once and then cached.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class PushNotificationPreferenceInput implements InputType {
  @NonNull
  private final PushNotificationCategoryID category;

  private final boolean enabled;

  /**
   * Cached hash. It is written before $hashCodeMemoized is set, and both fields are volatile, so a
   * thread that sees the flag set also sees this value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * No null check happens here; Builder.build is where a missing category is rejected. A null
   * passed directly would throw later in marshal, equals or hashCode.
   */
  public PushNotificationPreferenceInput(@NonNull PushNotificationCategoryID category,
      boolean enabled) {
    this.category = category;
    this.enabled = enabled;
  }

  @NonNull
  public PushNotificationCategoryID category() {
    return this.category;
  }

  public boolean enabled() {
    return this.enabled;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("category", PushNotificationPreferenceInput.this.category.rawValue());
        writer.writeBoolean("enabled", PushNotificationPreferenceInput.this.enabled);
      }
    };
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof PushNotificationPreferenceInput) {
      PushNotificationPreferenceInput that = (PushNotificationPreferenceInput)o;
      return (this.category.equals(that.category) && this.enabled == that.enabled);
    } 
    return false;
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Example: h becomes 1 * 1000003 = 1000003 and is XORed with the category hash, then
      // multiplied again and XORed with 1231 when enabled or 1237 when not. Threads racing here
      // store the same value, because both inputs are final fields.
      int h = 1;
      h *= 1000003;
      h ^= this.category.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.enabled).hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NonNull PushNotificationCategoryID category;

    private boolean enabled;

    public Builder category(@NonNull PushNotificationCategoryID category) {
      this.category = category;
      return this;
    }

    public Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public PushNotificationPreferenceInput build() {
      Utils.checkNotNull(this.category, "category == null");
      return new PushNotificationPreferenceInput(this.category, this.enabled);
    }
  }
}
