/*
 * Reads a JSON array into an Object[] whose i-th element is read with the reader for the i-th type
 * in TypeArguments. Element readers are fetched lazily by adapterAt and cached in adapters, so
 * each position is looked up once per adapter instance. Both the text path and the binary path
 * handle reference elements. ".." stores the result array itself, and any other path is registered
 * with addResolveTask to fill that slot later while the slot holds null for now.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public final class TupleTypeAdapter
        implements DescriptorFactory {
    public final Type[] argTypes;
    public final DescriptorFactory[] adapters;

    public TupleTypeAdapter(TypeArguments type) {
        // Copies the type arguments into a new array, so later changes to type.types do not reach
        // this adapter.
        Type[] argTypes = new Type[type.types.length];
        for (int i = 0; i < type.types.length; i++) {
            argTypes[i] = type.types[i];
        }
        this.argTypes = argTypes;
        this.adapters = new DescriptorFactory[argTypes.length];
    }

    @Override
    public Object read(JsonReader3 jsonReader, Type type, Object fieldName, long features) {
        if (jsonReader.binary) {
            // Features are passed as 0, so the caller's features never reach element reads on the
            // binary path.
            return readBinary(jsonReader, type, fieldName, 0);
        }

        if (jsonReader.nextIfNullOrEmpty()) {
            return null;
        }

        // One slot per argument type. A shorter input array leaves the trailing slots null. An
        // input with more elements indexes past argTypes and throws
        // ArrayIndexOutOfBoundsException.
        Object[] values = new Object[this.argTypes.length];
        if (jsonReader.nextIfArrayStart()) {
            int i = 0;
            for (; ; ++i) {
                if (jsonReader.nextIfArrayEnd()) {
                    break;
                }

                Object value;
                if (jsonReader.isReference()) {
                    String str = jsonReader.readReference();
                    if ("..".equals(str)) {
                        value = values;
                    } else {
                        jsonReader.addResolveTask(values, i, ReferencePath.of(str));
                        value = null;
                    }
                } else {
                    DescriptorFactory adapter = adapterAt(jsonReader, i);
                    value = adapter.read(jsonReader, argTypes[i], i, features);
                }

                values[i] = value;
                jsonReader.nextIfComma();
            }

            jsonReader.nextIfComma();
            return values;
        }

        // Input that is neither null, empty, nor an array is reported through Errors.raise, and
        // null is returned.
        Errors.raise(jsonReader.errorMessage("TODO"));
        return null;
    }

    /**
     * The reader found is stored for its position. If the lookup yields null, the slot stays null
     * and the lookup is repeated on the next call.
     */
    public DescriptorFactory adapterAt(JsonReader3 reader, int index) {
        DescriptorFactory adapter = adapters[index];
        if (adapter == null) {
            adapter = reader.getObjectReader(argTypes[index]);
            adapters[index] = adapter;
        }
        return adapter;
    }

    @Override
    public Object newArray(Collection list, long features) {
        // Ignores both arguments and returns an array of nulls sized to the number of argument
        // types.
        return new Object[argTypes.length];
    }

    @Override
    public Object readBinary(JsonReader3 jsonReader, Type type, Object fieldName, long features) {
        int entryCnt = jsonReader.startArray();
        // A count of -1 from startArray is taken as a null value. Any other count drives the loop,
        // with the same index limit as read, and there is no comma handling here.
        if (entryCnt == -1) {
            return null;
        }

        Object[] values = new Object[argTypes.length];

        int i = 0;
        for (; i < entryCnt; i++) {
            Object value;
            if (jsonReader.isReference()) {
                String str = jsonReader.readReference();
                if ("..".equals(str)) {
                    value = values;
                } else {
                    jsonReader.addResolveTask(values, i, ReferencePath.of(str));
                    value = null;
                }
            } else {
                DescriptorFactory adapter = adapterAt(jsonReader, i);
                value = adapter.read(jsonReader, argTypes[i], i, features);
            }

            values[i] = value;
        }

        return values;
    }
}
