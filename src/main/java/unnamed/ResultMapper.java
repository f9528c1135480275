/*
 * Casts each BaseCheck to ConcreteCheck and converts it with ContextMapper.toContext.
 */
package unnamed;

public final class ResultMapper implements Transformers.Transformer {
  public ResultMapper() { }

  @Override
  public final Context3 map(BaseCheck check) {
    return ContextMapper.toContext((ConcreteCheck) check);
  }

  public ResultMapper(int i) { }
}
