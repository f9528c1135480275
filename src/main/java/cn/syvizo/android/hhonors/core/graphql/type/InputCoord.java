/*
 * Holds an optional longitude and latitude pair as a GraphQL input object that Apollo serializes
 * through marshaller(). Each coordinate is wrapped in an Input, so "never set" (absent, not
 * written) differs from "set to null" (defined with a null value, still handed to the writer). The
 * nested Builder starts both fields absent and passes them to the constructor. equals and hashCode
 * compare the two Input wrappers, and the hash is computed once and then cached.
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

final public class InputCoord implements InputType {
  private final Input<Double> longitude;

  private final Input<Double> latitude;

  /**
   * Set only after $hashCode has been stored, so a thread that reads true through this volatile
   * flag also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  public InputCoord(Input<Double> longitude, Input<Double> latitude) {
    this.longitude=longitude;
    this.latitude=latitude;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputCoord) {
      InputCoord that = (InputCoord) o;
      return this.longitude.equals(that.longitude) && this.latitude.equals(that.latitude);
    }
    return false;
  }

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= longitude.hashCode();
      h *= 1000003;
      h ^= latitude.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @Nullable Double longitude() {
    return this.longitude.value;
  }

  public @Nullable Double latitude() {
    return this.latitude.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined flag, not a null value, decides whether a key is written, so a field left
        // absent by the builder is omitted entirely.
        if (longitude.defined) {
          writer.writeDouble("longitude", longitude.value);
        }
        if (latitude.defined) {
          writer.writeDouble("latitude", latitude.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<Double> longitude = Input.absent();

    private Input<Double> latitude = Input.absent();

    public Builder longitude(@Nullable Double longitude) {
      // fromNullable marks the field defined even for null, so calling this with null sends an
      // explicit null rather than omitting the key.
      this.longitude = Input.fromNullable(longitude);
      return this;
    }

    public Builder longitudeInput(@NonNull Input<Double> longitude) {
      this.longitude = Utils.checkNotNull(longitude, "longitude == null");
      return this;
    }

    public Builder latitude(@Nullable Double latitude) {
      this.latitude = Input.fromNullable(latitude);
      return this;
    }

    public Builder latitudeInput(@NonNull Input<Double> latitude) {
      this.latitude = Utils.checkNotNull(latitude, "latitude == null");
      return this;
    }

    public InputCoord build() {
      return new InputCoord(longitude, latitude);
    }
  }
}
