/*
 * Transformer that casts the incoming BaseCheck to EciesCheck and returns what
 * EciesKeyManager.create builds from it. Any other subtype fails the cast.
 */
package unnamed;

public final class ConverterAdapter implements Transformers.Transformer {
    public ConverterAdapter() {}

    @Override
    public final Context3 transform(BaseCheck baseCheck) {
        return EciesKeyManager.create((EciesCheck) baseCheck);
    }

    public ConverterAdapter(int i) {}
}
