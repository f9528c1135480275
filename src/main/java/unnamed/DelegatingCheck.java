/*
 * Check whose enabled state comes from the delegate that subclasses supply, fetched anew on every
 * isEnabled call.
 */
package unnamed;

public abstract class DelegatingCheck extends BaseCheck {
    public DelegatingCheck() {}

    public abstract BaseCheck getDelegate();

    @Override
    public boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    public DelegatingCheck(int i) {}
}
