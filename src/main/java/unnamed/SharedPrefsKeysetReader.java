/*
 * Reads a serialized keyset stored as a hex string in SharedPreferences. The constructor picks
 * either the default preferences or a named file. open and read both fetch the hex string under
 * keysetName and decode it, then parse the bytes into sn4 or s48 respectively.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.crypto.tink.shaded.protobuf.x;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SharedPrefsKeysetReader implements StreamReader {
    public final SharedPreferences prefs;
    public final String keysetName;

    public SharedPrefsKeysetReader(Context context, String keysetName, String prefFileName) throws IOException {
        // A null keysetName is reported and then rejected; if the report returns, throw null
        // raises a NullPointerException.
        if (keysetName == null) {
            ErrorUtils.reportNullArgument("keysetName cannot be null");
            throw null;
        }
        this.keysetName = keysetName;
        // The application context keeps the reader from holding on to a short-lived context such
        // as an Activity.
        Context appContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        } else {
            // Mode 0 is MODE_PRIVATE.
            this.prefs = appContext.getSharedPreferences(prefFileName, 0);
        }
    }

    @Override
    public sn4 open() throws IOException {
        byte[] serializedKeyset = readKeysetBytes();
        return sn4.s8(serializedKeyset, x.d());
    }

    @Override
    public s48 read() throws IOException {
        byte[] serializedEncryptedKeyset = readKeysetBytes();
        return s48.A8(serializedEncryptedKeyset, x.d());
    }

    public final byte[] readKeysetBytes() throws IOException {
        try {
            String hexString = prefs.getString(keysetName, null);
            // A missing key becomes a FileNotFoundException that names the preference key.
            if (hexString == null) {
                throw new FileNotFoundException(
                        String.format("can't read keyset; the pref value %s does not exist", keysetName));
            }
            return HexCodec.decode(hexString);
        } catch (ClassCastException | IllegalArgumentException ex) {
            throw new CharConversionException(
                    String.format("can't read keyset; the pref value %s is not a valid hex string", keysetName));
        }
    }
}
