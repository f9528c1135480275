/*
 * Transformer that casts parameters to SerializableParams and returns what
 * ParameterSerializers.serialize makes of them.
 */
package unnamed;

public final class ParamsToKeyCreator implements Transformers.Transformer {
    public ParamsToKeyCreator() {
    }

    @Override
    public final Context3 transform(AbstractBase base) {
        return ParameterSerializers.serialize((SerializableParams) base);
    }

    public ParamsToKeyCreator(int i) {
    }
}
