/*
 * jna subclass bound to UUID.class whose A and w methods both ignore the type, context and flags
 * and return reader.v4(); INSTANCE is a shared instance created when the class loads.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.UUID;

public class UuidSerializer extends jna {
    public static final UuidSerializer INSTANCE;

    static {
        INSTANCE = new UuidSerializer();
    }

    public UuidSerializer() {
        super(UUID.class);
    }

    @Override
    public Object A(ts7 reader, Type fieldType, Object context, long flags) {
        return reader.v4();
    }

    @Override
    public Object w(ts7 reader, Type fieldType, Object context, long flags) {
        return reader.v4();
    }
}
