/*
 * Adapts Converter.convert to the RequestFactory.Creator interface.
 */
package unnamed;

public final class ArgumentConverter implements RequestFactory.Creator {
    public ArgumentConverter() {}

    @Override
    public final CreatedValue create(BaseCheck check, Integer value) {
        // Throws ClassCastException when the check is not an Argument.
        return Converter.convert((Argument) check, value);
    }

    public ArgumentConverter(int i) {}
}
