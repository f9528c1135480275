/*
 * TinkBugException supplier whose get returns whatever Bugs.create gives on each call.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class BugSupplier implements TinkBugException.ThrowingSupplier {
  public BugSupplier() {}

  @Override
  public final Object get() {
    return Bugs.create();
  }

  public BugSupplier(int i) {}
}
