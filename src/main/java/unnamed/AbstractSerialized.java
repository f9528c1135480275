/*
 * Abstract key whose getKey answers with getKeyProto, so subclasses supply the serialized
 * parameters and their params byte sequence.
 */
package unnamed;

@InternalSupport
public abstract class AbstractSerialized extends KeyProto {
    public AbstractSerialized() {
    }

    @Override
    public AbstractBase getKey() {
        return getKeyProto();
    }

    public abstract ByteSequence getParams();

    public abstract SerializedParameters getKeyProto();

    public AbstractSerialized(int i) {
    }
}
