/*
 * A contract for a cipher that handles data one segment at a time, reading from and writing into
 * caller-supplied ByteBuffers and telling each call whether its segment is the last. Failures
 * surface as GeneralSecurityException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface SegmentCipher {
    void decryptSegment(ByteBuffer ciphertext, boolean isLastSegment, ByteBuffer plaintext) throws GeneralSecurityException;

    void encryptSegment(ByteBuffer plaintext, boolean isLastSegment, ByteBuffer ciphertext) throws GeneralSecurityException;

    void encryptSegment(ByteBuffer part1, ByteBuffer part2, boolean isLastSegment, ByteBuffer ciphertext) throws GeneralSecurityException;

    ByteBuffer getHeader();
}
