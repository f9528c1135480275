/*
 * Calls KeysetRegistry.register() before asking the keyset for a MacEngine primitive under
 * PrimitiveConfiguration.get(), so registration always precedes the lookup.
 */
package unnamed;

import java.security.GeneralSecurityException;

@Deprecated
public final class PrimitiveHelper{
    @Deprecated
    public static MacEngine getPrimitive(Keyset2 keysetHandle) throws GeneralSecurityException {
        KeysetRegistry.register();
        return keysetHandle.getPrimitive(PrimitiveConfiguration.get(), MacEngine.class);
    }

}
