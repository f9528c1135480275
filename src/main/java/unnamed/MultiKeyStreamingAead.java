/*
 * Streaming AEAD that encrypts with one primary primitive and decrypts with a list of primitives.
 * Each encrypting method forwards to primary unchanged. Each decrypting method passes the whole
 * allPrimitives list, the ciphertext source and the associated data to a decrypting wrapper, which
 * is left to choose among them. Both fields are set once by the constructor and shared by every
 * channel or stream created afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.GeneralSecurityException;
import java.util.List;

public final class MultiKeyStreamingAead implements StreamingAead {

    /**
     * Used for all new ciphertext. The decrypting methods never read it.
     */
    public final StreamingAead primary;
    /**
     * The constructor stores the reference it was given, and that same list reaches every
     * decrypting wrapper.
     */
    public final List<StreamingAead> allPrimitives;

    public MultiKeyStreamingAead(List<StreamingAead> allPrimitives, StreamingAead primary) throws GeneralSecurityException {
        this.allPrimitives = allPrimitives;
        this.primary = primary;
    }

    @Override
    public WritableByteChannel newEncryptingChannel(WritableByteChannel ciphertextDestination, byte[] associatedData) throws GeneralSecurityException, IOException {
        return this.primary.newEncryptingChannel(ciphertextDestination, associatedData);
    }

    @Override
    public ReadableByteChannel newDecryptingChannel(ReadableByteChannel ciphertextChannel, byte[] associatedData) throws GeneralSecurityException, IOException {
        // Decryption gets the full list rather than primary, so it is not tied to the primitive
        // that currently encrypts.
        return new ReadableDecryptingChannel(this.allPrimitives, ciphertextChannel, associatedData);
    }

    @Override
    public OutputStream newEncryptingStream(OutputStream ciphertext, byte[] associatedData) throws GeneralSecurityException, IOException {
        return this.primary.newEncryptingStream(ciphertext, associatedData);
    }

    @Override
    public InputStream newDecryptingStream(InputStream ciphertextStream, byte[] associatedData) throws GeneralSecurityException, IOException {
        return new DecryptingInputStream(this.allPrimitives, ciphertextStream, associatedData);
    }

    @Override
    public SeekableByteChannel newSeekableDecryptingChannel(SeekableByteChannel ciphertextChannel, byte[] associatedData) throws GeneralSecurityException, IOException {
        return new SeekableDecryptingChannel(this.allPrimitives, ciphertextChannel, associatedData);
    }
}
