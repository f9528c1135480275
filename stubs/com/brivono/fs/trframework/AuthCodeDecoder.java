// Decoder for the lock SDK's authorization codes, which its sources lack: the code the user types
// is Base32 text (RFC 4648; the "extended hex" alphabet when useHex is set), decoded to its bytes.
// Like the common Base32 decoders, it ignores case, '=' padding and characters outside the
// alphabet (spaces, dashes), and drops the incomplete bits at the end.
package com.brivono.fs.trframework;

import java.io.ByteArrayOutputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AuthCodeDecoder {
    private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final String EXTENDED_HEX = "0123456789ABCDEFGHIJKLMNOPQRSTUV";

    private final String alphabet;

    AuthCodeDecoder(boolean useHex) {
        this.alphabet = useHex ? EXTENDED_HEX : STANDARD;
    }

    /** The bytes of the Base32 text; an empty array for null or empty text. */
    @NonNull
    byte[] decode(@Nullable String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (text == null) {
            return out.toByteArray();
        }
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < text.length(); i++) {
            int value = alphabet.indexOf(Character.toUpperCase(text.charAt(i)));
            if (value < 0) {
                continue;
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        return out.toByteArray();
    }
}
