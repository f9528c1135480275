/*
 * Its get returns the result of BugExceptionHelperB.create on each call; the int constructor
 * ignores its argument.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class BugExceptionHelperBSupplier implements TinkBugException.b {

  public BugExceptionHelperBSupplier() {}

  @Override
  public final Object get() {
    return BugExceptionHelperB.create();
  }

  public BugExceptionHelperBSupplier(int i) {}

}
