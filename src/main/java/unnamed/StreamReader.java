package unnamed;

import java.io.IOException;

/**
 * Interface whose read returns EncryptedKeysetData and whose open returns KeysetData, both able to
 * throw IOException.
 */
public interface StreamReader {
  EncryptedKeysetData read() throws IOException;

  KeysetData open() throws IOException;
}
