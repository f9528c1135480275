package unnamed;

import java.io.IOException;
import java.io.OutputStream;

@Experimental
public interface StreamWrapper {
    /**
     * Returns the name of this stream wrapper.
     */
    String getName();
    /**
     * Returns a stream that wraps the given output stream.
     *
     * @param os the output stream to wrap.
     * @throws IOException if an I/O error occurs
     */
    OutputStream wrapOutputStream(OutputStream os) throws IOException;
}
