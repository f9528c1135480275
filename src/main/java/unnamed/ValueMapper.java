/*
 * Casts each KeyObject to SerializedKey and returns KeyParser2.parse's result.
 */
package unnamed;

public final class ValueMapper implements Transformers2.TransformFunction {

  @Override
  public final Object transform(KeyObject keyObject) {
    return KeyParser2.parse((SerializedKey) keyObject);
  }
}
