/*
 * Writes values through a per-thread current JsonWriter3. writeWith installs the given writer,
 * runs the subclass's writeValue and then puts back whatever writer was current before.
 * writeNamed, called while writeValue runs, emits a name-value pair with that writer.
 */
package unnamed;

public abstract class ThreadLocalWriter implements ValueFunction {

    public static final ThreadLocal<JsonWriter3> CURRENT_CONTEXT = new ThreadLocal<JsonWriter3>();

    public void writeWith(JsonWriter3 jsonWriter, Object o) {
        ThreadLocal<JsonWriter3> context = CURRENT_CONTEXT;
        JsonWriter3 previous = context.get();
        context.set(jsonWriter);
        writeValue(o);
        context.set(previous);
    }

    public final void writeNamed(String name, Object value) {
        JsonWriter3 jsonWriter = CURRENT_CONTEXT.get();
        // The reference is checked before writing. When the check returns false, the reference is
        // released after the value is written.
        boolean referenceDetection = jsonWriter.checkReference(value);

        jsonWriter.writeName(name);
        jsonWriter.writeColon();
        jsonWriter.writeObject(value);
        if (!referenceDetection) {
            jsonWriter.releaseReference(value);
        }
    }

    public abstract void writeValue(Object o);
}
