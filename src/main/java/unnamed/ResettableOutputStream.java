/*
 * Buffered output stream that can be reused after it is closed. close flushes the buffer, closes
 * the underlying stream and marks the object closed; reset then points it at a new stream with an
 * empty buffer. Because reset checks the closed state first, it cannot discard unflushed bytes of
 * a stream that is still open.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ResettableOutputStream extends BufferedOutputStream {
   public boolean closed;

   public ResettableOutputStream(OutputStream out) {
      super(out);
   }

   public ResettableOutputStream(OutputStream out, int bufferSize) {
      super(out, bufferSize);
   }

   public ResettableOutputStream(OutputStream out, int bufferSize, int marker) {
      super(out, bufferSize);
   }

   public ResettableOutputStream(OutputStream out, int first, int second, int third) {
      super(out);
   }

   public void reset(OutputStream out) {
      Preconditions4.checkState(this.closed);
      this.out = out;
      this.count = 0;
      this.closed = false;
   }

   @Override
   public void close() throws IOException {
      this.closed = true;

      Throwable failure;
      try {
         this.flush();
         failure = null;
      } catch (Throwable flushError) {
         failure = flushError;
      }

      // The underlying close runs even if the flush failed. When both fail, the flush error is the
      // one rethrown.
      try {
         this.out.close();
      } catch (Throwable closeError) {
         if (failure == null) {
            failure = closeError;
         }
      }

      if (failure != null) {
         Util.rethrowUnchecked(failure);
         throw null;
      }
   }
}
