package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * An {@link ExtractorInput} that wraps a {@link DataSource2}.
 */
public final class DefaultExtractorInput implements ExtractorInput {

  /**
   * The default size of the peek buffer.
   */
  public static final int DEFAULT_BUFFER_SIZE = 64 * 1024;
  /**
   * The amount of unused space above which the peek buffer is shrunk.
   */
  public static final int COMPACT_THRESHOLD = 512 * 1024;
  /**
   * The size of the scratch buffer used for skipping.
   */
  public static final int SCRATCH_SIZE = 4096;

  /**
   * position is the stream offset of peekBuffer[0]. Bytes below peekBufferLength were fetched but
   * not yet read or skipped, and peekBufferPosition marks how far peeking has gone into them.
   */
  public final DataSource2 dataSource;
  public final long streamLength;
  public long position;

  public byte[] peekBuffer;
  public int peekBufferPosition;
  public int peekBufferLength;
  public final byte[] scratchBuffer;

  /**
   * @param dataSource The wrapped {@link DataSource2}.
   * @param position   The initial position in the stream.
   * @param length     The length of the stream.
   */
  public DefaultExtractorInput(DataSource2 dataSource, long position, long length) {
    this.dataSource = dataSource;
    this.position = position;
    this.streamLength = length;

    peekBuffer = new byte[DEFAULT_BUFFER_SIZE];
    scratchBuffer = new byte[SCRATCH_SIZE];
  }

  @Override
  public int read(byte[] target, int offset, int length) throws IOException {
    // Serves buffered peek bytes first and touches the source only when none are buffered, so one
    // call never mixes the two. At end of input it returns -1.
    int bytesRead = readFromPeekBuffer(target, offset, length);
    if (bytesRead == 0) {
      bytesRead = readFromDataSource(target, offset, length, 0, true);
    }
    updatePosition(bytesRead);
    return bytesRead;
  }

