/*
 * Read-only accessors for several byte fields typed k, a version number and HpkeKeyProto params,
 * with hasParams telling whether params are set.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.k;

public interface TinkKeyAccessor extends MessageOrBuilder {
    k getIvBytes();

    k getKeyBytes();

    k getPrivateBytes();

    k getPublicBytes();

    k getSaltBytes();

    k getTagBytes();

    int getVersion();

    HpkeKeyProto getParams();

    boolean hasParams();
}
