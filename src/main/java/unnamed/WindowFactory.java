/*
 * RequestFactory.Factory that builds a KeyProto by handing the check and num to
 * KeyProtoFactory.create.
 */
package unnamed;

public final class WindowFactory implements RequestFactory.Factory {

  public WindowFactory() {}

  @Override
  public final KeyProto create(BaseCheck check, Integer num) {
    // A check that is not a LoaderSource throws ClassCastException here.
    return KeyProtoFactory.create((LoaderSource) check, num);
  }

  public WindowFactory(int i) {}
}
