/*
 * Encrypts a plaintext to an elliptic-curve public key. A sender KEM derives a symmetric key
 * through HKDF with the configured HMAC name, salt and context info. The DEM then encrypts under
 * that key, given the output prefix and the KEM bytes. createFromKey turns stored key data into
 * constructor arguments: it uses the two static enum maps to convert the curve and point-format
 * settings, and hmacNameOf to name the HMAC.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class EciesAeadHkdfEncrypter implements MacComputer {
    /**
     * Pairs each supported curve with its settings curve kind. createFromKey uses keyFor to go
     * from the settings value back to the curve.
     */
    public static final EnumMapping<EcCurves.Curve, EciesSettings.CurveKind> CURVE_TO_PARAMS;
    /**
     * Pairs point encodings with settings point formats. The third encoding maps to
     * LEGACY_UNCOMPRESSED.
     */
    public static final EnumMapping<EcCurves.PointEncoding, EciesSettings.PointFormat> POINT_FORMAT_TO_PARAMS;
    public final DemHelper.Dem dem;
    public final SenderKem encrypter;
    public final EcCurves.PointEncoding ecPointFormat;
    public final String hkdfHmacAlgo;
    public final byte[] hkdfSalt;
    public final byte[] outputPrefix;

    static {
        EnumMapping.Builder curveBuilder = new EnumMapping.Builder<>();
        curveBuilder.add(EcCurves.Curve.NIST_P256, EciesSettings.CurveKind.P256);
        curveBuilder.add(EcCurves.Curve.NIST_P384, EciesSettings.CurveKind.P384);
        curveBuilder.add(EcCurves.Curve.NIST_P521, EciesSettings.CurveKind.P521);
        CURVE_TO_PARAMS = curveBuilder.build();
        EnumMapping.Builder formatBuilder = new EnumMapping.Builder<>();
        formatBuilder.add(EcCurves.PointEncoding.UNCOMPRESSED, EciesSettings.PointFormat.UNCOMPRESSED);
        formatBuilder.add(EcCurves.PointEncoding.COMPRESSED, EciesSettings.PointFormat.COMPRESSED);
        formatBuilder.add(EcCurves.PointEncoding.DO_NOT_USE_CRUNCHY_UNCOMPRESSED, EciesSettings.PointFormat.LEGACY_UNCOMPRESSED);
        POINT_FORMAT_TO_PARAMS = formatBuilder.build();
    }

    /**
     * Maps a hash kind to an HMAC algorithm name, so SHA256 gives "HmacSha256". Any other kind is
     * passed to SecurityErrors.raise, and null is returned only if that call returns.
     */
    public static final String hmacNameOf(EciesSettings.HashKind hash) throws GeneralSecurityException {
        if (hash.equals(EciesSettings.HashKind.SHA1)) {
            return "HmacSha1";
        }
        if (hash == EciesSettings.HashKind.SHA224) {
            return "HmacSha224";
        }
        if (hash == EciesSettings.HashKind.SHA256) {
            return "HmacSha256";
        }
        if (hash == EciesSettings.HashKind.SHA384) {
            return "HmacSha384";
        }
        if (hash == EciesSettings.HashKind.SHA512) {
            return "HmacSha512";
        }
        SecurityErrors.raise("hash unsupported for EciesAeadHkdf: ", hash);
        return null;
    }

    /**
     * The recipient key goes through EcCurves.checkPublicKey before the KEM is built. The salt and
     * prefix arrays are stored as given.
     */
    public EciesAeadHkdfEncrypter(final ECPublicKey recipientPublicKey, final byte[] hkdfSalt, String hkdfHmacAlgo, EcCurves.PointEncoding ecPointFormat, DemHelper.Dem dem, byte[] outputPrefix) throws GeneralSecurityException {
        EcCurves.checkPublicKey(recipientPublicKey);
        this.encrypter = new SenderKem(recipientPublicKey);
        this.hkdfSalt = hkdfSalt;
        this.hkdfHmacAlgo = hkdfHmacAlgo;
        this.ecPointFormat = ecPointFormat;
        this.dem = dem;
        this.outputPrefix = outputPrefix;
    }

    @PartialKeyAccess
    public static MacComputer createFromKey(EciesPublicKeyData key) throws GeneralSecurityException {
        // A null salt becomes an empty array. The affine X and Y coordinates are passed as byte
        // arrays, and the DEM is chosen from the same params.
        return new EciesAeadHkdfEncrypter(EcCurves.publicKeyFrom(CURVE_TO_PARAMS.keyFor(key.params.curve), key.point.getAffineX().toByteArray(), key.point.getAffineY().toByteArray()), key.params.salt != null ? key.params.salt.toByteArray() : new byte[0], hmacNameOf(key.params.hash), POINT_FORMAT_TO_PARAMS.keyFor(key.params.pointFormat), DemHelper.demFor(key.params), key.outputPrefix.toByteArray());
    }

    @Override
    public byte[] computeMac(final byte[] plaintext, final byte[] contextInfo) throws GeneralSecurityException {
        // A new KEM result is generated on every call and sized by dem.keySizeInBytes. The
        // symmetric key therefore depends on contextInfo and on that call's KEM output.
        SenderKem.Result kemKey = this.encrypter.generate(this.hkdfHmacAlgo, this.hkdfSalt, contextInfo, this.dem.keySizeInBytes(), this.ecPointFormat);
        return this.dem.encrypt(kemKey.symmetricKey.toByteArray(), this.outputPrefix, kemKey.kemBytes.toByteArray(), plaintext);
    }
}
