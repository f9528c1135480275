/*
 * A RequestFactory.Creator that casts the check to KeyCheck and hands it, with the index, to
 * KeyProtoFactory.create.
 */
package unnamed;

public final class NodeReplacementFactory implements RequestFactory.Creator {
    public NodeReplacementFactory() {
    }

    @Override
    public final KeyProto create(BaseCheck baseCheck, Integer index) {
        return KeyProtoFactory.create((KeyCheck) baseCheck, index);
    }

    public NodeReplacementFactory(int i) {
    }
}
