/*
 * Builds a key template by writing the requested size into a wu format message, serializing it,
 * and placing it in an r38 template together with the AesSivKey type URL and the TINK output
 * prefix type; KEY_64 is built once, with 64, when the class loads.
 */
package unnamed;

@Deprecated
public final class AesSivKeys {
    public static final r38 KEY_64 = createKey(64);

    public static r38 createKey(int keySize) {
        wu.b formatBuilder = wu.d8();
        formatBuilder.i7(keySize);
        wu format = (wu) formatBuilder.build();
        r38.b templateBuilder = r38.i8();
        com.google.crypto.tink.shaded.protobuf.k serializedFormat = format.toByteString();
        templateBuilder.n7(serializedFormat);
        dv.g();
        templateBuilder.l7("type.googleapis.com/google.crypto.tink.AesSivKey");
        i7b outputPrefixType = i7b.TINK;
        templateBuilder.j7(outputPrefixType);
        return (r38) templateBuilder.build();
    }
}
