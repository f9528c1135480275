/*
 * Transform that returns its argument unchanged, null included.
 */
package unnamed;

public final class IdentityFunction implements ValueTransform {
  public IdentityFunction() { }

  @Override
  public final Object apply(Object value) { return value; }

  public IdentityFunction(int i) { }
}
