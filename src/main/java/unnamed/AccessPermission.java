/*
 * Immutable holder of one flag that says whether secret access is allowed; restricted() builds a
 * new instance with false and privileged() one with true.
 */
package unnamed;

@InternalSupport
public final class AccessPermission {
  public final boolean canAccessSecret;

  public AccessPermission(boolean canAccessSecret) {
    this.canAccessSecret = canAccessSecret;
  }

  public static AccessPermission restricted() {
    return new AccessPermission(false);
  }

  public static AccessPermission privileged() {
    return new AccessPermission(true);
  }

  public boolean getCanAccessSecret() {
    return canAccessSecret;
  }
}
