/*
 * Turns a stream of character chunks into whole lines, passing each line to handleLine along with
 * the separator that ended it: "\n", "\r", "\r\n", or "" when flush ends a partial line. A
 * trailing '\r' is held in pendingCr until the next character shows whether a '\n' follows, so a
 * "\r\n" split across two write calls still counts as one separator.
 */
package unnamed;

import java.io.IOException;

@InternalApi
@PlatformSpecific
@NotTranslatable
public abstract class LineBufferingWriter {
    public boolean pendingCr;
    public StringBuilder buffer = new StringBuilder();

    public void write(char[] cbuf, int off, int len) throws IOException {
        int pos = off;
        // a '\r' ended the previous chunk; a leading '\n' completes the "\r\n"
        if (this.pendingCr && len > 0) {
            boolean sawNewline = cbuf[off] == '\n';
            this.emitLine(sawNewline);
            if (sawNewline) {
                pos = off + 1;
            }
        }
        // Example: after a write of "ab\r", "ab" sits in buffer with pendingCr true. A following
        // write of "\ncd" emits ("ab", "\r\n") and leaves "cd" buffered.
        int end = off + len;
        int lineStart = pos;
        for (; pos < end; pos++) {
            char c = cbuf[pos];
            if (c != '\n') {
                if (c != '\r') {
                    continue;
                }
                this.buffer.append(cbuf, lineStart, pos - lineStart);
                this.pendingCr = true;
                int next = pos + 1;
                // If the '\r' is not the last character of the chunk, the line is emitted now.
                // Otherwise it waits for the next write or for flush.
                if (next < end) {
                    boolean sawNewline = cbuf[next] == '\n';
                    this.emitLine(sawNewline);
                    if (sawNewline) {
                        // Skips the '\n' of a "\r\n" pair so that it does not end an empty line.
                        pos = next;
                    }
                }
            } else {
                this.buffer.append(cbuf, lineStart, pos - lineStart);
                this.emitLine(true);
            }
            lineStart = pos + 1;
        }
        // Characters after the last line break stay buffered for the next write or flush.
        this.buffer.append(cbuf, lineStart, end - lineStart);
    }

    public void flush() throws IOException {
        // Nothing is emitted when no text and no '\r' are pending, so a flush after a completed
        // line adds no empty line.
        if (!this.pendingCr && this.buffer.length() <= 0) {
            return;
        }
        this.emitLine(false);
    }

    @IgnoredResult
    public final boolean emitLine(boolean sawNewline) throws IOException {
        // Example: pendingCr true with sawNewline false gives "\r". Both false gives "", which
        // only flush produces.
        String separator = this.pendingCr ? (sawNewline ? "\r\n" : "\r") : (sawNewline ? "\n" : "");
        this.handleLine(this.buffer.toString(), separator);
        this.buffer = new StringBuilder();
        this.pendingCr = false;
        return sawNewline;
    }

    public abstract void handleLine(String line, String separator) throws IOException;
}
