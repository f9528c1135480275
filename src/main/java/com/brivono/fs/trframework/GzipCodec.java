/*
 * Compresses and decompresses byte arrays with gzip, entirely in memory. Both methods catch
 * failures, log them through BleLogger and return null instead of throwing. Each closes its
 * streams in a finally block through helpers that log and swallow close errors.
 */
package com.brivono.fs.trframework;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

final class GzipCodec {

  public static byte[] compress(byte[] data) {

    byte[] compressedData = null;
    ByteArrayOutputStream bytes = null;
    GZIPOutputStream zip = null;
    try {
      bytes = new ByteArrayOutputStream();
      zip = new GZIPOutputStream(new BufferedOutputStream(bytes));

      zip.write(data);
      // Closing the gzip stream before toByteArray writes the remaining deflated data and the gzip
      // trailer through the buffer; reading the bytes first would give an incomplete stream. The
      // finally block closes it again, which covers the path where write throws.
      closeOutputStream(zip);

      compressedData = bytes.toByteArray();
    } catch (Exception e) {
      BleLogger.logException(GzipCodec.class, "compress", e);
    } finally {
      closeOutputStream(zip);
      closeOutputStream(bytes);
    }

    return compressedData;
  }

  public static byte[] decompress(byte[] data) {
    byte[] decompressedData = null;
    ByteArrayOutputStream os = null;
    GZIPInputStream zip = null;
    ByteArrayInputStream bytes = null;
    try {
      os = new ByteArrayOutputStream();
      bytes = new ByteArrayInputStream(data);
      // The GZIPInputStream constructor reads the gzip header, so input that is not gzip fails
      // here and the method returns null.
      zip = new GZIPInputStream(new BufferedInputStream(bytes));

      // read until the end of the compressed stream
      final int buffer_size = 1024;
      byte[] buffer = new byte[buffer_size];
      // Reads up to 1024 bytes at a time until read returns -1 at the end of the compressed
      // stream. A zero count writes nothing and the loop goes on.
      while (true) {
        int count = zip.read(buffer, 0, buffer_size);
        if (count > 0) {
          os.write(buffer, 0, count);
        }
        if (count == -1) {
          break;
        }
      }
      decompressedData = os.toByteArray();
    } catch (Exception e) {
      BleLogger.logException(GzipCodec.class, "decompress", e);
    } finally {
      closeInputStream(zip);
      closeInputStream(bytes);
      closeOutputStream(os);
    }
    return decompressedData;
  }

  private static void closeOutputStream(OutputStream s) {
    if (s != null) {
      try {
        s.close();
      } catch (Exception e) {
        BleLogger.logException(GzipCodec.class, "closeOutputStream", e);
      }
    }
  }

  private static void closeInputStream(InputStream s) {
    if (s != null) {
      try {
        s.close();
      } catch (Exception e) {
        BleLogger.logException(GzipCodec.class, "closeInputStream", e);
      }
    }
  }


}
