/*
 * Registers all configurations through ConfigRegistry on every call, then enables AeadFeature and
 * MacFeature only while SecurityState reports that it is not initialized.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityInit {
    public static void init() throws GeneralSecurityException {
        ConfigRegistry.registerAll();

        if (SecurityState.isInitialized()) {
            return;
        }
        AeadFeature.setEnabled(true);
        MacFeature.setEnabled(true);
    }
}
