/*
 * Factory2 whose get reads owner.value again on each call, so it reflects later changes to that
 * field.
 */
package unnamed;

public final class FieldValueProvider implements Factory2 {
    public final ValueOwner owner;
    public FieldValueProvider(ValueOwner owner) {
        this.owner = owner;
    }
    @Override
    public final Object get() {
        return this.owner.value;
    }

}
