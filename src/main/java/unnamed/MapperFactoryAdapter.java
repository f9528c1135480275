/*
 * Transformer whose create casts the given BaseCheck to LoaderSource and returns
 * KeyFactory3.create for it.
 */
package unnamed;

public final class MapperFactoryAdapter implements Transformers.Transformer {
    public MapperFactoryAdapter() {
    }

    public MapperFactoryAdapter(int i) {
    }

    @Override
    public final Context3 create(BaseCheck protoWrapper) {
        return KeyFactory3.create((LoaderSource) protoWrapper);
    }
}
