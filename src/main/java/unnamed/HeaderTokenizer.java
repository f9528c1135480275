/*
 * Scans one header value a character at a time to pick out a single token. The caller passes each
 * character and its index to parseChar while it returns true, then calls finish with the end index
 * and the whole string, and reads the token from getValue. The flags move from expecting a token,
 * to inside one (inQuoted), to complete. Whitespace ends a token, while a special character or a
 * second token makes parseChar return false. The two factories differ only in which characters
 * count as special.
 */
package unnamed;

import java.util.BitSet;

public class HeaderTokenizer {
    public static final BitSet SEPARATORS = new BitSet(128);
    public static final BitSet QUOTED_SEPARATORS = new BitSet(128);
    public final BitSet allowedChars;
    public boolean expectingToken;
    public boolean inQuoted;
    public boolean tokenComplete;
    public int tokenEnd;
    @MaybeNull
    public String tokenValue;
    public int tokenStart;

    static {
        char[] separators = {'(', ')', '<', '>', '@', ',', ';', ':', '\\', '\"', '/', '[', ']', '?', '=', '{', '}'};
        for (char ch : separators) {
            SEPARATORS.set(ch);
        }
        char[] quotedSeparators = {'\"', ',', ';', '\\'};
        for (char ch2 : quotedSeparators) {
            QUOTED_SEPARATORS.set(ch2);
        }
    }

    public HeaderTokenizer(BitSet allowedChars) {
        this.allowedChars = allowedChars;
        reset(0);
    }

    public static HeaderTokenizer newHeaderParser() {
        return new HeaderTokenizer(SEPARATORS);
    }

    public static HeaderTokenizer newParameterParser() {
        return new HeaderTokenizer(QUOTED_SEPARATORS);
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t';
    }

    @MaybeNull
    public String getValue() {
        return this.tokenValue;
    }

    public final boolean isSpecial(char ch) {
        // Control characters, space, DEL and all non-ASCII characters are always special.
        // allowedChars is consulted only for codes 33 to 126, because the other tests
        // short-circuit first.
        return ch <= ' ' || ch >= 127 || this.allowedChars.get(ch);
    }

    public final void setTokenEnd(int tokenEnd) {
        this.tokenEnd = tokenEnd;
        this.inQuoted = false;
        this.tokenComplete = true;
    }

    public final void setTokenStart(int tokenStart) {
        this.tokenStart = tokenStart;
        this.inQuoted = true;
        this.expectingToken = false;
    }

    public void reset(int pos) {
        // tokenEnd is left unchanged, but tokenComplete stays false until setTokenEnd writes
        // tokenEnd again.
        this.tokenStart = pos;
        this.expectingToken = true;
        this.inQuoted = false;
        this.tokenComplete = false;
        this.tokenValue = null;
    }

    public final void extractToken(String headerValue) {
        this.tokenValue = headerValue.substring(this.tokenStart, this.tokenEnd);
    }

    /**
     * Example with the header parser on " abc d": index 0 is skipped, 'a' at 1 starts the token,
     * the space at 4 ends it, and 'd' at 5 returns false. finish(5, value) then extracts "abc".
     */
    public boolean parseChar(char ch, int pos) {
        // Whitespace is tested before isSpecial, so space and tab never count as special, even
        // though they fall in its range.
        if (isWhitespace(ch)) {
            return handleQuoteEnd(pos);
        }
        if (isSpecial(ch)) {
            return false;
        }
        return handleTokenChar(pos);
    }

    public final boolean handleTokenChar(int pos) {
        if (this.expectingToken) {
            setTokenStart(pos);
        }
        // Once the token has ended, any further token character makes this false and stops the
        // scan.
        return !this.tokenComplete;
    }

    public final boolean handleQuoteEnd(int pos) {
        if (this.inQuoted) {
            setTokenEnd(pos);
        }
        return true;
    }

    /**
     * pos should be the index just past the input, so a token still open at the end runs up to it.
     * Returns false, with getValue still null, when no token was seen.
     */
    public boolean finish(int pos, String headerValue) {
        if (this.inQuoted) {
            setTokenEnd(pos);
        }
        if (this.tokenComplete) {
            extractToken(headerValue);
            return true;
        }
        return false;
    }
}
