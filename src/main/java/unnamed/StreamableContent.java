package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Streamable content
 *
 */
public interface StreamableContent {

    /**
     * Writes the content to the given stream.
     * @param out stream target
     * @throws IOException on I/O errors
     */
    void writeTo(OutputStream out) throws IOException;

    /**
     * Return the content length in bytes.
     * @return total byte length
     */
    int getContentLength();

}
