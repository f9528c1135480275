/*
 * Abstract HelperBase subclass that adds only two empty constructors.
 */
package unnamed;

@InternalSupport
public abstract class AbstractHelper extends HelperBase {
	public AbstractHelper() {}

	public AbstractHelper(int i) {}
}
