/*
 * Serves an in-memory byte array as a data source. open checks the requested range and reports the
 * start of the transfer. read copies successive chunks from the current position, and close
 * reports the end of the transfer once for each open that succeeded. open has to run before read,
 * because read depends on the readPosition and bytesRemaining values that open sets.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import androidx.annotation.Nullable;

/**
 * A data source for reading from a byte array.
 */
public final class ByteArrayDataSource extends BaseDataSource {

  public final byte[] data;

  /**
   * Set only after the range check passes, so close calls transferEnded only for an open that did
   * not throw.
   */
  public boolean opened;
  @Nullable
  public Uri uri;
  public int readPosition;
  public int bytesRemaining;

  public ByteArrayDataSource(byte[] data) {
    super(false);
    // Only arrays with a length above zero pass this check.
    Preconditions4.checkArgument(data.length > 0);
    this.data = data;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    transferInitializing(dataSpec);
    readPosition = (int) dataSpec.position;
    // A length of -1 reads up to the end of the array.
    bytesRemaining =
        (int) (dataSpec.length == -1L ? data.length - dataSpec.position
            : dataSpec.length);
    // With a 10-byte array, position 4 and length -1 give 6 bytes remaining and pass. Position 4
    // and length 7 give 4 + 7 > 10 and throw.
    if (bytesRemaining <= 0 || readPosition + bytesRemaining > data.length) {
      throw new IOException("Unsatisfiable range: [" + readPosition + ", " + dataSpec.length + "], length: "
          + data.length);
    }
    opened = true;
    transferStarted(dataSpec);
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) {
    // A zero-length request returns 0 even after the data is used up; only a positive request at
    // the end gets -1.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    // With 6 bytes left, a request for 10 copies 6 and leaves bytesRemaining at 0.
    readLength = Math.min(readLength, bytesRemaining);
    System.arraycopy(data, readPosition, buffer, offset, readLength);
    readPosition += readLength;
    bytesRemaining -= readLength;
    bytesTransferred(readLength);
    return readLength;
  }

  @Nullable
  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() {
    if (opened) {
      opened = false;
      transferEnded();
    }
    uri = null;
  }
}
