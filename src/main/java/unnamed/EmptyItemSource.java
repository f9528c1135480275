/*
 * ItemSource that overrides nothing, so getItems yields the interface's empty list.
 */
package unnamed;

public class EmptyItemSource implements ItemSource {
    public EmptyItemSource() {}

    public EmptyItemSource(int i) {}
}
