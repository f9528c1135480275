/*
 * Writes a keyset, plain or encrypted, in protobuf binary form to one output stream. It closes
 * that stream afterward even when writing fails, so each instance serves a single write.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class KeysetStreamWriter implements KeysetWriter {
    public final OutputStream stream;

    public KeysetStreamWriter(OutputStream stream) {
        this.stream = stream;
    }

    @Deprecated
    @ReplacementHint(imports = {"com.google.crypto.tink.BinaryKeysetWriter", "java.io.FileOutputStream"}, replacement = "BinaryKeysetWriter.withOutputStream(new FileOutputStream(file))")
    public static KeysetWriter fromFile(File file) throws IOException {
        // The stream opened here belongs to the writer and is closed by whichever write method
        // runs.
        FileOutputStream stream = new FileOutputStream(file);
        return new KeysetStreamWriter(stream);
    }

    public static KeysetWriter fromStream(OutputStream stream) {
        return new KeysetStreamWriter(stream);
    }

    @Override
    public void writeKeyset(Keyset keyset) throws IOException {
        try {
            Keyset.Builder builder = keyset.toBuilder();
            // Rebuilds the keyset with its primary key id set from its own value before writing
            // it.
            builder.setPrimaryKeyId(keyset.getPrimaryKeyId());
            ((Keyset) builder.build()).writeTo(this.stream);
        } finally {
            this.stream.close();
        }
    }

    @Override
    public void writeEncryptedKeyset(EncryptedKeyset keyset) throws IOException {
        try {
            keyset.writeTo(this.stream);
        } finally {
            this.stream.close();
        }
    }
}
