package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Factory for {@link SampleReader} arrays.
 */
public interface ExtractorsFactory {

    ExtractorsFactory EMPTY = new EmptyExtractorsFactory(0);

    /**
     * Returns an array of {@link SampleReader} instances.
     *
     * @return An array of {@link SampleReader} instances.
     */
    SampleReader[] createExtractors();

    /**
     * Returns an array of {@link SampleReader} instances for the provided {@code
     * uri} and {@code responseHeaders}. By default this returns {@link #createExtractors()}.
     *
     * @return An array of {@link SampleReader} instances.
     */
    default SampleReader[] getExtractors(
            Uri uri, Map<String, List<String>> responseHeaders) {
        // The default ignores uri and responseHeaders entirely.
        return createExtractors();
    }

    /**
     * Returns an empty array.
     *
     * @return An empty array.
     */
    static SampleReader[] emptyExtractors() {
        // A new zero-length array is returned on every call.
        return new SampleReader[0];
    }
}
