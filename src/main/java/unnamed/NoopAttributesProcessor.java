/*
 * An AttributesProcessor that changes nothing: process returns the given attributes unchanged, and
 * requiresContext reports false.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;

public class NoopAttributesProcessor
extends AttributesProcessor {
    /**
     * A shared instance made through the int constructor, which does the same as the no-argument
     * one.
     */
    public static final NoopAttributesProcessor INSTANCE = new NoopAttributesProcessor(0);

    public NoopAttributesProcessor() {
    }

    @Override
    public Attributes process(Attributes attributes, Context context) {
        return attributes;
    }

    @Override
    public boolean requiresContext() {
        return false;
    }

    @Override
    public String toString() {
        return "NoopAttributesProcessor{}";
    }

    public NoopAttributesProcessor(int unused) {
    }
}
