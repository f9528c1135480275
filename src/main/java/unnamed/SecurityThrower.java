package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityThrower {

    /**
     * Always throws a checked GeneralSecurityException carrying message; it never returns normally.
     */
    public static void throwSecurity(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