  @Override
  public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
    int remaining = readFromPeekBuffer(target, offset, length);
    // remaining is a running total, not the bytes left, because readFromDataSource returns
    // bytesAlreadyRead plus the new bytes. The loop stops at length or at -1.
    while (remaining < length && remaining != -1) {
      remaining = readFromDataSource(target, offset, length, remaining, allowEndOfInput);
    }
    updatePosition(remaining);
    return remaining != -1;
  }

  @Override
  public void readFully(byte[] target, int offset, int length) throws IOException {
    readFully(target, offset, length, false);
  }

  @Override
  public int skip(int length) throws IOException {
    int bytesSkipped = skipFromPeekBuffer(length);
    if (bytesSkipped == 0) {
      // With an empty peek buffer, one call skips at most 4096 bytes, which are read into
      // scratchBuffer and discarded.
      bytesSkipped = readFromDataSource(scratchBuffer, 0, Math.min(length, scratchBuffer.length), 0,
              true);
    }
    // updatePosition ignores -1, so end of input leaves position where it was.
    updatePosition(bytesSkipped);
    return bytesSkipped;
  }

  @Override
  public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
    int remaining = skipFromPeekBuffer(length);

    while (remaining < length && remaining != -1) {
      int minLength = Math.min(length, remaining + scratchBuffer.length);
      remaining = readFromDataSource(scratchBuffer, -remaining, minLength, remaining,
              allowEndOfInput);
    }
    updatePosition(remaining);
    return remaining != -1;
  }

  @Override
  public void skipFully(int length) throws IOException {
    skipFully(length, false);
  }

  @Override
  public int peek(byte[] target, int offset, int length) throws IOException {
    ensureSpaceForPeek(length);
    int peekBufferRemainingBytes = peekBufferLength - peekBufferPosition;
    int bytesPeeked;
    if (peekBufferRemainingBytes == 0) {
      bytesPeeked = readFromDataSource(peekBuffer, peekBufferPosition, length, 0,
              true);
      if (bytesPeeked == -1) {
        return -1;
      }
      peekBufferLength += bytesPeeked;
    } else {
      bytesPeeked = Math.min(length, peekBufferRemainingBytes);
    }
    System.arraycopy(peekBuffer, peekBufferPosition, target, offset, bytesPeeked);
    peekBufferPosition += bytesPeeked;
    return bytesPeeked;
  }

  @Override
  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
    if (!advancePeekPosition(length, allowEndOfInput)) {
      return false;
    }
    // After advancing, the requested bytes are the last length bytes before the new peek position.
    System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset,
            length);
    return true;
  }

  @Override
  public void peekFully(byte[] target, int offset, int length) throws IOException {
    peekFully(target, offset, length, false);
  }

  @Override
  public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
    ensureSpaceForPeek(length);
    int bytesPeekedSinceLastRead = peekBufferLength - peekBufferPosition;
    // Counts bytes already buffered past the peek position, so only the shortfall is fetched. The
    // method returns false only when the source ends before any such byte exists, and the peek
    // position then does not move.
    while (bytesPeekedSinceLastRead < length) {
      bytesPeekedSinceLastRead = readFromDataSource(peekBuffer, peekBufferPosition, length,
              bytesPeekedSinceLastRead, allowEndOfInput);
      if (bytesPeekedSinceLastRead == -1) {
        return false;
      }
      peekBufferLength = peekBufferPosition + bytesPeekedSinceLastRead;
    }
    peekBufferPosition += length;
    return true;
  }

  @Override
  public void advancePeekPosition(int length) throws IOException {
    advancePeekPosition(length, false);
  }

  @Override
  public void resetPeekPosition() {
    peekBufferPosition = 0;
  }

  @Override
  public long getPeekPosition() {
    // Peek offsets are relative to position. For example, position 1000 and peekBufferPosition 24
    // give 1024.
    return position + peekBufferPosition;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public long getLength() {
    return streamLength;
  }

  @Override
  public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
    Assertions.checkArgument(position >= 0);
    this.position = position;
    throw e;
  }

  /**
   * Grows the peek buffer if it cannot hold {@code length} more bytes after
   * {@code peekBufferPosition}.
   */
  public final void ensureSpaceForPeek(int length) {
    int requiredLength = peekBufferPosition + length;
    // Grows to double the size, bounded below by required+64 KiB and above by required+512 KiB.
    // For example, a 65536-byte buffer with peek position 60000 and length 10000 needs 70000.
    // Doubling gives 131072, which is raised to 135536.
    if (requiredLength > peekBuffer.length) {
      int newPeekCapacity =
              Util.constrainValue(peekBuffer.length * 2, requiredLength + DEFAULT_BUFFER_SIZE,
                      requiredLength + COMPACT_THRESHOLD);
      peekBuffer = Arrays.copyOf(peekBuffer, newPeekCapacity);
    }
  }

  /**
   * Reads up to {@code length} bytes from the peek buffer into {@code target} at {@code offset}.
   * Returns the number of bytes read, which will be zero if the peek buffer is empty.
   */
  public final int readFromPeekBuffer(byte[] target, int offset, int length) {
    if (peekBufferLength == 0) {
      return 0;
    }
    int peekBytes = Math.min(peekBufferLength, length);
    System.arraycopy(peekBuffer, 0, target, offset, peekBytes);
    compactPeekBuffer(peekBytes);
    return peekBytes;
  }

  /**
   * Reads up to {@code length} bytes from {@code dataSource}. Returns the total number of bytes
   * read so far, or -1 if an allowed end of input condition occurred.
   *
   * @param target          A target array into which data should be written.
   * @param offset          The offset into the target array at which to write.
   * @param length          The maximum number of bytes to read from the input.
   * @param bytesAlreadyRead The number of bytes already read as a result of the read that is being
   *                        retried.
   * @param allowEndOfInput True if encountering the end of the input having read no data is
   *                        allowed, and should result in -1 being returned. False if it should
   *                        be considered an error, causing an {@link EOFException} to be thrown.
   */
  public final int readFromDataSource(
          byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws IOException {
    // Checked before every source read, so an interrupted thread stops with
    // InterruptedIOException.
    if (Thread.interrupted()) {
      throw new InterruptedIOException();
    }
    int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
    if (bytesRead == -1) {
      // -1 is returned only when nothing has been read at all. End of input after partial data
      // always fails.
      if (bytesAlreadyRead == 0 && allowEndOfInput) {
        return -1;
      }
      EofExceptionThrower.throwEofException();
      return 0;
    }
    return bytesAlreadyRead + bytesRead;
  }

  /**
   * Skips up to {@code length} bytes from the peek buffer.
   *
   * @param length The number of bytes to try to skip.
   * @return The number of bytes skipped, which will be zero if the peek buffer is empty.
   */
  public final int skipFromPeekBuffer(int length) {
    int bytesSkipped = Math.min(peekBufferLength, length);
    compactPeekBuffer(bytesSkipped);
    return bytesSkipped;
  }

  /**
   * Discards the first {@code count} bytes in the peek buffer.
   *
   * @param count The number of bytes to discard.
   */
  public final void compactPeekBuffer(int count) {
    // Discards any peek progress by returning the peek position to 0. The buffer shrinks when more
    // than 512 KiB would sit unused. For example, 100000 bytes left in a 700000-byte buffer give a
    // new 165536-byte buffer.
    peekBufferLength -= count;
    peekBufferPosition = 0;
    byte[] oldPeekBuffer = peekBuffer;
    if (peekBufferLength < peekBuffer.length - COMPACT_THRESHOLD) {
      peekBuffer = new byte[peekBufferLength + DEFAULT_BUFFER_SIZE];
    }
    System.arraycopy(oldPeekBuffer, count, peekBuffer, 0, peekBufferLength);
  }

  public final void updatePosition(int bytesRead) {
    if (bytesRead != -1) {
      position += bytesRead;
    }
  }
}
