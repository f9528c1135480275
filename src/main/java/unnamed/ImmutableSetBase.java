/*
 * Abstract generic base that adds no members to g0. Its int constructor ignores the argument.
 */
package unnamed;

@NonNullElementsByDefault
@PortableType(emulated = true) public abstract class ImmutableSetBase<E>
        extends com.google.common.collect.g0<E> {
    public ImmutableSetBase() {}

    public ImmutableSetBase(int i) {}
}
