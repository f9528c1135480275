/*
 * Wraps another JsonAdapter and rejects JSON nulls in both directions. Reading a null token or
 * writing a null value throws JsonDataException naming the reader's or writer's path. Every other
 * value goes to the delegate.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import androidx.annotation.Nullable;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    public JsonAdapter<T> getDelegate() {
        return this.delegate;
    }

    @Override
    @Nullable
    public T fromJson(JsonReader2 reader) throws IOException {
        // peek does not consume the token, so the delegate still sees the whole value.
        if (reader.peek() != JsonReader2.Token.NULL) {
            return this.delegate.fromJson(reader);
        }
        throw new JsonDataException("Unexpected null at ".concat(reader.getPath()), 0);
    }

    @Override
    public void toJson(JsonWriter4 writer, @Nullable T value) throws IOException {
        if (value != null) {
            this.delegate.toJson(writer, value);
            return;
        }
        throw new JsonDataException("Unexpected null at ".concat(writer.getPath()), 0);
    }

    @Override
    public String toString() {
        return this.delegate + ".nonNull()";
    }
}
