/*
 * Map entry decorator that passes calls through to the held entry but checks each setValue value
 * against the entry's Class key first.
 */
package unnamed;

import java.util.Map;

/** {@link Map.Entry} decorator that performs type checking. */
public class WrappedEntry extends ForwardingMapEntry {
    public final Map.Entry entry;

    public WrappedEntry(final Map.Entry entry) {
        super(0);
        this.entry = entry;
    }

    @Override
    public Object n1() {
        return delegate();
    }

    @Override
    public Map.Entry delegate() {
        return this.entry;
    }

    @Override
    @ParametricNullness
    public Object setValue(@ParametricNullness Object value) {
        // A value that does not match its class key fails here, before the backing entry is
        // changed.
        ClassToInstanceMap2.checkedCast((Class) getKey(), value);
        return super.setValue(value);
    }
}
