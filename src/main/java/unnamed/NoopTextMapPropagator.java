/*
 * A TextMapPropagator that carries nothing. inject writes nothing to the carrier, fields is an
 * empty list, and extract returns the given context unchanged.
 */
package unnamed;

import io.opentelemetry.context.Context;

import java.util.Collection;
import java.util.Collections;

public final class NoopTextMapPropagator
implements TextMapPropagator {
    public static final NoopTextMapPropagator INSTANCE = new NoopTextMapPropagator(0);

    public NoopTextMapPropagator() {
    }

    public static TextMapPropagator getInstance() {
        return INSTANCE;
    }

    @Override
    public <C> Context extract(Context context, @NullableCarrier C carrier, TextMapGetter<C> textMapGetter) {
        // A null context is replaced by the result of Context.a(), so extract itself never returns
        // the null it was given.
        if (context == null) {
            return Context.a();
        }
        return context;
    }

    @Override
    public <C> void inject(Context context, @NullableCarrier C carrier, TextMapSetter<C> textMapSetter) {
    }

    @Override
    public Collection<String> fields() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "NoopTextMapPropagator";
    }

    public NoopTextMapPropagator(int unused) {
    }
}
