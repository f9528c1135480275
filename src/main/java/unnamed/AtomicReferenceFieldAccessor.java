/*
 * Writes JSON-bound values into a property that is reachable only through a getter returning an
 * AtomicReference. It reports itself as read-only, and accept sets the value inside the existing
 * reference rather than replacing it. A null value leaves the reference untouched. Any failure
 * while calling the getter or setting the reference is passed to JsonErrors.fail with the message
 * "set <fieldName> error".
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceFieldAccessor<T>
        extends FieldAccessor<T> {

    public AtomicReferenceFieldAccessor(
            final String name,
            final Type fieldType,
            final Class fieldClass,
            final int ordinal,
            final Method getter
    ) {
        super(name, fieldType, fieldClass, ordinal, 0L, null, getter, null);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void accept(T object, Object value) {
        if (value == null) {
            return;
        }

        try {
            AtomicReference<Object> ref = (AtomicReference) method.invoke(object);
            ref.set(value);
        } catch (Exception e) {
            JsonErrors.fail(BuilderConcat.concat(new StringBuilder("set "), fieldName, " error"), e);
        }
    }
}
