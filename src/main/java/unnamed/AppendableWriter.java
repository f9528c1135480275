package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writer that places all output on an {@link Appendable} target. If the target is {@link
 * Flushable} or {@link Closeable}, flush()es and close()s will also be delegated to the target.
 */
@InternalApi
@WriterAnnotation
@Nullness
public class AppendableWriter extends Writer {
    /**
     * The constructor fixes the target; every method delegates to it, and this class adds no
     * buffer.
     */
    public final Appendable target;
    /**
     * Once this is true, every write, append and flush fails. close does not check it, so a second
     * close reaches the target again.
     */
    public boolean closed;

    /**
     * Creates a new instance that appends everything to {@code target}.
     *
     * @param target target Appendable
     */
    public AppendableWriter(Appendable target) {
        // Forces a NullPointerException at construction for a null target, instead of at the first
        // write.
        target.getClass();
        this.target = (target);
    }

    /**
     * Fails if this Writer is closed.
     */
    public final void ensureNotClosed() throws IOException {
        if (closed) {
            IoFailures.fail("Cannot write to a closed writer.");
        }
    }

    /**
     * Appends {@code c} to the target.
     */
    @Override
    public Writer append(char c) throws IOException {
        ensureNotClosed();
        target.append(c);
        return this;
    }

    /**
     * Closes this writer and, if the target is {@link Closeable}, closes the target.
     */
    @Override
    public void close() throws IOException {
        // The flag is set before the target closes, so this writer stays closed even if the
        // target's close throws.
        closed = true;
        if (target instanceof Closeable) {
            ((Closeable) target).close();
        }
    }

    /**
     * Flushes this writer and, if the target is {@link Flushable}, flushes the target.
     */
    @Override
    public void flush() throws IOException {
        ensureNotClosed();
        if (target instanceof Flushable) {
            ((Flushable) target).flush();
        }
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        ensureNotClosed();
        // Copies the range into a new String first. An off or len outside cbuf throws
        // IndexOutOfBoundsException before anything is appended.
        target.append(new String(cbuf, off, len));
    }

    @Override
    public Writer append(@NullableValue CharSequence charSeq) throws IOException {
        ensureNotClosed();
        // How a null charSeq is handled is left to the target.
        target.append(charSeq);
        return this;
    }

    @Override
    public Writer append(@NullableValue CharSequence charSeq, int start, int end) throws IOException {
        ensureNotClosed();
        target.append(charSeq, start, end);
        return this;
    }

    @Override
    public void write(int character) throws IOException {
        ensureNotClosed();
        // Keeps only the low 16 bits, so 0x10041 is appended as 'A' (0x41).
        target.append((char) character);
    }

    @Override
    public void write(String str) throws IOException {
        // A null str fails here, before the closed check.
        str.getClass();

        ensureNotClosed();
        target.append(str);
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        str.getClass();

        ensureNotClosed();
        // Appendable takes an end index, not a length: off 2 and len 3 become append(str, 2, 5).
        target.append(str, off, off + len);
    }

}
