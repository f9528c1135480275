/*
 * Key creator that casts the given parameters to AeadKeyParameters and hands them, with the access
 * value, to AeadKeyCreation.createKey.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyFactory implements RequestFactory.KeyCreator {
    public AeadKeyFactory() {
    }

    @Override
    public final KeyProto createKey(AbstractBase base, Integer secretKeyAccess) throws GeneralSecurityException {
        return AeadKeyCreation.createKey((AeadKeyParameters) base, secretKeyAccess);
    }

    public AeadKeyFactory(int i) {
    }
}
