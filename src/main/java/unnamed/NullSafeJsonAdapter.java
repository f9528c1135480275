/*
 * Wraps another JSON adapter so that a JSON null maps to a Java null and back, and the delegate
 * only ever handles non-null values. fromJson consumes the null token itself before returning, and
 * toJson writes a null value instead of calling the delegate.
 */
package unnamed;

import java.io.IOException;
import androidx.annotation.Nullable;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
  public final JsonAdapter<T> delegate;

  public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  public JsonAdapter<T> getDelegate() {
    return delegate;
  }

  @Nullable
  @Override
  public T fromJson(JsonReader2 reader) throws IOException {
    if (reader.peek() == JsonReader2.Token.NULL) {
      reader.nextNull();
      return null;
    }
    return delegate.fromJson(reader);
  }

  @Override
  public void toJson(JsonWriter4 writer, @Nullable T value) throws IOException {
    if (value == null) {
      writer.nullValue();
    } else {
      delegate.toJson(writer, value);
    }
  }

  @Override
  public String toString() {
    return delegate + ".nullSafe()";
  }
}
