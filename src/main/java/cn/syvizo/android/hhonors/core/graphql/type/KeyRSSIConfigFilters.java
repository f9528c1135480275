/*
 * Carries a required device ID and a list of strings as a GraphQL input filter object. The Builder
 * collects both values and refuses to build while either is null, and the resulting holder keeps
 * the list reference it was given. marshaller() writes deviceId as the ID custom scalar and then
 * the list. equals and hashCode compare both fields, with the hash cached after the first call.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

final public class KeyRSSIConfigFilters implements InputType {
  private final @NonNull String deviceId;

  private final @NonNull List<String> ctyhocnIn;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  public KeyRSSIConfigFilters(@NonNull String deviceId, @NonNull List<String> ctyhocnIn) {
    this.deviceId = deviceId;
    this.ctyhocnIn = ctyhocnIn;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KeyRSSIConfigFilters) {
      KeyRSSIConfigFilters that = (KeyRSSIConfigFilters) o;
      // List equality is order-sensitive, so the same strings in a different order make two
      // filters unequal.
      return this.deviceId.equals(that.deviceId) && this.ctyhocnIn.equals(that.ctyhocnIn);
    }
    return false;
  }

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= deviceId.hashCode();
      h *= 1000003;
      // The list's hash is read only on the first call; later calls return the cached value
      // without recomputing it.
      h ^= ctyhocnIn.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @NonNull List<String> ctyhocnIn() {
    return this.ctyhocnIn;
  }

  public @NonNull String deviceId() {
    return this.deviceId;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("deviceId", CustomType.ID, deviceId);
        writer.writeList("ctyhocnIn", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Items are written in the list's iteration order, each as a plain string.
            for (String $item : ctyhocnIn) {
              listItemWriter.writeString($item);
            }
          }
        });
      }
    };
  }

  public static final class Builder {
    private @NonNull String deviceId;

    private @NonNull List<String> ctyhocnIn;

    public Builder deviceId(@NonNull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    /**
     * Setters accept any value; null is only rejected when build() runs.
     */
    public Builder ctyhocnIn(@NonNull List<String> ctyhocnIn) {
      this.ctyhocnIn = ctyhocnIn;
      return this;
    }

    public KeyRSSIConfigFilters build() {
      Utils.checkNotNull(deviceId, "deviceId == null");
      Utils.checkNotNull(ctyhocnIn, "ctyhocnIn == null");
      return new KeyRSSIConfigFilters(deviceId, ctyhocnIn);
    }
  }
}
