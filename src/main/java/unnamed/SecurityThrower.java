package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityThrower {

    /**
     * Always throws a checked GeneralSecurityException carrying str; it never returns normally.
     */
    public static void throwSecurity(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }
}
