package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;
import java.security.GeneralSecurityException;

/**
 * A {@code WritableByteChannel} that encrypts streams of plaintext.
 */
public class StreamingEncryptingChannel implements WritableByteChannel {
  public WritableByteChannel ciphertextChannel;
  public SegmentCipher segmentEncrypter;
  public ByteBuffer ciphertextBuffer;
  public ByteBuffer plaintextBuffer;
  public int ciphertextSegmentSize;
  public int plaintextSegmentSize;
  public boolean open;

  public StreamingEncryptingChannel(StreamingAead streamAead,
      WritableByteChannel ciphertextChannel,
      byte[] associatedData) throws GeneralSecurityException, IOException {
    open = true;
    this.ciphertextChannel = ciphertextChannel;

    segmentEncrypter = streamAead.createSegmentEncrypter(associatedData);
    ciphertextSegmentSize = streamAead.getCiphertextSegmentSize();
    plaintextBuffer = ByteBuffer.allocate(ciphertextSegmentSize);
    // The first segment holds ciphertextOverhead fewer plaintext bytes than the segment size. For
    // example, 4096 and 40 leave room for 4056.
    plaintextBuffer.limit(ciphertextSegmentSize - streamAead.getCiphertextOverhead());
    ciphertextBuffer = ByteBuffer.allocate(ciphertextSegmentSize);
    ciphertextBuffer.put(segmentEncrypter.getHeader());
    // Later segments carry no header, so each holds the header's length more plaintext than the
    // first, and their ciphertext with its overhead still fills one segment.
    plaintextSegmentSize = plaintextBuffer.limit() + ciphertextBuffer.position();
    ciphertextBuffer.flip();
    // This write may be partial. Any header bytes left in ciphertextBuffer are flushed at the
    // start of write or close.
    ciphertextChannel.write(ciphertextBuffer);   // Header is outputted immediately
  }

  /**
   * Closes the encrypting channel, flushes any buffered output ciphertext to the underlying
   * channel and then closes the underlying channel.
   */
  @Override
  public synchronized void close() throws IOException {
    // A second close does nothing.
    if (!open) {
      return;
    }

    // Pending ciphertext is drained first. A write that moves zero bytes raises IOException
    // instead of looping forever.
    while (ciphertextBuffer.remaining() > 0) {
      int count = ciphertextChannel.write(ciphertextBuffer);
      if (count <= 0) {
        throw new IOException("Failed to write ciphertext before closing");
      }
    }

    try {
      ciphertextBuffer.clear();
      plaintextBuffer.flip();
      segmentEncrypter.encryptSegment(plaintextBuffer, true, ciphertextBuffer);
    } catch (GeneralSecurityException ex) {
      throw new IOException(ex);
    }

    ciphertextBuffer.flip();
    while (ciphertextBuffer.remaining() > 0) {
      int count = ciphertextChannel.write(ciphertextBuffer);
      if (count <= 0) {
        throw new IOException("Failed to write ciphertext before closing");
      }
    }
    ciphertextChannel.close();
    // Cleared only after everything succeeded, so if a write throws, the channel still reports
    // open.
    open = false;
  }

  @Override
  public boolean isOpen() {
    return open;
  }

  /**
   * Encrypts the input plaintext and writes it to the underlying channel. Plaintext will first be
   * buffered internally until it can be encrypted as a full segment. Returns the number of
   * plaintext bytes consumed.
   */
  @Override
  public synchronized int write(ByteBuffer plaintext) throws IOException {
    if (!open) {
      throw new ClosedChannelException();
    }
    if (ciphertextBuffer.remaining() > 0) {   // Finish writing prior ciphertext
      ciphertextChannel.write(ciphertextBuffer);
    }

    int startPosition = plaintext.position();
    // The test is strictly greater-than, so a segment is sealed only when more input follows it.
    // Input that exactly fills the buffer stays buffered for close to finish.
    while (plaintext.remaining() > plaintextBuffer.remaining()) {
      if (ciphertextBuffer.remaining() > 0) {   // Do not output more ciphertext until we are
        return plaintext.position() - startPosition;   // done writing prior ciphertext out.
      }
      int inputRemaining = plaintextBuffer.remaining();
      // The slice takes exactly the bytes needed to fill the segment. A slice does not move the
      // source, so the position is advanced by hand.
      ByteBuffer inputSlice = plaintext.slice();
      inputSlice.limit(inputRemaining);
      plaintext.position(plaintext.position() + inputRemaining);
      try {
        plaintextBuffer.flip();
        ciphertextBuffer.clear();
        if (inputSlice.remaining() != 0) {
          segmentEncrypter.encryptSegment(plaintextBuffer, inputSlice, false, ciphertextBuffer);
        } else {
          segmentEncrypter.encryptSegment(plaintextBuffer, false, ciphertextBuffer);
        }
        ciphertextBuffer.flip();
        // This write may be partial. The rest goes out at the top of the next call, and until then
        // the loop returns early.
        ciphertextChannel.write(ciphertextBuffer);
      } catch (GeneralSecurityException ex) {
        throw new IOException(ex);
      }
      plaintextBuffer.clear();
      plaintextBuffer.limit(plaintextSegmentSize);
    }

    // After the loop the remaining input fits, so this put cannot overflow.
    plaintextBuffer.put(plaintext);   // Buffer up plaintext we could not format to segment size

    // This can be less than the input only when the loop returned early, and then the caller must
    // resubmit the rest.
    return plaintext.position() - startPosition;
  }
}
