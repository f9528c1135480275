/*
 * Object reader for data wrapped in an outer object, keeping only the value stored under rootName.
 * The streaming methods w and A walk the outer object's fields. They hand off to the superclass
 * reader only for the field whose name matches rootNameHash and skip every other field. r does the
 * same on an already parsed Map by looking up rootName directly.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

public final class RootNamedReader<T> extends uja<T> {
    public final String rootName;
    public final long rootNameHash;

    public RootNamedReader(Class objectClass, String objectTytpeKey, String objectName, String rootName, long features, qof objectCreator, k76 buildFunction, Class[] serialzeFeatures, String[] alias, Class seeAlso, b65[] fieldReaders) {
        super(objectClass, objectTytpeKey, objectName, features, objectCreator, buildFunction, serialzeFeatures, alias, seeAlso, fieldReaders);
        this.rootName = rootName;
        // The hash is computed once with uu5.a, so each field test is a long comparison against
        // r3; a null rootName leaves it at 0.
        this.rootNameHash = rootName == null ? 0L : uu5.a(rootName);
    }

    @Override
    public T w(ts7 jsonReader, Type fieldType, Object fieldName, long features) {
        if (jsonReader.V1()) {
            return null;
        }
        T object = null;
        // A reader that does not satisfy X1 fails with a message that ends in this.f; the return
        // after it applies only if Errors.fail returns.
        if (!jsonReader.X1()) {
            Errors.fail(jsonReader.c0("read rootName error " + this.f));
            return null;
        }
        // only the value under the root name is read, every other field is skipped
        while (!jsonReader.W1()) {
            // object is reassigned on every match, so if the root name appears twice, the later
            // value wins.
            if (this.rootNameHash == jsonReader.r3()) {
                object = (T) super.w(jsonReader, fieldType, fieldName, features);
            } else {
                jsonReader.D4();
            }
        }
        // Stays null when no field name matched.
        return object;
    }

    @Override
    public T r(Map rootObj, long features) {
        // The root value is cast to Map; a missing key or a null value returns null without
        // calling the superclass.
        Map rootMap = (Map) rootObj.get(this.rootName);
        if (rootMap == null) {
            return null;
        }
        return (T) super.r(rootMap, features);
    }

    @Override
    public T A(ts7 jsonReader, Type fieldType, Object fieldName, long features) {
        if (jsonReader.V1()) {
            return null;
        }
        T object = null;
        if (!jsonReader.X1()) {
            Errors.fail(jsonReader.c0("read rootName error " + this.f));
            return null;
        }
        // only the value under the root name is read, every other field is skipped
        while (!jsonReader.W1()) {
            // Same loop as w, but the matching field is delegated to super.A instead of super.w.
            if (this.rootNameHash == jsonReader.r3()) {
                object = (T) super.A(jsonReader, fieldType, fieldName, features);
            } else {
                jsonReader.D4();
            }
        }
        return object;
    }
}
