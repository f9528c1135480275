/*
 * Transform function that casts each KeyProto to StateProto and builds its result with
 * ComposeStateFactory.fromProto.
 */
package unnamed;

public final class ComposeStateMapper implements Transformers2.TransformFunction {
  public ComposeStateMapper() {
  }

  @Override public final Object transform(KeyProto keyProto) {
    return ComposeStateFactory.fromProto((StateProto) keyProto);
  }

  public ComposeStateMapper(int i) {
  }
}
