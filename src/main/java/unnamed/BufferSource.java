package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Source of bytes that are read into a buffer.
 */
public interface BufferSource extends Closeable {

  long read(DataBuffer sink, long byteCount) throws IOException;

  /**
   * Redeclared from Closeable, so sources work in try-with-resources.
   */
  @Override void close() throws IOException;

  IoTimeout timeout();
}
