/*
 * Keeps one process-wide cache from message class to Schema and routes message operations through
 * it. Each operation finds the schema for the message's runtime class via getSchema. On a miss,
 * getSchema asks the reflection factory to build a schema and stores it with putIfAbsent, so
 * concurrent callers end up with the same instance. registerSchema overwrites an entry while
 * registerSchemaIfAbsent keeps an existing one, and both return the previous value or null.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.MessageSchema;
import com.google.crypto.tink.shaded.protobuf.Reader;
import com.google.crypto.tink.shaded.protobuf.Schema;
import com.google.crypto.tink.shaded.protobuf.Writer;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@Registry
public final class SchemaRegistry {
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache;
    public final SchemaFactory2 schemaFactory;
    public static boolean useLegacySchema = false;
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public SchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap<>();
        this.schemaFactory = new ReflectionSchemaFactory();
    }

    /**
     * Sums MessageSchema.y over the cached schemas and skips other Schema types; an empty cache
     * gives zero.
     */
    public int computeTotalSerializedSize() {
        int size = 0;
        for (Schema<?> schema : this.schemaCache.values()) {
            if (schema instanceof MessageSchema) {
                size += ((MessageSchema) schema).y();
            }
        }
        return size;
    }

    public <T> boolean isInitialized(T message) {
        return getSchemaFor(message).isInitialized(message);
    }

    public <T> void makeImmutable(T message) {
        getSchemaFor(message).makeImmutable(message);
    }

    public <T> void mergeFrom(T message, Reader reader) throws IOException {
        // Uses the registry returned by ExtensionRegistryLite.d, then delegates to
        // mergeFromWithRegistry.
        mergeFromWithRegistry(message, reader, ExtensionRegistryLite.d());
    }

    public <T> void mergeFromWithRegistry(T message, Reader reader, ExtensionRegistryLite extensionRegistry) throws IOException {
        getSchemaFor(message).mergeFrom(message, reader, extensionRegistry);
    }

    public Schema<?> registerSchemaIfAbsent(Class<?> messageType, Schema<?> schema) {
        Internal.checkNotNull(messageType, "messageType");
        Internal.checkNotNull(schema, "schema");
        // Returns null when this call stored the schema; otherwise it returns the schema already
        // present, which stays in place.
        return this.schemaCache.putIfAbsent(messageType, schema);
    }

    @MethodAnnotation2
    public Schema<?> registerSchema(Class<?> messageType, Schema<?> schema) {
        Internal.checkNotNull(messageType, "messageType");
        Internal.checkNotNull(schema, "schema");
        // Replaces any existing entry and returns it, or returns null if the class had none.
        return this.schemaCache.put(messageType, schema);
    }

    public <T> Schema<T> getSchema(Class<T> messageType) {
        Internal.checkNotNull(messageType, "messageType");
        Schema<T> schema = (Schema<T>) this.schemaCache.get(messageType);
        if (schema == null) {
            schema = this.schemaFactory.createSchema(messageType);
            // another thread may have registered a schema first; that one wins
            Schema<?> previous = registerSchemaIfAbsent(messageType, schema);
            if (previous != null) {
                return (Schema<T>) previous;
            }
        }
        return schema;
    }

    public <T> Schema<T> getSchemaFor(T message) {
        // The cache is keyed by the exact runtime class, so a subclass gets its own schema entry.
        return getSchema((Class<T>) message.getClass());
    }

    public <T> void writeTo(T message, Writer writer) throws IOException {
        getSchemaFor(message).writeTo(message, writer);
    }
}
