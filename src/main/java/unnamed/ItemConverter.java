/*
 * Transformer that casts each item to TransformableItem and converts it with
 * TransformableItems.toTransformed.
 */
package unnamed;

public final class ItemConverter implements Transformers.Transformer {

    public ItemConverter() {}

    @Override
    public final Transformed transform(Transformable item) {
        return TransformableItems.toTransformed((TransformableItem) item);
    }

    public ItemConverter(int ignored) {}
}
