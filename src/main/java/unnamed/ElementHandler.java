/*
 * Transformer casting each check to ElementCheck before delegating; other check types fail with
 * ClassCastException.
 */
package unnamed;

public final class ElementHandler implements Transformers.Transformer {
    public ElementHandler() {}

    @Override
    public final Context3 transform(BaseCheck event) {
        return ElementTransforms.transform((ElementCheck) event);
    }

    public ElementHandler(int i) {}
}
