package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Buffers values in little-endian order and hands them to writeChunk in whole chunkSize pieces.
 */
@ChunkedSinkMarker
public abstract class ChunkedByteSink extends BaseSink {

  // Buffer collecting bytes until whole chunks can be written.
  public final ByteBuffer bb;

  // The max size of bb. This should be a multiple of chunkSize.
  public final int bbSize;

  public final int chunkSize;

  public ChunkedByteSink(int chunkSize) {
    this(chunkSize, chunkSize);
  }

  public ChunkedByteSink(int chunkSize, int bbSize) {
    super(0);
    // For example, chunkSize 64 allows bbSize 64 or 128 but not 100.
    Preconditions6.checkArgument(bbSize % chunkSize == 0);
    // Seven spare bytes let padAndFlush write whole longs past chunkSize, and let a long fit when
    // eight bytes are free.
    bb = ByteBuffer.allocate(bbSize + 7).order(ByteOrder.LITTLE_ENDIAN);
    this.bbSize = bbSize;
    this.chunkSize = chunkSize;
  }

  public abstract void writeChunk(ByteBuffer chunk);

  public abstract HashResult createResult();

  @ChainedCall @Override
  public final HashBuilder putInt(int i) {
    bb.putInt(i);
    flushIfNeeded();
    return this;
  }

  @ChainedCall @Override
  public final HashBuilder putLong(long l) {
    bb.putLong(l);
    flushIfNeeded();
    return this;
  }

  @ChainedCall @Override
  public final HashBuilder putShort(short s) {
    bb.putShort(s);
    flushIfNeeded();
    return this;
  }

  @ChainedCall @Override
  public final HashBuilder putByte(byte b) {
    bb.put(b);
    flushIfNeeded();
    return this;
  }

  @ChainedCall @Override
  public final HashBuilder putChar(char c) {
    bb.putChar(c);
    flushIfNeeded();
    return this;
  }

  @ChainedCall @Override
  public final HashBuilder putBytes(byte[] bytes, int off, int len) {
    // Only bytes off to off+len are read.
    ByteBuffer b = ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN);
    return writeBuffer(b);
  }

  @ChainedCall @Override
  public final HashBuilder putBuffer(ByteBuffer buffer) {
    // The caller's byte order is restored even if writing throws. Its position is still advanced.
    ByteOrder originalOrder = buffer.order();
    try {
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      return writeBuffer(buffer);
    } finally {
      buffer.order(originalOrder);
    }
  }

  @Override
  public final HashResult build() {
    flushFull();
    // After flushFull, fewer than chunkSize bytes are left. They are padded into one last chunk.
    bb.flip();
    if (bb.remaining() > 0) {
      padAndFlush(bb);
      bb.position(bb.limit());
    }
    return createResult();
  }

  /** Flushes the buffer to the output offering chunks of data. */
  public final void flushFull() {
    bb.flip();
    while (bb.remaining() >= chunkSize) {
      // writeChunk must advance the buffer's position, or this loop never ends.
      writeChunk(bb);
    }
    // Moves the leftover bytes to the front and switches back to writing.
    bb.compact();
  }

  /** Flushes the buffer if there are fewer than 8 bytes free. */
  public final void flushIfNeeded() {
    // Keeps room for the largest single put, a long.
    if (bb.remaining() < 8) {
      flushFull();
    }
  }

  /**
   * Pads the given buffer to {@code chunkSize} bytes and flushes to the output. May be overridden.
   */
  public void padAndFlush(ByteBuffer bb) {
    // Zero longs fill the tail. For example, with chunkSize 64 and 10 bytes, longs run to 66 and
    // limit 64 cuts the excess.
    bb.position(bb.limit());
    bb.limit(chunkSize + 7);
    while (bb.position() < chunkSize) {
      bb.putLong(0);
    }
    bb.limit(chunkSize);
    bb.flip();
    writeChunk(bb);
  }

  /**
   * Puts the provided bytes into this hasher's buffer, some number of times, flushing each time the
   * buffer gets full.
   */
  @ChainedCall
  public final HashBuilder writeBuffer(ByteBuffer b) {
    // Copied whole when it fits in the free space.
    if (b.remaining() <= bb.remaining()) {
      bb.put(b);
      flushIfNeeded();
    } else {
      // Fills only up to bbSize, not capacity, so the flush leaves bb empty.
      int space = bbSize - bb.position();
      for (int i = 0; i < space; i++) {
        bb.put(b.get());
      }
      flushFull();
      // the buffer is empty now
      while (b.remaining() >= chunkSize) {
        writeChunk(b);
      }
      // Fewer than chunkSize bytes remain here, so they fit in the empty buffer.
      bb.put(b);
    }
    return this;
  }


  @ChainedCall @Override
  public BytePutSink writeInt(int i) {
    putInt(i);
    return this;
  }

  @ChainedCall @Override
  public BytePutSink writeLong(long l) {
    putLong(l);
    return this;
  }

  @ChainedCall @Override
  public BytePutSink writeShort(short s) {
    putShort(s);
    return this;
  }

  @ChainedCall @Override
  public BytePutSink writeByte(byte b) {
    putByte(b);
    return this;
  }

  @ChainedCall @Override
  public BytePutSink writeChar(char c) {
    putChar(c);
    return this;
  }

  @ChainedCall @Override
  public BytePutSink writeBytes(byte[] bytes, int off, int len) {
    putBytes(bytes, off, len);
    return this;
  }

  @ChainedCall @Override
  public BytePutSink writeByteBuffer(ByteBuffer b) {
    putBuffer(b);
    return this;
  }
}
