package unnamed;

import java.io.IOException;

/** Consumes chunks of bytes and produces a result. */
@Stable
@NullnessMarker
@InternalApi
@DoNotMock("Implement it normally")
public interface ChunkReader<T> {
  /**
   * Reads a chunk.
   *
   * @param bytes the array with the incoming chunk of bytes
   * @param off the offset into the array where the chunk begins
   * @param len the length of the chunk
   */
  @CanIgnoreReturnValue
  boolean read(byte[] bytes, int off, int len) throws IOException;

  /** Returns the result. */
  @NullableDecl
  T getResult();
}
