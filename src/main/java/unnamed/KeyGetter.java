/*
 * Returns HmacKeyManager.sha256Tag128Template() from every get call; the int constructor ignores
 * its argument.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class KeyGetter implements TinkBugException.b {
    public KeyGetter() {}

    @Override // com.google.crypto.tink.internal.TinkBugException.b
    public final Object get() {
        return HmacKeyManager.sha256Tag128Template();
    }

    public KeyGetter(int i) {}
}
