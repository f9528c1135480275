/*
 * Extends BaseCheck with one abstract query for subclasses: isActive.
 */
package unnamed;

public abstract class ReadyCheck extends BaseCheck {
    public abstract boolean isActive();
}
