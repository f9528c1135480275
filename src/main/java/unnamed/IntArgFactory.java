/*
 * Casts the check to LegacyKeyData and forwards it, with the integer, to the static factory.
 */
package unnamed;

public final class IntArgFactory implements RequestFactory.Creator {
    public IntArgFactory() {}

    @Override
    public final KeyProto create(BaseCheck check, Integer num) {
        return RequestFactory.create((LegacyKeyData) check, num);
    }

    public IntArgFactory(int i) {}
}
