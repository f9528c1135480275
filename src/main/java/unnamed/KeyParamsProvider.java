/*
 * Read-only accessors for salt length, HKDF, DEM and curve parameters, encoding and variant.
 */
package unnamed;

public interface KeyParamsProvider extends FullMessageOrBuilder {
    int getSaltLength();

    HkdfParams getHkdfParams();

    DemParams getDemParams();

    CurveParams getCurveParams();

    int getEncoding();

    int getVariant();
}
