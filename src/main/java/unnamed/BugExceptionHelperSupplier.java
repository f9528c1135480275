/*
 * Its get returns the result of BugExceptionHelper.create on each call; the int constructor
 * ignores its argument.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class BugExceptionHelperSupplier implements TinkBugException.b {

  public BugExceptionHelperSupplier() {}

  @Override
  public final Object get() {
    return BugExceptionHelper.create();
  }

  public BugExceptionHelperSupplier(int i) {}
}
