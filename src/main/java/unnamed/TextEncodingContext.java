/*
 * Holds the working state for encoding one message into codewords. That state is the Latin-1
 * message, a read position, a count of trailing characters excluded from reading, the codeword
 * buffer and the currently chosen symbol. Encoders advance position and append codewords, then
 * call updateSymbolInfo so the symbol grows to fit the buffer within the min and max limits set
 * beforehand.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class TextEncodingContext {
    public final String message;
    public Compaction compaction;
    public final StringBuilder codewords;
    /**
     * -1 means no new encoding has been requested; resetNewEncodingIndex sets it back to -1.
     */
    public int newEncodingIndex;
    public SymbolInfo symbolInfo;
    public int trailingCount;
    public int position;
    public GridCell minSymbolInfo;
    public GridCell maxSymbolInfo;

    public TextEncodingContext(String msg) {
        byte[] latin1bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(latin1bytes.length);
        for (byte latin1byte : latin1bytes) {
            char c = (char) (latin1byte & 0xff);
            // Encoding to ISO-8859-1 turns characters it cannot map into '?', so a '?' whose
            // source character is not '?' marks one: "a€" fails at index 1, while "a?" passes.
            if (c == '?' && msg.charAt(sb.length()) != '?') {
                ErrorUtils.throwInvalidCharset(
                        "Message contains characters outside ISO-8859-1" + " encoding.");
                throw null;
            }
            sb.append(c);
        }

        this.message = sb.toString();
        this.compaction = Compaction.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncodingIndex = -1;
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public StringBuilder getCodewords() {
        return this.codewords;
    }

    /**
     * Reads without advancing position, like peekCurrentChar; throws when position is at or past
     * the message end.
     */
    public char getCurrentChar() {
        return this.message.charAt(this.position);
    }

    public char peekCurrentChar() {
        return this.message.charAt(this.position);
    }

    public String getMessage() {
        return this.message;
    }

    public int getNewEncodingIndex() {
        return this.newEncodingIndex;
    }

    public int getRemainingCount() {
        return this.getLimit() - this.position;
    }

    public SymbolInfo getSymbolInfo() {
        return this.symbolInfo;
    }

    public final int getLimit() {
        // Example: a 10-character message with trailingCount 2 has limit 8, so hasMoreChars turns
        // false at position 8.
        return this.message.length() - this.trailingCount;
    }

    public boolean hasMoreChars() {
        return this.position < this.getLimit();
    }

    public void resetNewEncodingIndex() {
        this.newEncodingIndex = -1;
    }

    public void clearSymbolInfo() {
        this.symbolInfo = null;
    }

    public void setSymbolInfoLimits(GridCell minSymbolInfo, GridCell maxSymbolInfo) {
        this.minSymbolInfo = minSymbolInfo;
        this.maxSymbolInfo = maxSymbolInfo;
    }

    public void setTrailingCount(int count) {
        this.trailingCount = count;
    }

    public void setCompaction(Compaction compaction) {
        this.compaction = compaction;
    }

    public void setNewEncodingIndex(int newEncodingIndex) {
        this.newEncodingIndex = newEncodingIndex;
    }

    public void updateSymbolInfo() {
        this.updateSymbolInfo(this.codewords.length());
    }

    public void updateSymbolInfo(int redecodeSize) {
        // A new symbol is looked up only when none is chosen or the size exceeds its data
        // capacity: with capacity 8, size 8 keeps it and size 9 replaces it.
        if (this.symbolInfo == null || redecodeSize > this.symbolInfo.dataCapacity) {
            this.symbolInfo =
                    SymbolInfo.lookup(
                            redecodeSize,
                            this.compaction,
                            this.minSymbolInfo,
                            this.maxSymbolInfo,
                            true);
        }
    }

    public void appendChar(char c) {
        this.codewords.append(c);
    }

    public void appendString(String msg) {
        this.codewords.append(msg);
    }
}
